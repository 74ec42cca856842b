/*
 * Collects the views of the layout resource w_widget_layout__preview_4x3_hourly_and_daily_forecast
 * into typed public final fields, so calling code reads each view from a field instead of
 * searching the hierarchy itself. Control runs from inflate(inflater) to inflate(inflater, parent,
 * attachToParent), which inflates the layout and hands its root to bind(). bind() looks up each id
 * under that root and passes the results to the private constructor. It either returns a binding
 * with every field set or throws NullPointerException naming the first id its search could not
 * find. The root must be a RelativeLayout; it is kept as the value of getRoot() and again as
 * widgetPreviewBackground. Fields, constructor parameters and lookups all share one order,
 * alphabetical by field name, which keeps the three long lists comparable when a view is added or
 * removed.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

/**
 * Implements the androidx ViewBinding interface, whose one method is getRoot(). Apart from that
 * the class only stores references. It sets no text, drawables, listeners or visibility on any
 * view, so everything the widget shows comes from the code that holds the binding.
 */
public final class WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding implements ViewBinding {
  /**
   * Set once in the constructor to the root that bind() received. It stays private and is reached
   * through getRoot(), while the public widgetPreviewBackground field holds the very same
   * reference, so the two are interchangeable and never point at different views.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of five air-quality ImageViews whose ids differ only by a size suffix. bind() requires
   * all five, so a layout that drops any one variant makes bind() throw rather than produce a
   * binding with part of this group absent. The binding does not choose which variant is shown;
   * that is left to callers.
   */
  @NonNull
  public final ImageView airQualityIcon;

  /**
   * Bound from R.id.airQualityIcon_large. Field names are the ids with each underscore removed and
   * the next letter capitalised, so airQualityIcon_very_large becomes airQualityIconVeryLarge and
   * daily_icon01_small becomes dailyIcon01Small; renaming an id in the layout renames the field in
   * the same way.
   */
  @NonNull
  public final ImageView airQualityIconLarge;

  @NonNull
  public final ImageView airQualityIconSmall;

  @NonNull
  public final ImageView airQualityIconVeryLarge;

  @NonNull
  public final ImageView airQualityIconVerySmall;

  /**
   * A TextView with no size variants, bound from an id spelled exactly like the field, so it comes
   * last in the airQuality group because 'S' sorts after 'I'.
   */
  @NonNull
  public final TextView airQualityStatus;

  /**
   * An ImageView, so code holding the binding can set a drawable on it but cannot add child views
   * to it.
   */
  @NonNull
  public final ImageView currentWeatherDivider;

  /**
   * A RelativeLayout container. bind() still looks up every id from the root rather than through
   * this container, so its children are reached directly and none of their lookups depends on this
   * container being found first.
   */
  @NonNull
  public final RelativeLayout currentWeatherLayout;

  /**
   * First of five daily row containers, numbered 01 to 05. The two-digit suffix ties a row to its
   * icon, time, temperature, slash, margin and probability fields by name only; nothing in the
   * binding links dailyElement03 to dailyIcon03 or dailyTime03, so code that fills rows has to
   * keep the indices in step itself.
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
   * Every daily row has five icon ImageViews: the bare one plus Large, Small, VeryLarge and
   * VerySmall. Five rows times five variants gives twenty-five daily icon fields, from dailyIcon01
   * to dailyIcon05VerySmall, and bind() requires each one.
   */
  @NonNull
  public final ImageView dailyIcon01;

  @NonNull
  public final ImageView dailyIcon01Large;

  @NonNull
  public final ImageView dailyIcon01Small;

  @NonNull
  public final ImageView dailyIcon01VeryLarge;

  @NonNull
  public final ImageView dailyIcon01VerySmall;

  @NonNull
  public final ImageView dailyIcon02;

  @NonNull
  public final ImageView dailyIcon02Large;

  @NonNull
  public final ImageView dailyIcon02Small;

  @NonNull
  public final ImageView dailyIcon02VeryLarge;

  @NonNull
  public final ImageView dailyIcon02VerySmall;

  @NonNull
  public final ImageView dailyIcon03;

  @NonNull
  public final ImageView dailyIcon03Large;

  @NonNull
  public final ImageView dailyIcon03Small;

  @NonNull
  public final ImageView dailyIcon03VeryLarge;

  @NonNull
  public final ImageView dailyIcon03VerySmall;

  @NonNull
  public final ImageView dailyIcon04;

  @NonNull
  public final ImageView dailyIcon04Large;

  @NonNull
  public final ImageView dailyIcon04Small;

  @NonNull
  public final ImageView dailyIcon04VeryLarge;

  @NonNull
  public final ImageView dailyIcon04VerySmall;

  @NonNull
  public final ImageView dailyIcon05;

  @NonNull
  public final ImageView dailyIcon05Large;

  @NonNull
  public final ImageView dailyIcon05Small;

  @NonNull
  public final ImageView dailyIcon05VeryLarge;

  @NonNull
  public final ImageView dailyIcon05VerySmall;

  /**
   * One TextView per daily row, bound from daily_marginUnit01 through daily_marginUnit05.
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
   * Daily probability TextViews, one per row. Like every field here they keep whatever text the
   * layout file gives them until other code writes to them, since the binding writes none.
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
   * High-temperature TextViews for the five daily rows, looked up from daily_temperatureHigh01 to
   * daily_temperatureHigh05.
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
   * Low-temperature TextViews, matched to the high fields of the same suffix by name only.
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
   * Each daily row has its own slash TextView, distinct from its high and low TextViews, so its
   * text and visibility can be changed without touching either of them.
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
   * Daily time labels, one TextView per row, suffixes 01 to 05.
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
   * Hourly rows carry two TextView kinds the daily rows lack, a below-zero text and a temperature
   * unit, and a single temperature TextView where each daily row has a high, a low and a slash.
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
   * Hourly containers come from ids with an underscore, hourly_element01 to hourly_element05,
   * while the daily containers use dailyElement01 to dailyElement05. Both produce camelCase
   * fields, so the difference shows only in the R.id names used inside bind().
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
   * Twenty-five hourly icon ImageViews, five size variants for each of the five hourly rows,
   * arranged exactly like the daily icon fields.
   */
  @NonNull
  public final ImageView hourlyIcon01;

  @NonNull
  public final ImageView hourlyIcon01Large;

  @NonNull
  public final ImageView hourlyIcon01Small;

  @NonNull
  public final ImageView hourlyIcon01VeryLarge;

  @NonNull
  public final ImageView hourlyIcon01VerySmall;

  @NonNull
  public final ImageView hourlyIcon02;

  @NonNull
  public final ImageView hourlyIcon02Large;

  @NonNull
  public final ImageView hourlyIcon02Small;

  @NonNull
  public final ImageView hourlyIcon02VeryLarge;

  @NonNull
  public final ImageView hourlyIcon02VerySmall;

  @NonNull
  public final ImageView hourlyIcon03;

  @NonNull
  public final ImageView hourlyIcon03Large;

  @NonNull
  public final ImageView hourlyIcon03Small;

  @NonNull
  public final ImageView hourlyIcon03VeryLarge;

  @NonNull
  public final ImageView hourlyIcon03VerySmall;

  @NonNull
  public final ImageView hourlyIcon04;

  @NonNull
  public final ImageView hourlyIcon04Large;

  @NonNull
  public final ImageView hourlyIcon04Small;

  @NonNull
  public final ImageView hourlyIcon04VeryLarge;

