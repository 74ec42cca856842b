/*
 * Binds the glance_weather_skeleton_4x1 layout: a FrameLayout root and one required ProgressBar
 * with id skeletonProgress. The inflate overloads inflate the layout and pass the root to bind,
 * which looks up the ProgressBar and constructs the binding only when it is present. If the id is
 * absent, bind throws NullPointerException naming the resource, so a built binding never holds a
 * null skeletonProgress.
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

public final class GlanceWeatherSkeleton4x1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar skeletonProgress;

  private GlanceWeatherSkeleton4x1Binding(@NonNull FrameLayout rootView,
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
  public static GlanceWeatherSkeleton4x1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlanceWeatherSkeleton4x1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only its layout params here; a true attach flag with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.glance_weather_skeleton_4x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlanceWeatherSkeleton4x1Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the successful return and falls to the error
    // report, with id naming the failed lookup.
    missingId: {
      id = R.id.skeletonProgress;
      // Returns null when the id is not found under the root; a non-ProgressBar view with the id
      // throws ClassCastException on assignment.
      ProgressBar skeletonProgress = ViewBindings.findChildViewById(rootView, id);
      if (skeletonProgress == null) {
        break missingId;
      }

      // Only reached after the lookup succeeded; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new GlanceWeatherSkeleton4x1Binding((FrameLayout) rootView, skeletonProgress);
    }
    // Converts the numeric id of the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
