/*
 * Gives view-binding access to the glance_bigtext_preview layout, exposing only its FrameLayout
 * root and no child views. Both inflate overloads finish in bind. bind throws a
 * NullPointerException naming rootView on null and then casts, so a non-FrameLayout root throws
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

public final class GlanceBigtextPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GlanceBigtextPreviewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlanceBigtextPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlanceBigtextPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given with attach false, so it only shapes root's layout params. A true
    // attachToParent adds root below and requires a non-null parent.
    View root = inflater.inflate(R.layout.glance_bigtext_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlanceBigtextPreviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GlanceBigtextPreviewBinding((FrameLayout) rootView);
  }
}
