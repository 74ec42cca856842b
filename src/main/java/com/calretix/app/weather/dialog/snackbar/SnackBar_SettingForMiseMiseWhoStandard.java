/*
 * Waits a given delay on the main thread, then shows a snackbar that stays until dismissed; its
 * button opens the standard-mode setting dialog through the given FragmentManager.
 */
package com.calretix.app.weather.dialog.snackbar;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.calretix.app.weather.R;
import com.calretix.app.weather.dialog.Dialog_MiseMise_StandardModeSetting;

/**
 * Snackbar on the fine-dust standard pages whose action opens Dialog_MiseMise_StandardModeSetting.
 */
public class SnackBar_SettingForMiseMiseWhoStandard {

    public void showSnackBarWithDelay(final Activity activity, final FragmentManager fragmentManager, int delayMillieSecond) {
        // The main looper is used so the snackbar is built on the UI thread, whatever thread calls
        // this.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity may have closed during the delay, and in that case nothing is
                // shown.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                // The action button opens the dialog with no further delay.
                Snackbar.make(activity.findViewById(android.R.id.content), R.string.snackbar_misemise_standard_setting_text, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.snackbar_misemise_standard_setting_button, v -> Dialog_MiseMise_StandardModeSetting.newInstanceWithDelay(activity, fragmentManager, 0))
                        .show();
            }
        }, delayMillieSecond);
    }
}
