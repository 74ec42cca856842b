/*
 * Binds the 2x1 migration banner layout, whose FrameLayout root holds a confirm text, a dismiss
 * area, a message text, a badge icon and a background image. Both inflate overloads create the
 * tree and end in bind, which looks up the five children by id, casts the root, and then builds
 * the instance. The root is held twice, as rootView for getRoot and as migrationBannerRoot.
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

public final class WWidgetLayoutMigration2x1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final FrameLayout dismissButton;

  /**
   * Not a child: bind assigns the root view itself, so it cannot be reported missing.
   */
  @NonNull
  public final FrameLayout migrationBannerRoot;

  @NonNull
  public final TextView migrationText;

  @NonNull
  public final ImageView newBadgeIcon;

  @NonNull
  public final ImageView widgetBackground;

  private WWidgetLayoutMigration2x1Binding(@NonNull FrameLayout rootView,
      @NonNull TextView confirmButton, @NonNull FrameLayout dismissButton,
      @NonNull FrameLayout migrationBannerRoot, @NonNull TextView migrationText,
      @NonNull ImageView newBadgeIcon, @NonNull ImageView widgetBackground) {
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
  public static WWidgetLayoutMigration2x1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WWidgetLayoutMigration2x1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the banner root, while any parent still supplies layout
    // params. A true attachToParent needs that parent to be non-null.
    View root = inflater.inflate(R.layout.w_widget_layout__migration_2x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WWidgetLayoutMigration2x1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    // confirmButton and dismissButton are checked first; if either is absent, the block is left
    // before the root is cast.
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

      // Placed between lookups: once both buttons exist, a non-FrameLayout root throws
      // ClassCastException here, ahead of any later missing child such as migrationText.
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

      return new WWidgetLayoutMigration2x1Binding((FrameLayout) rootView, confirmButton,
          dismissButton, migrationBannerRoot, migrationText, newBadgeIcon, widgetBackground);
    }
    // id names the lookup that broke out, for example R.id.newBadgeIcon when only that view is
    // absent, and getResourceName spells it out for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
