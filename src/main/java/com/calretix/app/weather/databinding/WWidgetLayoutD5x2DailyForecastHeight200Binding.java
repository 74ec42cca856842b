/*
 * Wraps one inflated widget layout, R.layout.w_widget_layout__d_5x2_daily_forecast_height_200, in
 * an object that holds a typed, non-null reference to each of its named views, so callers read
 * fields instead of searching the tree again. Control enters through either inflate overload,
 * which inflates the layout and hands the root to bind, or through bind directly on a root
 * inflated elsewhere. bind looks up every child by resource ID in a fixed order, stops at the
 * first one it cannot find and throws. Otherwise it passes every view to the private constructor,
 * which only stores them. After construction the object holds nothing but these final references,
 * so it has no state that can change.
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
 * Instances come only from bind, because the constructor is private, so a binding that exists
 * always has every field filled. Implementing ViewBinding lets generic code reach the root through
 * getRoot without knowing this layout's views. The class is final and every view field is final,
 * so a binding stays tied to the root it was built from; to bind a new root, build a new binding
 * rather than changing one.
 */
public final class WWidgetLayoutD5x2DailyForecastHeight200Binding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind stores the same
   * object here and in widgetLayout, so the two always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The air quality icon comes in five forms, looked up by R.id.airQualityIcon and by the IDs with
   * _large, _small, _very_large and _very_small suffixes. The field names turn those suffixes into
   * camel case, so airQualityIconVeryLarge holds the view with ID airQualityIcon_very_large.
   */
  @NonNull
  public final ImageView airQualityIcon;

  @NonNull
  public final ImageView airQualityIconLarge;

  @NonNull
  public final ImageView airQualityIconSmall;

  @NonNull
  public final ImageView airQualityIconVeryLarge;

  @NonNull
  public final ImageView airQualityIconVerySmall;

  /**
   * Typed as a TextView; text and styling calls go straight to it with no cast.
   */
  @NonNull
  public final TextView airQualityStatus;

  /**
   * With the layout and text fields that follow, this forms the background-location warning set:
   * an ImageView, a LinearLayout and a TextView, each found by an ID spelled exactly like its
   * field.
   */
  @NonNull
  public final ImageView backgroundLocationPermissionWarningClose;

  @NonNull
  public final LinearLayout backgroundLocationPermissionWarningLayout;

  @NonNull
  public final TextView backgroundLocationPermissionWarningText;

  /**
   * A RelativeLayout found below the root, and a separate object from rootView and widgetLayout.
   */
  @NonNull
  public final RelativeLayout currentWeatherLayout;

  /**
   * Declared as an ImageView. The generic lookup in bind casts without a check, so if the layout
   * gave this ID to a different view class, the assignment in bind would throw ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final ImageView divider;

  /**
   * element01 to element05 are LinearLayouts for five numbered slots. The same 01 to 05 suffix
   * recurs in the icon, marginUnit, precipitationProbability, temperatureHigh, temperatureLow,
   * temperatureSlash and time fields, so slot n of each group shares one suffix.
   */
  @NonNull
  public final LinearLayout element01;

  @NonNull
  public final LinearLayout element02;

  @NonNull
  public final LinearLayout element03;

  @NonNull
  public final LinearLayout element04;

  @NonNull
  public final LinearLayout element05;

  /**
   * Slot 01 icon with its four size variants, found by R.id.icon01 and the IDs icon01_large,
   * icon01_small, icon01_very_large and icon01_very_small. Slots 02 to 05 below repeat this
   * pattern with their own number.
   */
  @NonNull
  public final ImageView icon01;

  @NonNull
  public final ImageView icon01Large;

  @NonNull
  public final ImageView icon01Small;

  @NonNull
  public final ImageView icon01VeryLarge;

  @NonNull
  public final ImageView icon01VerySmall;

  /**
   * Slot 02 icon set, following the same five-ID pattern as slot 01.
   */
  @NonNull
  public final ImageView icon02;

  @NonNull
  public final ImageView icon02Large;

  @NonNull
  public final ImageView icon02Small;

  @NonNull
  public final ImageView icon02VeryLarge;

  @NonNull
  public final ImageView icon02VerySmall;

  /**
   * Slot 03 icon set; its _small variant is the ID used in the worked example at the end of bind.
   */
  @NonNull
  public final ImageView icon03;

  @NonNull
  public final ImageView icon03Large;

  @NonNull
  public final ImageView icon03Small;

  @NonNull
  public final ImageView icon03VeryLarge;

  @NonNull
  public final ImageView icon03VerySmall;

  /**
   * Slot 04 icon set, same pattern as the other slots.
   */
  @NonNull
  public final ImageView icon04;

  @NonNull
  public final ImageView icon04Large;

  @NonNull
  public final ImageView icon04Small;

  @NonNull
  public final ImageView icon04VeryLarge;

  @NonNull
  public final ImageView icon04VerySmall;

  /**
   * Slot 05 icon set, the last of the numbered icon groups.
   */
  @NonNull
  public final ImageView icon05;

  @NonNull
  public final ImageView icon05Large;

  @NonNull
  public final ImageView icon05Small;

  @NonNull
  public final ImageView icon05VeryLarge;

  @NonNull
  public final ImageView icon05VerySmall;

  /**
   * A plain ImageView plus four sized variants (the suffix pattern used by the air quality icon),
   * with a FrameLayout container listed between them.
   */
  @NonNull
  public final ImageView isGpsLocationIcon;

  /**
   * Typed FrameLayout, so it is a ViewGroup and children can be added to it or removed from it
   * through this field.
   */
  @NonNull
  public final FrameLayout isGpsLocationIconContainer;

  @NonNull
  public final ImageView isGpsLocationIconLarge;

  @NonNull
  public final ImageView isGpsLocationIconSmall;

  @NonNull
  public final ImageView isGpsLocationIconVeryLarge;

  @NonNull
  public final ImageView isGpsLocationIconVerySmall;

  /**
   * A LinearLayout and, next, a TextView; both are found by IDs matching the field names with no
   * suffix rewriting.
   */
  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationName;

  /**
   * marginUnit01 to marginUnit05 are TextViews, one per numbered slot.
   */
  @NonNull
  public final TextView marginUnit01;

  @NonNull
  public final TextView marginUnit02;

  @NonNull
  public final TextView marginUnit03;

  @NonNull
  public final TextView marginUnit04;

  @NonNull
  public final TextView marginUnit05;

  /**
   * A LinearLayout found by R.id.misemiseDataLayout; it is a ViewGroup, unlike the next field.
   */
  @NonNull
  public final LinearLayout misemiseDataLayout;

  /**
   * Typed ImageView even though its name ends in Layout, so code that treats this field as a
   * ViewGroup will not compile.
   */
  @NonNull
  public final ImageView misemiseLayout;

  @NonNull
  public final TextView misemiseText;

  /**
   * Typed TextView, not Button, so only TextView and View methods are available; click listeners
   * can still be set since any View accepts them.
   */
  @NonNull
  public final TextView pleaseAddWidgetAgainButton;

  /**
   * ImageView paired with the button above and the RelativeLayout below under the same name
   * prefix.
   */
  @NonNull
  public final ImageView pleaseAddWidgetAgainImage;

  @NonNull
  public final RelativeLayout pleaseAddWidgetAgainLayout;

  /**
   * The three fields from here are all LinearLayouts, each found by an ID identical to its field
   * name.
   */
  @NonNull
  public final LinearLayout pleaseBackgroundLocationPermissionWarningLayout;

  @NonNull
  public final LinearLayout pleaseIgnoreToDataSaverMode;

  @NonNull
  public final LinearLayout pleasePutOurAppToWhitelistLayout;

  /**
   * This one is a RelativeLayout, and the two fields after it are a TextView and an ImageView
   * sharing its name prefix.
   */
  @NonNull
  public final RelativeLayout pleaseTurnOnAllowBackgroundActivity;

  @NonNull
  public final TextView pleaseTurnOnAllowBackgroundActivityButton;

  @NonNull
  public final ImageView pleaseTurnOnAllowBackgroundActivityImage;

  /**
   * A LinearLayout and a TextView that share one name prefix, each found by the ID of the same
   * name.
   */
  @NonNull
  public final LinearLayout pleaseTurnOnGpsServiceLayout;

  @NonNull
  public final TextView pleaseTurnOnGpsServiceText;

  /**
   * precipitationProbability01 to 05 are TextViews, one per numbered slot.
   */
  @NonNull
  public final TextView precipitationProbability01;

  @NonNull
  public final TextView precipitationProbability02;

  @NonNull
  public final TextView precipitationProbability03;

  @NonNull
  public final TextView precipitationProbability04;

  @NonNull
  public final TextView precipitationProbability05;

  /**
   * Typed ProgressBar, so progress and indeterminate-mode calls are available without a cast; its
   * RelativeLayout parent-named field follows.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  /**
   * A FrameLayout, followed by an image field, a FrameLayout container and four sized image
   * variants that use the _large, _small, _very_large and _very_small ID suffixes.
   */
  @NonNull
  public final FrameLayout refreshButton;

  @NonNull
  public final ImageView refreshButtonImage;

  @NonNull
  public final FrameLayout refreshButtonImageContainer;

  @NonNull
  public final ImageView refreshButtonImageLarge;

  @NonNull
  public final ImageView refreshButtonImageSmall;

  @NonNull
  public final ImageView refreshButtonImageVeryLarge;

  @NonNull
  public final ImageView refreshButtonImageVerySmall;

  /**
   * Same structure as refreshButton: a FrameLayout, an image, a FrameLayout container and four
   * sized variants.
   */
  @NonNull
  public final FrameLayout settingButton;

  @NonNull
  public final ImageView settingButtonImage;

  @NonNull
  public final FrameLayout settingButtonImageContainer;

  @NonNull
  public final ImageView settingButtonImageLarge;

  @NonNull
  public final ImageView settingButtonImageSmall;

  @NonNull
  public final ImageView settingButtonImageVeryLarge;

  @NonNull
  public final ImageView settingButtonImageVerySmall;

  /**
   * The single temperature TextView, separate from the numbered high, low and slash TextViews of
   * the five slots.
   */
  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView temperatureCompareYesterday;

  /**
   * temperatureHigh01 to 05 are TextViews, one per slot; the low and slash groups follow the same
   * numbering.
   */
  @NonNull
  public final TextView temperatureHigh01;

  @NonNull
  public final TextView temperatureHigh02;

  @NonNull
  public final TextView temperatureHigh03;

  @NonNull
  public final TextView temperatureHigh04;

  @NonNull
  public final TextView temperatureHigh05;

  /**
   * A single unnumbered TextView, distinct from the per-slot high and low fields that surround it
   * alphabetically.
   */
  @NonNull
  public final TextView temperatureHighAndLow;

  /**
   * temperatureLow01 to 05, one TextView per slot.
   */
  @NonNull
  public final TextView temperatureLow01;

  @NonNull
  public final TextView temperatureLow02;

  @NonNull
  public final TextView temperatureLow03;

  @NonNull
  public final TextView temperatureLow04;

  @NonNull
  public final TextView temperatureLow05;

  /**
   * temperatureSlash01 to 05, one TextView per slot.
   */
  @NonNull
  public final TextView temperatureSlash01;

  @NonNull
  public final TextView temperatureSlash02;

  @NonNull
  public final TextView temperatureSlash03;

  @NonNull
  public final TextView temperatureSlash04;

  @NonNull
  public final TextView temperatureSlash05;

  /**
   * time01 to time05, one TextView per slot.
   */
  @NonNull
  public final TextView time01;

  @NonNull
  public final TextView time02;

  @NonNull
  public final TextView time03;

  @NonNull
  public final TextView time04;

  @NonNull
  public final TextView time05;

  /**
   * TextView found by R.id.updateTime.
   */
  @NonNull
  public final TextView updateTime;

  /**
   * ImageView found by R.id.warningLocationAlwaysIcon.
   */
  @NonNull
  public final ImageView warningLocationAlwaysIcon;

  /**
   * Plain weather icon plus a FrameLayout container and four sized variants, matching the
   * size-suffix pattern of the other icon groups.
   */
  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final FrameLayout weatherIconContainer;

  @NonNull
  public final ImageView weatherIconLarge;

  @NonNull
  public final ImageView weatherIconSmall;

  @NonNull
  public final ImageView weatherIconVeryLarge;

  @NonNull
  public final ImageView weatherIconVerySmall;

  /**
   * A LinearLayout found by R.id.weatherLayout.
   */
  @NonNull
  public final LinearLayout weatherLayout;

  /**
   * ImageView found by R.id.widgetBackground.
   */
  @NonNull
  public final ImageView widgetBackground;

  /**
   * A RelativeLayout found below the root, so it is a descendant of widgetLayout, not the same
   * view.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  /**
   * A LinearLayout found by R.id.widgetDailyForecastContainer.
   */
  @NonNull
  public final LinearLayout widgetDailyForecastContainer;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final RelativeLayout widgetLayout;

  /**
   * RelativeLayout found by R.id.widgetMisemiseContainer.
   */
  @NonNull
  public final RelativeLayout widgetMisemiseContainer;

  /**
   * Last field; its lookup is also the last one bind runs before building the binding.
   */
  @NonNull
  public final ImageView widgetWarningRefreshButton;

  /**
   * Only bind calls this constructor, and its arguments must line up with the long argument list
   * there. Many parameters share a type, such as the ImageView and TextView runs, so swapping two
   * of them still compiles and quietly stores a view under the wrong field. Keep this list, the
   * field list and the call in bind in the same order when adding or removing a view.
   */
  private WWidgetLayoutD5x2DailyForecastHeight200Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView airQualityIcon, @NonNull ImageView airQualityIconLarge,
      @NonNull ImageView airQualityIconSmall, @NonNull ImageView airQualityIconVeryLarge,
      @NonNull ImageView airQualityIconVerySmall, @NonNull TextView airQualityStatus,
      @NonNull ImageView backgroundLocationPermissionWarningClose,
      @NonNull LinearLayout backgroundLocationPermissionWarningLayout,
      @NonNull TextView backgroundLocationPermissionWarningText,
      @NonNull RelativeLayout currentWeatherLayout, @NonNull ImageView divider,
      @NonNull LinearLayout element01, @NonNull LinearLayout element02,
      @NonNull LinearLayout element03, @NonNull LinearLayout element04,
      @NonNull LinearLayout element05, @NonNull ImageView icon01, @NonNull ImageView icon01Large,
      @NonNull ImageView icon01Small, @NonNull ImageView icon01VeryLarge,
      @NonNull ImageView icon01VerySmall, @NonNull ImageView icon02, @NonNull ImageView icon02Large,
      @NonNull ImageView icon02Small, @NonNull ImageView icon02VeryLarge,
      @NonNull ImageView icon02VerySmall, @NonNull ImageView icon03, @NonNull ImageView icon03Large,
      @NonNull ImageView icon03Small, @NonNull ImageView icon03VeryLarge,
      @NonNull ImageView icon03VerySmall, @NonNull ImageView icon04, @NonNull ImageView icon04Large,
      @NonNull ImageView icon04Small, @NonNull ImageView icon04VeryLarge,
      @NonNull ImageView icon04VerySmall, @NonNull ImageView icon05, @NonNull ImageView icon05Large,
      @NonNull ImageView icon05Small, @NonNull ImageView icon05VeryLarge,
      @NonNull ImageView icon05VerySmall, @NonNull ImageView isGpsLocationIcon,
      @NonNull FrameLayout isGpsLocationIconContainer, @NonNull ImageView isGpsLocationIconLarge,
      @NonNull ImageView isGpsLocationIconSmall, @NonNull ImageView isGpsLocationIconVeryLarge,
      @NonNull ImageView isGpsLocationIconVerySmall, @NonNull LinearLayout locationLayout,
      @NonNull TextView locationName, @NonNull TextView marginUnit01,
      @NonNull TextView marginUnit02, @NonNull TextView marginUnit03, @NonNull TextView marginUnit04,
      @NonNull TextView marginUnit05, @NonNull LinearLayout misemiseDataLayout,
      @NonNull ImageView misemiseLayout, @NonNull TextView misemiseText,
      @NonNull TextView pleaseAddWidgetAgainButton, @NonNull ImageView pleaseAddWidgetAgainImage,
      @NonNull RelativeLayout pleaseAddWidgetAgainLayout,
      @NonNull LinearLayout pleaseBackgroundLocationPermissionWarningLayout,
      @NonNull LinearLayout pleaseIgnoreToDataSaverMode,
      @NonNull LinearLayout pleasePutOurAppToWhitelistLayout,
      @NonNull RelativeLayout pleaseTurnOnAllowBackgroundActivity,
      @NonNull TextView pleaseTurnOnAllowBackgroundActivityButton,
      @NonNull ImageView pleaseTurnOnAllowBackgroundActivityImage,
      @NonNull LinearLayout pleaseTurnOnGpsServiceLayout,
      @NonNull TextView pleaseTurnOnGpsServiceText,
      @NonNull TextView precipitationProbability01,
      @NonNull TextView precipitationProbability02,
      @NonNull TextView precipitationProbability03,
      @NonNull TextView precipitationProbability04,
      @NonNull TextView precipitationProbability05, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressBarLayout, @NonNull FrameLayout refreshButton,
      @NonNull ImageView refreshButtonImage, @NonNull FrameLayout refreshButtonImageContainer,
      @NonNull ImageView refreshButtonImageLarge, @NonNull ImageView refreshButtonImageSmall,
      @NonNull ImageView refreshButtonImageVeryLarge,
      @NonNull ImageView refreshButtonImageVerySmall, @NonNull FrameLayout settingButton,
      @NonNull ImageView settingButtonImage, @NonNull FrameLayout settingButtonImageContainer,
      @NonNull ImageView settingButtonImageLarge, @NonNull ImageView settingButtonImageSmall,
      @NonNull ImageView settingButtonImageVeryLarge,
      @NonNull ImageView settingButtonImageVerySmall, @NonNull TextView temperature,
      @NonNull TextView temperatureCompareYesterday, @NonNull TextView temperatureHigh01,
      @NonNull TextView temperatureHigh02, @NonNull TextView temperatureHigh03,
      @NonNull TextView temperatureHigh04, @NonNull TextView temperatureHigh05,
      @NonNull TextView temperatureHighAndLow, @NonNull TextView temperatureLow01,
      @NonNull TextView temperatureLow02, @NonNull TextView temperatureLow03,
      @NonNull TextView temperatureLow04, @NonNull TextView temperatureLow05,
      @NonNull TextView temperatureSlash01, @NonNull TextView temperatureSlash02,
      @NonNull TextView temperatureSlash03, @NonNull TextView temperatureSlash04,
      @NonNull TextView temperatureSlash05, @NonNull TextView time01, @NonNull TextView time02,
      @NonNull TextView time03, @NonNull TextView time04, @NonNull TextView time05,
      @NonNull TextView updateTime, @NonNull ImageView warningLocationAlwaysIcon,
      @NonNull ImageView weatherIcon, @NonNull FrameLayout weatherIconContainer,
      @NonNull ImageView weatherIconLarge, @NonNull ImageView weatherIconSmall,
      @NonNull ImageView weatherIconVeryLarge, @NonNull ImageView weatherIconVerySmall,
      @NonNull LinearLayout weatherLayout, @NonNull ImageView widgetBackground,
      @NonNull RelativeLayout widgetContainer, @NonNull LinearLayout widgetDailyForecastContainer,
      @NonNull RelativeLayout widgetLayout, @NonNull RelativeLayout widgetMisemiseContainer,
      @NonNull ImageView widgetWarningRefreshButton) {
    // Each assignment copies the reference only; the views stay owned by the inflated tree, and
    // the binding just points into it.
    this.rootView = rootView;
    this.airQualityIcon = airQualityIcon;
    this.airQualityIconLarge = airQualityIconLarge;
    this.airQualityIconSmall = airQualityIconSmall;
    this.airQualityIconVeryLarge = airQualityIconVeryLarge;
    this.airQualityIconVerySmall = airQualityIconVerySmall;
    this.airQualityStatus = airQualityStatus;
    this.backgroundLocationPermissionWarningClose = backgroundLocationPermissionWarningClose;
    this.backgroundLocationPermissionWarningLayout = backgroundLocationPermissionWarningLayout;
    this.backgroundLocationPermissionWarningText = backgroundLocationPermissionWarningText;
    this.currentWeatherLayout = currentWeatherLayout;
    this.divider = divider;
    this.element01 = element01;
    this.element02 = element02;
    this.element03 = element03;
    this.element04 = element04;
    this.element05 = element05;
    this.icon01 = icon01;
    this.icon01Large = icon01Large;
    this.icon01Small = icon01Small;
    this.icon01VeryLarge = icon01VeryLarge;
    this.icon01VerySmall = icon01VerySmall;
    this.icon02 = icon02;
    this.icon02Large = icon02Large;
    this.icon02Small = icon02Small;
    this.icon02VeryLarge = icon02VeryLarge;
    this.icon02VerySmall = icon02VerySmall;
    this.icon03 = icon03;
    this.icon03Large = icon03Large;
    this.icon03Small = icon03Small;
    this.icon03VeryLarge = icon03VeryLarge;
    this.icon03VerySmall = icon03VerySmall;
    this.icon04 = icon04;
    this.icon04Large = icon04Large;
    this.icon04Small = icon04Small;
    this.icon04VeryLarge = icon04VeryLarge;
    this.icon04VerySmall = icon04VerySmall;
    this.icon05 = icon05;
    this.icon05Large = icon05Large;
    this.icon05Small = icon05Small;
    this.icon05VeryLarge = icon05VeryLarge;
    this.icon05VerySmall = icon05VerySmall;
    this.isGpsLocationIcon = isGpsLocationIcon;
    this.isGpsLocationIconContainer = isGpsLocationIconContainer;
    this.isGpsLocationIconLarge = isGpsLocationIconLarge;
    this.isGpsLocationIconSmall = isGpsLocationIconSmall;
    this.isGpsLocationIconVeryLarge = isGpsLocationIconVeryLarge;
    this.isGpsLocationIconVerySmall = isGpsLocationIconVerySmall;
    this.locationLayout = locationLayout;
    this.locationName = locationName;
    this.marginUnit01 = marginUnit01;
    this.marginUnit02 = marginUnit02;
    this.marginUnit03 = marginUnit03;
    this.marginUnit04 = marginUnit04;
    this.marginUnit05 = marginUnit05;
    this.misemiseDataLayout = misemiseDataLayout;
    this.misemiseLayout = misemiseLayout;
    this.misemiseText = misemiseText;
    this.pleaseAddWidgetAgainButton = pleaseAddWidgetAgainButton;
    this.pleaseAddWidgetAgainImage = pleaseAddWidgetAgainImage;
    this.pleaseAddWidgetAgainLayout = pleaseAddWidgetAgainLayout;
    this.pleaseBackgroundLocationPermissionWarningLayout = pleaseBackgroundLocationPermissionWarningLayout;
    this.pleaseIgnoreToDataSaverMode = pleaseIgnoreToDataSaverMode;
    this.pleasePutOurAppToWhitelistLayout = pleasePutOurAppToWhitelistLayout;
    this.pleaseTurnOnAllowBackgroundActivity = pleaseTurnOnAllowBackgroundActivity;
    this.pleaseTurnOnAllowBackgroundActivityButton = pleaseTurnOnAllowBackgroundActivityButton;
    this.pleaseTurnOnAllowBackgroundActivityImage = pleaseTurnOnAllowBackgroundActivityImage;
    this.pleaseTurnOnGpsServiceLayout = pleaseTurnOnGpsServiceLayout;
    this.pleaseTurnOnGpsServiceText = pleaseTurnOnGpsServiceText;
    this.precipitationProbability01 = precipitationProbability01;
    this.precipitationProbability02 = precipitationProbability02;
    this.precipitationProbability03 = precipitationProbability03;
    this.precipitationProbability04 = precipitationProbability04;
    this.precipitationProbability05 = precipitationProbability05;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.refreshButton = refreshButton;
    this.refreshButtonImage = refreshButtonImage;
    this.refreshButtonImageContainer = refreshButtonImageContainer;
    this.refreshButtonImageLarge = refreshButtonImageLarge;
    this.refreshButtonImageSmall = refreshButtonImageSmall;
    this.refreshButtonImageVeryLarge = refreshButtonImageVeryLarge;
    this.refreshButtonImageVerySmall = refreshButtonImageVerySmall;
    this.settingButton = settingButton;
    this.settingButtonImage = settingButtonImage;
    this.settingButtonImageContainer = settingButtonImageContainer;
    this.settingButtonImageLarge = settingButtonImageLarge;
    this.settingButtonImageSmall = settingButtonImageSmall;
    this.settingButtonImageVeryLarge = settingButtonImageVeryLarge;
    this.settingButtonImageVerySmall = settingButtonImageVerySmall;
    this.temperature = temperature;
    this.temperatureCompareYesterday = temperatureCompareYesterday;
    this.temperatureHigh01 = temperatureHigh01;
    this.temperatureHigh02 = temperatureHigh02;
    this.temperatureHigh03 = temperatureHigh03;
    this.temperatureHigh04 = temperatureHigh04;
    this.temperatureHigh05 = temperatureHigh05;
    this.temperatureHighAndLow = temperatureHighAndLow;
    this.temperatureLow01 = temperatureLow01;
    this.temperatureLow02 = temperatureLow02;
    this.temperatureLow03 = temperatureLow03;
    this.temperatureLow04 = temperatureLow04;
    this.temperatureLow05 = temperatureLow05;
    this.temperatureSlash01 = temperatureSlash01;
    this.temperatureSlash02 = temperatureSlash02;
    this.temperatureSlash03 = temperatureSlash03;
    this.temperatureSlash04 = temperatureSlash04;
    this.temperatureSlash05 = temperatureSlash05;
    this.time01 = time01;
    this.time02 = time02;
    this.time03 = time03;
    this.time04 = time04;
    this.time05 = time05;
    this.updateTime = updateTime;
    this.warningLocationAlwaysIcon = warningLocationAlwaysIcon;
    this.weatherIcon = weatherIcon;
    this.weatherIconContainer = weatherIconContainer;
    this.weatherIconLarge = weatherIconLarge;
    this.weatherIconSmall = weatherIconSmall;
    this.weatherIconVeryLarge = weatherIconVeryLarge;
    this.weatherIconVerySmall = weatherIconVerySmall;
    this.weatherLayout = weatherLayout;
    this.widgetBackground = widgetBackground;
    this.widgetContainer = widgetContainer;
    this.widgetDailyForecastContainer = widgetDailyForecastContainer;
    this.widgetLayout = widgetLayout;
    this.widgetMisemiseContainer = widgetMisemiseContainer;
    this.widgetWarningRefreshButton = widgetWarningRefreshButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root inflated or passed to bind, typed as RelativeLayout, which is narrower than
    // the View that ViewBinding requires.
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params generated from a parent and is
   * not attached anywhere; the caller must add it to a container itself.
   */
  @NonNull
  public static WWidgetLayoutD5x2DailyForecastHeight200Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing null with false keeps the three-argument path from ever touching a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if asked, adds the root to parent before binding. When attachToParent
   * is true, parent must be non-null, because it is dereferenced to add the view.
   */
  @NonNull
  public static WWidgetLayoutD5x2DailyForecastHeight200Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the inflater can build layout params for the
    // root from parent without attaching it; attaching is done by hand below so the returned view
    // is always the root of this layout, not parent.
    View root = inflater.inflate(R.layout.w_widget_layout__d_5x2_daily_forecast_height_200, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws for a missing view, the root has already
      // been added to parent.
      parent.addView(root);
    }
    // The fields of the returned binding all come from this same root.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated root. The root must be a RelativeLayout, and each
   * required ID must be found below it with the declared view class. A missing ID ends in a
   * NullPointerException naming that ID; a wrong view class ends in a ClassCastException at the
   * assignment.
   */
  @NonNull
  public static WWidgetLayoutD5x2DailyForecastHeight200Binding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its ID.
    int id;
    // The labeled block gives one exit for every failed lookup: break jumps past the return to the
    // code below the block, and id still holds the ID of the lookup that failed. That is why id is
    // declared outside the block.
    missingId: {
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches. For a root that is not a ViewGroup it finds nothing, so the very first lookup
      // fails and the error names airQualityIcon.
      id = R.id.airQualityIcon;
      ImageView airQualityIcon = ViewBindings.findChildViewById(rootView, id);
      if (airQualityIcon == null) {
        break missingId;
      }

      // Suffixed IDs such as airQualityIcon_large map to the camel-case local and field
      // airQualityIconLarge; only the Java names change, and the ID keeps its underscores.
      id = R.id.airQualityIcon_large;
      ImageView airQualityIconLarge = ViewBindings.findChildViewById(rootView, id);
      if (airQualityIconLarge == null) {
        break missingId;
      }

      id = R.id.airQualityIcon_small;
      ImageView airQualityIconSmall = ViewBindings.findChildViewById(rootView, id);
      if (airQualityIconSmall == null) {
        break missingId;
      }

      id = R.id.airQualityIcon_very_large;
      ImageView airQualityIconVeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (airQualityIconVeryLarge == null) {
        break missingId;
      }

      id = R.id.airQualityIcon_very_small;
      ImageView airQualityIconVerySmall = ViewBindings.findChildViewById(rootView, id);
      if (airQualityIconVerySmall == null) {
        break missingId;
      }

      id = R.id.airQualityStatus;
      TextView airQualityStatus = ViewBindings.findChildViewById(rootView, id);
      if (airQualityStatus == null) {
        break missingId;
      }

      // Lookups run strictly one after another in this order, so if several IDs are absent, only
      // the first one reached here is reported. Each call walks the tree again, so bind is best
      // run once per root and the binding reused.
      id = R.id.backgroundLocationPermissionWarningClose;
      ImageView backgroundLocationPermissionWarningClose = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLocationPermissionWarningClose == null) {
        break missingId;
      }

      id = R.id.backgroundLocationPermissionWarningLayout;
      LinearLayout backgroundLocationPermissionWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLocationPermissionWarningLayout == null) {
        break missingId;
      }

      id = R.id.backgroundLocationPermissionWarningText;
      TextView backgroundLocationPermissionWarningText = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLocationPermissionWarningText == null) {
        break missingId;
      }

      // A layout container found the same way as leaf views; findChildViewById does not care
      // whether the match has children.
      id = R.id.currentWeatherLayout;
      RelativeLayout currentWeatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentWeatherLayout == null) {
        break missingId;
      }

      // The local is declared ImageView, and the unchecked generic return is cast here, so a view
      // of another class under this ID fails at this line with ClassCastException.
      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // First of the five numbered slot containers; element02 to element05 follow in order before
      // any icon lookup.
      id = R.id.element01;
      LinearLayout element01 = ViewBindings.findChildViewById(rootView, id);
      if (element01 == null) {
        break missingId;
      }

      id = R.id.element02;
      LinearLayout element02 = ViewBindings.findChildViewById(rootView, id);
      if (element02 == null) {
        break missingId;
      }

      id = R.id.element03;
      LinearLayout element03 = ViewBindings.findChildViewById(rootView, id);
      if (element03 == null) {
        break missingId;
      }

      id = R.id.element04;
      LinearLayout element04 = ViewBindings.findChildViewById(rootView, id);
      if (element04 == null) {
        break missingId;
      }

      id = R.id.element05;
      LinearLayout element05 = ViewBindings.findChildViewById(rootView, id);
      if (element05 == null) {
        break missingId;
      }

      // If an ID appears more than once in the tree, the lookup returns the first match found
      // while walking the root's children in index order, so the binding holds only that one.
      id = R.id.icon01;
      ImageView icon01 = ViewBindings.findChildViewById(rootView, id);
      if (icon01 == null) {
        break missingId;
      }

      id = R.id.icon01_large;
      ImageView icon01Large = ViewBindings.findChildViewById(rootView, id);
      if (icon01Large == null) {
        break missingId;
      }

      id = R.id.icon01_small;
      ImageView icon01Small = ViewBindings.findChildViewById(rootView, id);
      if (icon01Small == null) {
        break missingId;
      }

      id = R.id.icon01_very_large;
      ImageView icon01VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (icon01VeryLarge == null) {
        break missingId;
      }

      id = R.id.icon01_very_small;
      ImageView icon01VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (icon01VerySmall == null) {
        break missingId;
      }

      // Slot 02 icon lookups, same five-ID pattern as slot 01.
      id = R.id.icon02;
      ImageView icon02 = ViewBindings.findChildViewById(rootView, id);
      if (icon02 == null) {
        break missingId;
      }

      id = R.id.icon02_large;
      ImageView icon02Large = ViewBindings.findChildViewById(rootView, id);
      if (icon02Large == null) {
        break missingId;
      }

      id = R.id.icon02_small;
      ImageView icon02Small = ViewBindings.findChildViewById(rootView, id);
      if (icon02Small == null) {
        break missingId;
      }

      id = R.id.icon02_very_large;
      ImageView icon02VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (icon02VeryLarge == null) {
        break missingId;
      }

      id = R.id.icon02_very_small;
      ImageView icon02VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (icon02VerySmall == null) {
        break missingId;
      }

      // Slot 03 lookups; the icon03_small check below is the one traced in the example at the end
      // of this method.
      id = R.id.icon03;
      ImageView icon03 = ViewBindings.findChildViewById(rootView, id);
      if (icon03 == null) {
        break missingId;
      }

      id = R.id.icon03_large;
      ImageView icon03Large = ViewBindings.findChildViewById(rootView, id);
      if (icon03Large == null) {
        break missingId;
      }

      id = R.id.icon03_small;
      ImageView icon03Small = ViewBindings.findChildViewById(rootView, id);
      if (icon03Small == null) {
        break missingId;
      }

      id = R.id.icon03_very_large;
      ImageView icon03VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (icon03VeryLarge == null) {
        break missingId;
      }

      id = R.id.icon03_very_small;
      ImageView icon03VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (icon03VerySmall == null) {
        break missingId;
      }

      // Slot 04 icon lookups.
      id = R.id.icon04;
      ImageView icon04 = ViewBindings.findChildViewById(rootView, id);
      if (icon04 == null) {
        break missingId;
      }

      id = R.id.icon04_large;
      ImageView icon04Large = ViewBindings.findChildViewById(rootView, id);
      if (icon04Large == null) {
        break missingId;
      }

      id = R.id.icon04_small;
      ImageView icon04Small = ViewBindings.findChildViewById(rootView, id);
      if (icon04Small == null) {
        break missingId;
      }

      id = R.id.icon04_very_large;
      ImageView icon04VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (icon04VeryLarge == null) {
        break missingId;
      }

      id = R.id.icon04_very_small;
      ImageView icon04VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (icon04VerySmall == null) {
        break missingId;
      }

      // Slot 05 icon lookups, ending the numbered icon groups.
      id = R.id.icon05;
      ImageView icon05 = ViewBindings.findChildViewById(rootView, id);
      if (icon05 == null) {
        break missingId;
      }

      id = R.id.icon05_large;
      ImageView icon05Large = ViewBindings.findChildViewById(rootView, id);
      if (icon05Large == null) {
        break missingId;
      }

      id = R.id.icon05_small;
      ImageView icon05Small = ViewBindings.findChildViewById(rootView, id);
      if (icon05Small == null) {
        break missingId;
      }

      id = R.id.icon05_very_large;
      ImageView icon05VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (icon05VeryLarge == null) {
        break missingId;
      }

      id = R.id.icon05_very_small;
      ImageView icon05VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (icon05VerySmall == null) {
        break missingId;
      }

      // The plain icon is looked up before its container, which follows it alphabetically; the
      // order has no effect beyond choosing which missing ID is reported first.
      id = R.id.isGpsLocationIcon;
      ImageView isGpsLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (isGpsLocationIcon == null) {
        break missingId;
      }

      id = R.id.isGpsLocationIconContainer;
      FrameLayout isGpsLocationIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (isGpsLocationIconContainer == null) {
        break missingId;
      }

      id = R.id.isGpsLocationIcon_large;
      ImageView isGpsLocationIconLarge = ViewBindings.findChildViewById(rootView, id);
      if (isGpsLocationIconLarge == null) {
        break missingId;
      }

      id = R.id.isGpsLocationIcon_small;
      ImageView isGpsLocationIconSmall = ViewBindings.findChildViewById(rootView, id);
      if (isGpsLocationIconSmall == null) {
        break missingId;
      }

      id = R.id.isGpsLocationIcon_very_large;
      ImageView isGpsLocationIconVeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (isGpsLocationIconVeryLarge == null) {
        break missingId;
      }

      id = R.id.isGpsLocationIcon_very_small;
      ImageView isGpsLocationIconVerySmall = ViewBindings.findChildViewById(rootView, id);
      if (isGpsLocationIconVerySmall == null) {
        break missingId;
      }

      // Location views: a LinearLayout, then a TextView.
      id = R.id.locationLayout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      // marginUnit01 to 05 are checked in numeric order, so a layout missing both marginUnit02 and
      // marginUnit04 reports marginUnit02.
      id = R.id.marginUnit01;
      TextView marginUnit01 = ViewBindings.findChildViewById(rootView, id);
      if (marginUnit01 == null) {
        break missingId;
      }

      id = R.id.marginUnit02;
      TextView marginUnit02 = ViewBindings.findChildViewById(rootView, id);
      if (marginUnit02 == null) {
        break missingId;
      }

      id = R.id.marginUnit03;
      TextView marginUnit03 = ViewBindings.findChildViewById(rootView, id);
      if (marginUnit03 == null) {
        break missingId;
      }

      id = R.id.marginUnit04;
      TextView marginUnit04 = ViewBindings.findChildViewById(rootView, id);
      if (marginUnit04 == null) {
        break missingId;
      }

      id = R.id.marginUnit05;
      TextView marginUnit05 = ViewBindings.findChildViewById(rootView, id);
      if (marginUnit05 == null) {
        break missingId;
      }

      // misemiseDataLayout must be a LinearLayout and misemiseLayout, next, an ImageView; a
      // mismatch between the layout and these types throws ClassCastException.
      id = R.id.misemiseDataLayout;
      LinearLayout misemiseDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (misemiseDataLayout == null) {
        break missingId;
      }

      id = R.id.misemiseLayout;
      ImageView misemiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (misemiseLayout == null) {
        break missingId;
      }

      id = R.id.misemiseText;
      TextView misemiseText = ViewBindings.findChildViewById(rootView, id);
      if (misemiseText == null) {
        break missingId;
      }

      // Start of the views sharing the please prefix, checked in alphabetical order of their IDs.
      id = R.id.pleaseAddWidgetAgainButton;
      TextView pleaseAddWidgetAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (pleaseAddWidgetAgainButton == null) {
        break missingId;
      }

      id = R.id.pleaseAddWidgetAgainImage;
      ImageView pleaseAddWidgetAgainImage = ViewBindings.findChildViewById(rootView, id);
      if (pleaseAddWidgetAgainImage == null) {
        break missingId;
      }

      id = R.id.pleaseAddWidgetAgainLayout;
      RelativeLayout pleaseAddWidgetAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (pleaseAddWidgetAgainLayout == null) {
        break missingId;
      }

      id = R.id.pleaseBackgroundLocationPermissionWarningLayout;
      LinearLayout pleaseBackgroundLocationPermissionWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (pleaseBackgroundLocationPermissionWarningLayout == null) {
        break missingId;
      }

      id = R.id.pleaseIgnoreToDataSaverMode;
      LinearLayout pleaseIgnoreToDataSaverMode = ViewBindings.findChildViewById(rootView, id);
      if (pleaseIgnoreToDataSaverMode == null) {
        break missingId;
      }

      id = R.id.pleasePutOurAppToWhitelistLayout;
      LinearLayout pleasePutOurAppToWhitelistLayout = ViewBindings.findChildViewById(rootView, id);
      if (pleasePutOurAppToWhitelistLayout == null) {
        break missingId;
      }

      // Expected to be a RelativeLayout, unlike the LinearLayouts just before it.
      id = R.id.pleaseTurnOnAllowBackgroundActivity;
      RelativeLayout pleaseTurnOnAllowBackgroundActivity = ViewBindings.findChildViewById(rootView, id);
      if (pleaseTurnOnAllowBackgroundActivity == null) {
        break missingId;
      }

      id = R.id.pleaseTurnOnAllowBackgroundActivityButton;
      TextView pleaseTurnOnAllowBackgroundActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (pleaseTurnOnAllowBackgroundActivityButton == null) {
        break missingId;
      }

      id = R.id.pleaseTurnOnAllowBackgroundActivityImage;
      ImageView pleaseTurnOnAllowBackgroundActivityImage = ViewBindings.findChildViewById(rootView, id);
      if (pleaseTurnOnAllowBackgroundActivityImage == null) {
        break missingId;
      }

      // GPS-service layout and text follow the background-activity views.
      id = R.id.pleaseTurnOnGpsServiceLayout;
      LinearLayout pleaseTurnOnGpsServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (pleaseTurnOnGpsServiceLayout == null) {
        break missingId;
      }

      id = R.id.pleaseTurnOnGpsServiceText;
      TextView pleaseTurnOnGpsServiceText = ViewBindings.findChildViewById(rootView, id);
      if (pleaseTurnOnGpsServiceText == null) {
        break missingId;
      }

      // precipitationProbability01 to 05, one TextView per slot, checked in numeric order.
      id = R.id.precipitationProbability01;
      TextView precipitationProbability01 = ViewBindings.findChildViewById(rootView, id);
      if (precipitationProbability01 == null) {
        break missingId;
      }

      id = R.id.precipitationProbability02;
      TextView precipitationProbability02 = ViewBindings.findChildViewById(rootView, id);
      if (precipitationProbability02 == null) {
        break missingId;
      }

      id = R.id.precipitationProbability03;
      TextView precipitationProbability03 = ViewBindings.findChildViewById(rootView, id);
      if (precipitationProbability03 == null) {
        break missingId;
      }

      id = R.id.precipitationProbability04;
      TextView precipitationProbability04 = ViewBindings.findChildViewById(rootView, id);
      if (precipitationProbability04 == null) {
        break missingId;
      }

      id = R.id.precipitationProbability05;
      TextView precipitationProbability05 = ViewBindings.findChildViewById(rootView, id);
      if (precipitationProbability05 == null) {
        break missingId;
      }

      // The progress bar is checked before its RelativeLayout holder, following alphabetical order
      // of the IDs.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      // Refresh group: FrameLayout button, image, FrameLayout container, then the four sized
      // images with underscore suffixes.
      id = R.id.refreshButton;
      FrameLayout refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.refreshButtonImage;
      ImageView refreshButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (refreshButtonImage == null) {
        break missingId;
      }

      id = R.id.refreshButtonImageContainer;
      FrameLayout refreshButtonImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshButtonImageContainer == null) {
        break missingId;
      }

      id = R.id.refreshButtonImage_large;
      ImageView refreshButtonImageLarge = ViewBindings.findChildViewById(rootView, id);
      if (refreshButtonImageLarge == null) {
        break missingId;
      }

      id = R.id.refreshButtonImage_small;
      ImageView refreshButtonImageSmall = ViewBindings.findChildViewById(rootView, id);
      if (refreshButtonImageSmall == null) {
        break missingId;
      }

      id = R.id.refreshButtonImage_very_large;
      ImageView refreshButtonImageVeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (refreshButtonImageVeryLarge == null) {
        break missingId;
      }

      id = R.id.refreshButtonImage_very_small;
      ImageView refreshButtonImageVerySmall = ViewBindings.findChildViewById(rootView, id);
      if (refreshButtonImageVerySmall == null) {
        break missingId;
      }

      // Setting group, checked in the same order as the refresh group.
      id = R.id.settingButton;
      FrameLayout settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.settingButtonImage;
      ImageView settingButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (settingButtonImage == null) {
        break missingId;
      }

      id = R.id.settingButtonImageContainer;
      FrameLayout settingButtonImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingButtonImageContainer == null) {
        break missingId;
      }

      id = R.id.settingButtonImage_large;
      ImageView settingButtonImageLarge = ViewBindings.findChildViewById(rootView, id);
      if (settingButtonImageLarge == null) {
        break missingId;
      }

      id = R.id.settingButtonImage_small;
      ImageView settingButtonImageSmall = ViewBindings.findChildViewById(rootView, id);
      if (settingButtonImageSmall == null) {
        break missingId;
      }

      id = R.id.settingButtonImage_very_large;
      ImageView settingButtonImageVeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (settingButtonImageVeryLarge == null) {
        break missingId;
      }

      id = R.id.settingButtonImage_very_small;
      ImageView settingButtonImageVerySmall = ViewBindings.findChildViewById(rootView, id);
      if (settingButtonImageVerySmall == null) {
        break missingId;
      }

      // The unnumbered temperature TextView comes before the per-slot temperature groups.
      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.temperatureCompareYesterday;
      TextView temperatureCompareYesterday = ViewBindings.findChildViewById(rootView, id);
      if (temperatureCompareYesterday == null) {
        break missingId;
      }

      // temperatureHigh01 to 05, then temperatureHighAndLow, then the low and slash groups; the
      // single TextView lands between the two numbered runs because of alphabetical order.
      id = R.id.temperatureHigh01;
      TextView temperatureHigh01 = ViewBindings.findChildViewById(rootView, id);
      if (temperatureHigh01 == null) {
        break missingId;
      }

      id = R.id.temperatureHigh02;
      TextView temperatureHigh02 = ViewBindings.findChildViewById(rootView, id);
      if (temperatureHigh02 == null) {
        break missingId;
      }

      id = R.id.temperatureHigh03;
      TextView temperatureHigh03 = ViewBindings.findChildViewById(rootView, id);
      if (temperatureHigh03 == null) {
        break missingId;
      }

      id = R.id.temperatureHigh04;
      TextView temperatureHigh04 = ViewBindings.findChildViewById(rootView, id);
      if (temperatureHigh04 == null) {
        break missingId;
      }

      id = R.id.temperatureHigh05;
      TextView temperatureHigh05 = ViewBindings.findChildViewById(rootView, id);
      if (temperatureHigh05 == null) {
        break missingId;
      }

      id = R.id.temperatureHighAndLow;
      TextView temperatureHighAndLow = ViewBindings.findChildViewById(rootView, id);
      if (temperatureHighAndLow == null) {
        break missingId;
      }

      id = R.id.temperatureLow01;
      TextView temperatureLow01 = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLow01 == null) {
        break missingId;
      }

      id = R.id.temperatureLow02;
      TextView temperatureLow02 = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLow02 == null) {
        break missingId;
      }

      id = R.id.temperatureLow03;
      TextView temperatureLow03 = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLow03 == null) {
        break missingId;
      }

      id = R.id.temperatureLow04;
      TextView temperatureLow04 = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLow04 == null) {
        break missingId;
      }

      id = R.id.temperatureLow05;
      TextView temperatureLow05 = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLow05 == null) {
        break missingId;
      }

      // Slash TextViews for slots 01 to 05.
      id = R.id.temperatureSlash01;
      TextView temperatureSlash01 = ViewBindings.findChildViewById(rootView, id);
      if (temperatureSlash01 == null) {
        break missingId;
      }

      id = R.id.temperatureSlash02;
      TextView temperatureSlash02 = ViewBindings.findChildViewById(rootView, id);
      if (temperatureSlash02 == null) {
        break missingId;
      }

      id = R.id.temperatureSlash03;
      TextView temperatureSlash03 = ViewBindings.findChildViewById(rootView, id);
      if (temperatureSlash03 == null) {
        break missingId;
      }

      id = R.id.temperatureSlash04;
      TextView temperatureSlash04 = ViewBindings.findChildViewById(rootView, id);
      if (temperatureSlash04 == null) {
        break missingId;
      }

      id = R.id.temperatureSlash05;
      TextView temperatureSlash05 = ViewBindings.findChildViewById(rootView, id);
      if (temperatureSlash05 == null) {
        break missingId;
      }

      // time01 to time05 for the five slots.
      id = R.id.time01;
      TextView time01 = ViewBindings.findChildViewById(rootView, id);
      if (time01 == null) {
        break missingId;
      }

      id = R.id.time02;
      TextView time02 = ViewBindings.findChildViewById(rootView, id);
      if (time02 == null) {
        break missingId;
      }

      id = R.id.time03;
      TextView time03 = ViewBindings.findChildViewById(rootView, id);
      if (time03 == null) {
        break missingId;
      }

      id = R.id.time04;
      TextView time04 = ViewBindings.findChildViewById(rootView, id);
      if (time04 == null) {
        break missingId;
      }

      id = R.id.time05;
      TextView time05 = ViewBindings.findChildViewById(rootView, id);
      if (time05 == null) {
        break missingId;
      }

      // Single TextView found by R.id.updateTime.
      id = R.id.updateTime;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      id = R.id.warningLocationAlwaysIcon;
      ImageView warningLocationAlwaysIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningLocationAlwaysIcon == null) {
        break missingId;
      }

      // Weather icon group: plain icon, FrameLayout container, then the four sized variants.
      id = R.id.weatherIcon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weatherIconContainer;
      FrameLayout weatherIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (weatherIconContainer == null) {
        break missingId;
      }

      id = R.id.weatherIcon_large;
      ImageView weatherIconLarge = ViewBindings.findChildViewById(rootView, id);
      if (weatherIconLarge == null) {
        break missingId;
      }

      id = R.id.weatherIcon_small;
      ImageView weatherIconSmall = ViewBindings.findChildViewById(rootView, id);
      if (weatherIconSmall == null) {
        break missingId;
      }

      id = R.id.weatherIcon_very_large;
      ImageView weatherIconVeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (weatherIconVeryLarge == null) {
        break missingId;
      }

      id = R.id.weatherIcon_very_small;
      ImageView weatherIconVerySmall = ViewBindings.findChildViewById(rootView, id);
      if (weatherIconVerySmall == null) {
        break missingId;
      }

      // Remaining container and background views, up to the root assignment.
      id = R.id.weatherLayout;
      LinearLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      id = R.id.widgetBackground;
      ImageView widgetBackground = ViewBindings.findChildViewById(rootView, id);
      if (widgetBackground == null) {
        break missingId;
      }

      // Found below the root, so it cannot be the root itself even if the root had the same ID.
      id = R.id.widgetContainer;
      RelativeLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      id = R.id.widgetDailyForecastContainer;
      LinearLayout widgetDailyForecastContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetDailyForecastContainer == null) {
        break missingId;
      }

      // findChildViewById never matches rootView itself, so the root is used directly here with no
      // lookup or null check. A root of another class fails this cast with ClassCastException, and
      // id keeps its previous value, which does not matter since no break follows.
      RelativeLayout widgetLayout = (RelativeLayout) rootView;

      // The two lookups after the root assignment are ordinary required children like all the
      // others.
      id = R.id.widgetMisemiseContainer;
      RelativeLayout widgetMisemiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetMisemiseContainer == null) {
        break missingId;
      }

      id = R.id.widgetWarningRefreshButton;
      ImageView widgetWarningRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetWarningRefreshButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The same cast root is passed both as rootView
      // and as widgetLayout, which is why getRoot and widgetLayout return one object. The argument
      // order must match the constructor's parameter list exactly.
      return new WWidgetLayoutD5x2DailyForecastHeight200Binding((RelativeLayout) rootView,
          airQualityIcon, airQualityIconLarge, airQualityIconSmall, airQualityIconVeryLarge,
          airQualityIconVerySmall, airQualityStatus, backgroundLocationPermissionWarningClose,
          backgroundLocationPermissionWarningLayout, backgroundLocationPermissionWarningText,
          currentWeatherLayout, divider, element01, element02, element03, element04, element05,
          icon01, icon01Large, icon01Small, icon01VeryLarge, icon01VerySmall, icon02, icon02Large,
          icon02Small, icon02VeryLarge, icon02VerySmall, icon03, icon03Large, icon03Small,
          icon03VeryLarge, icon03VerySmall, icon04, icon04Large, icon04Small, icon04VeryLarge,
          icon04VerySmall, icon05, icon05Large, icon05Small, icon05VeryLarge, icon05VerySmall,
          isGpsLocationIcon, isGpsLocationIconContainer, isGpsLocationIconLarge,
          isGpsLocationIconSmall, isGpsLocationIconVeryLarge, isGpsLocationIconVerySmall,
          locationLayout, locationName, marginUnit01, marginUnit02, marginUnit03, marginUnit04,
          marginUnit05, misemiseDataLayout, misemiseLayout, misemiseText, pleaseAddWidgetAgainButton,
          pleaseAddWidgetAgainImage, pleaseAddWidgetAgainLayout,
          pleaseBackgroundLocationPermissionWarningLayout, pleaseIgnoreToDataSaverMode,
          pleasePutOurAppToWhitelistLayout, pleaseTurnOnAllowBackgroundActivity,
          pleaseTurnOnAllowBackgroundActivityButton, pleaseTurnOnAllowBackgroundActivityImage,
          pleaseTurnOnGpsServiceLayout, pleaseTurnOnGpsServiceText, precipitationProbability01,
          precipitationProbability02, precipitationProbability03, precipitationProbability04,
          precipitationProbability05, progressBar, progressBarLayout, refreshButton,
          refreshButtonImage, refreshButtonImageContainer, refreshButtonImageLarge,
          refreshButtonImageSmall, refreshButtonImageVeryLarge, refreshButtonImageVerySmall,
          settingButton, settingButtonImage, settingButtonImageContainer, settingButtonImageLarge,
          settingButtonImageSmall, settingButtonImageVeryLarge, settingButtonImageVerySmall,
          temperature, temperatureCompareYesterday, temperatureHigh01, temperatureHigh02,
          temperatureHigh03, temperatureHigh04, temperatureHigh05, temperatureHighAndLow,
          temperatureLow01, temperatureLow02, temperatureLow03, temperatureLow04, temperatureLow05,
          temperatureSlash01, temperatureSlash02, temperatureSlash03, temperatureSlash04,
          temperatureSlash05, time01, time02, time03, time04, time05, updateTime,
          warningLocationAlwaysIcon, weatherIcon, weatherIconContainer, weatherIconLarge,
          weatherIconSmall, weatherIconVeryLarge, weatherIconVerySmall, weatherLayout,
          widgetBackground, widgetContainer, widgetDailyForecastContainer, widgetLayout,
          widgetMisemiseContainer, widgetWarningRefreshButton);
    }
    // Only reached through a break. Worked case: if the root lacks icon03_small, every lookup
    // before it succeeds, id becomes R.id.icon03_small, the null check breaks out of the block,
    // and getResourceName returns the full name in the form package:id/icon03_small.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message is the fixed prefix followed by that full
    // resource name, for example "Missing required view with ID: " then package:id/icon03_small;
    // no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
