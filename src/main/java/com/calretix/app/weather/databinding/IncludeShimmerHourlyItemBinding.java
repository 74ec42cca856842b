/*
 * Holds the root LinearLayout of the include_shimmer_hourly_item layout behind the ViewBinding
 * interface; no child views are bound, so the root is the whole state. Both inflate overloads end
 * in bind, and an already inflated view may be passed to bind directly.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calretix.app.weather.R;

public final class IncludeShimmerHourlyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeShimmerHourlyItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeShimmerHourlyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeShimmerHourlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from that parent without
    // adding it yet.
    View root = inflater.inflate(R.layout.include_shimmer_hourly_item, parent, false);
    // With the flag true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeShimmerHourlyItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout, for example a
    // different layout's root.
    return new IncludeShimmerHourlyItemBinding((LinearLayout) rootView);
  }
}
