/*
 * Gives typed access to every widget of the Android 12 status-bar layout, so callers update views
 * through final fields instead of searching the tree each time. Inflation through either inflate
 * overload ends in bind, which can also be called directly on an already inflated root. bind finds
 * each expected id below the root in a fixed order and throws on the first one that is absent. A
 * returned instance therefore holds a non-null reference in all 22 widget fields plus the root. It
 * keeps no other state.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

/**
 * Covers fewer views than the Android 13 expanded binding above: one combined high/low temperature
 * text, and no close button or location icon in the warning group. It has its own
 * buttonImageContainer and warningRefreshImageContainer instead.
 */
public final class SLayoutStatusBarAndroid12Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is a RelativeLayout because bind casts the
   * given root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout buttonImageContainer;

  @NonNull
  public final LinearLayout misemiseDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView statusBarAirQualityBackground;

  @NonNull
  public final ImageView statusBarAirQualityIcon;

  @NonNull
  public final TextView statusBarAirQualityStatus;

  @NonNull
  public final TextView statusBarAirQualityText;

  @NonNull
  public final LinearLayout statusBarMisemiseContainer;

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

  /**
   * One TextView carries both the high and the low temperature, so callers must write them
   * together into a single text.
   */
  @NonNull
  public final TextView statusBarTemperatureHighAndLow;

  @NonNull
  public final RelativeLayout statusBarWeatherContainer;

  @NonNull
  public final ImageView statusBarWeatherIcon;

  /**
   * The warning group here has a refresh image container of its own, which the Android 13 binding
   * does not have.
   */
  @NonNull
  public final FrameLayout warningRefreshImageContainer;

  @NonNull
  public final TextView warningStatusBarButton;

  @NonNull
  public final ImageView warningStatusBarImage;

  @NonNull
  public final RelativeLayout warningStatusBarLayout;

  @NonNull
  public final TextView warningStatusBarText;

  /**
   * Private so instances come only from bind after every lookup has passed. Several parameters
   * share a type (eight TextViews, for instance), so the argument order in bind must match this
   * list exactly or fields receive the wrong widgets without any compile error.
   */
  private SLayoutStatusBarAndroid12Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout buttonImageContainer, @NonNull LinearLayout misemiseDataLayout,
      @NonNull ProgressBar progressBar, @NonNull ImageView statusBarAirQualityBackground,
      @NonNull ImageView statusBarAirQualityIcon, @NonNull TextView statusBarAirQualityStatus,
      @NonNull TextView statusBarAirQualityText, @NonNull LinearLayout statusBarMisemiseContainer,
      @NonNull FrameLayout statusBarRefreshButton, @NonNull ImageView statusBarRefreshButtonImage,
      @NonNull FrameLayout statusBarSettingButton, @NonNull ImageView statusBarSettingButtonImage,
      @NonNull TextView statusBarTemperature, @NonNull TextView statusBarTemperatureCompareYesterday,
      @NonNull TextView statusBarTemperatureHighAndLow,
      @NonNull RelativeLayout statusBarWeatherContainer, @NonNull ImageView statusBarWeatherIcon,
      @NonNull FrameLayout warningRefreshImageContainer, @NonNull TextView warningStatusBarButton,
      @NonNull ImageView warningStatusBarImage, @NonNull RelativeLayout warningStatusBarLayout,
      @NonNull TextView warningStatusBarText) {
    this.rootView = rootView;
    this.buttonImageContainer = buttonImageContainer;
    this.misemiseDataLayout = misemiseDataLayout;
    this.progressBar = progressBar;
    this.statusBarAirQualityBackground = statusBarAirQualityBackground;
    this.statusBarAirQualityIcon = statusBarAirQualityIcon;
    this.statusBarAirQualityStatus = statusBarAirQualityStatus;
    this.statusBarAirQualityText = statusBarAirQualityText;
    this.statusBarMisemiseContainer = statusBarMisemiseContainer;
    this.statusBarRefreshButton = statusBarRefreshButton;
    this.statusBarRefreshButtonImage = statusBarRefreshButtonImage;
    this.statusBarSettingButton = statusBarSettingButton;
    this.statusBarSettingButtonImage = statusBarSettingButtonImage;
    this.statusBarTemperature = statusBarTemperature;
    this.statusBarTemperatureCompareYesterday = statusBarTemperatureCompareYesterday;
    this.statusBarTemperatureHighAndLow = statusBarTemperatureHighAndLow;
    this.statusBarWeatherContainer = statusBarWeatherContainer;
    this.statusBarWeatherIcon = statusBarWeatherIcon;
    this.warningRefreshImageContainer = warningRefreshImageContainer;
    this.warningStatusBarButton = warningStatusBarButton;
    this.warningStatusBarImage = warningStatusBarImage;
    this.warningStatusBarLayout = warningStatusBarLayout;
    this.warningStatusBarText = warningStatusBarText;
  }

  /**
   * Returns the view passed to bind. When inflate ran with attachToParent false, the caller still
   * has to add it to a hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, giving the root default layout params and leaving it detached.
   */
  @NonNull
  public static SLayoutStatusBarAndroid12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since it then receives addView. A
   * parent given with attachToParent false only shapes the root's layout params.
   */
  @NonNull
  public static SLayoutStatusBarAndroid12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater create layout params for that parent
    // type while leaving the attach step to the code below.
    View root = inflater.inflate(R.layout.s_layout__status_bar_android12, parent, false);
    // The view is added before bind runs, so if bind throws, it stays attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a RelativeLayout root whose descendants carry all 22 ids. It returns a fully populated
   * binding or throws; it never returns a partial one.
   */
  @NonNull
  public static SLayoutStatusBarAndroid12Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The check order follows the id names, starting with buttonImageContainer. If, say, both
    // buttonImageContainer and warningStatusBarText are missing, only buttonImageContainer is
    // reported.
    missingId: {
      id = R.id.buttonImageContainer;
      // A null here means no descendant has the id. That null check is the only route to the
      // throw; a view of an unexpected class is not detected by this test.
      FrameLayout buttonImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonImageContainer == null) {
        break missingId;
      }

      id = R.id.misemiseDataLayout;
      LinearLayout misemiseDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (misemiseDataLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.statusBar_misemiseContainer;
      LinearLayout statusBarMisemiseContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.warningRefreshImageContainer;
      FrameLayout warningRefreshImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningRefreshImageContainer == null) {
        break missingId;
      }

      id = R.id.warningStatusBarButton;
      TextView warningStatusBarButton = ViewBindings.findChildViewById(rootView, id);
      if (warningStatusBarButton == null) {
        break missingId;
      }

      id = R.id.warningStatusBarImage;
      ImageView warningStatusBarImage = ViewBindings.findChildViewById(rootView, id);
      if (warningStatusBarImage == null) {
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

      // Runs only after all 22 lookups succeed. The cast raises ClassCastException if the root is
      // some other view type.
      return new SLayoutStatusBarAndroid12Binding((RelativeLayout) rootView, buttonImageContainer,
          misemiseDataLayout, progressBar, statusBarAirQualityBackground, statusBarAirQualityIcon,
          statusBarAirQualityStatus, statusBarAirQualityText, statusBarMisemiseContainer,
          statusBarRefreshButton, statusBarRefreshButtonImage, statusBarSettingButton,
          statusBarSettingButtonImage, statusBarTemperature, statusBarTemperatureCompareYesterday,
          statusBarTemperatureHighAndLow, statusBarWeatherContainer, statusBarWeatherIcon,
          warningRefreshImageContainer, warningStatusBarButton, warningStatusBarImage,
          warningStatusBarLayout, warningStatusBarText);
    }
    // id still holds the lookup that failed, and getResourceName formats it as package:id/name.
    // For a missing warningStatusBarText, for example, the message ends in
    // id/warningStatusBarText.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
