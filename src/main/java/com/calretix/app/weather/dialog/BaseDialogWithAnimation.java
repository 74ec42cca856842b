/*
 * Gives DialogFragment subclasses a transparent window background and an optional slide-in
 * animation through setAnimation, and releases their view bindings when the view is destroyed.
 */
package com.calretix.app.weather.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.Unbinder;

import com.calretix.app.weather.R;

/**
 * Base for dialogs that appear with a window animation chosen by dialogAppearAnimationType.
 * The subclass keeps its ButterKnife unbinder here; it is released with the view.
 */
public class BaseDialogWithAnimation extends DialogFragment {

    protected Unbinder unbinder;

    /** "ANIMATION__SLIDE_BOTTOM" slides the dialog in from the bottom; null keeps the default. */
    protected String dialogAppearAnimationType;

    protected void setAnimation() {
        Dialog dialog = getDialog();
        // getDialog is null when the fragment shows no dialog, in which case nothing is set, so
        // this only has an effect once the dialog exists.
        if (dialog == null || dialog.getWindow() == null) return;
        Window window = dialog.getWindow();
        // Colour 0 is fully transparent, so only the dialog layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Putting the literal first makes a null animation type a plain non-match rather than an
        // exception.
        if ("ANIMATION__SLIDE_BOTTOM".equals(dialogAppearAnimationType)) {
            window.getAttributes().windowAnimations = R.style.FromDrawerListMenuAnimation;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is set to null after unbinding, so a later onDestroyView does not unbind
        // again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
