/*
 * Binds the Android 13 expanded weather-alarm notification layout: a RelativeLayout root with
 * three ImageViews, one of them weatherStatusBadge, a FrameLayout and three TextViews. inflate
 * produces the view tree from the layout resource and always finishes through bind. bind resolves
 * the seven children in field order, and the binding it returns keeps those views in final fields.
 * A missing child makes bind throw instead of returning, so callers never see a partly filled
 * binding.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

public final class NotificationWeatherAlarmExpandLayoutAndroid13Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconBackgroundImage;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final TextView maxMinTemperature;

  @NonNull
  public final TextView temperatureCompareYesterday;

  @NonNull
  public final TextView todayWeatherDescription;

  @NonNull
  public final ImageView weatherStatusBadge;

  private NotificationWeatherAlarmExpandLayoutAndroid13Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView iconBackgroundImage,
      @NonNull FrameLayout iconContainer, @NonNull TextView maxMinTemperature,
      @NonNull TextView temperatureCompareYesterday, @NonNull TextView todayWeatherDescription,
      @NonNull ImageView weatherStatusBadge) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconBackgroundImage = iconBackgroundImage;
    this.iconContainer = iconContainer;
    this.maxMinTemperature = maxMinTemperature;
    this.temperatureCompareYesterday = temperatureCompareYesterday;
    this.todayWeatherDescription = todayWeatherDescription;
    this.weatherStatusBadge = weatherStatusBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationWeatherAlarmExpandLayoutAndroid13Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationWeatherAlarmExpandLayoutAndroid13Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent but returns the root because attaching is off.
    // addView then attaches the root only when the caller asked, which fails on a null parent.
    View root = inflater.inflate(R.layout.notification_weather_alarm_expand_layout_android13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationWeatherAlarmExpandLayoutAndroid13Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A null result breaks to the code after this block with id still set to the ID just searched.
    // If icon and weatherStatusBadge are both absent, only R.id.icon is reported, since icon is
    // checked first.
    missingId: {
      id = R.id.icon;
      // The generic result is cast to ImageView on assignment, so a view of another class with
      // this ID throws ClassCastException instead of being reported as missing.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconBackgroundImage;
      ImageView iconBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (iconBackgroundImage == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.maxMinTemperature;
      TextView maxMinTemperature = ViewBindings.findChildViewById(rootView, id);
      if (maxMinTemperature == null) {
        break missingId;
      }

      id = R.id.temperatureCompareYesterday;
      TextView temperatureCompareYesterday = ViewBindings.findChildViewById(rootView, id);
      if (temperatureCompareYesterday == null) {
        break missingId;
      }

      id = R.id.todayWeatherDescription;
      TextView todayWeatherDescription = ViewBindings.findChildViewById(rootView, id);
      if (todayWeatherDescription == null) {
        break missingId;
      }

      id = R.id.weatherStatusBadge;
      ImageView weatherStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (weatherStatusBadge == null) {
        break missingId;
      }

      // All seven children exist here; the unchecked cast still needs the root to be a
      // RelativeLayout.
      return new NotificationWeatherAlarmExpandLayoutAndroid13Binding((RelativeLayout) rootView, icon,
          iconBackgroundImage, iconContainer, maxMinTemperature, temperatureCompareYesterday,
          todayWeatherDescription, weatherStatusBadge);
    }
    // Resolving the ID to its name makes the message identify the missing view rather than showing
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
