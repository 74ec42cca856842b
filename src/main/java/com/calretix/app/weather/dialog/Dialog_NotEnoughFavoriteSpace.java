/*
 * Single-button notice inflated into an AlertDialog whose confirm button only dismisses it; unlike
 * the other BaseDialog subclasses, it does not override show, so the normal DialogFragment show
 * still works.
 */
package com.calretix.app.weather.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.calretix.app.weather.R;

public class Dialog_NotEnoughFavoriteSpace extends BaseDialog {


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.d_dialog_not_enough_favorite_space, null);
        setButtons(dialogView);
        builder.setView(dialogView);

        return builder.create();
    }


    public void setButtons(View root){
        Button dialogConfirmButton = (Button) root.findViewById(R.id.yesButton);

        dialogConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses dismissAllowingStateLoss, so tapping the button does not throw even if the
                // activity has already saved its state.
                dismissAllowingStateLoss();
            }
        });
    }
}
