/*
 * Gives typed access to every widget of the Android 13 expanded status-bar layout, so callers read
 * and update views through final fields instead of searching the tree each time. A caller either
 * inflates the layout with one of the two inflate overloads, both of which finish in bind, or
 * hands an already inflated root straight to bind. bind looks up each expected id below the root
 * in a fixed order and throws on the first one that is absent. As a result, a returned instance
 * holds a non-null reference in every field. No state is kept beyond these references and the
 * root, and nothing is reassigned after construction.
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
 * The 29 public widget fields fall into name groups: temperature and weather, air quality, the
 * misemise data, the refresh and setting buttons, and the warning bar. Each one is set once by the
 * private constructor.
 */
public final class SLayoutExpandStatusBarAndroid13Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as RelativeLayout because bind
   * casts the root it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout misemiseDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout refreshButtonImageContainer;

  @NonNull
  public final FrameLayout settingButtonImageContainer;

  @NonNull
  public final ImageView statusBarAirQualityBackground;

  @NonNull
  public final RelativeLayout statusBarAirQualityContainer;

  @NonNull
  public final ImageView statusBarAirQualityIcon;

  @NonNull
  public final TextView statusBarAirQualityStatus;

  @NonNull
  public final TextView statusBarAirQualityText;

  @NonNull
  public final LinearLayout statusBarCurrentCondition;

  @NonNull
  public final TextView statusBarFeelsText;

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

  @NonNull
  public final LinearLayout statusBarTemperatureContainer;

  /**
   * High and low are separate TextViews here, whereas the Android 12 binding below shows both in
   * one statusBarTemperatureHighAndLow view, so code that fills them must know which binding it
   * holds.
   */
  @NonNull
  public final TextView statusBarTemperatureHigh;

  @NonNull
  public final TextView statusBarTemperatureLow;

  @NonNull
  public final RelativeLayout statusBarWeatherContainer;

  @NonNull
  public final ImageView statusBarWeatherIcon;

  @NonNull
  public final ImageView warningLocationAlwaysIcon;

  @NonNull
  public final TextView warningStatusBarButton;

  /**
   * Together with warningLocationAlwaysIcon, this belongs to the warning group of this layout
   * only; the Android 12 binding has neither field.
   */
  @NonNull
  public final ImageView warningStatusBarCloseButton;

  @NonNull
  public final ImageView warningStatusBarImage;

  @NonNull
  public final RelativeLayout warningStatusBarLayout;

  @NonNull
  public final TextView warningStatusBarText;

  /**
   * Private, so an instance can only come from bind, which passes every argument after its null
   * check. Many parameters share a type (nine TextViews, eight ImageViews), so swapping two of
   * them in bind would still compile but would wire the wrong widget to a field.
   */
  private SLayoutExpandStatusBarAndroid13Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout misemiseDataLayout, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout refreshButtonImageContainer,
      @NonNull FrameLayout settingButtonImageContainer,
      @NonNull ImageView statusBarAirQualityBackground,
      @NonNull RelativeLayout statusBarAirQualityContainer, @NonNull ImageView statusBarAirQualityIcon,
      @NonNull TextView statusBarAirQualityStatus, @NonNull TextView statusBarAirQualityText,
      @NonNull LinearLayout statusBarCurrentCondition, @NonNull TextView statusBarFeelsText,
      @NonNull LinearLayout statusBarMisemiseContainer, @NonNull FrameLayout statusBarRefreshButton,
      @NonNull ImageView statusBarRefreshButtonImage,
      @NonNull FrameLayout statusBarSettingButton,
      @NonNull ImageView statusBarSettingButtonImage, @NonNull TextView statusBarTemperature,
      @NonNull TextView statusBarTemperatureCompareYesterday,
      @NonNull LinearLayout statusBarTemperatureContainer,
      @NonNull TextView statusBarTemperatureHigh, @NonNull TextView statusBarTemperatureLow,
      @NonNull RelativeLayout statusBarWeatherContainer,
      @NonNull ImageView statusBarWeatherIcon,
      @NonNull ImageView warningLocationAlwaysIcon, @NonNull TextView warningStatusBarButton,
      @NonNull ImageView warningStatusBarCloseButton, @NonNull ImageView warningStatusBarImage,
      @NonNull RelativeLayout warningStatusBarLayout, @NonNull TextView warningStatusBarText) {
    this.rootView = rootView;
    this.misemiseDataLayout = misemiseDataLayout;
    this.progressBar = progressBar;
    this.refreshButtonImageContainer = refreshButtonImageContainer;
    this.settingButtonImageContainer = settingButtonImageContainer;
    this.statusBarAirQualityBackground = statusBarAirQualityBackground;
    this.statusBarAirQualityContainer = statusBarAirQualityContainer;
    this.statusBarAirQualityIcon = statusBarAirQualityIcon;
    this.statusBarAirQualityStatus = statusBarAirQualityStatus;
    this.statusBarAirQualityText = statusBarAirQualityText;
    this.statusBarCurrentCondition = statusBarCurrentCondition;
    this.statusBarFeelsText = statusBarFeelsText;
    this.statusBarMisemiseContainer = statusBarMisemiseContainer;
    this.statusBarRefreshButton = statusBarRefreshButton;
    this.statusBarRefreshButtonImage = statusBarRefreshButtonImage;
    this.statusBarSettingButton = statusBarSettingButton;
    this.statusBarSettingButtonImage = statusBarSettingButtonImage;
    this.statusBarTemperature = statusBarTemperature;
    this.statusBarTemperatureCompareYesterday = statusBarTemperatureCompareYesterday;
    this.statusBarTemperatureContainer = statusBarTemperatureContainer;
    this.statusBarTemperatureHigh = statusBarTemperatureHigh;
    this.statusBarTemperatureLow = statusBarTemperatureLow;
    this.statusBarWeatherContainer = statusBarWeatherContainer;
    this.statusBarWeatherIcon = statusBarWeatherIcon;
    this.warningLocationAlwaysIcon = warningLocationAlwaysIcon;
    this.warningStatusBarButton = warningStatusBarButton;
    this.warningStatusBarCloseButton = warningStatusBarCloseButton;
    this.warningStatusBarImage = warningStatusBarImage;
    this.warningStatusBarLayout = warningStatusBarLayout;
    this.warningStatusBarText = warningStatusBarText;
  }

  /**
   * Returns exactly the view given to bind. After inflate with attachToParent false, that view is
   * in no hierarchy until the caller adds it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets default layout params and stays detached; the caller
   * must place getRoot() somewhere.
   */
  @NonNull
  public static SLayoutExpandStatusBarAndroid13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it. A layout resource that lacks any expected id makes this call throw from bind.
   */
  @NonNull
  public static SLayoutExpandStatusBarAndroid13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater builds layout params suited to that
    // parent's type while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.s_layout__expand_status_bar_android13, parent, false);
    if (attachToParent) {
      // Adds the root as the last child with the params built during inflation; this happens
      // before bind, so a bind failure still leaves the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose subtree holds all 29 ids and which is itself a RelativeLayout; the
   * root's own id is not checked, only its descendants.
   */
  @NonNull
  public static SLayoutExpandStatusBarAndroid13Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in the order of the id names, which decides what is reported. For example, if
    // both progressBar and warningStatusBarText are missing, the loop stops at progressBar, so
    // only that name appears in the exception.
    missingId: {
      id = R.id.misemiseDataLayout;
      // findChildViewById yields null when no descendant carries the id. That null is the only
      // signal that sends control to the throw at the end; a view of the wrong class is not caught
      // here.
      LinearLayout misemiseDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (misemiseDataLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshButtonImageContainer;
      FrameLayout refreshButtonImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshButtonImageContainer == null) {
        break missingId;
      }

      id = R.id.settingButtonImageContainer;
      FrameLayout settingButtonImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingButtonImageContainer == null) {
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

      id = R.id.statusBar_airQualityText;
      TextView statusBarAirQualityText = ViewBindings.findChildViewById(rootView, id);
      if (statusBarAirQualityText == null) {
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

      id = R.id.warningStatusBarText;
      TextView warningStatusBarText = ViewBindings.findChildViewById(rootView, id);
      if (warningStatusBarText == null) {
        break missingId;
      }

      // Reached only after all 29 lookups succeed. The cast throws ClassCastException, not the
      // NullPointerException below, if the root is not a RelativeLayout.
      return new SLayoutExpandStatusBarAndroid13Binding((RelativeLayout) rootView,
          misemiseDataLayout, progressBar, refreshButtonImageContainer, settingButtonImageContainer,
          statusBarAirQualityBackground, statusBarAirQualityContainer, statusBarAirQualityIcon,
          statusBarAirQualityStatus, statusBarAirQualityText, statusBarCurrentCondition,
          statusBarFeelsText, statusBarMisemiseContainer, statusBarRefreshButton,
          statusBarRefreshButtonImage, statusBarSettingButton, statusBarSettingButtonImage,
          statusBarTemperature, statusBarTemperatureCompareYesterday,
          statusBarTemperatureContainer, statusBarTemperatureHigh, statusBarTemperatureLow,
          statusBarWeatherContainer, statusBarWeatherIcon, warningLocationAlwaysIcon,
          warningStatusBarButton, warningStatusBarCloseButton, warningStatusBarImage,
          warningStatusBarLayout, warningStatusBarText);
    }
    // Reached only through a break, when id still holds the lookup that failed. getResourceName
    // turns it into the package:id/name form, so a missing progressBar yields a message ending in
    // id/progressBar rather than a later bare null dereference in caller code.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
