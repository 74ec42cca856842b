/*
 * Update-required dialog with one button that opens the app's store page through
 * GooglePlayStoreAPI. It never dismisses itself, so it stays on screen when the user comes back.
 * It is shown only through BaseDialog's immediate posted add, because show throws.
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
import com.calretix.app.weather.api.api_common.GooglePlayStoreAPI;

public class Dialog_UpdateAvailable_Force extends BaseDialog {


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.d_dialog_update_available_force, null);
        setButtons(dialogView);
        builder.setView(dialogView);

        return builder.create();
    }


    public void setButtons(View root){
        Button yesButton = (Button) root.findViewById(R.id.yesButton);

        // Nothing in this listener dismisses the dialog; cancelable keeps its default, so only a
        // back press or outside tap can close it.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GooglePlayStoreAPI googlePlayStoreAPI = new GooglePlayStoreAPI();
                googlePlayStoreAPI.goToMyAppPage(getActivity());
            }
        });
    }


    /**
     * Throws so the unchecked framework show is never used.
     */
    public void show(FragmentManager manager, String tag){
        throw new UnsupportedOperationException();
    }

    public void show_preventCrashByWorkingInBackground(Activity activity, FragmentManager fragmentManager, String tag){
        // A 0 ms delay still posts the add, so BaseDialog's finishing and destroyed checks apply.
        int delayMillieSecond = 0;
        showWithDelay(activity, fragmentManager, tag, delayMillieSecond);
    }
}
