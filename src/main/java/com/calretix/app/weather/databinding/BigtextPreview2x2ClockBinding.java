/*
 * Gives view-binding access to the bigtext_preview_2x2_clock layout, exposing only its FrameLayout
 * root and no child views. The inflate overloads pass the new tree to bind. bind rejects null with
 * a NullPointerException naming rootView, then casts to FrameLayout, so any other root type throws
 * ClassCastException.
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

public final class BigtextPreview2x2ClockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BigtextPreview2x2ClockBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigtextPreview2x2ClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigtextPreview2x2ClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false, so it only supplies layout params. A true attachToParent
    // adds root below and so needs a non-null parent.
    View root = inflater.inflate(R.layout.bigtext_preview_2x2_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigtextPreview2x2ClockBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BigtextPreview2x2ClockBinding((FrameLayout) rootView);
  }
}
