/*
 * Wraps a layout whose root is a single TextView and gives callers typed access to it through
 * getRoot. Both inflate overloads end in bind, which only casts the view it is given and checks
 * none of its children.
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

public final class StatusBarAdditionalWeatherTypeSpinnerTextviewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private StatusBarAdditionalWeatherTypeSpinnerTextviewBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusBarAdditionalWeatherTypeSpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatusBarAdditionalWeatherTypeSpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so the inflater returns the TextView itself rather
        // than the parent, which bind needs for its cast; the view is added by hand below when
        // asked.
        View root = inflater.inflate(R.layout.status_bar_additional_weather_type_spinner_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatusBarAdditionalWeatherTypeSpinnerTextviewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // If the root of the layout is not a TextView, this cast throws ClassCastException.
        return new StatusBarAdditionalWeatherTypeSpinnerTextviewBinding((TextView) rootView);
    }
}
