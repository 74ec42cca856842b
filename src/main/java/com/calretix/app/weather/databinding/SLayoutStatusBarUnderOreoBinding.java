/*
 * Binds the SLayoutStatusBarUnderOreoBinding status-bar layout to 23 typed view fields. Both
 * inflate overloads inflate R.layout.s_layout__status_bar__under_oreo and pass the root to bind.
 * bind resolves each child id in a fixed order and returns a binding only when all of them exist.
 * The first id that cannot be found makes bind throw a NullPointerException naming it. Unlike
 * SLayoutStatusBarBinding, this layout has no statusBarBackground view and only one warning image,
 * so code that switches between the two bindings must allow for those fields.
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

public final class SLayoutStatusBarUnderOreoBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts its argument to RelativeLayout, so the layout's top
   * element must be one.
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
   * Required like every other field here. Its lookup comes right after the air quality views, and
   * that position decides which id is reported when several are missing.
   */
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
   * Typed as a TextView despite its name, so only TextView and View methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView warningStatusBarButton;

  /**
   * A single required warning image. Code written against the dark/light pair in
   * SLayoutStatusBarBinding has only this one field to use here.
   */
  @NonNull
  public final ImageView warningStatusBarImage;

  @NonNull
  public final RelativeLayout warningStatusBarLayout;

  @NonNull
  public final TextView warningStatusBarText;

  /**
   * Private, so instances exist only through bind, and bind calls this only after every view was
   * found. No field can be null.
   */
  private SLayoutStatusBarUnderOreoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout locationLayout, @NonNull LinearLayout misemiseDataLayout,
      @NonNull ImageView statusBarAirQualityBackground,
      @NonNull ImageView statusBarAirQualityIcon, @NonNull TextView statusBarAirQualityStatus,
      @NonNull TextView statusBarAirQualityText, @NonNull ImageView statusBarIsGpsLocationIcon,
      @NonNull TextView statusBarLocationName,
      @NonNull RelativeLayout statusBarMisemiseContainer,
      @NonNull FrameLayout statusBarRefreshButton,
      @NonNull ImageView statusBarRefreshButtonImage, @NonNull FrameLayout statusBarSettingButton,
      @NonNull ImageView statusBarSettingButtonImage, @NonNull TextView statusBarTemperature,
      @NonNull TextView statusBarTemperatureCompareYesterday,
      @NonNull TextView statusBarTemperatureHighAndLow, @NonNull TextView statusBarUpdateTime,
      @NonNull RelativeLayout statusBarWeatherContainer, @NonNull ImageView statusBarWeatherIcon,
      @NonNull TextView warningStatusBarButton, @NonNull ImageView warningStatusBarImage,
      @NonNull RelativeLayout warningStatusBarLayout, @NonNull TextView warningStatusBarText) {
    this.rootView = rootView;
    this.locationLayout = locationLayout;
    this.misemiseDataLayout = misemiseDataLayout;
    this.statusBarAirQualityBackground = statusBarAirQualityBackground;
    this.statusBarAirQualityIcon = statusBarAirQualityIcon;
    this.statusBarAirQualityStatus = statusBarAirQualityStatus;
    this.statusBarAirQualityText = statusBarAirQualityText;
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
    this.warningStatusBarImage = warningStatusBarImage;
    this.warningStatusBarLayout = warningStatusBarLayout;
    this.warningStatusBarText = warningStatusBarText;
  }

  /**
   * Returns the root passed to bind. When inflate attached it, this is the added child, not the
   * parent container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without parent layout params and left detached for
   * the caller to place.
   */
  @NonNull
  public static SLayoutStatusBarUnderOreoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SLayoutStatusBarUnderOreoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so it can build layout params. attachToRoot is false, so
    // it returns the layout root itself, which bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.s_layout__status_bar__under_oreo, parent, false);
    // Attachment happens here, after inflation. attachToParent true needs a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree from inflate or one already in a hierarchy, as long as every required id sits
   * below rootView.
   */
  @NonNull
  public static SLayoutStatusBarUnderOreoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is stored before its lookup, so that when a break leaves the block, id names the
      // view that failed. For example, if the first three lookups succeed and
      // statusBar_airQualityIcon is absent, id ends as R.id.statusBar_airQualityIcon.
      id = R.id.locationLayout;
      // ViewBindings.findChildViewById looks through rootView's descendants but never matches
      // rootView itself. A rootView that is not a ViewGroup yields null, so the error then names
      // locationLayout.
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

      // There is no statusBarBackground lookup before this one, so a tree lacking that id still
      // binds here.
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

      id = R.id.warningStatusBarButton;
      TextView warningStatusBarButton = ViewBindings.findChildViewById(rootView, id);
      if (warningStatusBarButton == null) {
        break missingId;
      }

      // One warningStatusBarImage id is required here. A tree built from the dark/light layout,
      // which lacks this id, fails at this point.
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

      // Reached only when all 23 lookups succeeded. The root cast is the final check.
      return new SLayoutStatusBarUnderOreoBinding((RelativeLayout) rootView, locationLayout,
          misemiseDataLayout, statusBarAirQualityBackground, statusBarAirQualityIcon,
          statusBarAirQualityStatus, statusBarAirQualityText, statusBarIsGpsLocationIcon,
          statusBarLocationName, statusBarMisemiseContainer, statusBarRefreshButton,
          statusBarRefreshButtonImage, statusBarSettingButton, statusBarSettingButtonImage,
          statusBarTemperature, statusBarTemperatureCompareYesterday,
          statusBarTemperatureHighAndLow, statusBarUpdateTime, statusBarWeatherContainer,
          statusBarWeatherIcon, warningStatusBarButton, warningStatusBarImage, warningStatusBarLayout,
          warningStatusBarText);
    }
    // getResourceName turns the numeric id into a readable resource name, giving messages such as
    // "Missing required view with ID: <package>:id/warningStatusBarImage".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, not a resource or state exception, so callers
    // guarding bind need to catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
