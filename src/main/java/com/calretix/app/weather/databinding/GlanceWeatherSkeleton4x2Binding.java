/*
 * Binds the glance_weather_skeleton_4x2 layout: a FrameLayout root and one required ProgressBar
 * with id skeletonProgress. The inflate overloads inflate the layout and hand its root to bind,
 * which constructs the binding only after finding the ProgressBar. A missing id makes bind throw
 * NullPointerException with the resource name, so skeletonProgress is never null once a binding
 * exists.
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

public final class GlanceWeatherSkeleton4x2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar skeletonProgress;

  private GlanceWeatherSkeleton4x2Binding(@NonNull FrameLayout rootView,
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
  public static GlanceWeatherSkeleton4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlanceWeatherSkeleton4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; if attachToParent is true it must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.glance_weather_skeleton_4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlanceWeatherSkeleton4x2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Any break from this labeled block avoids the return and goes to the error report, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.skeletonProgress;
      // Null when nothing under the root has this id; a view of another type with the id throws
      // ClassCastException on assignment.
      ProgressBar skeletonProgress = ViewBindings.findChildViewById(rootView, id);
      if (skeletonProgress == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded; the root cast throws ClassCastException if it is
      // not a FrameLayout.
      return new GlanceWeatherSkeleton4x2Binding((FrameLayout) rootView, skeletonProgress);
    }
    // The failed id is reported by resource name so the exception points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
