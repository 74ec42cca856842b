/*
 * Binds a status-bar layout to typed fields so callers can reach its 25 required child views
 * without calling findViewById themselves. Either inflate overload builds the view tree from
 * R.layout.s_layout__status_bar and hands the root to bind. bind looks up every child by id, in a
 * fixed order, and stops at the first one it cannot find. If all are found, it passes them with
 * the root to the private constructor, so every instance holds a full set of non-null views. If
 * one is missing, it throws a NullPointerException that names that id, and no binding is returned.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

public final class SLayoutStatusBarBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so the layout's top element must be a RelativeLayout or bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final LinearLayout misemiseDataLayout;

  @NonNull
  public final ImageView statusBarAirQualityBackground;

  @NonNull
  public final ImageView statusBarAirQualityIcon;

  @NonNull
  public final TextView statusBarAirQualityStatus;

  @NonNull
  public final TextView statusBarAirQualityText;

  /**
   * This background image has a required lookup in bind like every other field, so a layout
   * without this id cannot be bound.
   */
  @NonNull
  public final ImageView statusBarBackground;

  @NonNull
  public final ImageView statusBarIsGpsLocationIcon;

  @NonNull
  public final TextView statusBarLocationName;

  @NonNull
  public final RelativeLayout statusBarMisemiseContainer;

  @NonNull
  public final FrameLayout statusBarRefreshButton;

  @NonNull
  public final ImageView statusBarRefreshButtonImage;

  @NonNull
  public final FrameLayout statusBarSettingButton;

  @NonNull
  public final ImageView statusBarSettingButtonImage;

  @NonNull
  public final TextView statusBarTemperature;

  @NonNull
  public final TextView statusBarTemperatureCompareYesterday;

  @NonNull
  public final TextView statusBarTemperatureHighAndLow;

  @NonNull
  public final TextView statusBarUpdateTime;

  @NonNull
  public final RelativeLayout statusBarWeatherContainer;

  @NonNull
  public final ImageView statusBarWeatherIcon;

  /**
   * Bound as a TextView despite its name, so only TextView and View methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView warningStatusBarButton;

  /**
   * The warning image comes as two separate required views, a dark one and a light one. Code that
   * shows one of them must reach both fields, since each is bound independently.
   */
  @NonNull
  public final ImageView warningStatusBarImageDark;

  @NonNull
  public final ImageView warningStatusBarImageLight;

  @NonNull
  public final RelativeLayout warningStatusBarLayout;

  @NonNull
  public final TextView warningStatusBarText;

  /**
   * Private, so bind is the only way in; it calls this only after every lookup has succeeded,
   * which keeps each field non-null for the binding's lifetime.
   */
  private SLayoutStatusBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout locationLayout, @NonNull LinearLayout misemiseDataLayout,
      @NonNull ImageView statusBarAirQualityBackground,
      @NonNull ImageView statusBarAirQualityIcon, @NonNull TextView statusBarAirQualityStatus,
      @NonNull TextView statusBarAirQualityText, @NonNull ImageView statusBarBackground,
      @NonNull ImageView statusBarIsGpsLocationIcon, @NonNull TextView statusBarLocationName,
      @NonNull RelativeLayout statusBarMisemiseContainer,
      @NonNull FrameLayout statusBarRefreshButton,
      @NonNull ImageView statusBarRefreshButtonImage, @NonNull FrameLayout statusBarSettingButton,
      @NonNull ImageView statusBarSettingButtonImage, @NonNull TextView statusBarTemperature,
      @NonNull TextView statusBarTemperatureCompareYesterday,
      @NonNull TextView statusBarTemperatureHighAndLow, @NonNull TextView statusBarUpdateTime,
      @NonNull RelativeLayout statusBarWeatherContainer, @NonNull ImageView statusBarWeatherIcon,
      @NonNull TextView warningStatusBarButton, @NonNull ImageView warningStatusBarImageDark,
      @NonNull ImageView warningStatusBarImageLight,
      @NonNull RelativeLayout warningStatusBarLayout, @NonNull TextView warningStatusBarText) {
    this.rootView = rootView;
    this.locationLayout = locationLayout;
    this.misemiseDataLayout = misemiseDataLayout;
    this.statusBarAirQualityBackground = statusBarAirQualityBackground;
    this.statusBarAirQualityIcon = statusBarAirQualityIcon;
    this.statusBarAirQualityStatus = statusBarAirQualityStatus;
    this.statusBarAirQualityText = statusBarAirQualityText;
    this.statusBarBackground = statusBarBackground;
    this.statusBarIsGpsLocationIcon = statusBarIsGpsLocationIcon;
    this.statusBarLocationName = statusBarLocationName;
    this.statusBarMisemiseContainer = statusBarMisemiseContainer;
    this.statusBarRefreshButton = statusBarRefreshButton;
    this.statusBarRefreshButtonImage = statusBarRefreshButtonImage;
    this.statusBarSettingButton = statusBarSettingButton;
    this.statusBarSettingButtonImage = statusBarSettingButtonImage;
    this.statusBarTemperature = statusBarTemperature;
    this.statusBarTemperatureCompareYesterday = statusBarTemperatureCompareYesterday;
    this.statusBarTemperatureHighAndLow = statusBarTemperatureHighAndLow;
    this.statusBarUpdateTime = statusBarUpdateTime;
    this.statusBarWeatherContainer = statusBarWeatherContainer;
    this.statusBarWeatherIcon = statusBarWeatherIcon;
    this.warningStatusBarButton = warningStatusBarButton;
    this.warningStatusBarImageDark = warningStatusBarImageDark;
    this.warningStatusBarImageLight = warningStatusBarImageLight;
    this.warningStatusBarLayout = warningStatusBarLayout;
    this.warningStatusBarText = warningStatusBarText;
  }

  /**
   * Returns the same root that bind received. After inflate(inflater, parent, true), it is the
   * child that was added to parent, not parent itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params for the root.
   * The returned view is detached, and the caller must add it somewhere.
   */
  @NonNull
  public static SLayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SLayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. The inflater still
    // uses parent to build layout params, but it returns the layout's own root rather than the
    // parent. That keeps what reaches bind a view that can be cast to RelativeLayout.
    View root = inflater.inflate(R.layout.s_layout__status_bar, parent, false);
    // Attaching is done by hand after inflation. A caller passing true must also pass a non-null
    // parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids below rootView, whether it came from inflate or
   * from a layout that already exists.
   */
  @NonNull
  public static SLayoutStatusBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the id that failed. For example,
      // if locationLayout and misemiseDataLayout are found but statusBar_airQualityBackground is
      // not, id is R.id.statusBar_airQualityBackground when the block exits.
      id = R.id.locationLayout;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, but
      // not rootView itself. It returns null when rootView is not a ViewGroup, and in that case
      // the error names locationLayout.
      RelativeLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.misemiseDataLayout;
      LinearLayout misemiseDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (misemiseDataLayout == null) {
        break missingId;
      }

      id = R.id.statusBar_airQualityBackground;
      ImageView statusBarAirQualityBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarAirQualityBackground == null) {
        break missingId;
      }

      id = R.id.statusBar_airQualityIcon;
      ImageView statusBarAirQualityIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusBarAirQualityIcon == null) {
        break missingId;
      }

      id = R.id.statusBar_airQualityStatus;
      TextView statusBarAirQualityStatus = ViewBindings.findChildViewById(rootView, id);
      if (statusBarAirQualityStatus == null) {
        break missingId;
      }

      id = R.id.statusBar_airQualityText;
      TextView statusBarAirQualityText = ViewBindings.findChildViewById(rootView, id);
      if (statusBarAirQualityText == null) {
        break missingId;
      }

      // A tree that lacks statusBarBackground fails here, after the six earlier lookups have
      // passed.
      id = R.id.statusBarBackground;
      ImageView statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.statusBar_isGpsLocationIcon;
      ImageView statusBarIsGpsLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusBarIsGpsLocationIcon == null) {
        break missingId;
      }

      id = R.id.statusBar_locationName;
      TextView statusBarLocationName = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLocationName == null) {
        break missingId;
      }

      id = R.id.statusBar_misemiseContainer;
      RelativeLayout statusBarMisemiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarMisemiseContainer == null) {
        break missingId;
      }

      id = R.id.statusBar_refreshButton;
      FrameLayout statusBarRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (statusBarRefreshButton == null) {
        break missingId;
      }

      id = R.id.statusBar_refreshButtonImage;
      ImageView statusBarRefreshButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (statusBarRefreshButtonImage == null) {
        break missingId;
      }

      id = R.id.statusBar_settingButton;
      FrameLayout statusBarSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSettingButton == null) {
        break missingId;
      }

      id = R.id.statusBar_settingButtonImage;
      ImageView statusBarSettingButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSettingButtonImage == null) {
        break missingId;
      }

      id = R.id.statusBar_temperature;
      TextView statusBarTemperature = ViewBindings.findChildViewById(rootView, id);
      if (statusBarTemperature == null) {
        break missingId;
      }

      id = R.id.statusBar_temperatureCompareYesterday;
      TextView statusBarTemperatureCompareYesterday = ViewBindings.findChildViewById(rootView, id);
      if (statusBarTemperatureCompareYesterday == null) {
        break missingId;
      }

      id = R.id.statusBar_temperatureHighAndLow;
      TextView statusBarTemperatureHighAndLow = ViewBindings.findChildViewById(rootView, id);
      if (statusBarTemperatureHighAndLow == null) {
        break missingId;
      }

      id = R.id.statusBar_updateTime;
      TextView statusBarUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (statusBarUpdateTime == null) {
        break missingId;
      }

      id = R.id.statusBar_weatherContainer;
      RelativeLayout statusBarWeatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarWeatherContainer == null) {
        break missingId;
      }

      id = R.id.statusBar_weatherIcon;
      ImageView statusBarWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusBarWeatherIcon == null) {
        break missingId;
      }

      // Every lookup is required. Changing the order of these blocks changes only which id is
      // reported when several are missing at once.
      id = R.id.warningStatusBarButton;
      TextView warningStatusBarButton = ViewBindings.findChildViewById(rootView, id);
      if (warningStatusBarButton == null) {
        break missingId;
      }

      // Dark and light warning images are looked up separately. A layout holding only one of the
      // two ids fails at whichever is absent.
      id = R.id.warningStatusBarImage_dark;
      ImageView warningStatusBarImageDark = ViewBindings.findChildViewById(rootView, id);
      if (warningStatusBarImageDark == null) {
        break missingId;
      }

      id = R.id.warningStatusBarImage_light;
      ImageView warningStatusBarImageLight = ViewBindings.findChildViewById(rootView, id);
      if (warningStatusBarImageLight == null) {
        break missingId;
      }

      id = R.id.warningStatusBarLayout;
      RelativeLayout warningStatusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningStatusBarLayout == null) {
        break missingId;
      }

      id = R.id.warningStatusBarText;
      TextView warningStatusBarText = ViewBindings.findChildViewById(rootView, id);
      if (warningStatusBarText == null) {
        break missingId;
      }

      // Reached only when all 25 lookups have returned views. The cast to RelativeLayout is the
      // last check made on the root.
      return new SLayoutStatusBarBinding((RelativeLayout) rootView, locationLayout,
          misemiseDataLayout, statusBarAirQualityBackground, statusBarAirQualityIcon,
          statusBarAirQualityStatus, statusBarAirQualityText, statusBarBackground,
          statusBarIsGpsLocationIcon, statusBarLocationName, statusBarMisemiseContainer,
          statusBarRefreshButton, statusBarRefreshButtonImage, statusBarSettingButton,
          statusBarSettingButtonImage, statusBarTemperature, statusBarTemperatureCompareYesterday,
          statusBarTemperatureHighAndLow, statusBarUpdateTime, statusBarWeatherContainer,
          statusBarWeatherIcon, warningStatusBarButton, warningStatusBarImageDark,
          warningStatusBarImageLight, warningStatusBarLayout, warningStatusBarText);
    }
    // getResourceName turns the int id into its full resource name, so the message reads like
    // "Missing required view with ID: <package>:id/statusBar_temperature" rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing null was dereferenced. Callers that
    // guard bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
