/*
 * Shared base for the app's android.app dialogs: showWithDelay posts a task on the main looper
 * that, once the delay passes, adds this fragment under the given tag only while the activity is
 * neither null nor finishing, committing with state loss allowed so the add does not throw after
 * the activity has saved its state.
 */
package com.calretix.app.weather.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public class BaseDialog extends DialogFragment {

    public String LOG_TAG = getClass().getSimpleName();

    void showWithDelay(final Activity activity, final FragmentManager fragmentManager, final String tag, int delayMillieSecond){
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(activity != null && !activity.isFinishing()){
                    // Activity.isDestroyed exists only from API 17, so older devices rely on the
                    // isFinishing check alone.
                    if(Build.VERSION.SDK_INT < 17) {
                        showDialogAllowingStateLoss(fragmentManager, tag);
                    } else if(Build.VERSION.SDK_INT >= 17 && !activity.isDestroyed()){
                        showDialogAllowingStateLoss(fragmentManager, tag);
                    }
                }
            }
        }, delayMillieSecond);
    }

    private void showDialogAllowingStateLoss(FragmentManager fragmentManager, String tag){
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
