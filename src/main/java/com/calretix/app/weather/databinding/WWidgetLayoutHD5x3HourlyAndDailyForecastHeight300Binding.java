/*
 * Holds typed references to the views of the layout
 * R.layout.w_widget_layout__h_d_5x3_hourly_and_daily_forecast_height_300, so callers reach them as
 * fields instead of repeating ID lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind looks up each required child by ID under that root and stops at the first one
 * it cannot find, throwing a NullPointerException that names that ID. When every lookup succeeds,
 * bind passes all the views to the private constructor. The references never change after
 * construction, and getRoot returns the same RelativeLayout that bind received, so each binding
 * belongs to exactly one view tree.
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
 * Implements ViewBinding, so code that only knows that interface can still fetch the root through
 * getRoot. The class is final and its constructor is private, so an instance can only come from
 * bind, called directly or through one of the inflate overloads.
 */
public final class WWidgetLayoutHD5x3HourlyAndDailyForecastHeight300Binding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout. bind passes this same object as
   * widgetLayout, so both fields point to one view. It is private and readable only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The base air-quality icon. The four sized variants below are found under IDs with underscore
   * suffixes, such as airQualityIcon_very_small, while the fields use camel case. bind requires
   * all five.
   */
  @NonNull
  public final ImageView airQualityIcon;

  @NonNull
  public final ImageView airQualityIconLarge;

  /**
   * The Small variant is looked up under R.id.airQualityIcon_small. When searching the layout XML
   * for any sized view, turn the camel-case suffix into its underscore form.
   */
  @NonNull
  public final ImageView airQualityIconSmall;

  @NonNull
  public final ImageView airQualityIconVeryLarge;

  @NonNull
  public final ImageView airQualityIconVerySmall;

  /**
   * The only TextView in the air-quality group. It is found under an ID with the same name,
   * R.id.airQualityStatus.
   */
  @NonNull
  public final TextView airQualityStatus;

  /**
   * The background-location warning group is made of three views with matching ID names: this
   * ImageView, the LinearLayout below it and a TextView. bind requires all three even if the
   * caller never shows the warning.
   */
  @NonNull
  public final ImageView backgroundLocationPermissionWarningClose;

  @NonNull
  public final LinearLayout backgroundLocationPermissionWarningLayout;

  @NonNull
  public final TextView backgroundLocationPermissionWarningText;

  /**
   * An ImageView paired with the RelativeLayout currentWeatherLayout. Both are looked up under IDs
   * that match their field names exactly.
   */
  @NonNull
  public final ImageView currentWeatherDivider;

  @NonNull
  public final RelativeLayout currentWeatherLayout;

  /**
   * First of five LinearLayout rows in the daily group. The suffixes 01 to 05 are a slot index
   * shared by every per-day field below, so all views of one slot end in the same two digits.
   */
  @NonNull
  public final LinearLayout dailyElement01;

  @NonNull
  public final LinearLayout dailyElement02;

  @NonNull
  public final LinearLayout dailyElement03;

  @NonNull
  public final LinearLayout dailyElement04;

  @NonNull
  public final LinearLayout dailyElement05;

  /**
   * A per-slot TextView in the daily group. There are five, dailyMarginUnit01 to
   * dailyMarginUnit05, each found under an ID that matches its field name.
   */
  @NonNull
  public final TextView dailyMarginUnit01;

  @NonNull
  public final TextView dailyMarginUnit02;

  @NonNull
  public final TextView dailyMarginUnit03;

  @NonNull
  public final TextView dailyMarginUnit04;

  @NonNull
  public final TextView dailyMarginUnit05;

  /**
   * The daily precipitation-probability TextViews, one per slot from 01 to 05. A layout variant
   * that drops any slot's view makes bind throw on that slot.
   */
  @NonNull
  public final TextView dailyPrecipitationProbability01;

  @NonNull
  public final TextView dailyPrecipitationProbability02;

  @NonNull
  public final TextView dailyPrecipitationProbability03;

  @NonNull
  public final TextView dailyPrecipitationProbability04;

  @NonNull
  public final TextView dailyPrecipitationProbability05;

  /**
   * The daily high-temperature TextViews. Together with the Low and Slash fields that follow, each
   * daily slot holds three temperature-related TextViews.
   */
  @NonNull
  public final TextView dailyTemperatureHigh01;

  @NonNull
  public final TextView dailyTemperatureHigh02;

  @NonNull
  public final TextView dailyTemperatureHigh03;

  @NonNull
  public final TextView dailyTemperatureHigh04;

  @NonNull
  public final TextView dailyTemperatureHigh05;

  /**
   * The daily low-temperature TextViews, five of them, indexed the same way as the high fields
   * above.
   */
  @NonNull
  public final TextView dailyTemperatureLow01;

  @NonNull
  public final TextView dailyTemperatureLow02;

  @NonNull
  public final TextView dailyTemperatureLow03;

  @NonNull
  public final TextView dailyTemperatureLow04;

  @NonNull
  public final TextView dailyTemperatureLow05;

  /**
   * One Slash TextView per daily slot. bind checks it like every other view and gives it no
   * special treatment.
   */
  @NonNull
  public final TextView dailyTemperatureSlash01;

  @NonNull
  public final TextView dailyTemperatureSlash02;

  @NonNull
  public final TextView dailyTemperatureSlash03;

  @NonNull
  public final TextView dailyTemperatureSlash04;

  @NonNull
  public final TextView dailyTemperatureSlash05;

  /**
   * The daily time TextViews for slots 01 to 05.
   */
  @NonNull
  public final TextView dailyTime01;

  @NonNull
  public final TextView dailyTime02;

  @NonNull
  public final TextView dailyTime03;

  @NonNull
  public final TextView dailyTime04;

  @NonNull
  public final TextView dailyTime05;

  /**
   * Each daily slot has five icon ImageViews: the base icon plus Large, Small, VeryLarge and
   * VerySmall. That makes 25 daily icon fields, and bind requires every one of them.
   */
  @NonNull
  public final ImageView dailyWeatherIcon01;

  /**
   * Found under R.id.dailyWeatherIcon01_large. The same underscore naming applies to slots 02 to
   * 05 and to the other sizes.
   */
  @NonNull
  public final ImageView dailyWeatherIcon01Large;

  @NonNull
  public final ImageView dailyWeatherIcon01Small;

  @NonNull
  public final ImageView dailyWeatherIcon01VeryLarge;

  @NonNull
  public final ImageView dailyWeatherIcon01VerySmall;

  @NonNull
  public final ImageView dailyWeatherIcon02;

  @NonNull
  public final ImageView dailyWeatherIcon02Large;

  @NonNull
  public final ImageView dailyWeatherIcon02Small;

  @NonNull
  public final ImageView dailyWeatherIcon02VeryLarge;

  @NonNull
  public final ImageView dailyWeatherIcon02VerySmall;

  @NonNull
  public final ImageView dailyWeatherIcon03;

  @NonNull
  public final ImageView dailyWeatherIcon03Large;

  @NonNull
  public final ImageView dailyWeatherIcon03Small;

  @NonNull
  public final ImageView dailyWeatherIcon03VeryLarge;

  @NonNull
  public final ImageView dailyWeatherIcon03VerySmall;

  @NonNull
  public final ImageView dailyWeatherIcon04;

  @NonNull
  public final ImageView dailyWeatherIcon04Large;

  @NonNull
  public final ImageView dailyWeatherIcon04Small;

  @NonNull
  public final ImageView dailyWeatherIcon04VeryLarge;

  @NonNull
  public final ImageView dailyWeatherIcon04VerySmall;

  @NonNull
  public final ImageView dailyWeatherIcon05;

  @NonNull
  public final ImageView dailyWeatherIcon05Large;

  @NonNull
  public final ImageView dailyWeatherIcon05Small;

  @NonNull
  public final ImageView dailyWeatherIcon05VeryLarge;

  @NonNull
  public final ImageView dailyWeatherIcon05VerySmall;

  /**
   * A TextView that exists only in the hourly group. The daily group has no below-zero text, and
   * the hourly group has no high, low or slash fields.
   */
  @NonNull
  public final TextView hourlyBelowZeroText01;

  @NonNull
  public final TextView hourlyBelowZeroText02;

  @NonNull
  public final TextView hourlyBelowZeroText03;

  @NonNull
  public final TextView hourlyBelowZeroText04;

  @NonNull
  public final TextView hourlyBelowZeroText05;

  /**
   * First of five LinearLayout rows in the hourly group, indexed 01 to 05 like the daily rows.
   */
  @NonNull
  public final LinearLayout hourlyElement01;

  @NonNull
  public final LinearLayout hourlyElement02;

  @NonNull
  public final LinearLayout hourlyElement03;

  @NonNull
  public final LinearLayout hourlyElement04;

  @NonNull
  public final LinearLayout hourlyElement05;

  /**
   * A single ImageView with no slot index. Its ID, R.id.hourlyListDivider, matches the field name.
   */
  @NonNull
  public final ImageView hourlyListDivider;

  /**
   * The hourly margin-unit TextViews, one per slot. They mirror the daily margin-unit fields but
   * have their own IDs.
   */
  @NonNull
  public final TextView hourlyMarginUnit01;

  @NonNull
  public final TextView hourlyMarginUnit02;

  @NonNull
  public final TextView hourlyMarginUnit03;

  @NonNull
  public final TextView hourlyMarginUnit04;

  @NonNull
  public final TextView hourlyMarginUnit05;

  /**
   * The hourly precipitation-probability TextViews for slots 01 to 05.
   */
  @NonNull
  public final TextView hourlyPrecipitationProbability01;

  @NonNull
  public final TextView hourlyPrecipitationProbability02;

  @NonNull
  public final TextView hourlyPrecipitationProbability03;

  @NonNull
  public final TextView hourlyPrecipitationProbability04;

  @NonNull
  public final TextView hourlyPrecipitationProbability05;

  /**
   * One temperature TextView per hourly slot. Each is paired with the temperature-unit TextView of
   * the same index below.
   */
  @NonNull
  public final TextView hourlyTemperature01;

  @NonNull
  public final TextView hourlyTemperature02;

  @NonNull
  public final TextView hourlyTemperature03;

  @NonNull
  public final TextView hourlyTemperature04;

  @NonNull
  public final TextView hourlyTemperature05;

  /**
   * The temperature-unit TextViews. Slot 03 here goes with hourlyTemperature03 by index only;
   * nothing in this class links the two.
   */
  @NonNull
  public final TextView hourlyTemperatureUnit01;

  @NonNull
  public final TextView hourlyTemperatureUnit02;

  @NonNull
  public final TextView hourlyTemperatureUnit03;

  @NonNull
  public final TextView hourlyTemperatureUnit04;

  @NonNull
  public final TextView hourlyTemperatureUnit05;

  /**
   * The hourly time TextViews, one per slot.
   */
  @NonNull
  public final TextView hourlyTime01;

  @NonNull
  public final TextView hourlyTime02;

  @NonNull
  public final TextView hourlyTime03;

  @NonNull
  public final TextView hourlyTime04;

  @NonNull
  public final TextView hourlyTime05;

  /**
   * The hourly icons follow the same five-size pattern as the daily icons, giving 25 ImageViews.
   * Each has its own ID, such as R.id.hourlyWeatherIcon05_very_small.
   */
  @NonNull
  public final ImageView hourlyWeatherIcon01;

  @NonNull
  public final ImageView hourlyWeatherIcon01Large;

  @NonNull
  public final ImageView hourlyWeatherIcon01Small;

  @NonNull
  public final ImageView hourlyWeatherIcon01VeryLarge;

  @NonNull
  public final ImageView hourlyWeatherIcon01VerySmall;

  @NonNull
  public final ImageView hourlyWeatherIcon02;

  @NonNull
  public final ImageView hourlyWeatherIcon02Large;

  @NonNull
  public final ImageView hourlyWeatherIcon02Small;

  @NonNull
  public final ImageView hourlyWeatherIcon02VeryLarge;

  @NonNull
  public final ImageView hourlyWeatherIcon02VerySmall;

  @NonNull
  public final ImageView hourlyWeatherIcon03;

  @NonNull
  public final ImageView hourlyWeatherIcon03Large;

  @NonNull
  public final ImageView hourlyWeatherIcon03Small;

  @NonNull
  public final ImageView hourlyWeatherIcon03VeryLarge;

  @NonNull
  public final ImageView hourlyWeatherIcon03VerySmall;

  @NonNull
  public final ImageView hourlyWeatherIcon04;

  @NonNull
  public final ImageView hourlyWeatherIcon04Large;

  @NonNull
  public final ImageView hourlyWeatherIcon04Small;

  @NonNull
  public final ImageView hourlyWeatherIcon04VeryLarge;

  @NonNull
  public final ImageView hourlyWeatherIcon04VerySmall;

  @NonNull
  public final ImageView hourlyWeatherIcon05;

  @NonNull
  public final ImageView hourlyWeatherIcon05Large;

  @NonNull
  public final ImageView hourlyWeatherIcon05Small;

  @NonNull
  public final ImageView hourlyWeatherIcon05VeryLarge;

  @NonNull
  public final ImageView hourlyWeatherIcon05VerySmall;

  /**
   * The location icon group holds a base ImageView, a FrameLayout container and four sized
   * variants. The container's ID has no underscore (isGpsLocationIconContainer), but the variants'
   * IDs do (isGpsLocationIcon_large).
   */
  @NonNull
  public final ImageView isGpsLocationIcon;

  /**
   * The container is typed FrameLayout. If the layout gives this ID to another view class, the
   * assignment in bind fails with a ClassCastException.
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
   * A LinearLayout paired with the locationName TextView below it.
   */
  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationName;

  /**
   * misemiseDataLayout is a LinearLayout, and misemiseText is a TextView.
   */
  @NonNull
  public final LinearLayout misemiseDataLayout;

  /**
   * Despite its name, this field is an ImageView and not a layout container. Code that needs
   * children here has to go through widgetMisemiseContainer or misemiseDataLayout instead.
   */
  @NonNull
  public final ImageView misemiseLayout;

  @NonNull
  public final TextView misemiseText;

  /**
   * Typed TextView, not Button. Click handling or text changes go through the TextView API.
   */
  @NonNull
  public final TextView pleaseAddWidgetAgainButton;

  @NonNull
  public final ImageView pleaseAddWidgetAgainImage;

  /**
   * The RelativeLayout that holds the add-again button and image above it. All three are found
   * under IDs matching their field names.
   */
  @NonNull
  public final RelativeLayout pleaseAddWidgetAgainLayout;

  /**
   * The "please" group is four LinearLayouts, one RelativeLayout with a TextView and an ImageView,
   * and a GPS-service LinearLayout with its TextView. bind requires each of them.
   */
  @NonNull
  public final LinearLayout pleaseBackgroundLocationPermissionWarningLayout;

  @NonNull
  public final LinearLayout pleaseIgnoreToDataSaverMode;

  @NonNull
  public final LinearLayout pleasePutOurAppToWhitelistLayout;

  /**
   * pleaseTurnOnAllowBackgroundActivity is a RelativeLayout. Its button field is a TextView and
   * its image field is an ImageView.
   */
  @NonNull
  public final RelativeLayout pleaseTurnOnAllowBackgroundActivity;

  @NonNull
  public final TextView pleaseTurnOnAllowBackgroundActivityButton;

  @NonNull
  public final ImageView pleaseTurnOnAllowBackgroundActivityImage;

  @NonNull
  public final LinearLayout pleaseTurnOnGpsServiceLayout;

  @NonNull
  public final TextView pleaseTurnOnGpsServiceText;

  /**
   * The progress group: a ProgressBar inside the RelativeLayout progressBarLayout. Both IDs match
   * their field names.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  /**
   * refreshButton is a FrameLayout, not a Button. Its icon is split into a base ImageView, a
   * FrameLayout container and four sized variants, all required.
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
   * settingButton has the same structure as refreshButton: a FrameLayout, an image, a container
   * and four sized variants. Their IDs use the same underscore suffixes.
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
   * Three current-temperature TextViews with IDs matching their field names.
   */
  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView temperatureCompareYesterday;

  @NonNull
  public final TextView temperatureHighAndLow;

  /**
   * The today group: a text-element LinearLayout between two ImageViews, the top and bottom lines.
   */
  @NonNull
  public final ImageView todayBottomLine;

  @NonNull
  public final LinearLayout todayTextElement;

  @NonNull
  public final ImageView todayTopLine;

  /**
   * The tomorrow groups use four slots, 01 to 04, not the five used by the hourly and daily
   * groups. Each slot has a top line, a text element and a bottom line.
   */
  @NonNull
  public final ImageView tomorrowBottomLine01;

  @NonNull
  public final ImageView tomorrowBottomLine02;

  @NonNull
  public final ImageView tomorrowBottomLine03;

  @NonNull
  public final ImageView tomorrowBottomLine04;

  @NonNull
  public final LinearLayout tomorrowTextElement01;

  @NonNull
  public final LinearLayout tomorrowTextElement02;

  @NonNull
  public final LinearLayout tomorrowTextElement03;

  @NonNull
  public final LinearLayout tomorrowTextElement04;

  @NonNull
  public final ImageView tomorrowTopLine01;

  @NonNull
  public final ImageView tomorrowTopLine02;

  @NonNull
  public final ImageView tomorrowTopLine03;

  @NonNull
  public final ImageView tomorrowTopLine04;

  /**
   * A TextView found under R.id.updateTime.
   */
  @NonNull
  public final TextView updateTime;

  /**
   * A standalone ImageView with no sized variants, unlike weatherIcon and the other icons.
   */
  @NonNull
  public final ImageView warningLocationAlwaysIcon;

  /**
   * The main weather icon follows the same five-size-plus-container pattern as the location and
   * button icons.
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
   * A LinearLayout found under R.id.weatherLayout.
   */
  @NonNull
  public final LinearLayout weatherLayout;

  /**
   * An ImageView found under R.id.widgetBackground.
   */
  @NonNull
  public final ImageView widgetBackground;

  /**
   * widgetContainer is looked up by ID. widgetLayout, further down, is not.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  /**
   * The two forecast containers are LinearLayouts. bind looks up the daily one before the hourly
   * one because that is their field order.
   */
  @NonNull
  public final LinearLayout widgetDailyForecastContainer;

  @NonNull
  public final LinearLayout widgetHourlyForecastContainer;

  /**
   * The same object as rootView. bind casts the root instead of searching for it, so this field
   * never comes from an ID lookup.
   */
  @NonNull
  public final RelativeLayout widgetLayout;

  /**
   * A RelativeLayout found under R.id.widgetMisemiseContainer.
   */
  @NonNull
  public final RelativeLayout widgetMisemiseContainer;

  /**
   * An ImageView, looked up last by bind. If it is absent, every other lookup has already
   * succeeded before the exception is thrown.
   */
  @NonNull
  public final ImageView widgetWarningRefreshButton;

  /**
   * Private, so only bind calls it. The parameter order must match both the field order and the
   * argument list in bind. Many parameters share a type, so swapping two TextViews would still
   * compile but would wire the wrong views.
   */
  private WWidgetLayoutHD5x3HourlyAndDailyForecastHeight300Binding(
      @NonNull RelativeLayout rootView, @NonNull ImageView airQualityIcon,
      @NonNull ImageView airQualityIconLarge, @NonNull ImageView airQualityIconSmall,
      @NonNull ImageView airQualityIconVeryLarge, @NonNull ImageView airQualityIconVerySmall,
      @NonNull TextView airQualityStatus, @NonNull ImageView backgroundLocationPermissionWarningClose,
      @NonNull LinearLayout backgroundLocationPermissionWarningLayout,
      @NonNull TextView backgroundLocationPermissionWarningText,
      @NonNull ImageView currentWeatherDivider, @NonNull RelativeLayout currentWeatherLayout,
      @NonNull LinearLayout dailyElement01, @NonNull LinearLayout dailyElement02,
      @NonNull LinearLayout dailyElement03, @NonNull LinearLayout dailyElement04,
      @NonNull LinearLayout dailyElement05, @NonNull TextView dailyMarginUnit01,
      @NonNull TextView dailyMarginUnit02, @NonNull TextView dailyMarginUnit03,
      @NonNull TextView dailyMarginUnit04, @NonNull TextView dailyMarginUnit05,
      @NonNull TextView dailyPrecipitationProbability01,
      @NonNull TextView dailyPrecipitationProbability02,
      @NonNull TextView dailyPrecipitationProbability03,
      @NonNull TextView dailyPrecipitationProbability04,
      @NonNull TextView dailyPrecipitationProbability05,
      @NonNull TextView dailyTemperatureHigh01, @NonNull TextView dailyTemperatureHigh02,
      @NonNull TextView dailyTemperatureHigh03, @NonNull TextView dailyTemperatureHigh04,
      @NonNull TextView dailyTemperatureHigh05, @NonNull TextView dailyTemperatureLow01,
      @NonNull TextView dailyTemperatureLow02, @NonNull TextView dailyTemperatureLow03,
      @NonNull TextView dailyTemperatureLow04, @NonNull TextView dailyTemperatureLow05,
      @NonNull TextView dailyTemperatureSlash01, @NonNull TextView dailyTemperatureSlash02,
      @NonNull TextView dailyTemperatureSlash03, @NonNull TextView dailyTemperatureSlash04,
      @NonNull TextView dailyTemperatureSlash05, @NonNull TextView dailyTime01,
      @NonNull TextView dailyTime02, @NonNull TextView dailyTime03, @NonNull TextView dailyTime04,
      @NonNull TextView dailyTime05, @NonNull ImageView dailyWeatherIcon01,
      @NonNull ImageView dailyWeatherIcon01Large, @NonNull ImageView dailyWeatherIcon01Small,
      @NonNull ImageView dailyWeatherIcon01VeryLarge,
      @NonNull ImageView dailyWeatherIcon01VerySmall, @NonNull ImageView dailyWeatherIcon02,
      @NonNull ImageView dailyWeatherIcon02Large, @NonNull ImageView dailyWeatherIcon02Small,
      @NonNull ImageView dailyWeatherIcon02VeryLarge,
      @NonNull ImageView dailyWeatherIcon02VerySmall, @NonNull ImageView dailyWeatherIcon03,
      @NonNull ImageView dailyWeatherIcon03Large, @NonNull ImageView dailyWeatherIcon03Small,
      @NonNull ImageView dailyWeatherIcon03VeryLarge,
      @NonNull ImageView dailyWeatherIcon03VerySmall, @NonNull ImageView dailyWeatherIcon04,
      @NonNull ImageView dailyWeatherIcon04Large, @NonNull ImageView dailyWeatherIcon04Small,
      @NonNull ImageView dailyWeatherIcon04VeryLarge,
      @NonNull ImageView dailyWeatherIcon04VerySmall, @NonNull ImageView dailyWeatherIcon05,
      @NonNull ImageView dailyWeatherIcon05Large, @NonNull ImageView dailyWeatherIcon05Small,
      @NonNull ImageView dailyWeatherIcon05VeryLarge,
      @NonNull ImageView dailyWeatherIcon05VerySmall,
      @NonNull TextView hourlyBelowZeroText01, @NonNull TextView hourlyBelowZeroText02,
      @NonNull TextView hourlyBelowZeroText03, @NonNull TextView hourlyBelowZeroText04,
      @NonNull TextView hourlyBelowZeroText05, @NonNull LinearLayout hourlyElement01,
      @NonNull LinearLayout hourlyElement02, @NonNull LinearLayout hourlyElement03,
      @NonNull LinearLayout hourlyElement04, @NonNull LinearLayout hourlyElement05,
      @NonNull ImageView hourlyListDivider, @NonNull TextView hourlyMarginUnit01,
      @NonNull TextView hourlyMarginUnit02, @NonNull TextView hourlyMarginUnit03,
      @NonNull TextView hourlyMarginUnit04, @NonNull TextView hourlyMarginUnit05,
      @NonNull TextView hourlyPrecipitationProbability01,
      @NonNull TextView hourlyPrecipitationProbability02,
      @NonNull TextView hourlyPrecipitationProbability03,
      @NonNull TextView hourlyPrecipitationProbability04,
      @NonNull TextView hourlyPrecipitationProbability05, @NonNull TextView hourlyTemperature01,
      @NonNull TextView hourlyTemperature02, @NonNull TextView hourlyTemperature03,
      @NonNull TextView hourlyTemperature04, @NonNull TextView hourlyTemperature05,
      @NonNull TextView hourlyTemperatureUnit01, @NonNull TextView hourlyTemperatureUnit02,
      @NonNull TextView hourlyTemperatureUnit03, @NonNull TextView hourlyTemperatureUnit04,
      @NonNull TextView hourlyTemperatureUnit05, @NonNull TextView hourlyTime01,
      @NonNull TextView hourlyTime02, @NonNull TextView hourlyTime03, @NonNull TextView hourlyTime04,
      @NonNull TextView hourlyTime05, @NonNull ImageView hourlyWeatherIcon01,
      @NonNull ImageView hourlyWeatherIcon01Large, @NonNull ImageView hourlyWeatherIcon01Small,
      @NonNull ImageView hourlyWeatherIcon01VeryLarge,
      @NonNull ImageView hourlyWeatherIcon01VerySmall, @NonNull ImageView hourlyWeatherIcon02,
      @NonNull ImageView hourlyWeatherIcon02Large, @NonNull ImageView hourlyWeatherIcon02Small,
      @NonNull ImageView hourlyWeatherIcon02VeryLarge,
      @NonNull ImageView hourlyWeatherIcon02VerySmall, @NonNull ImageView hourlyWeatherIcon03,
      @NonNull ImageView hourlyWeatherIcon03Large, @NonNull ImageView hourlyWeatherIcon03Small,
      @NonNull ImageView hourlyWeatherIcon03VeryLarge,
      @NonNull ImageView hourlyWeatherIcon03VerySmall, @NonNull ImageView hourlyWeatherIcon04,
      @NonNull ImageView hourlyWeatherIcon04Large, @NonNull ImageView hourlyWeatherIcon04Small,
      @NonNull ImageView hourlyWeatherIcon04VeryLarge,
      @NonNull ImageView hourlyWeatherIcon04VerySmall, @NonNull ImageView hourlyWeatherIcon05,
      @NonNull ImageView hourlyWeatherIcon05Large, @NonNull ImageView hourlyWeatherIcon05Small,
      @NonNull ImageView hourlyWeatherIcon05VeryLarge,
      @NonNull ImageView hourlyWeatherIcon05VerySmall, @NonNull ImageView isGpsLocationIcon,
      @NonNull FrameLayout isGpsLocationIconContainer, @NonNull ImageView isGpsLocationIconLarge,
      @NonNull ImageView isGpsLocationIconSmall, @NonNull ImageView isGpsLocationIconVeryLarge,
      @NonNull ImageView isGpsLocationIconVerySmall, @NonNull LinearLayout locationLayout,
      @NonNull TextView locationName, @NonNull LinearLayout misemiseDataLayout,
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
      @NonNull TextView pleaseTurnOnGpsServiceText, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressBarLayout, @NonNull FrameLayout refreshButton,
      @NonNull ImageView refreshButtonImage, @NonNull FrameLayout refreshButtonImageContainer,
      @NonNull ImageView refreshButtonImageLarge, @NonNull ImageView refreshButtonImageSmall,
      @NonNull ImageView refreshButtonImageVeryLarge,
      @NonNull ImageView refreshButtonImageVerySmall, @NonNull FrameLayout settingButton,
      @NonNull ImageView settingButtonImage, @NonNull FrameLayout settingButtonImageContainer,
      @NonNull ImageView settingButtonImageLarge, @NonNull ImageView settingButtonImageSmall,
      @NonNull ImageView settingButtonImageVeryLarge,
      @NonNull ImageView settingButtonImageVerySmall, @NonNull TextView temperature,
      @NonNull TextView temperatureCompareYesterday, @NonNull TextView temperatureHighAndLow,
      @NonNull ImageView todayBottomLine, @NonNull LinearLayout todayTextElement,
      @NonNull ImageView todayTopLine, @NonNull ImageView tomorrowBottomLine01,
      @NonNull ImageView tomorrowBottomLine02, @NonNull ImageView tomorrowBottomLine03,
      @NonNull ImageView tomorrowBottomLine04, @NonNull LinearLayout tomorrowTextElement01,
      @NonNull LinearLayout tomorrowTextElement02, @NonNull LinearLayout tomorrowTextElement03,
      @NonNull LinearLayout tomorrowTextElement04, @NonNull ImageView tomorrowTopLine01,
      @NonNull ImageView tomorrowTopLine02, @NonNull ImageView tomorrowTopLine03,
      @NonNull ImageView tomorrowTopLine04, @NonNull TextView updateTime,
      @NonNull ImageView warningLocationAlwaysIcon, @NonNull ImageView weatherIcon,
      @NonNull FrameLayout weatherIconContainer, @NonNull ImageView weatherIconLarge,
      @NonNull ImageView weatherIconSmall, @NonNull ImageView weatherIconVeryLarge,
      @NonNull ImageView weatherIconVerySmall, @NonNull LinearLayout weatherLayout,
      @NonNull ImageView widgetBackground, @NonNull RelativeLayout widgetContainer,
      @NonNull LinearLayout widgetDailyForecastContainer,
      @NonNull LinearLayout widgetHourlyForecastContainer, @NonNull RelativeLayout widgetLayout,
      @NonNull RelativeLayout widgetMisemiseContainer,
      @NonNull ImageView widgetWarningRefreshButton) {
    // Stored on its own even though bind passes the same object again as widgetLayout. getRoot
    // reads this field.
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
    this.currentWeatherDivider = currentWeatherDivider;
    this.currentWeatherLayout = currentWeatherLayout;
    this.dailyElement01 = dailyElement01;
    this.dailyElement02 = dailyElement02;
    this.dailyElement03 = dailyElement03;
    this.dailyElement04 = dailyElement04;
    this.dailyElement05 = dailyElement05;
    this.dailyMarginUnit01 = dailyMarginUnit01;
    this.dailyMarginUnit02 = dailyMarginUnit02;
    this.dailyMarginUnit03 = dailyMarginUnit03;
    this.dailyMarginUnit04 = dailyMarginUnit04;
    this.dailyMarginUnit05 = dailyMarginUnit05;
    this.dailyPrecipitationProbability01 = dailyPrecipitationProbability01;
    this.dailyPrecipitationProbability02 = dailyPrecipitationProbability02;
    this.dailyPrecipitationProbability03 = dailyPrecipitationProbability03;
    this.dailyPrecipitationProbability04 = dailyPrecipitationProbability04;
    this.dailyPrecipitationProbability05 = dailyPrecipitationProbability05;
    this.dailyTemperatureHigh01 = dailyTemperatureHigh01;
    this.dailyTemperatureHigh02 = dailyTemperatureHigh02;
    this.dailyTemperatureHigh03 = dailyTemperatureHigh03;
    this.dailyTemperatureHigh04 = dailyTemperatureHigh04;
    this.dailyTemperatureHigh05 = dailyTemperatureHigh05;
    this.dailyTemperatureLow01 = dailyTemperatureLow01;
    this.dailyTemperatureLow02 = dailyTemperatureLow02;
    this.dailyTemperatureLow03 = dailyTemperatureLow03;
    this.dailyTemperatureLow04 = dailyTemperatureLow04;
    this.dailyTemperatureLow05 = dailyTemperatureLow05;
    this.dailyTemperatureSlash01 = dailyTemperatureSlash01;
    this.dailyTemperatureSlash02 = dailyTemperatureSlash02;
    this.dailyTemperatureSlash03 = dailyTemperatureSlash03;
    this.dailyTemperatureSlash04 = dailyTemperatureSlash04;
    this.dailyTemperatureSlash05 = dailyTemperatureSlash05;
    this.dailyTime01 = dailyTime01;
    this.dailyTime02 = dailyTime02;
    this.dailyTime03 = dailyTime03;
    this.dailyTime04 = dailyTime04;
    this.dailyTime05 = dailyTime05;
    this.dailyWeatherIcon01 = dailyWeatherIcon01;
    this.dailyWeatherIcon01Large = dailyWeatherIcon01Large;
    this.dailyWeatherIcon01Small = dailyWeatherIcon01Small;
    this.dailyWeatherIcon01VeryLarge = dailyWeatherIcon01VeryLarge;
    this.dailyWeatherIcon01VerySmall = dailyWeatherIcon01VerySmall;
    this.dailyWeatherIcon02 = dailyWeatherIcon02;
    this.dailyWeatherIcon02Large = dailyWeatherIcon02Large;
    this.dailyWeatherIcon02Small = dailyWeatherIcon02Small;
    this.dailyWeatherIcon02VeryLarge = dailyWeatherIcon02VeryLarge;
    this.dailyWeatherIcon02VerySmall = dailyWeatherIcon02VerySmall;
    this.dailyWeatherIcon03 = dailyWeatherIcon03;
    this.dailyWeatherIcon03Large = dailyWeatherIcon03Large;
    this.dailyWeatherIcon03Small = dailyWeatherIcon03Small;
    this.dailyWeatherIcon03VeryLarge = dailyWeatherIcon03VeryLarge;
    this.dailyWeatherIcon03VerySmall = dailyWeatherIcon03VerySmall;
    this.dailyWeatherIcon04 = dailyWeatherIcon04;
    this.dailyWeatherIcon04Large = dailyWeatherIcon04Large;
    this.dailyWeatherIcon04Small = dailyWeatherIcon04Small;
    this.dailyWeatherIcon04VeryLarge = dailyWeatherIcon04VeryLarge;
    this.dailyWeatherIcon04VerySmall = dailyWeatherIcon04VerySmall;
    this.dailyWeatherIcon05 = dailyWeatherIcon05;
    this.dailyWeatherIcon05Large = dailyWeatherIcon05Large;
    this.dailyWeatherIcon05Small = dailyWeatherIcon05Small;
    this.dailyWeatherIcon05VeryLarge = dailyWeatherIcon05VeryLarge;
    this.dailyWeatherIcon05VerySmall = dailyWeatherIcon05VerySmall;
    this.hourlyBelowZeroText01 = hourlyBelowZeroText01;
    this.hourlyBelowZeroText02 = hourlyBelowZeroText02;
    this.hourlyBelowZeroText03 = hourlyBelowZeroText03;
    this.hourlyBelowZeroText04 = hourlyBelowZeroText04;
    this.hourlyBelowZeroText05 = hourlyBelowZeroText05;
    this.hourlyElement01 = hourlyElement01;
    this.hourlyElement02 = hourlyElement02;
    this.hourlyElement03 = hourlyElement03;
    this.hourlyElement04 = hourlyElement04;
    this.hourlyElement05 = hourlyElement05;
    this.hourlyListDivider = hourlyListDivider;
    this.hourlyMarginUnit01 = hourlyMarginUnit01;
    this.hourlyMarginUnit02 = hourlyMarginUnit02;
    this.hourlyMarginUnit03 = hourlyMarginUnit03;
    this.hourlyMarginUnit04 = hourlyMarginUnit04;
    this.hourlyMarginUnit05 = hourlyMarginUnit05;
    this.hourlyPrecipitationProbability01 = hourlyPrecipitationProbability01;
    this.hourlyPrecipitationProbability02 = hourlyPrecipitationProbability02;
    this.hourlyPrecipitationProbability03 = hourlyPrecipitationProbability03;
    this.hourlyPrecipitationProbability04 = hourlyPrecipitationProbability04;
    this.hourlyPrecipitationProbability05 = hourlyPrecipitationProbability05;
    this.hourlyTemperature01 = hourlyTemperature01;
    this.hourlyTemperature02 = hourlyTemperature02;
    this.hourlyTemperature03 = hourlyTemperature03;
    this.hourlyTemperature04 = hourlyTemperature04;
    this.hourlyTemperature05 = hourlyTemperature05;
    this.hourlyTemperatureUnit01 = hourlyTemperatureUnit01;
    this.hourlyTemperatureUnit02 = hourlyTemperatureUnit02;
    this.hourlyTemperatureUnit03 = hourlyTemperatureUnit03;
    this.hourlyTemperatureUnit04 = hourlyTemperatureUnit04;
    this.hourlyTemperatureUnit05 = hourlyTemperatureUnit05;
    this.hourlyTime01 = hourlyTime01;
    this.hourlyTime02 = hourlyTime02;
    this.hourlyTime03 = hourlyTime03;
    this.hourlyTime04 = hourlyTime04;
    this.hourlyTime05 = hourlyTime05;
    this.hourlyWeatherIcon01 = hourlyWeatherIcon01;
    this.hourlyWeatherIcon01Large = hourlyWeatherIcon01Large;
    this.hourlyWeatherIcon01Small = hourlyWeatherIcon01Small;
    this.hourlyWeatherIcon01VeryLarge = hourlyWeatherIcon01VeryLarge;
    this.hourlyWeatherIcon01VerySmall = hourlyWeatherIcon01VerySmall;
    this.hourlyWeatherIcon02 = hourlyWeatherIcon02;
    this.hourlyWeatherIcon02Large = hourlyWeatherIcon02Large;
    this.hourlyWeatherIcon02Small = hourlyWeatherIcon02Small;
    this.hourlyWeatherIcon02VeryLarge = hourlyWeatherIcon02VeryLarge;
    this.hourlyWeatherIcon02VerySmall = hourlyWeatherIcon02VerySmall;
    this.hourlyWeatherIcon03 = hourlyWeatherIcon03;
    this.hourlyWeatherIcon03Large = hourlyWeatherIcon03Large;
    this.hourlyWeatherIcon03Small = hourlyWeatherIcon03Small;
    this.hourlyWeatherIcon03VeryLarge = hourlyWeatherIcon03VeryLarge;
    this.hourlyWeatherIcon03VerySmall = hourlyWeatherIcon03VerySmall;
    this.hourlyWeatherIcon04 = hourlyWeatherIcon04;
    this.hourlyWeatherIcon04Large = hourlyWeatherIcon04Large;
    this.hourlyWeatherIcon04Small = hourlyWeatherIcon04Small;
    this.hourlyWeatherIcon04VeryLarge = hourlyWeatherIcon04VeryLarge;
    this.hourlyWeatherIcon04VerySmall = hourlyWeatherIcon04VerySmall;
    this.hourlyWeatherIcon05 = hourlyWeatherIcon05;
    this.hourlyWeatherIcon05Large = hourlyWeatherIcon05Large;
    this.hourlyWeatherIcon05Small = hourlyWeatherIcon05Small;
    this.hourlyWeatherIcon05VeryLarge = hourlyWeatherIcon05VeryLarge;
    this.hourlyWeatherIcon05VerySmall = hourlyWeatherIcon05VerySmall;
    this.isGpsLocationIcon = isGpsLocationIcon;
    this.isGpsLocationIconContainer = isGpsLocationIconContainer;
    this.isGpsLocationIconLarge = isGpsLocationIconLarge;
    this.isGpsLocationIconSmall = isGpsLocationIconSmall;
    this.isGpsLocationIconVeryLarge = isGpsLocationIconVeryLarge;
    this.isGpsLocationIconVerySmall = isGpsLocationIconVerySmall;
    this.locationLayout = locationLayout;
    this.locationName = locationName;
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
    this.temperatureHighAndLow = temperatureHighAndLow;
    this.todayBottomLine = todayBottomLine;
    this.todayTextElement = todayTextElement;
    this.todayTopLine = todayTopLine;
    this.tomorrowBottomLine01 = tomorrowBottomLine01;
    this.tomorrowBottomLine02 = tomorrowBottomLine02;
    this.tomorrowBottomLine03 = tomorrowBottomLine03;
    this.tomorrowBottomLine04 = tomorrowBottomLine04;
    this.tomorrowTextElement01 = tomorrowTextElement01;
    this.tomorrowTextElement02 = tomorrowTextElement02;
    this.tomorrowTextElement03 = tomorrowTextElement03;
    this.tomorrowTextElement04 = tomorrowTextElement04;
    this.tomorrowTopLine01 = tomorrowTopLine01;
    this.tomorrowTopLine02 = tomorrowTopLine02;
    this.tomorrowTopLine03 = tomorrowTopLine03;
    this.tomorrowTopLine04 = tomorrowTopLine04;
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
    this.widgetHourlyForecastContainer = widgetHourlyForecastContainer;
    this.widgetLayout = widgetLayout;
    this.widgetMisemiseContainer = widgetMisemiseContainer;
    // The last assignment. Every field is now set once and never reassigned, because all of them
    // are final.
    this.widgetWarningRefreshButton = widgetWarningRefreshButton;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout, so callers get the
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind received, which is the same object as widgetLayout.
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. With a null parent, LayoutInflater cannot
   * build LayoutParams from the root's layout attributes, so a caller that adds the view later
   * must supply them.
   */
  @NonNull
  public static WWidgetLayoutHD5x3HourlyAndDailyForecastHeight300Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with parent null and attachToParent false, so the
    // addView branch there is skipped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent. If attachToParent is true, parent must
   * not be null, because parent.addView is then called on it.
   */
  @NonNull
  public static WWidgetLayoutHD5x3HourlyAndDailyForecastHeight300Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false, so LayoutInflater returns the layout's own root
    // rather than parent. bind needs that root to find children and to cast it to RelativeLayout.
    // A non-null parent is still used to create LayoutParams.
    View root = inflater.inflate(R.layout.w_widget_layout__h_d_5x3_hourly_and_daily_forecast_height_300, parent, false);
    // The view is attached here, after inflation, instead of inside LayoutInflater, so root always
    // stays the inflated layout itself.
    if (attachToParent) {
      // addView uses the LayoutParams that inflation set from parent. If parent is null this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so a binding failure here leaves the view already added to
    // parent.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere. The tree must contain every ID listed below,
   * and the root must be a RelativeLayout, or the widgetLayout cast fails with a
   * ClassCastException.
   */
  @NonNull
  public static WWidgetLayoutHD5x3HourlyAndDailyForecastHeight300Binding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it is still in scope after a break. It always holds
    // the ID of the last lookup tried, which is the one that failed.
    int id;
    // Every break missingId jumps past the return at the end of this block to the code that
    // reports the failure, so the constructor is reached only when all lookups succeed.
    missingId: {
      // Lookups run in the same order as the fields. The first absent ID in this sequence is the
      // one reported, and nothing after it is searched.
      id = R.id.airQualityIcon;
      // ViewBindings.findChildViewById is generic, so assigning its result to ImageView casts it.
      // A view that has this ID but is not an ImageView causes a ClassCastException here, not the
      // missing-view exception.
      ImageView airQualityIcon = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under the root has this ID. Breaking at once keeps id pointing
      // at R.id.airQualityIcon for the error message.
      if (airQualityIcon == null) {
        break missingId;
      }

      // Example: if the layout has airQualityIcon but not airQualityIcon_large, the previous check
      // passes, id becomes R.id.airQualityIcon_large, the lookup returns null, and the exception
      // names "id/airQualityIcon_large".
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

      // The status view is a TextView. The earlier five air-quality lookups were ImageViews, and
      // each lookup casts to the type of its own field.
      id = R.id.airQualityStatus;
      TextView airQualityStatus = ViewBindings.findChildViewById(rootView, id);
      if (airQualityStatus == null) {
        break missingId;
      }

      // The background-location warning lookups run next. A layout that leaves out the whole
      // warning fails on its close icon first, because that lookup comes before the layout and the
      // text.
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

      id = R.id.currentWeatherDivider;
      ImageView currentWeatherDivider = ViewBindings.findChildViewById(rootView, id);
      if (currentWeatherDivider == null) {
        break missingId;
      }

      // Cast to RelativeLayout. The divider found just before it is an ImageView, so two lookups
      // in a row can expect different view classes.
      id = R.id.currentWeatherLayout;
      RelativeLayout currentWeatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentWeatherLayout == null) {
        break missingId;
      }

      // The daily lookups start here, grouped by kind rather than by slot. All five rows are
      // checked first, then all five margin units, and so on.
      id = R.id.dailyElement01;
      LinearLayout dailyElement01 = ViewBindings.findChildViewById(rootView, id);
      if (dailyElement01 == null) {
        break missingId;
      }

      // Because the grouping is by kind, a layout without slot 05 fails on dailyElement05 before
      // any slot's margin unit is searched.
      id = R.id.dailyElement02;
      LinearLayout dailyElement02 = ViewBindings.findChildViewById(rootView, id);
      if (dailyElement02 == null) {
        break missingId;
      }

      id = R.id.dailyElement03;
      LinearLayout dailyElement03 = ViewBindings.findChildViewById(rootView, id);
      if (dailyElement03 == null) {
        break missingId;
      }

      id = R.id.dailyElement04;
      LinearLayout dailyElement04 = ViewBindings.findChildViewById(rootView, id);
      if (dailyElement04 == null) {
        break missingId;
      }

      id = R.id.dailyElement05;
      LinearLayout dailyElement05 = ViewBindings.findChildViewById(rootView, id);
      if (dailyElement05 == null) {
        break missingId;
      }

      // The margin-unit TextViews for slots 01 to 05 are checked in index order.
      id = R.id.dailyMarginUnit01;
      TextView dailyMarginUnit01 = ViewBindings.findChildViewById(rootView, id);
      if (dailyMarginUnit01 == null) {
        break missingId;
      }

      id = R.id.dailyMarginUnit02;
      TextView dailyMarginUnit02 = ViewBindings.findChildViewById(rootView, id);
      if (dailyMarginUnit02 == null) {
        break missingId;
      }

      id = R.id.dailyMarginUnit03;
      TextView dailyMarginUnit03 = ViewBindings.findChildViewById(rootView, id);
      if (dailyMarginUnit03 == null) {
        break missingId;
      }

      id = R.id.dailyMarginUnit04;
      TextView dailyMarginUnit04 = ViewBindings.findChildViewById(rootView, id);
      if (dailyMarginUnit04 == null) {
        break missingId;
      }

      id = R.id.dailyMarginUnit05;
      TextView dailyMarginUnit05 = ViewBindings.findChildViewById(rootView, id);
      if (dailyMarginUnit05 == null) {
        break missingId;
      }

      // If, for example, only dailyPrecipitationProbability03 were absent, lookups 01 and 02 would
      // succeed and the error would name "id/dailyPrecipitationProbability03".
      id = R.id.dailyPrecipitationProbability01;
      TextView dailyPrecipitationProbability01 = ViewBindings.findChildViewById(rootView, id);
      if (dailyPrecipitationProbability01 == null) {
        break missingId;
      }

      id = R.id.dailyPrecipitationProbability02;
      TextView dailyPrecipitationProbability02 = ViewBindings.findChildViewById(rootView, id);
      if (dailyPrecipitationProbability02 == null) {
        break missingId;
      }

      id = R.id.dailyPrecipitationProbability03;
      TextView dailyPrecipitationProbability03 = ViewBindings.findChildViewById(rootView, id);
      if (dailyPrecipitationProbability03 == null) {
        break missingId;
      }

      id = R.id.dailyPrecipitationProbability04;
      TextView dailyPrecipitationProbability04 = ViewBindings.findChildViewById(rootView, id);
      if (dailyPrecipitationProbability04 == null) {
        break missingId;
      }

      id = R.id.dailyPrecipitationProbability05;
      TextView dailyPrecipitationProbability05 = ViewBindings.findChildViewById(rootView, id);
      if (dailyPrecipitationProbability05 == null) {
        break missingId;
      }

      // High, then low, then slash temperatures are each checked for all five slots before the
      // next kind starts.
      id = R.id.dailyTemperatureHigh01;
      TextView dailyTemperatureHigh01 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureHigh01 == null) {
        break missingId;
      }

      id = R.id.dailyTemperatureHigh02;
      TextView dailyTemperatureHigh02 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureHigh02 == null) {
        break missingId;
      }

      id = R.id.dailyTemperatureHigh03;
      TextView dailyTemperatureHigh03 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureHigh03 == null) {
        break missingId;
      }

      id = R.id.dailyTemperatureHigh04;
      TextView dailyTemperatureHigh04 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureHigh04 == null) {
        break missingId;
      }

      id = R.id.dailyTemperatureHigh05;
      TextView dailyTemperatureHigh05 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureHigh05 == null) {
        break missingId;
      }

      // The low-temperature lookups run only if all five high-temperature views were found.
      id = R.id.dailyTemperatureLow01;
      TextView dailyTemperatureLow01 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureLow01 == null) {
        break missingId;
      }

      id = R.id.dailyTemperatureLow02;
      TextView dailyTemperatureLow02 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureLow02 == null) {
        break missingId;
      }

      id = R.id.dailyTemperatureLow03;
      TextView dailyTemperatureLow03 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureLow03 == null) {
        break missingId;
      }

      id = R.id.dailyTemperatureLow04;
      TextView dailyTemperatureLow04 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureLow04 == null) {
        break missingId;
      }

      id = R.id.dailyTemperatureLow05;
      TextView dailyTemperatureLow05 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureLow05 == null) {
        break missingId;
      }

      // The slash TextViews use the same null check as every other view, so a layout variant that
      // drops them makes binding fail.
      id = R.id.dailyTemperatureSlash01;
      TextView dailyTemperatureSlash01 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureSlash01 == null) {
        break missingId;
      }

      id = R.id.dailyTemperatureSlash02;
      TextView dailyTemperatureSlash02 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureSlash02 == null) {
        break missingId;
      }

      id = R.id.dailyTemperatureSlash03;
      TextView dailyTemperatureSlash03 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureSlash03 == null) {
        break missingId;
      }

      id = R.id.dailyTemperatureSlash04;
      TextView dailyTemperatureSlash04 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureSlash04 == null) {
        break missingId;
      }

      id = R.id.dailyTemperatureSlash05;
      TextView dailyTemperatureSlash05 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureSlash05 == null) {
        break missingId;
      }

      // The daily times are checked in slot order, 01 to 05.
      id = R.id.dailyTime01;
      TextView dailyTime01 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTime01 == null) {
        break missingId;
      }

      id = R.id.dailyTime02;
      TextView dailyTime02 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTime02 == null) {
        break missingId;
      }

      id = R.id.dailyTime03;
      TextView dailyTime03 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTime03 == null) {
        break missingId;
      }

      id = R.id.dailyTime04;
      TextView dailyTime04 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTime04 == null) {
        break missingId;
      }

      id = R.id.dailyTime05;
      TextView dailyTime05 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTime05 == null) {
        break missingId;
      }

      // The daily icons are grouped by slot: slot 01's base icon and its four sizes come before
      // anything in slot 02.
      id = R.id.dailyWeatherIcon01;
      ImageView dailyWeatherIcon01 = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon01 == null) {
        break missingId;
      }

      // The ID is dailyWeatherIcon01_large, with an underscore, while the local variable is
      // dailyWeatherIcon01Large. The error message shows the underscore form.
      id = R.id.dailyWeatherIcon01_large;
      ImageView dailyWeatherIcon01Large = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon01Large == null) {
        break missingId;
      }

      id = R.id.dailyWeatherIcon01_small;
      ImageView dailyWeatherIcon01Small = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon01Small == null) {
        break missingId;
      }

      id = R.id.dailyWeatherIcon01_very_large;
      ImageView dailyWeatherIcon01VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon01VeryLarge == null) {
        break missingId;
      }

      id = R.id.dailyWeatherIcon01_very_small;
      ImageView dailyWeatherIcon01VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon01VerySmall == null) {
        break missingId;
      }

      // Slot 02's icon lookups run only after all five icons of slot 01 are found.
      id = R.id.dailyWeatherIcon02;
      ImageView dailyWeatherIcon02 = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon02 == null) {
        break missingId;
      }

      id = R.id.dailyWeatherIcon02_large;
      ImageView dailyWeatherIcon02Large = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon02Large == null) {
        break missingId;
      }

      id = R.id.dailyWeatherIcon02_small;
      ImageView dailyWeatherIcon02Small = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon02Small == null) {
        break missingId;
      }

      id = R.id.dailyWeatherIcon02_very_large;
      ImageView dailyWeatherIcon02VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon02VeryLarge == null) {
        break missingId;
      }

      id = R.id.dailyWeatherIcon02_very_small;
      ImageView dailyWeatherIcon02VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon02VerySmall == null) {
        break missingId;
      }

      id = R.id.dailyWeatherIcon03;
      ImageView dailyWeatherIcon03 = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon03 == null) {
        break missingId;
      }

      id = R.id.dailyWeatherIcon03_large;
      ImageView dailyWeatherIcon03Large = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon03Large == null) {
        break missingId;
      }

      id = R.id.dailyWeatherIcon03_small;
      ImageView dailyWeatherIcon03Small = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon03Small == null) {
        break missingId;
      }

      id = R.id.dailyWeatherIcon03_very_large;
      ImageView dailyWeatherIcon03VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon03VeryLarge == null) {
        break missingId;
      }

      id = R.id.dailyWeatherIcon03_very_small;
      ImageView dailyWeatherIcon03VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon03VerySmall == null) {
        break missingId;
      }

      id = R.id.dailyWeatherIcon04;
      ImageView dailyWeatherIcon04 = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon04 == null) {
        break missingId;
      }

      id = R.id.dailyWeatherIcon04_large;
      ImageView dailyWeatherIcon04Large = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon04Large == null) {
        break missingId;
      }

      id = R.id.dailyWeatherIcon04_small;
      ImageView dailyWeatherIcon04Small = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon04Small == null) {
        break missingId;
      }

      id = R.id.dailyWeatherIcon04_very_large;
      ImageView dailyWeatherIcon04VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon04VeryLarge == null) {
        break missingId;
      }

      id = R.id.dailyWeatherIcon04_very_small;
      ImageView dailyWeatherIcon04VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon04VerySmall == null) {
        break missingId;
      }

      // Slot 05 is the last daily icon slot, and after its five sizes the hourly group starts.
      id = R.id.dailyWeatherIcon05;
      ImageView dailyWeatherIcon05 = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon05 == null) {
        break missingId;
      }

      id = R.id.dailyWeatherIcon05_large;
      ImageView dailyWeatherIcon05Large = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon05Large == null) {
        break missingId;
      }

      id = R.id.dailyWeatherIcon05_small;
      ImageView dailyWeatherIcon05Small = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon05Small == null) {
        break missingId;
      }

      id = R.id.dailyWeatherIcon05_very_large;
      ImageView dailyWeatherIcon05VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon05VeryLarge == null) {
        break missingId;
      }

      id = R.id.dailyWeatherIcon05_very_small;
      ImageView dailyWeatherIcon05VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon05VerySmall == null) {
        break missingId;
      }

      // The hourly lookups begin with the below-zero texts, following field order, before the
      // hourly rows themselves.
      id = R.id.hourlyBelowZeroText01;
      TextView hourlyBelowZeroText01 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyBelowZeroText01 == null) {
        break missingId;
      }

      id = R.id.hourlyBelowZeroText02;
      TextView hourlyBelowZeroText02 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyBelowZeroText02 == null) {
        break missingId;
      }

      id = R.id.hourlyBelowZeroText03;
      TextView hourlyBelowZeroText03 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyBelowZeroText03 == null) {
        break missingId;
      }

      id = R.id.hourlyBelowZeroText04;
      TextView hourlyBelowZeroText04 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyBelowZeroText04 == null) {
        break missingId;
      }

      id = R.id.hourlyBelowZeroText05;
      TextView hourlyBelowZeroText05 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyBelowZeroText05 == null) {
        break missingId;
      }

      // The hourly LinearLayout rows, 01 to 05, are checked after all five below-zero texts.
      id = R.id.hourlyElement01;
      LinearLayout hourlyElement01 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyElement01 == null) {
        break missingId;
      }

      id = R.id.hourlyElement02;
      LinearLayout hourlyElement02 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyElement02 == null) {
        break missingId;
      }

      id = R.id.hourlyElement03;
      LinearLayout hourlyElement03 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyElement03 == null) {
        break missingId;
      }

      id = R.id.hourlyElement04;
      LinearLayout hourlyElement04 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyElement04 == null) {
        break missingId;
      }

      id = R.id.hourlyElement05;
      LinearLayout hourlyElement05 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyElement05 == null) {
        break missingId;
      }

      // A single divider lookup between the hourly rows and the hourly margin units.
      id = R.id.hourlyListDivider;
      ImageView hourlyListDivider = ViewBindings.findChildViewById(rootView, id);
      if (hourlyListDivider == null) {
        break missingId;
      }

      // The hourly margin units are looked up under their own IDs. Finding the daily ones earlier
      // does not satisfy these.
      id = R.id.hourlyMarginUnit01;
      TextView hourlyMarginUnit01 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyMarginUnit01 == null) {
        break missingId;
      }

      id = R.id.hourlyMarginUnit02;
      TextView hourlyMarginUnit02 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyMarginUnit02 == null) {
        break missingId;
      }

      id = R.id.hourlyMarginUnit03;
      TextView hourlyMarginUnit03 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyMarginUnit03 == null) {
        break missingId;
      }

      id = R.id.hourlyMarginUnit04;
      TextView hourlyMarginUnit04 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyMarginUnit04 == null) {
        break missingId;
      }

      id = R.id.hourlyMarginUnit05;
      TextView hourlyMarginUnit05 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyMarginUnit05 == null) {
        break missingId;
      }

      // Hourly precipitation probabilities for slots 01 to 05.
      id = R.id.hourlyPrecipitationProbability01;
      TextView hourlyPrecipitationProbability01 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyPrecipitationProbability01 == null) {
        break missingId;
      }

      id = R.id.hourlyPrecipitationProbability02;
      TextView hourlyPrecipitationProbability02 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyPrecipitationProbability02 == null) {
        break missingId;
      }

      id = R.id.hourlyPrecipitationProbability03;
      TextView hourlyPrecipitationProbability03 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyPrecipitationProbability03 == null) {
        break missingId;
      }

      id = R.id.hourlyPrecipitationProbability04;
      TextView hourlyPrecipitationProbability04 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyPrecipitationProbability04 == null) {
        break missingId;
      }

      id = R.id.hourlyPrecipitationProbability05;
      TextView hourlyPrecipitationProbability05 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyPrecipitationProbability05 == null) {
        break missingId;
      }

      // The hourly temperatures are checked before their units because of field order.
      id = R.id.hourlyTemperature01;
      TextView hourlyTemperature01 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemperature01 == null) {
        break missingId;
      }

      id = R.id.hourlyTemperature02;
      TextView hourlyTemperature02 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemperature02 == null) {
        break missingId;
      }

      id = R.id.hourlyTemperature03;
      TextView hourlyTemperature03 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemperature03 == null) {
        break missingId;
      }

      id = R.id.hourlyTemperature04;
      TextView hourlyTemperature04 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemperature04 == null) {
        break missingId;
      }

      id = R.id.hourlyTemperature05;
      TextView hourlyTemperature05 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemperature05 == null) {
        break missingId;
      }

      // The temperature-unit TextViews are required for every slot, even if a slot's temperature
      // text is empty at run time.
      id = R.id.hourlyTemperatureUnit01;
      TextView hourlyTemperatureUnit01 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemperatureUnit01 == null) {
        break missingId;
      }

      id = R.id.hourlyTemperatureUnit02;
      TextView hourlyTemperatureUnit02 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemperatureUnit02 == null) {
        break missingId;
      }

      id = R.id.hourlyTemperatureUnit03;
      TextView hourlyTemperatureUnit03 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemperatureUnit03 == null) {
        break missingId;
      }

      id = R.id.hourlyTemperatureUnit04;
      TextView hourlyTemperatureUnit04 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemperatureUnit04 == null) {
        break missingId;
      }

      id = R.id.hourlyTemperatureUnit05;
      TextView hourlyTemperatureUnit05 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemperatureUnit05 == null) {
        break missingId;
      }

      // The hourly times, slots 01 to 05.
      id = R.id.hourlyTime01;
      TextView hourlyTime01 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTime01 == null) {
        break missingId;
      }

      id = R.id.hourlyTime02;
      TextView hourlyTime02 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTime02 == null) {
        break missingId;
      }

      id = R.id.hourlyTime03;
      TextView hourlyTime03 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTime03 == null) {
        break missingId;
      }

      id = R.id.hourlyTime04;
      TextView hourlyTime04 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTime04 == null) {
        break missingId;
      }

      id = R.id.hourlyTime05;
      TextView hourlyTime05 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTime05 == null) {
        break missingId;
      }

      // The hourly icons are grouped by slot, five sizes each, the same way as the daily icons,
      // for 25 lookups.
      id = R.id.hourlyWeatherIcon01;
      ImageView hourlyWeatherIcon01 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon01 == null) {
        break missingId;
      }

      // Example: if only hourlyWeatherIcon01_large were absent, every daily view and hourly01's
      // base icon would already have been found, and the error would name
      // "id/hourlyWeatherIcon01_large".
      id = R.id.hourlyWeatherIcon01_large;
      ImageView hourlyWeatherIcon01Large = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon01Large == null) {
        break missingId;
      }

      id = R.id.hourlyWeatherIcon01_small;
      ImageView hourlyWeatherIcon01Small = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon01Small == null) {
        break missingId;
      }

      id = R.id.hourlyWeatherIcon01_very_large;
      ImageView hourlyWeatherIcon01VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon01VeryLarge == null) {
        break missingId;
      }

      id = R.id.hourlyWeatherIcon01_very_small;
      ImageView hourlyWeatherIcon01VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon01VerySmall == null) {
        break missingId;
      }

      id = R.id.hourlyWeatherIcon02;
      ImageView hourlyWeatherIcon02 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon02 == null) {
        break missingId;
      }

      id = R.id.hourlyWeatherIcon02_large;
      ImageView hourlyWeatherIcon02Large = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon02Large == null) {
        break missingId;
      }

      id = R.id.hourlyWeatherIcon02_small;
      ImageView hourlyWeatherIcon02Small = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon02Small == null) {
        break missingId;
      }

      id = R.id.hourlyWeatherIcon02_very_large;
      ImageView hourlyWeatherIcon02VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon02VeryLarge == null) {
        break missingId;
      }

      id = R.id.hourlyWeatherIcon02_very_small;
      ImageView hourlyWeatherIcon02VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon02VerySmall == null) {
        break missingId;
      }

      id = R.id.hourlyWeatherIcon03;
      ImageView hourlyWeatherIcon03 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon03 == null) {
        break missingId;
      }

      id = R.id.hourlyWeatherIcon03_large;
      ImageView hourlyWeatherIcon03Large = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon03Large == null) {
        break missingId;
      }

      id = R.id.hourlyWeatherIcon03_small;
      ImageView hourlyWeatherIcon03Small = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon03Small == null) {
        break missingId;
      }

      id = R.id.hourlyWeatherIcon03_very_large;
      ImageView hourlyWeatherIcon03VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon03VeryLarge == null) {
        break missingId;
      }

      id = R.id.hourlyWeatherIcon03_very_small;
      ImageView hourlyWeatherIcon03VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon03VerySmall == null) {
        break missingId;
      }

      id = R.id.hourlyWeatherIcon04;
      ImageView hourlyWeatherIcon04 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon04 == null) {
        break missingId;
      }

      id = R.id.hourlyWeatherIcon04_large;
      ImageView hourlyWeatherIcon04Large = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon04Large == null) {
        break missingId;
      }

      id = R.id.hourlyWeatherIcon04_small;
      ImageView hourlyWeatherIcon04Small = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon04Small == null) {
        break missingId;
      }

      id = R.id.hourlyWeatherIcon04_very_large;
      ImageView hourlyWeatherIcon04VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon04VeryLarge == null) {
        break missingId;
      }

      id = R.id.hourlyWeatherIcon04_very_small;
      ImageView hourlyWeatherIcon04VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon04VerySmall == null) {
        break missingId;
      }

      // The last hourly slot. After its very_small variant, the location icon lookups begin.
      id = R.id.hourlyWeatherIcon05;
      ImageView hourlyWeatherIcon05 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon05 == null) {
        break missingId;
      }

      id = R.id.hourlyWeatherIcon05_large;
      ImageView hourlyWeatherIcon05Large = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon05Large == null) {
        break missingId;
      }

      id = R.id.hourlyWeatherIcon05_small;
      ImageView hourlyWeatherIcon05Small = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon05Small == null) {
        break missingId;
      }

      id = R.id.hourlyWeatherIcon05_very_large;
      ImageView hourlyWeatherIcon05VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon05VeryLarge == null) {
        break missingId;
      }

      id = R.id.hourlyWeatherIcon05_very_small;
      ImageView hourlyWeatherIcon05VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon05VerySmall == null) {
        break missingId;
      }

      // The base location icon comes first. Its container is checked next, ahead of the sized
      // variants, because the container field comes before them.
      id = R.id.isGpsLocationIcon;
      ImageView isGpsLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (isGpsLocationIcon == null) {
        break missingId;
      }

      // The container ID has no underscore suffix, unlike the four variant IDs that follow.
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

      // The location row: a LinearLayout, then the name TextView.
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

      // misemiseDataLayout is cast to LinearLayout here, while misemiseLayout, next, is cast to
      // ImageView.
      id = R.id.misemiseDataLayout;
      LinearLayout misemiseDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (misemiseDataLayout == null) {
        break missingId;
      }

      // A view with this ID must be an ImageView. A layout container under this ID would fail the
      // cast, not the null check.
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

      // The add-again group is three views of three classes, a TextView, an ImageView and a
      // RelativeLayout, each cast on assignment.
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

      // The four "please" LinearLayouts are checked one after another. Each must be present even
      // if it stays hidden at run time.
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

      // The background-activity group: a RelativeLayout, then its TextView button and its
      // ImageView.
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

      // The GPS-service layout and its text come last in the "please" group.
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

      // The ProgressBar is cast to its own class. Any other view type under this ID fails here.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The RelativeLayout that holds the progress bar, found under R.id.progressBarLayout.
      id = R.id.progressBarLayout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      // The refresh button group starts with the FrameLayout button, then the base image, then the
      // container.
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

      // refreshButtonImageContainer has no underscore in its ID, while the four sized images below
      // do.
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

      // The setting button lookups mirror the refresh button's seven lookups in the same order.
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

      // Like the refresh container, this container's ID has no underscore.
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

      // Three TextView lookups for the temperature fields, all checked before the today and
      // tomorrow lines.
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

      id = R.id.temperatureHighAndLow;
      TextView temperatureHighAndLow = ViewBindings.findChildViewById(rootView, id);
      if (temperatureHighAndLow == null) {
        break missingId;
      }

      // The today lookups follow field order: bottom line, text element, top line.
      id = R.id.todayBottomLine;
      ImageView todayBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (todayBottomLine == null) {
        break missingId;
      }

      id = R.id.todayTextElement;
      LinearLayout todayTextElement = ViewBindings.findChildViewById(rootView, id);
      if (todayTextElement == null) {
        break missingId;
      }

      id = R.id.todayTopLine;
      ImageView todayTopLine = ViewBindings.findChildViewById(rootView, id);
      if (todayTopLine == null) {
        break missingId;
      }

      // The tomorrow groups have four slots. All four bottom lines are checked first, then the
      // text elements, then the top lines.
      id = R.id.tomorrowBottomLine01;
      ImageView tomorrowBottomLine01 = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowBottomLine01 == null) {
        break missingId;
      }

      id = R.id.tomorrowBottomLine02;
      ImageView tomorrowBottomLine02 = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowBottomLine02 == null) {
        break missingId;
      }

      id = R.id.tomorrowBottomLine03;
      ImageView tomorrowBottomLine03 = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowBottomLine03 == null) {
        break missingId;
      }

      id = R.id.tomorrowBottomLine04;
      ImageView tomorrowBottomLine04 = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowBottomLine04 == null) {
        break missingId;
      }

      // The four tomorrow text elements are cast to LinearLayout.
      id = R.id.tomorrowTextElement01;
      LinearLayout tomorrowTextElement01 = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTextElement01 == null) {
        break missingId;
      }

      id = R.id.tomorrowTextElement02;
      LinearLayout tomorrowTextElement02 = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTextElement02 == null) {
        break missingId;
      }

      id = R.id.tomorrowTextElement03;
      LinearLayout tomorrowTextElement03 = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTextElement03 == null) {
        break missingId;
      }

      id = R.id.tomorrowTextElement04;
      LinearLayout tomorrowTextElement04 = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTextElement04 == null) {
        break missingId;
      }

      // The tomorrow top lines complete the today and tomorrow groups.
      id = R.id.tomorrowTopLine01;
      ImageView tomorrowTopLine01 = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTopLine01 == null) {
        break missingId;
      }

      id = R.id.tomorrowTopLine02;
      ImageView tomorrowTopLine02 = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTopLine02 == null) {
        break missingId;
      }

      id = R.id.tomorrowTopLine03;
      ImageView tomorrowTopLine03 = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTopLine03 == null) {
        break missingId;
      }

      id = R.id.tomorrowTopLine04;
      ImageView tomorrowTopLine04 = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTopLine04 == null) {
        break missingId;
      }

      // The update-time TextView comes after all the today and tomorrow views.
      id = R.id.updateTime;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      // A standalone ImageView lookup with no sized variants.
      id = R.id.warningLocationAlwaysIcon;
      ImageView warningLocationAlwaysIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningLocationAlwaysIcon == null) {
        break missingId;
      }

      // The weather icon group: the base icon, then the container, then four sizes, the same order
      // used for the location icon.
      id = R.id.weatherIcon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      // Found under R.id.weatherIconContainer, with no underscore.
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

      // The weatherLayout LinearLayout is looked up after the whole icon group.
      id = R.id.weatherLayout;
      LinearLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      // An ImageView lookup for the background.
      id = R.id.widgetBackground;
      ImageView widgetBackground = ViewBindings.findChildViewById(rootView, id);
      if (widgetBackground == null) {
        break missingId;
      }

      // widgetContainer is a RelativeLayout child found by ID, and it is a different object from
      // the root.
      id = R.id.widgetContainer;
      RelativeLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // The daily container is checked before the hourly one, following field order.
      id = R.id.widgetDailyForecastContainer;
      LinearLayout widgetDailyForecastContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetDailyForecastContainer == null) {
        break missingId;
      }

      id = R.id.widgetHourlyForecastContainer;
      LinearLayout widgetHourlyForecastContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetHourlyForecastContainer == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast. ViewBindings.findChildViewById searches only under
      // the root, so the root's own ID would not be found there. A root that is not a
      // RelativeLayout throws a ClassCastException at this line.
      RelativeLayout widgetLayout = (RelativeLayout) rootView;

      // Lookups continue after the cast. A layout missing this view fails only after the root type
      // has already been checked.
      id = R.id.widgetMisemiseContainer;
      RelativeLayout widgetMisemiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetMisemiseContainer == null) {
        break missingId;
      }

      // The final lookup. Reaching the return means every required view was found and typed
      // correctly.
      id = R.id.widgetWarningRefreshButton;
      ImageView widgetWarningRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetWarningRefreshButton == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. rootView is cast to
      // RelativeLayout a second time, for the private root field.
      return new WWidgetLayoutHD5x3HourlyAndDailyForecastHeight300Binding((RelativeLayout) rootView,
          airQualityIcon, airQualityIconLarge, airQualityIconSmall, airQualityIconVeryLarge,
          airQualityIconVerySmall, airQualityStatus, backgroundLocationPermissionWarningClose,
          backgroundLocationPermissionWarningLayout, backgroundLocationPermissionWarningText,
          currentWeatherDivider, currentWeatherLayout, dailyElement01, dailyElement02,
          dailyElement03, dailyElement04, dailyElement05, dailyMarginUnit01, dailyMarginUnit02,
          dailyMarginUnit03, dailyMarginUnit04, dailyMarginUnit05, dailyPrecipitationProbability01,
          dailyPrecipitationProbability02, dailyPrecipitationProbability03,
          dailyPrecipitationProbability04, dailyPrecipitationProbability05, dailyTemperatureHigh01,
          dailyTemperatureHigh02, dailyTemperatureHigh03, dailyTemperatureHigh04,
          dailyTemperatureHigh05, dailyTemperatureLow01, dailyTemperatureLow02,
          dailyTemperatureLow03, dailyTemperatureLow04, dailyTemperatureLow05,
          dailyTemperatureSlash01, dailyTemperatureSlash02, dailyTemperatureSlash03,
          dailyTemperatureSlash04, dailyTemperatureSlash05, dailyTime01, dailyTime02, dailyTime03,
          dailyTime04, dailyTime05, dailyWeatherIcon01, dailyWeatherIcon01Large,
          dailyWeatherIcon01Small, dailyWeatherIcon01VeryLarge, dailyWeatherIcon01VerySmall,
          dailyWeatherIcon02, dailyWeatherIcon02Large, dailyWeatherIcon02Small,
          dailyWeatherIcon02VeryLarge, dailyWeatherIcon02VerySmall, dailyWeatherIcon03,
          dailyWeatherIcon03Large, dailyWeatherIcon03Small, dailyWeatherIcon03VeryLarge,
          dailyWeatherIcon03VerySmall, dailyWeatherIcon04, dailyWeatherIcon04Large,
          dailyWeatherIcon04Small, dailyWeatherIcon04VeryLarge, dailyWeatherIcon04VerySmall,
          dailyWeatherIcon05, dailyWeatherIcon05Large, dailyWeatherIcon05Small,
          dailyWeatherIcon05VeryLarge, dailyWeatherIcon05VerySmall, hourlyBelowZeroText01,
          hourlyBelowZeroText02, hourlyBelowZeroText03, hourlyBelowZeroText04,
          hourlyBelowZeroText05, hourlyElement01, hourlyElement02, hourlyElement03, hourlyElement04,
          hourlyElement05, hourlyListDivider, hourlyMarginUnit01, hourlyMarginUnit02,
          hourlyMarginUnit03, hourlyMarginUnit04, hourlyMarginUnit05,
          hourlyPrecipitationProbability01, hourlyPrecipitationProbability02,
          hourlyPrecipitationProbability03, hourlyPrecipitationProbability04,
          hourlyPrecipitationProbability05, hourlyTemperature01, hourlyTemperature02,
          hourlyTemperature03, hourlyTemperature04, hourlyTemperature05, hourlyTemperatureUnit01,
          hourlyTemperatureUnit02, hourlyTemperatureUnit03, hourlyTemperatureUnit04,
          hourlyTemperatureUnit05, hourlyTime01, hourlyTime02, hourlyTime03, hourlyTime04,
          hourlyTime05, hourlyWeatherIcon01, hourlyWeatherIcon01Large, hourlyWeatherIcon01Small,
          hourlyWeatherIcon01VeryLarge, hourlyWeatherIcon01VerySmall, hourlyWeatherIcon02,
          hourlyWeatherIcon02Large, hourlyWeatherIcon02Small, hourlyWeatherIcon02VeryLarge,
          hourlyWeatherIcon02VerySmall, hourlyWeatherIcon03, hourlyWeatherIcon03Large,
          hourlyWeatherIcon03Small, hourlyWeatherIcon03VeryLarge, hourlyWeatherIcon03VerySmall,
          hourlyWeatherIcon04, hourlyWeatherIcon04Large, hourlyWeatherIcon04Small,
          hourlyWeatherIcon04VeryLarge, hourlyWeatherIcon04VerySmall, hourlyWeatherIcon05,
          hourlyWeatherIcon05Large, hourlyWeatherIcon05Small, hourlyWeatherIcon05VeryLarge,
          hourlyWeatherIcon05VerySmall, isGpsLocationIcon, isGpsLocationIconContainer,
          isGpsLocationIconLarge, isGpsLocationIconSmall, isGpsLocationIconVeryLarge,
          isGpsLocationIconVerySmall, locationLayout, locationName, misemiseDataLayout,
          misemiseLayout, misemiseText, pleaseAddWidgetAgainButton, pleaseAddWidgetAgainImage,
          pleaseAddWidgetAgainLayout, pleaseBackgroundLocationPermissionWarningLayout,
          pleaseIgnoreToDataSaverMode, pleasePutOurAppToWhitelistLayout,
          pleaseTurnOnAllowBackgroundActivity, pleaseTurnOnAllowBackgroundActivityButton,
          pleaseTurnOnAllowBackgroundActivityImage, pleaseTurnOnGpsServiceLayout,
          pleaseTurnOnGpsServiceText, progressBar, progressBarLayout, refreshButton,
          refreshButtonImage, refreshButtonImageContainer, refreshButtonImageLarge,
          refreshButtonImageSmall, refreshButtonImageVeryLarge, refreshButtonImageVerySmall,
          settingButton, settingButtonImage, settingButtonImageContainer, settingButtonImageLarge,
          settingButtonImageSmall, settingButtonImageVeryLarge, settingButtonImageVerySmall,
          temperature, temperatureCompareYesterday, temperatureHighAndLow, todayBottomLine,
          todayTextElement, todayTopLine, tomorrowBottomLine01, tomorrowBottomLine02,
          tomorrowBottomLine03, tomorrowBottomLine04, tomorrowTextElement01, tomorrowTextElement02,
          tomorrowTextElement03, tomorrowTextElement04, tomorrowTopLine01, tomorrowTopLine02,
          tomorrowTopLine03, tomorrowTopLine04, updateTime, warningLocationAlwaysIcon,
          weatherIcon, weatherIconContainer, weatherIconLarge, weatherIconSmall,
          weatherIconVeryLarge, weatherIconVerySmall, weatherLayout, widgetBackground,
          widgetContainer, widgetDailyForecastContainer, widgetHourlyForecastContainer,
          widgetLayout, widgetMisemiseContainer, widgetWarningRefreshButton);
    }
    // Reached only through a break, so id is the first ID in lookup order that was not found.
    // getResourceName gives the "package:type/entry" form, for example
    // "<package>:id/airQualityIcon".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException. For a missing settingButton, the message reads "Missing
    // required view with ID: <package>:id/settingButton". No partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