  @NonNull
  public final ImageView hourlyIcon04VerySmall;

  @NonNull
  public final ImageView hourlyIcon05;

  @NonNull
  public final ImageView hourlyIcon05Large;

  @NonNull
  public final ImageView hourlyIcon05Small;

  @NonNull
  public final ImageView hourlyIcon05VeryLarge;

  @NonNull
  public final ImageView hourlyIcon05VerySmall;

  /**
   * A single ImageView for the whole hourly group, not one per row, and its id has no hourly_
   * prefix.
   */
  @NonNull
  public final ImageView hourlyListDivider;

  /**
   * Hourly margin-unit TextViews, one per row, from hourly_marginUnit01 to hourly_marginUnit05.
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
   * Hourly probability TextViews; suffixes 01 to 05 line up with hourlyElement01 to
   * hourlyElement05 by name.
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
   * One temperature TextView per hourly row.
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
   * A unit TextView for each hourly row. In field and lookup order all five of these follow the
   * five hourlyTemperature fields, because in the names '0' sorts before 'U'.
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
   * Hourly time labels, one TextView per row.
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
   * Five ImageViews despite the boolean-looking name. Each variant is a separate view that bind()
   * requires.
   */
  @NonNull
  public final ImageView isGpsLocationIcon;

  @NonNull
  public final ImageView isGpsLocationIconLarge;

  @NonNull
  public final ImageView isGpsLocationIconSmall;

  @NonNull
  public final ImageView isGpsLocationIconVeryLarge;

  @NonNull
  public final ImageView isGpsLocationIconVerySmall;

  /**
   * A RelativeLayout container, found from the root like every other view here.
   */
  @NonNull
  public final RelativeLayout locationLayout;

  /**
   * A TextView bound from locationName.
   */
  @NonNull
  public final TextView locationName;

  /**
   * A LinearLayout, the only container among the three misemise fields.
   */
  @NonNull
  public final LinearLayout misemiseDataLayout;

  /**
   * Holds an ImageView even though the name ends in Layout, so it cannot host child views; the
   * type comes from the declaration and the cast in bind(), not from the name.
   */
  @NonNull
  public final ImageView misemiseLayout;

  /**
   * A TextView bound from misemiseText.
   */
  @NonNull
  public final TextView misemiseText;

  /**
   * Five plain ImageViews. The binding attaches no click listeners, so any behaviour on them is
   * set up by whatever code uses these fields.
   */
  @NonNull
  public final ImageView refreshButtonImage;

  @NonNull
  public final ImageView refreshButtonImageLarge;

  @NonNull
  public final ImageView refreshButtonImageSmall;

  @NonNull
  public final ImageView refreshButtonImageVeryLarge;

  @NonNull
  public final ImageView refreshButtonImageVerySmall;

  /**
   * Same five-variant pattern as the refresh images, with ids settingButtonImage and
   * settingButtonImage_large through settingButtonImage_very_small.
   */
  @NonNull
  public final ImageView settingButtonImage;

  @NonNull
  public final ImageView settingButtonImageLarge;

  @NonNull
  public final ImageView settingButtonImageSmall;

  @NonNull
  public final ImageView settingButtonImageVeryLarge;

  @NonNull
  public final ImageView settingButtonImageVerySmall;

  /**
   * Three TextViews, temperature, temperatureCompareYesterday and temperatureHighAndLow, each
   * bound from an id spelled the same as its field.
   */
  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView temperatureCompareYesterday;

  @NonNull
  public final TextView temperatureHighAndLow;

  /**
   * A LinearLayout container bound from todayAndTomorrowTextContainer.
   */
  @NonNull
  public final LinearLayout todayAndTomorrowTextContainer;

  /**
   * The today group has one top line and one bottom line ImageView, while the tomorrow group has
   * four of each.
   */
  @NonNull
  public final ImageView todayBottomLine;

  /**
   * A LinearLayout bound from todayTextElement.
   */
  @NonNull
  public final LinearLayout todayTextElement;

  @NonNull
  public final ImageView todayTopLine;

  /**
   * Tomorrow entries run 01 to 04, one fewer than the five hourly and daily rows. Each index has a
   * bottom line ImageView, a text element LinearLayout and a top line ImageView.
   */
  @NonNull
  public final ImageView tomorrowBottomLine01;

  @NonNull
  public final ImageView tomorrowBottomLine02;

  @NonNull
  public final ImageView tomorrowBottomLine03;

  @NonNull
  public final ImageView tomorrowBottomLine04;

  /**
   * Four LinearLayout containers, tomorrowTextElement01 to tomorrowTextElement04.
   */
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
   * A TextView bound from updateTime.
   */
  @NonNull
  public final TextView updateTime;

  /**
   * Five weather icon ImageViews, the bare one plus the four size variants, following the same
   * naming as the other icon groups.
   */
  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final ImageView weatherIconLarge;

  @NonNull
  public final ImageView weatherIconSmall;

  @NonNull
  public final ImageView weatherIconVeryLarge;

  @NonNull
  public final ImageView weatherIconVerySmall;

  /**
   * A LinearLayout bound from weatherLayout.
   */
  @NonNull
  public final LinearLayout weatherLayout;

  /**
   * A RelativeLayout distinct from the root: it is found by the child search, which never returns
   * the root itself, so it must be a descendant.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  /**
   * The daily and hourly forecast containers are both LinearLayouts, looked up independently of
   * the row containers inside them.
   */
  @NonNull
  public final LinearLayout widgetDailyForecastContainer;

  @NonNull
  public final LinearLayout widgetHourlyForecastContainer;

  /**
   * A RelativeLayout bound from widgetMisemiseContainer.
   */
  @NonNull
  public final RelativeLayout widgetMisemiseContainer;

