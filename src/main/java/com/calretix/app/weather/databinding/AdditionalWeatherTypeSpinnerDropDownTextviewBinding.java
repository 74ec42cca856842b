/*
 * Wraps the additional_weather_type_spinner_drop_down_textview layout in a ViewBinding whose root
 * is a TextView, with no child views looked up. Both inflate overloads end in bind, which rejects
 * null and then casts. The layout's root element must therefore be a TextView, or bind throws
 * ClassCastException.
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

public final class AdditionalWeatherTypeSpinnerDropDownTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AdditionalWeatherTypeSpinnerDropDownTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalWeatherTypeSpinnerDropDownTextviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalWeatherTypeSpinnerDropDownTextviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so parent only supplies layout params to root. A true
    // attachToParent is handled below by parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.additional_weather_type_spinner_drop_down_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalWeatherTypeSpinnerDropDownTextviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdditionalWeatherTypeSpinnerDropDownTextviewBinding((TextView) rootView);
  }
}
