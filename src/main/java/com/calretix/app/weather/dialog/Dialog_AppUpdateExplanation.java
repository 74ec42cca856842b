/*
 * Builds an update-notes dialog whose title, version number and explanation text all come from
 * UpdateExplanation_SharedPreference and are filled into the inflated layout before the
 * AlertDialog is created. The yes button marks the explanation as read and then dismisses, while
 * the later button only dismisses and leaves the read flag unset. On dismiss it calls
 * initScrollOfMainFragment on a new AbTest_NeverMainScrolled_SharedPreference and then three
 * showCustomView_AfterDismissDialog hooks. It is shown only through the 2-second delayed add in
 * BaseDialog, because show throws.
 */
package com.calretix.app.weather.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calretix.app.weather.R;
import com.calretix.app.weather.shared_preference.UpdateExplanation_SharedPreference;
import com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide.AbTest_NeverMainScrolled_SharedPreference;

public class Dialog_AppUpdateExplanation extends BaseDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.d_dialog_app_update_explanation, null);
        // Each setter looks up its own view in the inflated layout, so all of them must run before
        // builder.setView hands the view over.
        setTitle(dialogView);
        setAppVersionNumber(dialogView);
        setExplanation(dialogView);
        setButtons(dialogView);
        builder.setView(dialogView);

        // Unlike the review prompt, cancelable keeps its default here, so a back press can close
        // the dialog without either button; onDismiss still runs in that case.
        return builder.create();
    }

    public void setTitle(View dialogView){
        TextView titleTextView = (TextView) dialogView.findViewById(R.id.time);
        titleTextView.setText(UpdateExplanation_SharedPreference.getTitle(getActivity()));
    }

    public void setAppVersionNumber(View dialogView){
        TextView appVersionNumberTextView = (TextView) dialogView.findViewById(R.id.appVersionNumber);
        // The version number is read without a Context, unlike the title and explanation.
        appVersionNumberTextView.setText(UpdateExplanation_SharedPreference.getAppVersionNumber());
    }

    public void setExplanation(View dialogView){
        TextView explanationTextView = (TextView) dialogView.findViewById(R.id.updateExplanation);
        explanationTextView.setText(UpdateExplanation_SharedPreference.getUpdateExplanation(getActivity()));
    }

    public void setButtons(View root){
        Button yesButton = (Button) root.findViewById(R.id.yesButton);
        Button laterButton = (Button) root.findViewById(R.id.laterButton);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // to prevent appear this dialog again
                UpdateExplanation_SharedPreference.setUpdateExplanationAsRead();

                dismissAllowingStateLoss();
            }
        });

        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The read flag stays unset here, so the explanation is still treated as unread
                // after this button.
                dismissAllowingStateLoss();
            }
        });
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Runs before the hooks below, on every dismissal whether it came from yes, later or
        // cancel.
        new AbTest_NeverMainScrolled_SharedPreference().initScrollOfMainFragment();

        showCustomView_AfterDismissDialog.showAndAnimate_LocationServiceDeniedPopUp(getActivity());
        showCustomView_AfterDismissDialog.restartAnimationCurrentMainPageBigIcon(getActivity());
        // startTutorial is the one hook called here that the review prompt does not call.
        showCustomView_AfterDismissDialog.startTutorial(getActivity());
    }


    /**
     * Throws so the plain framework show can never be used; use
     * show_preventCrashByWorkingInBackground.
     */
    public void show(FragmentManager manager, String tag){
        throw new UnsupportedOperationException();
    }

    public void show_preventCrashByWorkingInBackground(Activity activity, FragmentManager fragmentManager, String tag){
        // Waits 2000 ms, then BaseDialog adds the dialog only if the activity is still alive.
        int delayMillieSecond = 2000;
        showWithDelay(activity, fragmentManager, tag, delayMillieSecond);
    }


}