  /**
   * Never looked up by id: bind() assigns it the cast root, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout widgetPreviewBackground;

  private WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView airQualityIcon, @NonNull ImageView airQualityIconLarge,
      @NonNull ImageView airQualityIconSmall, @NonNull ImageView airQualityIconVeryLarge,
      @NonNull ImageView airQualityIconVerySmall, @NonNull TextView airQualityStatus,
      @NonNull ImageView currentWeatherDivider, @NonNull RelativeLayout currentWeatherLayout,
      @NonNull LinearLayout dailyElement01, @NonNull LinearLayout dailyElement02,
      @NonNull LinearLayout dailyElement03, @NonNull LinearLayout dailyElement04,
      @NonNull LinearLayout dailyElement05, @NonNull ImageView dailyIcon01,
      @NonNull ImageView dailyIcon01Large, @NonNull ImageView dailyIcon01Small,
      @NonNull ImageView dailyIcon01VeryLarge, @NonNull ImageView dailyIcon01VerySmall,
      @NonNull ImageView dailyIcon02, @NonNull ImageView dailyIcon02Large,
      @NonNull ImageView dailyIcon02Small, @NonNull ImageView dailyIcon02VeryLarge,
      @NonNull ImageView dailyIcon02VerySmall, @NonNull ImageView dailyIcon03,
      @NonNull ImageView dailyIcon03Large, @NonNull ImageView dailyIcon03Small,
      @NonNull ImageView dailyIcon03VeryLarge, @NonNull ImageView dailyIcon03VerySmall,
      @NonNull ImageView dailyIcon04, @NonNull ImageView dailyIcon04Large,
      @NonNull ImageView dailyIcon04Small, @NonNull ImageView dailyIcon04VeryLarge,
      @NonNull ImageView dailyIcon04VerySmall, @NonNull ImageView dailyIcon05,
      @NonNull ImageView dailyIcon05Large, @NonNull ImageView dailyIcon05Small,
      @NonNull ImageView dailyIcon05VeryLarge, @NonNull ImageView dailyIcon05VerySmall,
      @NonNull TextView dailyMarginUnit01, @NonNull TextView dailyMarginUnit02,
      @NonNull TextView dailyMarginUnit03, @NonNull TextView dailyMarginUnit04,
      @NonNull TextView dailyMarginUnit05, @NonNull TextView dailyPrecipitationProbability01,
      @NonNull TextView dailyPrecipitationProbability02,
      @NonNull TextView dailyPrecipitationProbability03,
      @NonNull TextView dailyPrecipitationProbability04,
      @NonNull TextView dailyPrecipitationProbability05, @NonNull TextView dailyTemperatureHigh01,
      @NonNull TextView dailyTemperatureHigh02, @NonNull TextView dailyTemperatureHigh03,
      @NonNull TextView dailyTemperatureHigh04, @NonNull TextView dailyTemperatureHigh05,
      @NonNull TextView dailyTemperatureLow01, @NonNull TextView dailyTemperatureLow02,
      @NonNull TextView dailyTemperatureLow03, @NonNull TextView dailyTemperatureLow04,
      @NonNull TextView dailyTemperatureLow05, @NonNull TextView dailyTemperatureSlash01,
      @NonNull TextView dailyTemperatureSlash02, @NonNull TextView dailyTemperatureSlash03,
      @NonNull TextView dailyTemperatureSlash04, @NonNull TextView dailyTemperatureSlash05,
      @NonNull TextView dailyTime01, @NonNull TextView dailyTime02, @NonNull TextView dailyTime03,
      @NonNull TextView dailyTime04, @NonNull TextView dailyTime05,
      @NonNull TextView hourlyBelowZeroText01, @NonNull TextView hourlyBelowZeroText02,
      @NonNull TextView hourlyBelowZeroText03, @NonNull TextView hourlyBelowZeroText04,
      @NonNull TextView hourlyBelowZeroText05, @NonNull LinearLayout hourlyElement01,
      @NonNull LinearLayout hourlyElement02, @NonNull LinearLayout hourlyElement03,
      @NonNull LinearLayout hourlyElement04, @NonNull LinearLayout hourlyElement05,
      @NonNull ImageView hourlyIcon01, @NonNull ImageView hourlyIcon01Large,
      @NonNull ImageView hourlyIcon01Small, @NonNull ImageView hourlyIcon01VeryLarge,
      @NonNull ImageView hourlyIcon01VerySmall, @NonNull ImageView hourlyIcon02,
      @NonNull ImageView hourlyIcon02Large, @NonNull ImageView hourlyIcon02Small,
      @NonNull ImageView hourlyIcon02VeryLarge, @NonNull ImageView hourlyIcon02VerySmall,
      @NonNull ImageView hourlyIcon03, @NonNull ImageView hourlyIcon03Large,
      @NonNull ImageView hourlyIcon03Small, @NonNull ImageView hourlyIcon03VeryLarge,
      @NonNull ImageView hourlyIcon03VerySmall, @NonNull ImageView hourlyIcon04,
      @NonNull ImageView hourlyIcon04Large, @NonNull ImageView hourlyIcon04Small,
      @NonNull ImageView hourlyIcon04VeryLarge, @NonNull ImageView hourlyIcon04VerySmall,
      @NonNull ImageView hourlyIcon05, @NonNull ImageView hourlyIcon05Large,
      @NonNull ImageView hourlyIcon05Small, @NonNull ImageView hourlyIcon05VeryLarge,
      @NonNull ImageView hourlyIcon05VerySmall, @NonNull ImageView hourlyListDivider,
      @NonNull TextView hourlyMarginUnit01, @NonNull TextView hourlyMarginUnit02,
      @NonNull TextView hourlyMarginUnit03, @NonNull TextView hourlyMarginUnit04,
      @NonNull TextView hourlyMarginUnit05, @NonNull TextView hourlyPrecipitationProbability01,
      @NonNull TextView hourlyPrecipitationProbability02,
      @NonNull TextView hourlyPrecipitationProbability03,
      @NonNull TextView hourlyPrecipitationProbability04,
      @NonNull TextView hourlyPrecipitationProbability05, @NonNull TextView hourlyTemperature01,
      @NonNull TextView hourlyTemperature02, @NonNull TextView hourlyTemperature03,
      @NonNull TextView hourlyTemperature04, @NonNull TextView hourlyTemperature05,
      @NonNull TextView hourlyTemperatureUnit01, @NonNull TextView hourlyTemperatureUnit02,
      @NonNull TextView hourlyTemperatureUnit03, @NonNull TextView hourlyTemperatureUnit04,
      @NonNull TextView hourlyTemperatureUnit05, @NonNull TextView hourlyTime01,
      @NonNull TextView hourlyTime02, @NonNull TextView hourlyTime03,
      @NonNull TextView hourlyTime04, @NonNull TextView hourlyTime05,
      @NonNull ImageView isGpsLocationIcon, @NonNull ImageView isGpsLocationIconLarge,
      @NonNull ImageView isGpsLocationIconSmall, @NonNull ImageView isGpsLocationIconVeryLarge,
      @NonNull ImageView isGpsLocationIconVerySmall, @NonNull RelativeLayout locationLayout,
      @NonNull TextView locationName, @NonNull LinearLayout misemiseDataLayout,
      @NonNull ImageView misemiseLayout, @NonNull TextView misemiseText,
      @NonNull ImageView refreshButtonImage, @NonNull ImageView refreshButtonImageLarge,
      @NonNull ImageView refreshButtonImageSmall, @NonNull ImageView refreshButtonImageVeryLarge,
      @NonNull ImageView refreshButtonImageVerySmall, @NonNull ImageView settingButtonImage,
      @NonNull ImageView settingButtonImageLarge, @NonNull ImageView settingButtonImageSmall,
      @NonNull ImageView settingButtonImageVeryLarge,
      @NonNull ImageView settingButtonImageVerySmall, @NonNull TextView temperature,
      @NonNull TextView temperatureCompareYesterday, @NonNull TextView temperatureHighAndLow,
      @NonNull LinearLayout todayAndTomorrowTextContainer, @NonNull ImageView todayBottomLine,
      @NonNull LinearLayout todayTextElement, @NonNull ImageView todayTopLine,
      @NonNull ImageView tomorrowBottomLine01, @NonNull ImageView tomorrowBottomLine02,
      @NonNull ImageView tomorrowBottomLine03, @NonNull ImageView tomorrowBottomLine04,
      @NonNull LinearLayout tomorrowTextElement01, @NonNull LinearLayout tomorrowTextElement02,
      @NonNull LinearLayout tomorrowTextElement03, @NonNull LinearLayout tomorrowTextElement04,
      @NonNull ImageView tomorrowTopLine01, @NonNull ImageView tomorrowTopLine02,
      @NonNull ImageView tomorrowTopLine03, @NonNull ImageView tomorrowTopLine04,
      @NonNull TextView updateTime, @NonNull ImageView weatherIcon,
      @NonNull ImageView weatherIconLarge, @NonNull ImageView weatherIconSmall,
      @NonNull ImageView weatherIconVeryLarge, @NonNull ImageView weatherIconVerySmall,
      @NonNull LinearLayout weatherLayout, @NonNull RelativeLayout widgetContainer,
      @NonNull LinearLayout widgetDailyForecastContainer,
      @NonNull LinearLayout widgetHourlyForecastContainer,
      @NonNull RelativeLayout widgetMisemiseContainer,
      @NonNull RelativeLayout widgetPreviewBackground) {
    // The root arrives already cast to RelativeLayout by bind(), so no conversion happens here.
    this.rootView = rootView;
    this.airQualityIcon = airQualityIcon;
    this.airQualityIconLarge = airQualityIconLarge;
    this.airQualityIconSmall = airQualityIconSmall;
    this.airQualityIconVeryLarge = airQualityIconVeryLarge;
    this.airQualityIconVerySmall = airQualityIconVerySmall;
    this.airQualityStatus = airQualityStatus;
    this.currentWeatherDivider = currentWeatherDivider;
    this.currentWeatherLayout = currentWeatherLayout;
    this.dailyElement01 = dailyElement01;
    this.dailyElement02 = dailyElement02;
    this.dailyElement03 = dailyElement03;
    this.dailyElement04 = dailyElement04;
    this.dailyElement05 = dailyElement05;
    this.dailyIcon01 = dailyIcon01;
    this.dailyIcon01Large = dailyIcon01Large;
    this.dailyIcon01Small = dailyIcon01Small;
    this.dailyIcon01VeryLarge = dailyIcon01VeryLarge;
    this.dailyIcon01VerySmall = dailyIcon01VerySmall;
    this.dailyIcon02 = dailyIcon02;
    this.dailyIcon02Large = dailyIcon02Large;
    this.dailyIcon02Small = dailyIcon02Small;
    this.dailyIcon02VeryLarge = dailyIcon02VeryLarge;
    this.dailyIcon02VerySmall = dailyIcon02VerySmall;
    this.dailyIcon03 = dailyIcon03;
    this.dailyIcon03Large = dailyIcon03Large;
    this.dailyIcon03Small = dailyIcon03Small;
    this.dailyIcon03VeryLarge = dailyIcon03VeryLarge;
    this.dailyIcon03VerySmall = dailyIcon03VerySmall;
    this.dailyIcon04 = dailyIcon04;
    this.dailyIcon04Large = dailyIcon04Large;
    this.dailyIcon04Small = dailyIcon04Small;
    this.dailyIcon04VeryLarge = dailyIcon04VeryLarge;
    this.dailyIcon04VerySmall = dailyIcon04VerySmall;
    this.dailyIcon05 = dailyIcon05;
    this.dailyIcon05Large = dailyIcon05Large;
    this.dailyIcon05Small = dailyIcon05Small;
    this.dailyIcon05VeryLarge = dailyIcon05VeryLarge;
    this.dailyIcon05VerySmall = dailyIcon05VerySmall;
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
    this.hourlyIcon01 = hourlyIcon01;
    this.hourlyIcon01Large = hourlyIcon01Large;
    this.hourlyIcon01Small = hourlyIcon01Small;
    this.hourlyIcon01VeryLarge = hourlyIcon01VeryLarge;
    this.hourlyIcon01VerySmall = hourlyIcon01VerySmall;
    this.hourlyIcon02 = hourlyIcon02;
    this.hourlyIcon02Large = hourlyIcon02Large;
    this.hourlyIcon02Small = hourlyIcon02Small;
    this.hourlyIcon02VeryLarge = hourlyIcon02VeryLarge;
    this.hourlyIcon02VerySmall = hourlyIcon02VerySmall;
    this.hourlyIcon03 = hourlyIcon03;
    this.hourlyIcon03Large = hourlyIcon03Large;
    this.hourlyIcon03Small = hourlyIcon03Small;
    this.hourlyIcon03VeryLarge = hourlyIcon03VeryLarge;
    this.hourlyIcon03VerySmall = hourlyIcon03VerySmall;
    this.hourlyIcon04 = hourlyIcon04;
    this.hourlyIcon04Large = hourlyIcon04Large;
    this.hourlyIcon04Small = hourlyIcon04Small;
    this.hourlyIcon04VeryLarge = hourlyIcon04VeryLarge;
    this.hourlyIcon04VerySmall = hourlyIcon04VerySmall;
    this.hourlyIcon05 = hourlyIcon05;
    this.hourlyIcon05Large = hourlyIcon05Large;
    this.hourlyIcon05Small = hourlyIcon05Small;
    this.hourlyIcon05VeryLarge = hourlyIcon05VeryLarge;
    this.hourlyIcon05VerySmall = hourlyIcon05VerySmall;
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
    this.isGpsLocationIcon = isGpsLocationIcon;
    this.isGpsLocationIconLarge = isGpsLocationIconLarge;
    this.isGpsLocationIconSmall = isGpsLocationIconSmall;
    this.isGpsLocationIconVeryLarge = isGpsLocationIconVeryLarge;
    this.isGpsLocationIconVerySmall = isGpsLocationIconVerySmall;
    this.locationLayout = locationLayout;
    this.locationName = locationName;
    this.misemiseDataLayout = misemiseDataLayout;
    this.misemiseLayout = misemiseLayout;
    this.misemiseText = misemiseText;
    this.refreshButtonImage = refreshButtonImage;
    this.refreshButtonImageLarge = refreshButtonImageLarge;
    this.refreshButtonImageSmall = refreshButtonImageSmall;
    this.refreshButtonImageVeryLarge = refreshButtonImageVeryLarge;
    this.refreshButtonImageVerySmall = refreshButtonImageVerySmall;
    this.settingButtonImage = settingButtonImage;
    this.settingButtonImageLarge = settingButtonImageLarge;
    this.settingButtonImageSmall = settingButtonImageSmall;
    this.settingButtonImageVeryLarge = settingButtonImageVeryLarge;
    this.settingButtonImageVerySmall = settingButtonImageVerySmall;
    this.temperature = temperature;
    this.temperatureCompareYesterday = temperatureCompareYesterday;
    this.temperatureHighAndLow = temperatureHighAndLow;
    this.todayAndTomorrowTextContainer = todayAndTomorrowTextContainer;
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
    this.weatherIcon = weatherIcon;
    this.weatherIconLarge = weatherIconLarge;
    this.weatherIconSmall = weatherIconSmall;
    this.weatherIconVeryLarge = weatherIconVeryLarge;
    this.weatherIconVerySmall = weatherIconVerySmall;
    this.weatherLayout = weatherLayout;
    this.widgetContainer = widgetContainer;
    this.widgetDailyForecastContainer = widgetDailyForecastContainer;
    this.widgetHourlyForecastContainer = widgetHourlyForecastContainer;
    this.widgetMisemiseContainer = widgetMisemiseContainer;
    // Receives the same reference as rootView, which makes the two fields aliases of one view.
    this.widgetPreviewBackground = widgetPreviewBackground;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, a covariant return Java allows, so
   * callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the root to a hierarchy
   * themselves or use it on its own.
   */
  @NonNull
  public static WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to resolve the root's layout_ attributes
    // against, and passing false keeps the two-argument overload from ever calling addView on that
    // null parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies layout params for the root; attachToParent separately decides
   * whether the root is also added to parent as a child.
   */
  @NonNull
  public static WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With true it would return parent instead of the
    // new root, and bind() needs the layout's own RelativeLayout root, so attaching is done by
    // hand below instead.
    View root = inflater.inflate(R.layout.w_widget_layout__preview_4x3_hourly_and_daily_forecast, parent, false);
    // parent is dereferenced only inside this branch, so it must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      // Attaching happens before bind(), so if bind() throws for a missing view the root remains
      // added to parent.
      parent.addView(root);
    }
    // Whether attached or not, the freshly inflated root is what goes to bind().
    return bind(root);
  }

  /**
   * Binds an already inflated hierarchy and does no inflating itself. Each call builds a new
   * binding object, even for a root bound before. rootView must be a RelativeLayout with a
   * descendant for every id checked below.
   */
  @NonNull
  public static WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is named in the exception.
    int id;
    // The labeled block gives every failed lookup one exit, a break to the shared throw after the
    // block. The block's only normal exit is the return at its end, so the code after it runs only
    // when a view was not found. The label and the later String missingId share a name without
    // conflict, because Java keeps labels and variables in separate namespaces.
    missingId: {
      // Lookups stop at the first absent id, so their order decides what gets reported: if both
      // airQualityIcon and weatherIcon are absent, the message names airQualityIcon, which is
      // checked first, and weatherIcon is never searched for.
      id = R.id.airQualityIcon;
      // findChildViewById searches rootView's descendants, not rootView itself. Its generic result
      // is cast to ImageView at this assignment, so an id found on a view of another type throws
      // ClassCastException here rather than the missing-view exception.
      ImageView airQualityIcon = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant carries the id. If rootView is not a ViewGroup the search has
      // nothing to scan, so this first check already breaks and the message names airQualityIcon.
      if (airQualityIcon == null) {
        break missingId;
      }

      // The id keeps the layout's snake_case suffix, airQualityIcon_large, while the local
      // variable and the field use airQualityIconLarge.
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

      // The two-word suffixes very_large and very_small map to VeryLarge and VerySmall in the
      // variable names.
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

      // Typed as TextView, so any view with this id that is a TextView or a subclass of it passes;
      // any other type fails at the cast.
      id = R.id.airQualityStatus;
      TextView airQualityStatus = ViewBindings.findChildViewById(rootView, id);
      if (airQualityStatus == null) {
        break missingId;
      }

      // The divider is an ImageView in the layout; a plain View with this id would fail the cast.
      id = R.id.currentWeatherDivider;
      ImageView currentWeatherDivider = ViewBindings.findChildViewById(rootView, id);
      if (currentWeatherDivider == null) {
        break missingId;
      }

      // A container is found like a leaf view, and later lookups still search from rootView rather
      // than inside this layout.
      id = R.id.currentWeatherLayout;
      RelativeLayout currentWeatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentWeatherLayout == null) {
        break missingId;
      }

      // All five daily row containers are required, even when code using the binding fills fewer
      // rows.
      id = R.id.dailyElement01;
      LinearLayout dailyElement01 = ViewBindings.findChildViewById(rootView, id);
      if (dailyElement01 == null) {
        break missingId;
      }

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

      // Daily icon ids carry a daily_ prefix, unlike the dailyElement ids above. The five icons of
      // each row are checked together before the next row begins.
      id = R.id.daily_icon01;
      ImageView dailyIcon01 = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon01 == null) {
        break missingId;
      }

      id = R.id.daily_icon01_large;
      ImageView dailyIcon01Large = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon01Large == null) {
        break missingId;
      }

      id = R.id.daily_icon01_small;
      ImageView dailyIcon01Small = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon01Small == null) {
        break missingId;
      }

      id = R.id.daily_icon01_very_large;
      ImageView dailyIcon01VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon01VeryLarge == null) {
        break missingId;
      }

      // With the very_small variant found, all five icons of row 01 exist; row 02 repeats the same
      // five checks.
      id = R.id.daily_icon01_very_small;
      ImageView dailyIcon01VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon01VerySmall == null) {
        break missingId;
      }

      id = R.id.daily_icon02;
      ImageView dailyIcon02 = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon02 == null) {
        break missingId;
      }

      id = R.id.daily_icon02_large;
      ImageView dailyIcon02Large = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon02Large == null) {
        break missingId;
      }

      id = R.id.daily_icon02_small;
      ImageView dailyIcon02Small = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon02Small == null) {
        break missingId;
      }

      id = R.id.daily_icon02_very_large;
      ImageView dailyIcon02VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon02VeryLarge == null) {
        break missingId;
      }

      id = R.id.daily_icon02_very_small;
      ImageView dailyIcon02VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon02VerySmall == null) {
        break missingId;
      }

      // Row 03 icons; if one of them is absent, no later daily or hourly lookup runs.
      id = R.id.daily_icon03;
      ImageView dailyIcon03 = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon03 == null) {
        break missingId;
      }

      id = R.id.daily_icon03_large;
      ImageView dailyIcon03Large = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon03Large == null) {
        break missingId;
      }

      id = R.id.daily_icon03_small;
      ImageView dailyIcon03Small = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon03Small == null) {
        break missingId;
      }

      id = R.id.daily_icon03_very_large;
      ImageView dailyIcon03VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon03VeryLarge == null) {
        break missingId;
      }

      id = R.id.daily_icon03_very_small;
      ImageView dailyIcon03VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon03VerySmall == null) {
        break missingId;
      }

      id = R.id.daily_icon04;
      ImageView dailyIcon04 = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon04 == null) {
        break missingId;
      }

      id = R.id.daily_icon04_large;
      ImageView dailyIcon04Large = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon04Large == null) {
        break missingId;
      }

      id = R.id.daily_icon04_small;
      ImageView dailyIcon04Small = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon04Small == null) {
        break missingId;
      }

      id = R.id.daily_icon04_very_large;
      ImageView dailyIcon04VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon04VeryLarge == null) {
        break missingId;
      }

      id = R.id.daily_icon04_very_small;
      ImageView dailyIcon04VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon04VerySmall == null) {
        break missingId;
      }

      // Row 05 icons; once these five pass, all twenty-five daily icons have been found.
      id = R.id.daily_icon05;
      ImageView dailyIcon05 = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon05 == null) {
        break missingId;
      }

      id = R.id.daily_icon05_large;
      ImageView dailyIcon05Large = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon05Large == null) {
        break missingId;
      }

      id = R.id.daily_icon05_small;
      ImageView dailyIcon05Small = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon05Small == null) {
        break missingId;
      }

      id = R.id.daily_icon05_very_large;
      ImageView dailyIcon05VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon05VeryLarge == null) {
        break missingId;
      }

      id = R.id.daily_icon05_very_small;
      ImageView dailyIcon05VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon05VerySmall == null) {
        break missingId;
      }

      // Daily lookups after the icons are grouped by kind, not by row: all five margin units, then
      // all five probabilities, then highs, lows, slashes and times.
      id = R.id.daily_marginUnit01;
      TextView dailyMarginUnit01 = ViewBindings.findChildViewById(rootView, id);
      if (dailyMarginUnit01 == null) {
        break missingId;
      }

      id = R.id.daily_marginUnit02;
      TextView dailyMarginUnit02 = ViewBindings.findChildViewById(rootView, id);
      if (dailyMarginUnit02 == null) {
        break missingId;
      }

      id = R.id.daily_marginUnit03;
      TextView dailyMarginUnit03 = ViewBindings.findChildViewById(rootView, id);
      if (dailyMarginUnit03 == null) {
        break missingId;
      }

      id = R.id.daily_marginUnit04;
      TextView dailyMarginUnit04 = ViewBindings.findChildViewById(rootView, id);
      if (dailyMarginUnit04 == null) {
        break missingId;
      }

      id = R.id.daily_marginUnit05;
      TextView dailyMarginUnit05 = ViewBindings.findChildViewById(rootView, id);
      if (dailyMarginUnit05 == null) {
        break missingId;
      }

      // Probability TextViews for rows 01 to 05 in turn.
      id = R.id.daily_precipitationProbability01;
      TextView dailyPrecipitationProbability01 = ViewBindings.findChildViewById(rootView, id);
      if (dailyPrecipitationProbability01 == null) {
        break missingId;
      }

      id = R.id.daily_precipitationProbability02;
      TextView dailyPrecipitationProbability02 = ViewBindings.findChildViewById(rootView, id);
      if (dailyPrecipitationProbability02 == null) {
        break missingId;
      }

      id = R.id.daily_precipitationProbability03;
      TextView dailyPrecipitationProbability03 = ViewBindings.findChildViewById(rootView, id);
      if (dailyPrecipitationProbability03 == null) {
        break missingId;
      }

      id = R.id.daily_precipitationProbability04;
      TextView dailyPrecipitationProbability04 = ViewBindings.findChildViewById(rootView, id);
      if (dailyPrecipitationProbability04 == null) {
        break missingId;
      }

      id = R.id.daily_precipitationProbability05;
      TextView dailyPrecipitationProbability05 = ViewBindings.findChildViewById(rootView, id);
      if (dailyPrecipitationProbability05 == null) {
        break missingId;
      }

      // High temperatures for rows 01 to 05.
      id = R.id.daily_temperatureHigh01;
      TextView dailyTemperatureHigh01 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureHigh01 == null) {
        break missingId;
      }

      id = R.id.daily_temperatureHigh02;
      TextView dailyTemperatureHigh02 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureHigh02 == null) {
        break missingId;
      }

      id = R.id.daily_temperatureHigh03;
      TextView dailyTemperatureHigh03 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureHigh03 == null) {
        break missingId;
      }

      id = R.id.daily_temperatureHigh04;
      TextView dailyTemperatureHigh04 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureHigh04 == null) {
        break missingId;
      }

      id = R.id.daily_temperatureHigh05;
      TextView dailyTemperatureHigh05 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureHigh05 == null) {
        break missingId;
      }

      // Low temperatures follow the highs because the names sort High, Low, Slash.
      id = R.id.daily_temperatureLow01;
      TextView dailyTemperatureLow01 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureLow01 == null) {
        break missingId;
      }

      id = R.id.daily_temperatureLow02;
      TextView dailyTemperatureLow02 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureLow02 == null) {
        break missingId;
      }

      id = R.id.daily_temperatureLow03;
      TextView dailyTemperatureLow03 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureLow03 == null) {
        break missingId;
      }

      id = R.id.daily_temperatureLow04;
      TextView dailyTemperatureLow04 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureLow04 == null) {
        break missingId;
      }

      id = R.id.daily_temperatureLow05;
      TextView dailyTemperatureLow05 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureLow05 == null) {
        break missingId;
      }

      // Slash TextViews, one per daily row.
      id = R.id.daily_temperatureSlash01;
      TextView dailyTemperatureSlash01 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureSlash01 == null) {
        break missingId;
      }

      id = R.id.daily_temperatureSlash02;
      TextView dailyTemperatureSlash02 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureSlash02 == null) {
        break missingId;
      }

      id = R.id.daily_temperatureSlash03;
      TextView dailyTemperatureSlash03 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureSlash03 == null) {
        break missingId;
      }

      id = R.id.daily_temperatureSlash04;
      TextView dailyTemperatureSlash04 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureSlash04 == null) {
        break missingId;
      }

      id = R.id.daily_temperatureSlash05;
      TextView dailyTemperatureSlash05 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTemperatureSlash05 == null) {
        break missingId;
      }

      // Daily time labels come after the temperature group, since "Ti" sorts after "Te".
      id = R.id.daily_time01;
      TextView dailyTime01 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTime01 == null) {
        break missingId;
      }

      id = R.id.daily_time02;
      TextView dailyTime02 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTime02 == null) {
        break missingId;
      }

      id = R.id.daily_time03;
      TextView dailyTime03 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTime03 == null) {
        break missingId;
      }

      id = R.id.daily_time04;
      TextView dailyTime04 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTime04 == null) {
        break missingId;
      }

      // Last daily lookup; once it passes, every daily field is set.
      id = R.id.daily_time05;
      TextView dailyTime05 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTime05 == null) {
        break missingId;
      }

      // The hourly section starts here, and its ids use the hourly_ prefix for every row field,
      // containers included.
      id = R.id.hourly_belowZeroText01;
      TextView hourlyBelowZeroText01 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyBelowZeroText01 == null) {
        break missingId;
      }

      id = R.id.hourly_belowZeroText02;
      TextView hourlyBelowZeroText02 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyBelowZeroText02 == null) {
        break missingId;
      }

      id = R.id.hourly_belowZeroText03;
      TextView hourlyBelowZeroText03 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyBelowZeroText03 == null) {
        break missingId;
      }

      id = R.id.hourly_belowZeroText04;
      TextView hourlyBelowZeroText04 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyBelowZeroText04 == null) {
        break missingId;
      }

      id = R.id.hourly_belowZeroText05;
      TextView hourlyBelowZeroText05 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyBelowZeroText05 == null) {
        break missingId;
      }

      // Hourly containers, checked after the below-zero texts because "Element" sorts after
      // "BelowZero".
      id = R.id.hourly_element01;
      LinearLayout hourlyElement01 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyElement01 == null) {
        break missingId;
      }

      id = R.id.hourly_element02;
      LinearLayout hourlyElement02 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyElement02 == null) {
        break missingId;
      }

      id = R.id.hourly_element03;
      LinearLayout hourlyElement03 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyElement03 == null) {
        break missingId;
      }

      id = R.id.hourly_element04;
      LinearLayout hourlyElement04 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyElement04 == null) {
        break missingId;
      }

      id = R.id.hourly_element05;
      LinearLayout hourlyElement05 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyElement05 == null) {
        break missingId;
      }

      // Hourly icons, five variants per row in the same order as the daily icons.
      id = R.id.hourly_icon01;
      ImageView hourlyIcon01 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon01 == null) {
        break missingId;
      }

      id = R.id.hourly_icon01_large;
      ImageView hourlyIcon01Large = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon01Large == null) {
        break missingId;
      }

      id = R.id.hourly_icon01_small;
      ImageView hourlyIcon01Small = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon01Small == null) {
        break missingId;
      }

      id = R.id.hourly_icon01_very_large;
      ImageView hourlyIcon01VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon01VeryLarge == null) {
        break missingId;
      }

      id = R.id.hourly_icon01_very_small;
      ImageView hourlyIcon01VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon01VerySmall == null) {
        break missingId;
      }

      id = R.id.hourly_icon02;
      ImageView hourlyIcon02 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon02 == null) {
        break missingId;
      }

      id = R.id.hourly_icon02_large;
      ImageView hourlyIcon02Large = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon02Large == null) {
        break missingId;
      }

      id = R.id.hourly_icon02_small;
      ImageView hourlyIcon02Small = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon02Small == null) {
        break missingId;
      }

      id = R.id.hourly_icon02_very_large;
      ImageView hourlyIcon02VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon02VeryLarge == null) {
        break missingId;
      }

      id = R.id.hourly_icon02_very_small;
      ImageView hourlyIcon02VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon02VerySmall == null) {
        break missingId;
      }

      id = R.id.hourly_icon03;
      ImageView hourlyIcon03 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon03 == null) {
        break missingId;
      }

      id = R.id.hourly_icon03_large;
      ImageView hourlyIcon03Large = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon03Large == null) {
        break missingId;
      }

      id = R.id.hourly_icon03_small;
      ImageView hourlyIcon03Small = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon03Small == null) {
        break missingId;
      }

      id = R.id.hourly_icon03_very_large;
      ImageView hourlyIcon03VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon03VeryLarge == null) {
        break missingId;
      }

      id = R.id.hourly_icon03_very_small;
      ImageView hourlyIcon03VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon03VerySmall == null) {
        break missingId;
      }

      id = R.id.hourly_icon04;
      ImageView hourlyIcon04 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon04 == null) {
        break missingId;
      }

      id = R.id.hourly_icon04_large;
      ImageView hourlyIcon04Large = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon04Large == null) {
        break missingId;
      }

      id = R.id.hourly_icon04_small;
      ImageView hourlyIcon04Small = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon04Small == null) {
        break missingId;
      }

      id = R.id.hourly_icon04_very_large;
      ImageView hourlyIcon04VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon04VeryLarge == null) {
        break missingId;
      }

      id = R.id.hourly_icon04_very_small;
      ImageView hourlyIcon04VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon04VerySmall == null) {
        break missingId;
      }

      // Row 05 hourly icons; after these, all twenty-five hourly icons exist.
      id = R.id.hourly_icon05;
      ImageView hourlyIcon05 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon05 == null) {
        break missingId;
      }

      id = R.id.hourly_icon05_large;
      ImageView hourlyIcon05Large = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon05Large == null) {
        break missingId;
      }

      id = R.id.hourly_icon05_small;
      ImageView hourlyIcon05Small = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon05Small == null) {
        break missingId;
      }

      id = R.id.hourly_icon05_very_large;
      ImageView hourlyIcon05VeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon05VeryLarge == null) {
        break missingId;
      }

      id = R.id.hourly_icon05_very_small;
      ImageView hourlyIcon05VerySmall = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon05VerySmall == null) {
        break missingId;
      }

      // hourlyListDivider has no hourly_ prefix in its id, yet it sits between the icons and the
      // margin units because order follows field names.
      id = R.id.hourlyListDivider;
      ImageView hourlyListDivider = ViewBindings.findChildViewById(rootView, id);
      if (hourlyListDivider == null) {
        break missingId;
      }

      // Hourly margin units, rows 01 to 05.
      id = R.id.hourly_marginUnit01;
      TextView hourlyMarginUnit01 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyMarginUnit01 == null) {
        break missingId;
      }

      id = R.id.hourly_marginUnit02;
      TextView hourlyMarginUnit02 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyMarginUnit02 == null) {
        break missingId;
      }

      id = R.id.hourly_marginUnit03;
      TextView hourlyMarginUnit03 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyMarginUnit03 == null) {
        break missingId;
      }

      id = R.id.hourly_marginUnit04;
      TextView hourlyMarginUnit04 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyMarginUnit04 == null) {
        break missingId;
      }

      id = R.id.hourly_marginUnit05;
      TextView hourlyMarginUnit05 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyMarginUnit05 == null) {
        break missingId;
      }

      // Hourly probability TextViews, rows 01 to 05.
      id = R.id.hourly_precipitationProbability01;
      TextView hourlyPrecipitationProbability01 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyPrecipitationProbability01 == null) {
        break missingId;
      }

      id = R.id.hourly_precipitationProbability02;
      TextView hourlyPrecipitationProbability02 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyPrecipitationProbability02 == null) {
        break missingId;
      }

      id = R.id.hourly_precipitationProbability03;
      TextView hourlyPrecipitationProbability03 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyPrecipitationProbability03 == null) {
        break missingId;
      }

      id = R.id.hourly_precipitationProbability04;
      TextView hourlyPrecipitationProbability04 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyPrecipitationProbability04 == null) {
        break missingId;
      }

      id = R.id.hourly_precipitationProbability05;
      TextView hourlyPrecipitationProbability05 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyPrecipitationProbability05 == null) {
        break missingId;
      }

      // Hourly temperatures, rows 01 to 05.
      id = R.id.hourly_temperature01;
      TextView hourlyTemperature01 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemperature01 == null) {
        break missingId;
      }

      id = R.id.hourly_temperature02;
      TextView hourlyTemperature02 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemperature02 == null) {
        break missingId;
      }

      id = R.id.hourly_temperature03;
      TextView hourlyTemperature03 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemperature03 == null) {
        break missingId;
      }

      id = R.id.hourly_temperature04;
      TextView hourlyTemperature04 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemperature04 == null) {
        break missingId;
      }

      id = R.id.hourly_temperature05;
      TextView hourlyTemperature05 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemperature05 == null) {
        break missingId;
      }

      // Unit TextViews follow all five temperatures, as the names sort digits before 'U'.
      id = R.id.hourly_temperatureUnit01;
      TextView hourlyTemperatureUnit01 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemperatureUnit01 == null) {
        break missingId;
      }

      id = R.id.hourly_temperatureUnit02;
      TextView hourlyTemperatureUnit02 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemperatureUnit02 == null) {
        break missingId;
      }

      id = R.id.hourly_temperatureUnit03;
      TextView hourlyTemperatureUnit03 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemperatureUnit03 == null) {
        break missingId;
      }

      id = R.id.hourly_temperatureUnit04;
      TextView hourlyTemperatureUnit04 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemperatureUnit04 == null) {
        break missingId;
      }

      id = R.id.hourly_temperatureUnit05;
      TextView hourlyTemperatureUnit05 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemperatureUnit05 == null) {
        break missingId;
      }

      // Hourly time labels; once hourly_time05 passes, every hourly field is set.
      id = R.id.hourly_time01;
      TextView hourlyTime01 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTime01 == null) {
        break missingId;
      }

      id = R.id.hourly_time02;
      TextView hourlyTime02 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTime02 == null) {
        break missingId;
      }

      id = R.id.hourly_time03;
      TextView hourlyTime03 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTime03 == null) {
        break missingId;
      }

      id = R.id.hourly_time04;
      TextView hourlyTime04 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTime04 == null) {
        break missingId;
      }

      id = R.id.hourly_time05;
      TextView hourlyTime05 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTime05 == null) {
        break missingId;
      }

      // The five GPS icon variants, checked as a block like the other icon groups.
      id = R.id.isGpsLocationIcon;
      ImageView isGpsLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (isGpsLocationIcon == null) {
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

      // Location container, then its name TextView.
      id = R.id.locationLayout;
      RelativeLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.misemiseDataLayout;
      LinearLayout misemiseDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (misemiseDataLayout == null) {
        break missingId;
      }

      // Cast to ImageView despite the Layout in its name, so a container with this id would fail
      // with ClassCastException.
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

      // Refresh images, five variants.
      id = R.id.refreshButtonImage;
      ImageView refreshButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (refreshButtonImage == null) {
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

      // Setting images, five variants.
      id = R.id.settingButtonImage;
      ImageView settingButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (settingButtonImage == null) {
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

      // The three temperature TextViews of the current conditions.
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

      // Container first, then the today lines and element, in name order.
      id = R.id.todayAndTomorrowTextContainer;
      LinearLayout todayAndTomorrowTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (todayAndTomorrowTextContainer == null) {
        break missingId;
      }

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

      // Tomorrow text elements 01 to 04.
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

      // Update time TextView.
      id = R.id.updateTime;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      // Weather icon variants, five as in the other icon groups.
      id = R.id.weatherIcon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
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

      // weatherLayout follows the weatherIcon fields because 'L' sorts after 'I'.
      id = R.id.weatherLayout;
      LinearLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      // widgetContainer must be a descendant; the root itself cannot match here.
      id = R.id.widgetContainer;
      RelativeLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // Daily forecast container; the daily row containers inside it were already found from the
      // root.
      id = R.id.widgetDailyForecastContainer;
      LinearLayout widgetDailyForecastContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetDailyForecastContainer == null) {
        break missingId;
      }

      // Hourly forecast container, found the same way.
      id = R.id.widgetHourlyForecastContainer;
      LinearLayout widgetHourlyForecastContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetHourlyForecastContainer == null) {
        break missingId;
      }

      // Last lookup; when it passes, every required descendant has been found.
      id = R.id.widgetMisemiseContainer;
      RelativeLayout widgetMisemiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetMisemiseContainer == null) {
        break missingId;
      }

      // Taken from the root, not from a lookup. If the root is not a RelativeLayout this cast
      // throws ClassCastException, and that happens only after all lookups succeed, so a missing
      // view is always reported first.
      RelativeLayout widgetPreviewBackground = (RelativeLayout) rootView;

      // Casts the root a second time; both casts yield the same object, so rootView and
      // widgetPreviewBackground end up identical. The argument order must match the constructor's
      // parameter order.
      return new WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding((RelativeLayout) rootView,
          airQualityIcon, airQualityIconLarge, airQualityIconSmall, airQualityIconVeryLarge,
          airQualityIconVerySmall, airQualityStatus, currentWeatherDivider, currentWeatherLayout,
          dailyElement01, dailyElement02, dailyElement03, dailyElement04, dailyElement05,
          dailyIcon01, dailyIcon01Large, dailyIcon01Small, dailyIcon01VeryLarge,
          dailyIcon01VerySmall, dailyIcon02, dailyIcon02Large, dailyIcon02Small,
          dailyIcon02VeryLarge, dailyIcon02VerySmall, dailyIcon03, dailyIcon03Large,
          dailyIcon03Small, dailyIcon03VeryLarge, dailyIcon03VerySmall, dailyIcon04,
          dailyIcon04Large, dailyIcon04Small, dailyIcon04VeryLarge, dailyIcon04VerySmall,
          dailyIcon05, dailyIcon05Large, dailyIcon05Small, dailyIcon05VeryLarge,
          dailyIcon05VerySmall, dailyMarginUnit01, dailyMarginUnit02, dailyMarginUnit03,
          dailyMarginUnit04, dailyMarginUnit05, dailyPrecipitationProbability01,
          dailyPrecipitationProbability02, dailyPrecipitationProbability03,
          dailyPrecipitationProbability04, dailyPrecipitationProbability05, dailyTemperatureHigh01,
          dailyTemperatureHigh02, dailyTemperatureHigh03, dailyTemperatureHigh04,
          dailyTemperatureHigh05, dailyTemperatureLow01, dailyTemperatureLow02,
          dailyTemperatureLow03, dailyTemperatureLow04, dailyTemperatureLow05,
          dailyTemperatureSlash01, dailyTemperatureSlash02, dailyTemperatureSlash03,
          dailyTemperatureSlash04, dailyTemperatureSlash05, dailyTime01, dailyTime02, dailyTime03,
          dailyTime04, dailyTime05, hourlyBelowZeroText01, hourlyBelowZeroText02,
          hourlyBelowZeroText03, hourlyBelowZeroText04, hourlyBelowZeroText05, hourlyElement01,
          hourlyElement02, hourlyElement03, hourlyElement04, hourlyElement05, hourlyIcon01,
          hourlyIcon01Large, hourlyIcon01Small, hourlyIcon01VeryLarge, hourlyIcon01VerySmall,
          hourlyIcon02, hourlyIcon02Large, hourlyIcon02Small, hourlyIcon02VeryLarge,
          hourlyIcon02VerySmall, hourlyIcon03, hourlyIcon03Large, hourlyIcon03Small,
          hourlyIcon03VeryLarge, hourlyIcon03VerySmall, hourlyIcon04, hourlyIcon04Large,
          hourlyIcon04Small, hourlyIcon04VeryLarge, hourlyIcon04VerySmall, hourlyIcon05,
          hourlyIcon05Large, hourlyIcon05Small, hourlyIcon05VeryLarge, hourlyIcon05VerySmall,
          hourlyListDivider, hourlyMarginUnit01, hourlyMarginUnit02, hourlyMarginUnit03,
          hourlyMarginUnit04, hourlyMarginUnit05, hourlyPrecipitationProbability01,
          hourlyPrecipitationProbability02, hourlyPrecipitationProbability03,
          hourlyPrecipitationProbability04, hourlyPrecipitationProbability05, hourlyTemperature01,
          hourlyTemperature02, hourlyTemperature03, hourlyTemperature04, hourlyTemperature05,
          hourlyTemperatureUnit01, hourlyTemperatureUnit02, hourlyTemperatureUnit03,
          hourlyTemperatureUnit04, hourlyTemperatureUnit05, hourlyTime01, hourlyTime02,
          hourlyTime03, hourlyTime04, hourlyTime05, isGpsLocationIcon, isGpsLocationIconLarge,
          isGpsLocationIconSmall, isGpsLocationIconVeryLarge, isGpsLocationIconVerySmall,
          locationLayout, locationName, misemiseDataLayout, misemiseLayout, misemiseText,
          refreshButtonImage, refreshButtonImageLarge, refreshButtonImageSmall,
          refreshButtonImageVeryLarge, refreshButtonImageVerySmall, settingButtonImage,
          settingButtonImageLarge, settingButtonImageSmall, settingButtonImageVeryLarge,
          settingButtonImageVerySmall, temperature, temperatureCompareYesterday,
          temperatureHighAndLow, todayAndTomorrowTextContainer, todayBottomLine, todayTextElement,
          todayTopLine, tomorrowBottomLine01, tomorrowBottomLine02, tomorrowBottomLine03,
          tomorrowBottomLine04, tomorrowTextElement01, tomorrowTextElement02, tomorrowTextElement03,
          tomorrowTextElement04, tomorrowTopLine01, tomorrowTopLine02, tomorrowTopLine03,
          tomorrowTopLine04, updateTime, weatherIcon, weatherIconLarge, weatherIconSmall,
          weatherIconVeryLarge, weatherIconVerySmall, weatherLayout, widgetContainer,
          widgetDailyForecastContainer, widgetHourlyForecastContainer, widgetMisemiseContainer,
          widgetPreviewBackground);
    }
    // Reached only through a break, so id still holds the id whose lookup failed. getResourceName
    // turns it into the package:type/entry form, so a failure on daily_time03 yields a name ending
    // in id/daily_time03.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException whose message starts with the fixed prefix and
    // ends with that resource name; code wanting to handle an incomplete layout must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
