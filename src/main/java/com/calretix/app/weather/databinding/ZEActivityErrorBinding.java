/*
 * Binds the error screen layout, whose root is a ConstraintLayout, to seven typed children found
 * by id. inflate produces the tree and passes it to bind, which fetches the children in
 * declaration order. bind stops at the first missing child and reports its resource name;
 * otherwise it builds the binding through the private constructor. Every field is final and
 * non-null once constructed, so callers need no null checks on any of them.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

/**
 * Instances exist only through bind, called directly or through inflate, because the constructor
 * is private.
 */
public final class ZEActivityErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView errorCloseButton;

    @NonNull
    public final TextView errorDescription;

    @NonNull
    public final ImageView errorPageBigIcon;

    /**
     * bind requires the view with this id to be a ConstraintLayout, not just any container.
     */
    @NonNull
    public final ConstraintLayout errorPageIconLayout;

    @NonNull
    public final ImageView errorPageQuestionIcon;

    @NonNull
    public final TextView errorTitle;

    /**
     * Bound as a TextView, so the layout may use a TextView or any subclass of it, such as Button,
     * under this id.
     */
    @NonNull
    public final TextView sendErrorByEmailButton;

    /**
     * Parameter order matches the bind call below. The three ImageView and three TextView
     * parameters are interchangeable to the compiler, so reordering them would bind views to the
     * wrong fields without an error.
     */
    private ZEActivityErrorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView errorCloseButton, @NonNull TextView errorDescription,
            @NonNull ImageView errorPageBigIcon, @NonNull ConstraintLayout errorPageIconLayout,
            @NonNull ImageView errorPageQuestionIcon, @NonNull TextView errorTitle,
            @NonNull TextView sendErrorByEmailButton) {
        this.rootView = rootView;
        this.errorCloseButton = errorCloseButton;
        this.errorDescription = errorDescription;
        this.errorPageBigIcon = errorPageBigIcon;
        this.errorPageIconLayout = errorPageIconLayout;
        this.errorPageQuestionIcon = errorPageQuestionIcon;
        this.errorTitle = errorTitle;
        this.sendErrorByEmailButton = sendErrorByEmailButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZEActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZEActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so root is the ConstraintLayout itself and bind can
        // cast it. parent.addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.z_e_activity_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZEActivityErrorBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id kept for the error message.
        int id;
        // The block ends in a return, so the code after it runs only when a break has left it.
        missingId: {
            id = R.id.errorCloseButton;
            ImageView errorCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (errorCloseButton == null) {
                break missingId;
            }

            id = R.id.errorDescription;
            TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
            if (errorDescription == null) {
                break missingId;
            }

            id = R.id.errorPageBigIcon;
            ImageView errorPageBigIcon = ViewBindings.findChildViewById(rootView, id);
            if (errorPageBigIcon == null) {
                break missingId;
            }

            id = R.id.errorPageIconLayout;
            ConstraintLayout errorPageIconLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorPageIconLayout == null) {
                break missingId;
            }

            id = R.id.errorPageQuestionIcon;
            ImageView errorPageQuestionIcon = ViewBindings.findChildViewById(rootView, id);
            if (errorPageQuestionIcon == null) {
                break missingId;
            }

            id = R.id.errorTitle;
            TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
            if (errorTitle == null) {
                break missingId;
            }

            id = R.id.sendErrorByEmailButton;
            TextView sendErrorByEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (sendErrorByEmailButton == null) {
                break missingId;
            }

            // The root is cast last, after all seven lookups, so a root that is not a
            // ConstraintLayout shows up as a ClassCastException only when every child exists.
            return new ZEActivityErrorBinding((ConstraintLayout) rootView, errorCloseButton,
                    errorDescription, errorPageBigIcon, errorPageIconLayout, errorPageQuestionIcon,
                    errorTitle, sendErrorByEmailButton);
        }
        // For example, a missing errorTitle produces "Missing required view with ID:
        // com.calretix.app.weather:id/errorTitle".
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned on this path; inflate, which calls bind, fails the same way.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
