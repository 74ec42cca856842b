/*
 * Binds the 4x2 migration banner layout, which has two separate text lines, to typed references of
 * its views. Layout inflation goes through the inflate overloads and always ends in bind, while an
 * existing view tree can be passed to bind on its own. bind looks up each required child in a
 * fixed order and stops at the first absent one with an exception naming it. Only when every
 * lookup succeeds does it build the holder, whose fields then all point into that single tree,
 * with the root FrameLayout also exposed as migrationBannerRoot.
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

public final class WWidgetLayoutMigration4x2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final FrameLayout dismissButton;

    @NonNull
    public final FrameLayout migrationBannerRoot;

    @NonNull
    public final TextView migrationTextLine1;

    @NonNull
    public final TextView migrationTextLine2;

    @NonNull
    public final ImageView newBadgeIcon;

    @NonNull
    public final ImageView widgetBackground;

    /**
     * Reachable only from bind, which passes views it has already checked for null.
     */
    private WWidgetLayoutMigration4x2Binding(@NonNull FrameLayout rootView, @NonNull TextView confirmButton,
            @NonNull FrameLayout dismissButton, @NonNull FrameLayout migrationBannerRoot,
            @NonNull TextView migrationTextLine1, @NonNull TextView migrationTextLine2,
            @NonNull ImageView newBadgeIcon, @NonNull ImageView widgetBackground) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.dismissButton = dismissButton;
        this.migrationBannerRoot = migrationBannerRoot;
        this.migrationTextLine1 = migrationTextLine1;
        this.migrationTextLine2 = migrationTextLine2;
        this.newBadgeIcon = newBadgeIcon;
        this.widgetBackground = widgetBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WWidgetLayoutMigration4x2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and never attaches, so the root gets no layout params from a parent and
        // the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WWidgetLayoutMigration4x2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is not done by the inflater but by the addView call below, so the root is
        // inflated with the parent's layout params either way; a true attachToParent with a null
        // parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.w_widget_layout__migration_4x2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WWidgetLayoutMigration4x2Binding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so a break leaves id at the first missing view
        // in this order; for example, with both text lines absent only migrationTextLine1 is
        // reported.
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

            // No lookup is made for the banner root because it is rootView; a root that is not a
            // FrameLayout makes this cast throw ClassCastException.
            FrameLayout migrationBannerRoot = (FrameLayout) rootView;

            id = R.id.migrationTextLine1;
            TextView migrationTextLine1 = ViewBindings.findChildViewById(rootView, id);
            if (migrationTextLine1 == null) {
                break missingId;
            }

            id = R.id.migrationTextLine2;
            TextView migrationTextLine2 = ViewBindings.findChildViewById(rootView, id);
            if (migrationTextLine2 == null) {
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

            return new WWidgetLayoutMigration4x2Binding((FrameLayout) rootView, confirmButton, dismissButton,
                    migrationBannerRoot, migrationTextLine1, migrationTextLine2, newBadgeIcon, widgetBackground);
        }
        // The resource name, not the raw integer id, goes into the message, so the failure shows
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
