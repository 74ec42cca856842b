/*
 * Wraps the views of the layout s_layout__collapse_status_bar_android13 in typed, non-null fields
 * so callers can reach them without their own findViewById calls. The usual path is inflate, which
 * inflates the layout, optionally adds it to a parent and then hands the root to bind. bind looks
 * up each required id in a fixed order and returns a fully filled instance, or throws on the first
 * id it cannot find. The resulting object only holds references and shares no state with other
 * instances; getRoot gives back the root RelativeLayout that was bound.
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
 * Instances can only be created through bind, which calls the private constructor, so every
 * instance has all of its view fields set.
 */
public final class SLayoutCollapseStatusBarAndroid13Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to
   * RelativeLayout, so binding a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and holds a view found under the matching id inside the root,
   * because bind returns an instance only when every lookup succeeded.
   */
  @NonNull
  public final FrameLayout buttonImageContainer;

  @NonNull
  public final LinearLayout misemiseDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView statusBarAirQualityBackground;

  @NonNull
  public final RelativeLayout statusBarAirQualityContainer;

  @NonNull
  public final ImageView statusBarAirQualityIcon;

  @NonNull
  public final TextView statusBarAirQualityStatus;

  @NonNull
  public final LinearLayout statusBarCurrentCondition;

  @NonNull
  public final TextView statusBarFeelsText;

  @NonNull
  public final LinearLayout statusBarInformation;

  @NonNull
  public final TextView statusBarLocationName;

  @NonNull
  public final LinearLayout statusBarMisemiseContainer;

  @NonNull
  public final FrameLayout statusBarRefreshButton;

  @NonNull
  public final ImageView statusBarRefreshButtonImage;

  @NonNull
  public final TextView statusBarTemperature;

  @NonNull
  public final TextView statusBarTemperatureCompareYesterday;

  @NonNull
  public final LinearLayout statusBarTemperatureContainer;

  @NonNull
  public final TextView statusBarTemperatureHigh;

  @NonNull
  public final TextView statusBarTemperatureLow;

  @NonNull
  public final TextView statusBarUpdateTime;

  @NonNull
  public final RelativeLayout statusBarWeatherContainer;

  @NonNull
  public final ImageView statusBarWeatherIcon;

  @NonNull
  public final ImageView warningLocationAlwaysIcon;

  @NonNull
  public final TextView warningStatusBarButton;

  @NonNull
  public final ImageView warningStatusBarCloseButton;

  @NonNull
  public final ImageView warningStatusBarImage;

  @NonNull
  public final RelativeLayout warningStatusBarLayout;

  @NonNull
  public final TextView warningStatusBarText;

  /**
   * Only assigns references and checks nothing; the argument order must match the single call in
   * bind exactly, since many parameters share a type and a swap would still compile.
   */
  private SLayoutCollapseStatusBarAndroid13Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout buttonImageContainer, @NonNull LinearLayout misemiseDataLayout,
      @NonNull ProgressBar progressBar, @NonNull ImageView statusBarAirQualityBackground,
      @NonNull RelativeLayout statusBarAirQualityContainer,
      @NonNull ImageView statusBarAirQualityIcon, @NonNull TextView statusBarAirQualityStatus,
      @NonNull LinearLayout statusBarCurrentCondition, @NonNull TextView statusBarFeelsText,
      @NonNull LinearLayout statusBarInformation, @NonNull TextView statusBarLocationName,
      @NonNull LinearLayout statusBarMisemiseContainer,
      @NonNull FrameLayout statusBarRefreshButton, @NonNull ImageView statusBarRefreshButtonImage,
      @NonNull TextView statusBarTemperature, @NonNull TextView statusBarTemperatureCompareYesterday,
      @NonNull LinearLayout statusBarTemperatureContainer,
      @NonNull TextView statusBarTemperatureHigh, @NonNull TextView statusBarTemperatureLow,
      @NonNull TextView statusBarUpdateTime, @NonNull RelativeLayout statusBarWeatherContainer,
      @NonNull ImageView statusBarWeatherIcon, @NonNull ImageView warningLocationAlwaysIcon,
      @NonNull TextView warningStatusBarButton, @NonNull ImageView warningStatusBarCloseButton,
      @NonNull ImageView warningStatusBarImage, @NonNull RelativeLayout warningStatusBarLayout,
      @NonNull TextView warningStatusBarText) {
    this.rootView = rootView;
    this.buttonImageContainer = buttonImageContainer;
    this.misemiseDataLayout = misemiseDataLayout;
    this.progressBar = progressBar;
    this.statusBarAirQualityBackground = statusBarAirQualityBackground;
    this.statusBarAirQualityContainer = statusBarAirQualityContainer;
    this.statusBarAirQualityIcon = statusBarAirQualityIcon;
    this.statusBarAirQualityStatus = statusBarAirQualityStatus;
    this.statusBarCurrentCondition = statusBarCurrentCondition;
    this.statusBarFeelsText = statusBarFeelsText;
    this.statusBarInformation = statusBarInformation;
    this.statusBarLocationName = statusBarLocationName;
    this.statusBarMisemiseContainer = statusBarMisemiseContainer;
    this.statusBarRefreshButton = statusBarRefreshButton;
    this.statusBarRefreshButtonImage = statusBarRefreshButtonImage;
    this.statusBarTemperature = statusBarTemperature;
    this.statusBarTemperatureCompareYesterday = statusBarTemperatureCompareYesterday;
    this.statusBarTemperatureContainer = statusBarTemperatureContainer;
    this.statusBarTemperatureHigh = statusBarTemperatureHigh;
    this.statusBarTemperatureLow = statusBarTemperatureLow;
    this.statusBarUpdateTime = statusBarUpdateTime;
    this.statusBarWeatherContainer = statusBarWeatherContainer;
    this.statusBarWeatherIcon = statusBarWeatherIcon;
    this.warningLocationAlwaysIcon = warningLocationAlwaysIcon;
    this.warningStatusBarButton = warningStatusBarButton;
    this.warningStatusBarCloseButton = warningStatusBarCloseButton;
    this.warningStatusBarImage = warningStatusBarImage;
    this.warningStatusBarLayout = warningStatusBarLayout;
    this.warningStatusBarText = warningStatusBarText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SLayoutCollapseStatusBarAndroid13Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root has no parent and no
    // layout params from one; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SLayoutCollapseStatusBarAndroid13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the layout's root attributes be turned into layout params for
    // that parent, while false here defers attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.s_layout__collapse_status_bar_android13, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object points at the same views now held
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static SLayoutCollapseStatusBarAndroid13Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in the outer variable before looking it up, so a break leaves id
    // naming the view that was not found. For example, if only statusBar_feelsText is absent, the
    // first eight lookups succeed, the ninth returns null, and id still holds
    // R.id.statusBar_feelsText when control leaves the block.
    missingId: {
      id = R.id.buttonImageContainer;
      // Searches rootView's descendants for the id and gives null when none carries it; the result
      // is assigned to the declared type, so a view of another class under the same id would raise
      // a ClassCastException here rather than a null break.
      FrameLayout buttonImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonImageContainer == null) {
        break missingId;
      }

      // The order of lookups only decides which id is reported when several are missing; every one
      // of them is required.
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

      id = R.id.statusBar_airQualityContainer;
      RelativeLayout statusBarAirQualityContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarAirQualityContainer == null) {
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

      id = R.id.statusBar_currentCondition;
      LinearLayout statusBarCurrentCondition = ViewBindings.findChildViewById(rootView, id);
      if (statusBarCurrentCondition == null) {
        break missingId;
      }

      id = R.id.statusBar_feelsText;
      TextView statusBarFeelsText = ViewBindings.findChildViewById(rootView, id);
      if (statusBarFeelsText == null) {
        break missingId;
      }

      id = R.id.statusBar_information;
      LinearLayout statusBarInformation = ViewBindings.findChildViewById(rootView, id);
      if (statusBarInformation == null) {
        break missingId;
      }

      // The location, temperature and update-time text views are required like the containers, so
      // the layout must declare them even if a screen leaves them empty.
      id = R.id.statusBar_locationName;
      TextView statusBarLocationName = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLocationName == null) {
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

      id = R.id.statusBar_temperatureContainer;
      LinearLayout statusBarTemperatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarTemperatureContainer == null) {
        break missingId;
      }

      id = R.id.statusBar_temperatureHigh;
      TextView statusBarTemperatureHigh = ViewBindings.findChildViewById(rootView, id);
      if (statusBarTemperatureHigh == null) {
        break missingId;
      }

      id = R.id.statusBar_temperatureLow;
      TextView statusBarTemperatureLow = ViewBindings.findChildViewById(rootView, id);
      if (statusBarTemperatureLow == null) {
        break missingId;
      }

      id = R.id.statusBar_updateTime;
      TextView statusBarUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (statusBarUpdateTime == null) {
        break missingId;
      }

      // Weather container and icon follow the same rule: a null result ends the block at once and
      // skips every later lookup.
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

      // The warning views are required too, so they must exist in the layout even when the warning
      // area is hidden at runtime.
      id = R.id.warningLocationAlwaysIcon;
      ImageView warningLocationAlwaysIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningLocationAlwaysIcon == null) {
        break missingId;
      }

      id = R.id.warningStatusBarButton;
      TextView warningStatusBarButton = ViewBindings.findChildViewById(rootView, id);
      if (warningStatusBarButton == null) {
        break missingId;
      }

      id = R.id.warningStatusBarCloseButton;
      ImageView warningStatusBarCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (warningStatusBarCloseButton == null) {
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

      // Last of the 28 lookups; passing it is the only way to reach the return statement below.
      id = R.id.warningStatusBarText;
      TextView warningStatusBarText = ViewBindings.findChildViewById(rootView, id);
      if (warningStatusBarText == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found a view; the cast of rootView is the only point
      // where its own type is checked.
      return new SLayoutCollapseStatusBarAndroid13Binding((RelativeLayout) rootView,
          buttonImageContainer, misemiseDataLayout, progressBar, statusBarAirQualityBackground,
          statusBarAirQualityContainer, statusBarAirQualityIcon, statusBarAirQualityStatus,
          statusBarCurrentCondition, statusBarFeelsText, statusBarInformation,
          statusBarLocationName, statusBarMisemiseContainer, statusBarRefreshButton,
          statusBarRefreshButtonImage, statusBarTemperature, statusBarTemperatureCompareYesterday,
          statusBarTemperatureContainer, statusBarTemperatureHigh, statusBarTemperatureLow,
          statusBarUpdateTime, statusBarWeatherContainer, statusBarWeatherIcon,
          warningLocationAlwaysIcon, warningStatusBarButton, warningStatusBarCloseButton,
          warningStatusBarImage, warningStatusBarLayout, warningStatusBarText);
    }
    // Reached only through a break, with id holding the first missing view; getResourceName turns
    // that integer into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; if
    // several views are absent, only the first one in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
