/*
 * Wraps a layout whose root is itself a single TextView, so no child lookups are needed. inflate
 * builds the view and can add it to parent, and bind only checks for null and casts. getRoot
 * returns that same TextView, the binding's only view.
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

public final class WidgetAdditionalWeatherTypeSpinnerTextviewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private WidgetAdditionalWeatherTypeSpinnerTextviewBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetAdditionalWeatherTypeSpinnerTextviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetAdditionalWeatherTypeSpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_additional_weather_type_spinner_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetAdditionalWeatherTypeSpinnerTextviewBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time. Without this check, a null would pass the cast and
        // yield a binding whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another view class throws a ClassCastException here.
        return new WidgetAdditionalWeatherTypeSpinnerTextviewBinding((TextView) rootView);
    }
}
