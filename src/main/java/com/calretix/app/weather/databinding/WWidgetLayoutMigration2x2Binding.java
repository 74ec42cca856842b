/*
 * Binds the 2x2 migration banner layout, with the same views as the 2x1 banner: confirm text,
 * dismiss area, message text, badge icon and background under a FrameLayout root. Each inflate
 * overload creates the tree and calls bind, which resolves children in order. It constructs the
 * instance only when all five are present and otherwise throws, naming the first absent id.
 * getRoot and migrationBannerRoot return the same view.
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

public final class WWidgetLayoutMigration2x2Binding implements ViewBinding {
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
   * Private: instances exist only after bind has found every child, which is what makes the
   * non-null fields hold.
   */
  private WWidgetLayoutMigration2x2Binding(@NonNull FrameLayout rootView,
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
  public static WWidgetLayoutMigration2x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WWidgetLayoutMigration2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually below, instead of passing true here, keeps this call returning the banner
    // root for bind. That attach requires a non-null parent.
    View root = inflater.inflate(R.layout.w_widget_layout__migration_2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WWidgetLayoutMigration2x2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    // Lookup order decides the report. With dismissButton and widgetBackground both absent,
    // confirmButton resolves, id becomes R.id.dismissButton, and the break fires there.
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

      // The root cast sits after the button checks, so a wrong root type surfaces here only when
      // both buttons were found.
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

      return new WWidgetLayoutMigration2x2Binding((FrameLayout) rootView, confirmButton,
          dismissButton, migrationBannerRoot, migrationText, newBadgeIcon, widgetBackground);
    }
    // getResourceName converts the id left by the break into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
