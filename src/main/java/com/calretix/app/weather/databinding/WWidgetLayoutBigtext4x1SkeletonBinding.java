/*
 * Binds the skeleton variant of the big-text 4x1 widget layout, which has only a progress bar and
 * a background image under a FrameLayout root. inflate creates the tree and hands it to bind,
 * which checks both children before building the instance.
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

public final class WWidgetLayoutBigtext4x1SkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar skeletonProgress;

  @NonNull
  public final ImageView widgetBackground;

  /**
   * The root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout widgetLayout;

  private WWidgetLayoutBigtext4x1SkeletonBinding(@NonNull FrameLayout rootView,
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
  public static WWidgetLayoutBigtext4x1SkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WWidgetLayoutBigtext4x1SkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root. The optional attach
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.w_widget_layout__bigtext_4x1_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WWidgetLayoutBigtext4x1SkeletonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    // skeletonProgress is checked before widgetBackground, so if both are absent the message names
    // skeletonProgress.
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

      // The cast follows both lookups, so a missing child is reported ahead of a
      // ClassCastException from a non-FrameLayout root.
      FrameLayout widgetLayout = (FrameLayout) rootView;

      return new WWidgetLayoutBigtext4x1SkeletonBinding((FrameLayout) rootView, skeletonProgress,
          widgetBackground, widgetLayout);
    }
    // id still holds the lookup that broke out, which getResourceName converts to its readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
