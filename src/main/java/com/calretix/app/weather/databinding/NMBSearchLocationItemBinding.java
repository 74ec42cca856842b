/*
 * Wraps a layout whose root view is a single TextView, so the same view is exposed both as the
 * root and as locationName. A binding comes either from inflate, which always ends in bind, or
 * from calling bind on a view inflated elsewhere.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calretix.app.weather.R;

public final class NMBSearchLocationItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView locationName;

  private NMBSearchLocationItemBinding(@NonNull TextView rootView,
      @NonNull TextView locationName) {
    this.rootView = rootView;
    this.locationName = locationName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NMBSearchLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NMBSearchLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent and still return the root rather than the parent. Attaching happens on the next line
    // only when asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.n_m__b_search_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NMBSearchLocationItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the location name text.
    TextView locationName = (TextView) rootView;
    return new NMBSearchLocationItemBinding((TextView) rootView, locationName);
  }
}
