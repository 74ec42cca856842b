/*
 * Binds the 4x1 migration banner layout to typed references of its views. Both inflate overloads
 * build the view tree and then hand it to bind, and callers holding an already inflated root can
 * call bind directly. bind finds every required child by id and throws, naming the id, when any is
 * absent, so an instance exists only once all views are found. The root FrameLayout is stored
 * twice, as rootView and as migrationBannerRoot.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

public final class WWidgetLayoutMigration4x1Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final FrameLayout dismissButton;

    @NonNull
    public final FrameLayout migrationBannerRoot;

    @NonNull
    public final TextView migrationText;

    @NonNull
    public final ImageView newBadgeIcon;

    @NonNull
    public final ImageView widgetBackground;

    /**
     * Private, so every instance comes from bind, whose checks ensure no argument is null.
     */
    private WWidgetLayoutMigration4x1Binding(@NonNull FrameLayout rootView, @NonNull TextView confirmButton,
            @NonNull FrameLayout dismissButton, @NonNull FrameLayout migrationBannerRoot,
            @NonNull TextView migrationText, @NonNull ImageView newBadgeIcon, @NonNull ImageView widgetBackground) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.dismissButton = dismissButton;
        this.migrationBannerRoot = migrationBannerRoot;
        this.migrationText = migrationText;
        this.newBadgeIcon = newBadgeIcon;
        this.widgetBackground = widgetBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WWidgetLayoutMigration4x1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WWidgetLayoutMigration4x1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from it, and attaching
        // is left to the explicit addView below; when attachToParent is true the parent must be
        // non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.w_widget_layout__migration_4x1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WWidgetLayoutMigration4x1Binding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so leaving this block by break keeps the first id, in
        // check order, that was not found, and the exception below names that view.
        missingId: {
            id = R.id.confirmButton;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.dismissButton;
            FrameLayout dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }

            // The banner container is the root itself, so it needs no lookup; the cast throws
            // ClassCastException when bind receives a root that is not a FrameLayout.
            FrameLayout migrationBannerRoot = (FrameLayout) rootView;

            id = R.id.migrationText;
            TextView migrationText = ViewBindings.findChildViewById(rootView, id);
            if (migrationText == null) {
                break missingId;
            }

            id = R.id.newBadgeIcon;
            ImageView newBadgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (newBadgeIcon == null) {
                break missingId;
            }

            id = R.id.widgetBackground;
            ImageView widgetBackground = ViewBindings.findChildViewById(rootView, id);
            if (widgetBackground == null) {
                break missingId;
            }

            return new WWidgetLayoutMigration4x1Binding((FrameLayout) rootView, confirmButton, dismissButton,
                    migrationBannerRoot, migrationText, newBadgeIcon, widgetBackground);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
