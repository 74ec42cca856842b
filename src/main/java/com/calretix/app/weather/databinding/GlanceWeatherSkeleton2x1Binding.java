/*
 * Binds the glance_weather_skeleton_2x1 layout: a FrameLayout root plus one required ProgressBar
 * with id skeletonProgress. The inflate overloads inflate the layout and hand the root to bind,
 * which looks up the ProgressBar and builds the binding only if it exists. A layout lacking that
 * id makes bind throw NullPointerException naming the resource, so no binding ever holds a null
 * skeletonProgress.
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

public final class GlanceWeatherSkeleton2x1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar skeletonProgress;

  private GlanceWeatherSkeleton2x1Binding(@NonNull FrameLayout rootView,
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
  public static GlanceWeatherSkeleton2x1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlanceWeatherSkeleton2x1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and a true flag with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.glance_weather_skeleton_2x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlanceWeatherSkeleton2x1Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Leaving this labeled block with break skips the return and falls through to the error
    // report, with id still holding the lookup that failed.
    missingId: {
      id = R.id.skeletonProgress;
      // Yields null when no view under the root carries this id; a view with the id that is not a
      // ProgressBar throws ClassCastException on assignment.
      ProgressBar skeletonProgress = ViewBindings.findChildViewById(rootView, id);
      if (skeletonProgress == null) {
        break missingId;
      }

      // Reached only once the lookup succeeded; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new GlanceWeatherSkeleton2x1Binding((FrameLayout) rootView, skeletonProgress);
    }
    // Turns the failed numeric id into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
