/*
 * Gives view-binding access to the bigtext_preview_2x2_no_clock layout, exposing only its
 * FrameLayout root and no child views. Both inflate overloads hand the inflated tree to bind. bind
 * throws a NullPointerException naming rootView on null, then casts, so a non-FrameLayout root
 * throws ClassCastException.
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

public final class BigtextPreview2x2NoClockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BigtextPreview2x2NoClockBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigtextPreview2x2NoClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigtextPreview2x2NoClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params without adding root. A true
    // attachToParent is honoured below by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.bigtext_preview_2x2_no_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigtextPreview2x2NoClockBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BigtextPreview2x2NoClockBinding((FrameLayout) rootView);
  }
}
