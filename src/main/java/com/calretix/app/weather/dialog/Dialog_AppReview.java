/*
 * Review prompt built from an inflated layout and shown only through BaseDialog's delayed add. The
 * write button logs an analytics event, opens the app's store page and dismisses half a second
 * later, while the later button dismisses at once. Whichever way it closes, onDismiss passes the
 * activity to two showCustomView_AfterDismissDialog hooks.
 */
package com.calretix.app.weather.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.calretix.app.weather.R;
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI;
import com.calretix.app.weather.api.api_common.GooglePlayStoreAPI;

public class Dialog_AppReview extends BaseDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.d_dialog_app_review, null);

        setButtons(dialogView);
        builder.setView(dialogView);

        // Back presses and outside taps cannot close it, so only the two buttons end the dialog
        // and reach onDismiss.
        this.setCancelable(false);
        return builder.create();
    }

    public void setButtons(View root){
        Button writeReviewButton = (Button) root.findViewById(R.id.yesButton);
        Button laterButton = (Button) root.findViewById(R.id.laterButton);

        writeReviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = getActivity();

                WeatherAnalyticsAPI.Companion.setEvent(activity, "click_write_app_review_button", new Bundle());

                GooglePlayStoreAPI googlePlayAPI = new GooglePlayStoreAPI();
                googlePlayAPI.goToMyAppPage(activity);

                // Dismissal waits 500 ms on the main looper after the store page is launched, and
                // uses dismissAllowingStateLoss because by then the activity may already have
                // saved its state.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissAllowingStateLoss();
                    }
                }, 500);
            }
        });

        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Replaces the framework show with one that throws, so callers must use
     * show_preventCrashByWorkingInBackground instead.
     */
    public void show(FragmentManager manager, String tag){
        throw new UnsupportedOperationException();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        showCustomView_AfterDismissDialog.showAndAnimate_LocationServiceDeniedPopUp(getActivity());
        showCustomView_AfterDismissDialog.restartAnimationCurrentMainPageBigIcon(getActivity());
    }

    public void show_preventCrashByWorkingInBackground(Activity activity, FragmentManager fragmentManager, String tag){
        // Waits 2000 ms before adding the fragment; if the activity is finishing or destroyed by
        // then, BaseDialog skips the add.
        int delayMillieSecond = 2000;
        showWithDelay(activity, fragmentManager, tag, delayMillieSecond);
    }


}
