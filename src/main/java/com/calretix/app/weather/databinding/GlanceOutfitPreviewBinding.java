/*
 * Gives view-binding access to the glance_outfit_preview layout, exposing only its FrameLayout
 * root and no child views. inflate passes the new tree to bind. bind throws a NullPointerException
 * naming rootView on null and casts to FrameLayout, so any other root type throws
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

public final class GlanceOutfitPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GlanceOutfitPreviewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlanceOutfitPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlanceOutfitPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent supplies only layout params. Attaching is done below when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.glance_outfit_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlanceOutfitPreviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GlanceOutfitPreviewBinding((FrameLayout) rootView);
  }
}
