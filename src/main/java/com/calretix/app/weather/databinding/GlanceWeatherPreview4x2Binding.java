/*
 * Holds the root FrameLayout of the glance_weather_preview_4x2 layout behind the ViewBinding
 * interface; no child views are bound, so the root is the only state. Both inflate overloads
 * finish in bind, and a view inflated elsewhere can go straight to bind.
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

public final class GlanceWeatherPreview4x2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GlanceWeatherPreview4x2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlanceWeatherPreview4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlanceWeatherPreview4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below so the flag alone
    // decides it.
    View root = inflater.inflate(R.layout.glance_weather_preview_4x2, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlanceWeatherPreview4x2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a FrameLayout.
    return new GlanceWeatherPreview4x2Binding((FrameLayout) rootView);
  }
}
