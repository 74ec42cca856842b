/*
 * Binds the n_background_location_notification layout: a RelativeLayout root with six required
 * child views, three ImageViews, two TextViews and a nested RelativeLayout. The inflate overloads
 * inflate the layout and pass the root to bind, which looks the children up in a fixed order and
 * builds the binding only when all are found. The first missing id ends the search and is reported
 * by resource name in a NullPointerException, so a built binding never has a null field. Two
 * fields take names that differ from their ids, which matters when renaming views in the layout.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

public final class NBackgroundLocationNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundLocationNotificationBackground;

  @NonNull
  public final TextView warningStatusBarButton;

  /**
   * Bound from the id warningStatusBarImage_dark; the field name drops the underscore.
   */
  @NonNull
  public final ImageView warningStatusBarImageDark;

  /**
   * Bound from the id warningStatusBarImage_light; the field name drops the underscore.
   */
  @NonNull
  public final ImageView warningStatusBarImageLight;

  /**
   * A child RelativeLayout, separate from the root, which is also a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout warningStatusBarLayout;

  @NonNull
  public final TextView warningStatusBarText;

  private NBackgroundLocationNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundLocationNotificationBackground,
      @NonNull TextView warningStatusBarButton, @NonNull ImageView warningStatusBarImageDark,
      @NonNull ImageView warningStatusBarImageLight, @NonNull RelativeLayout warningStatusBarLayout,
      @NonNull TextView warningStatusBarText) {
    this.rootView = rootView;
    this.backgroundLocationNotificationBackground = backgroundLocationNotificationBackground;
    this.warningStatusBarButton = warningStatusBarButton;
    this.warningStatusBarImageDark = warningStatusBarImageDark;
    this.warningStatusBarImageLight = warningStatusBarImageLight;
    this.warningStatusBarLayout = warningStatusBarLayout;
    this.warningStatusBarText = warningStatusBarText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NBackgroundLocationNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NBackgroundLocationNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params without attaching it; a true flag below with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.n_background_location_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NBackgroundLocationNotificationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping construction; since id is set
    // before each search, after the break it names the missing view.
    missingId: {
      id = R.id.backgroundLocationNotificationBackground;
      // Null when no view under the root has this id; a view with the id but of another type
      // throws ClassCastException on assignment, as in each lookup below.
      ImageView backgroundLocationNotificationBackground = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLocationNotificationBackground == null) {
        break missingId;
      }

      id = R.id.warningStatusBarButton;
      TextView warningStatusBarButton = ViewBindings.findChildViewById(rootView, id);
      if (warningStatusBarButton == null) {
        break missingId;
      }

      // The id uses the underscore spelling, so a search of the layout for the field name alone
      // will not find this view.
      id = R.id.warningStatusBarImage_dark;
      ImageView warningStatusBarImageDark = ViewBindings.findChildViewById(rootView, id);
      if (warningStatusBarImageDark == null) {
        break missingId;
      }

      id = R.id.warningStatusBarImage_light;
      ImageView warningStatusBarImageLight = ViewBindings.findChildViewById(rootView, id);
      if (warningStatusBarImageLight == null) {
        break missingId;
      }

      id = R.id.warningStatusBarLayout;
      // A RelativeLayout found under the root, not the root itself; the search returns null if the
      // id exists nowhere below the root.
      RelativeLayout warningStatusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningStatusBarLayout == null) {
        break missingId;
      }

      id = R.id.warningStatusBarText;
      TextView warningStatusBarText = ViewBindings.findChildViewById(rootView, id);
      if (warningStatusBarText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new NBackgroundLocationNotificationBinding((RelativeLayout) rootView,
          backgroundLocationNotificationBackground, warningStatusBarButton,
          warningStatusBarImageDark, warningStatusBarImageLight, warningStatusBarLayout,
          warningStatusBarText);
    }
    // Only the first missing id in lookup order is named, even if several are absent; for example,
    // with both image views missing, the message names warningStatusBarImage_dark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
