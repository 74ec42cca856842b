/*
 * Holds the root FrameLayout of the glance_weather_preview_4x1 layout behind the ViewBinding
 * interface; the layout binds no child views by id, so the root is the only state. Both inflate
 * overloads end in bind, and callers that already hold the inflated view can call bind directly.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calretix.app.weather.R;

public final class GlanceWeatherPreview4x1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GlanceWeatherPreview4x1Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlanceWeatherPreview4x1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlanceWeatherPreview4x1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from that parent without adding it yet.
    View root = inflater.inflate(R.layout.glance_weather_preview_4x1, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlanceWeatherPreview4x1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a FrameLayout.
    return new GlanceWeatherPreview4x1Binding((FrameLayout) rootView);
  }
}
