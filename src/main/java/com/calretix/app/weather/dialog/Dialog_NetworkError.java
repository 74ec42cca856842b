/*
 * Network-error dialog shown through BaseDialog's add with no delay, and dismissed whenever its
 * screen pauses. Its yes button only dismisses. Its later button opens an email feedback with a
 * fixed subject and the text "Network Error" and leaves the dialog open.
 */
package com.calretix.app.weather.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.calretix.app.weather.R;
import com.calretix.app.weather.api.api_common.FeedbackByEmailAPI;

public class Dialog_NetworkError extends BaseDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.d_dialog_network_error, null);
        setButtons(dialogView);
        builder.setView(dialogView);

        return builder.create();
    }


    @Override
    public void onPause() {
        super.onPause();
        // The dialog is dismissed whenever the screen is paused.
        dismissAllowingStateLoss();
    }

    public void setButtons(View root){
        Button yesButton = (Button) root.findViewById(R.id.yesButton);
        Button laterButton = (Button) root.findViewById(R.id.laterButton);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses plain dismiss, unlike the other buttons in these dialogs, which use
                // dismissAllowingStateLoss.
                dismiss();
            }
        });

        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() is read twice here; the dialog is not dismissed, so it can still
                // be open when the user returns, unless onPause has already closed it.
                FeedbackByEmailAPI.Companion.sendFeedback(getActivity(), getActivity().getString(R.string.feedback_network_error_send_feedback_subject), "Network Error");
            }
        });
    }


    /**
     * Throws so the framework show cannot be used; callers go through
     * show_preventCrashByWorkingInBackground.
     */
    public void show(FragmentManager manager, String tag){
        throw new UnsupportedOperationException();
    }

    public void show_preventCrashByWorkingInBackground(Activity activity, FragmentManager fragmentManager, String tag){
        // With 0 ms the add is still posted to the main looper, so it runs on a later message pass
        // and still checks that the activity is alive.
        int delayMillieSecond = 0;
        showWithDelay(activity, fragmentManager, tag, delayMillieSecond);
    }
}
