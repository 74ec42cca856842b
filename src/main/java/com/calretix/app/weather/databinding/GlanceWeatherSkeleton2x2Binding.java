/*
 * Binds the glance_weather_skeleton_2x2 layout: a FrameLayout root and one required ProgressBar
 * with id skeletonProgress. Each inflate overload inflates the layout and passes the root to bind,
 * which finds the ProgressBar and only then constructs the binding. When the layout lacks that id,
 * bind throws NullPointerException carrying the resource name, so skeletonProgress is never null
 * in a built binding.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

public final class GlanceWeatherSkeleton2x2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar skeletonProgress;

  private GlanceWeatherSkeleton2x2Binding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar skeletonProgress) {
    this.rootView = rootView;
    this.skeletonProgress = skeletonProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlanceWeatherSkeleton2x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlanceWeatherSkeleton2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true it must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.glance_weather_skeleton_2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlanceWeatherSkeleton2x2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break from this labeled block bypasses the return and reaches the error report, with id
    // left at the lookup that failed.
    missingId: {
      id = R.id.skeletonProgress;
      // Null means no view under the root has this id; a view with the id but another type throws
      // ClassCastException on assignment.
      ProgressBar skeletonProgress = ViewBindings.findChildViewById(rootView, id);
      if (skeletonProgress == null) {
        break missingId;
      }

      // Runs only after the lookup succeeded; the root cast throws ClassCastException if it is not
      // a FrameLayout.
      return new GlanceWeatherSkeleton2x2Binding((FrameLayout) rootView, skeletonProgress);
    }
    // The resource name of the failed id goes into the message so the missing view can be found in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
