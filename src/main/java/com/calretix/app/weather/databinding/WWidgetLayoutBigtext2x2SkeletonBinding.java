/*
 * Binds the w_widget_layout__bigtext_2x2_skeleton layout, which needs only two views under its
 * FrameLayout root. The inflate overloads inflate the layout and call bind, which checks
 * skeletonProgress and then widgetBackground. bind returns the holder, or throws naming whichever
 * of the two it failed to find first.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

public final class WWidgetLayoutBigtext2x2SkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar skeletonProgress;

  @NonNull
  public final ImageView widgetBackground;

  /**
   * Same object as rootView; bind fills both from the root.
   */
  @NonNull
  public final FrameLayout widgetLayout;

  /**
   * Reached only from bind, after both lookups have succeeded.
   */
  private WWidgetLayoutBigtext2x2SkeletonBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar skeletonProgress, @NonNull ImageView widgetBackground,
      @NonNull FrameLayout widgetLayout) {
    this.rootView = rootView;
    this.skeletonProgress = skeletonProgress;
    this.widgetBackground = widgetBackground;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WWidgetLayoutBigtext2x2SkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WWidgetLayoutBigtext2x2SkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the returned view is the layout root with
    // params suited to that parent.
    View root = inflater.inflate(R.layout.w_widget_layout__bigtext_2x2_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WWidgetLayoutBigtext2x2SkeletonBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // If both views are absent, skeletonProgress is reported because it is looked up first.
    missingId: {
      id = R.id.skeletonProgress;
      ProgressBar skeletonProgress = ViewBindings.findChildViewById(rootView, id);
      if (skeletonProgress == null) {
        break missingId;
      }

      id = R.id.widgetBackground;
      ImageView widgetBackground = ViewBindings.findChildViewById(rootView, id);
      if (widgetBackground == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws a ClassCastException here.
      FrameLayout widgetLayout = (FrameLayout) rootView;

      return new WWidgetLayoutBigtext2x2SkeletonBinding((FrameLayout) rootView, skeletonProgress,
          widgetBackground, widgetLayout);
    }
    // id is the ID of the lookup that returned null; getResourceName turns it into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
