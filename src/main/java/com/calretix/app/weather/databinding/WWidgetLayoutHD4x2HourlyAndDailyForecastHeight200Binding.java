/*
 * Binds the views of the w_widget_layout__h_d_4x2_hourly_and_daily_forecast_height_200 layout to
 * typed final fields, so a caller looks each one up once instead of calling findViewById
 * repeatedly. Either inflate overload inflates that layout and then calls bind. bind, which is
 * also public for trees the caller inflated itself, searches the tree for each id in ascending
 * order of the id names and hands every found view to the private constructor. The root
 * RelativeLayout lands in two fields, rootView (returned by getRoot) and widgetLayout. If an id is
 * missing, bind throws a NullPointerException naming it, so an instance either has every field set
 * or is never created.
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
 * The class is final and its constructor private, so static bind is the only way to get an
 * instance, and both inflate overloads go through it. ViewBinding asks only for getRoot; every
 * other member is specific to this layout. The public fields are final and set exactly once. They
 * keep pointing at the views found at bind time even if the caller later removes or replaces those
 * views in the tree.
 */
public final class WWidgetLayoutHD4x2HourlyAndDailyForecastHeight200Binding implements ViewBinding {
  /**
   * Holds the same object as widgetLayout, because bind casts its one argument to RelativeLayout
   * for both. It is kept private and exposed through getRoot, which narrows the ViewBinding return
   * type from View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the first of five ImageViews for the air quality icon: the base view plus the Large,
   * Small, VeryLarge and VerySmall fields, found under ids ending in _large, _small, _very_large
   * and _very_small. The weather, GPS, refresh and setting icons each have a matching container
   * FrameLayout field, but this family has none. So any grouping of these five must go through
   * their parents in the view tree.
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
   * This TextView comes after the five icon fields only because its id, airQualityStatus, sorts
   * after airQualityIcon_very_small. Field order throughout follows id names, not position on
   * screen.
   */
  @NonNull
  public final TextView airQualityStatus;

  /**
   * This is declared as an ImageView, so it offers image APIs but nothing Button-specific. Click
   * handling still works through the listener methods every View has.
   */
  @NonNull
  public final ImageView backgroundLocationPermissionWarningClose;

  /**
   * This LinearLayout is distinct from pleaseBackgroundLocationPermissionWarningLayout further
   * down. The two are separate ids, so changing one through this class has no effect on the other.
   */
  @NonNull
  public final LinearLayout backgroundLocationPermissionWarningLayout;

  /**
   * This shares a name prefix with the close icon and layout above, but the prefix is only naming.
   * bind finds each of the three by its own id and never checks that this text lies inside that
   * layout.
   */
  @NonNull
  public final TextView backgroundLocationPermissionWarningText;

  /**
   * Typed as ImageView rather than plain View, so setting a drawable or tint on this divider
   * compiles without a cast.
   */
  @NonNull
  public final ImageView currentWeatherDivider;

  @NonNull
  public final RelativeLayout currentWeatherLayout;

  /**
   * This starts the three daily slots, numbered 01 to 03 by suffix. Each slot has a date, week,
   * high, low, slash and precipitation TextView, a dailyTime LinearLayout, a dailyElement
   * RelativeLayout, an icon container and five icon sizes. Nothing in this class links fields that
   * share a suffix; the grouping rests on the names alone. A renumbered id in the layout therefore
   * needs the matching field here renamed by hand.
   */
  @NonNull
  public final TextView dailyDate01;

  @NonNull
  public final TextView dailyDate02;

  @NonNull
  public final TextView dailyDate03;

  /**
   * Only two daily dividers exist, 01 and 02, one fewer than the three daily slots. Code that
   * indexes dividers by daily slot number must not expect a dividerFor slot 03.
   */
  @NonNull
  public final ImageView dailyDivider01;

  @NonNull
  public final ImageView dailyDivider02;

  /**
   * The daily slot elements are RelativeLayouts, while the hourly ones (hourlyElement01 to 05) are
   * LinearLayouts. Code shared between daily and hourly slots must therefore treat them as
   * ViewGroup or View.
   */
  @NonNull
  public final RelativeLayout dailyElement01;

  @NonNull
  public final RelativeLayout dailyElement02;

  @NonNull
  public final RelativeLayout dailyElement03;

  /**
   * Each daily slot has its own precipitation TextView. This class stores only the view and holds
   * no value for it, so the text comes from the layout file until a caller sets it.
   */
  @NonNull
  public final TextView dailyPrecipitationProbability01;

  @NonNull
  public final TextView dailyPrecipitationProbability02;

  @NonNull
  public final TextView dailyPrecipitationProbability03;

  @NonNull
  public final TextView dailyTemperatureHigh01;

  @NonNull
  public final TextView dailyTemperatureHigh02;

  @NonNull
  public final TextView dailyTemperatureHigh03;

  @NonNull
  public final TextView dailyTemperatureLow01;

  @NonNull
  public final TextView dailyTemperatureLow02;

  @NonNull
  public final TextView dailyTemperatureLow03;

  /**
   * The slash between high and low is its own TextView in every daily slot rather than part of one
   * text. As a result, high, slash and low can each be changed or hidden without touching the
   * other two.
   */
  @NonNull
  public final TextView dailyTemperatureSlash01;

  @NonNull
  public final TextView dailyTemperatureSlash02;

  @NonNull
  public final TextView dailyTemperatureSlash03;

  /**
   * Despite Time in the name, each dailyTime field is a LinearLayout, not a TextView. Calling
   * setText on it does not compile, and if the layout placed a TextView under this id, bind would
   * fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout dailyTime01;

  @NonNull
  public final LinearLayout dailyTime02;

  @NonNull
  public final LinearLayout dailyTime03;

  /**
   * This is the base icon of daily slot 01, followed by its Large, Small, VeryLarge and VerySmall
   * variants. Each of the three daily slots has the same five, giving fifteen daily icon
   * ImageViews in all (3 slots × 5 sizes).
   */
  @NonNull
  public final ImageView dailyWeatherIcon01;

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

  /**
   * The three daily containers are FrameLayouts. They come after all fifteen daily icons because
   * digits sort before capital letters, so dailyWeatherIcon0… precedes dailyWeatherIconC…. bind
   * does not check whether the icons sit inside these containers.
   */
  @NonNull
  public final FrameLayout dailyWeatherIconContainer01;

  @NonNull
  public final FrameLayout dailyWeatherIconContainer02;

  @NonNull
  public final FrameLayout dailyWeatherIconContainer03;

  /**
   * The dailyWeek fields come last among the daily names because "Wee" sorts after "Wea". Nothing
   * at runtime depends on this sorted order. The field list, constructor parameters, assignments
   * and the argument list in bind only need to agree with each other.
   */
  @NonNull
  public final TextView dailyWeek01;

  @NonNull
  public final TextView dailyWeek02;

  @NonNull
  public final TextView dailyWeek03;

  /**
   * This starts the five hourly slots, numbered 01 to 05 by suffix. Each slot has below-zero,
   * margin-unit, precipitation, temperature, temperature-unit and time TextViews, a LinearLayout
   * element, and five icon sizes. As with the daily slots, the suffix is the only link between
   * these fields.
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
   * A single divider for the whole hourly list, unnumbered, unlike every per-slot field around it.
   */
  @NonNull
  public final ImageView hourlyListDivider;

  /**
   * These are five TextViews, hourlyMarginUnit01 to 05, separate from the five
   * hourlyTemperatureUnit fields below. This class gives none of them text, so what each shows
   * comes from the layout file or from the caller.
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
   * Temperature values and their units are separate TextViews in every slot, as with
   * hourlyTemperature01 and hourlyTemperatureUnit01. A value and its unit can therefore be styled,
   * sized or hidden apart.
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
   * This is the unit TextView for hourly slot 01. It sorts after all five hourlyTemperature fields
   * because "0" comes before "U", so value and unit fields for one slot are never adjacent here.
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
   * Five hourly time TextViews, placed after the temperature units because "Ti" sorts after "Te".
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
   * Twenty-five hourly icon ImageViews follow: five slots, each with base, Large, Small, VeryLarge
   * and VerySmall. Unlike the daily icons, the hourly icons have no container FrameLayout field.
   * Any per-slot grouping must go through hourlyElement01 to 05 or through the icons' own parents.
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
   * The GPS location icon has the same five sizes plus a container, isGpsLocationIconContainer.
   * The container field sits between the base icon and the Large one because "C" sorts before the
   * underscore of _large. The refresh, setting and weather icon containers sit in the same place
   * within their groups.
   */
  @NonNull
  public final ImageView isGpsLocationIcon;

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

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationName;

  /**
   * Three views share the misemise prefix but have three different types. misemiseDataLayout is a
   * LinearLayout, misemiseLayout is an ImageView despite its name, and misemiseText is a TextView.
   * Callers must use each at its declared type.
   */
  @NonNull
  public final LinearLayout misemiseDataLayout;

  @NonNull
  public final ImageView misemiseLayout;

  @NonNull
  public final TextView misemiseText;

  /**
   * Declared a TextView, not a Button. It still accepts click listeners as any View does.
   * Button-only APIs need a cast, which succeeds only if the layout actually holds a Button here.
   */
  @NonNull
  public final TextView pleaseAddWidgetAgainButton;

  @NonNull
  public final ImageView pleaseAddWidgetAgainImage;

  @NonNull
  public final RelativeLayout pleaseAddWidgetAgainLayout;

  @NonNull
  public final LinearLayout pleaseBackgroundLocationPermissionWarningLayout;

  /**
   * This and pleasePutOurAppToWhitelistLayout are both LinearLayouts. This one lacks the Layout
   * suffix most prompt containers carry, so a search by that suffix would miss it.
   */
  @NonNull
  public final LinearLayout pleaseIgnoreToDataSaverMode;

  @NonNull
  public final LinearLayout pleasePutOurAppToWhitelistLayout;

  /**
   * The allow-background-activity group mixes types in the same way as the add-widget-again group:
   * a RelativeLayout container, a TextView for the button and an ImageView for the image.
   */
  @NonNull
  public final RelativeLayout pleaseTurnOnAllowBackgroundActivity;

  @NonNull
  public final TextView pleaseTurnOnAllowBackgroundActivityButton;

  @NonNull
  public final ImageView pleaseTurnOnAllowBackgroundActivityImage;

  /**
   * The GPS service prompt is a LinearLayout plus its own TextView. Both are looked up by id
   * independently, not as parent and child.
   */
  @NonNull
  public final LinearLayout pleaseTurnOnGpsServiceLayout;

  @NonNull
  public final TextView pleaseTurnOnGpsServiceText;

  /**
   * A ProgressBar and, below it, its RelativeLayout holder. Nothing in this class starts, stops,
   * shows or hides either of them.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  /**
   * refreshButton itself is a FrameLayout, and refreshButtonImageContainer is a second, separate
   * FrameLayout. The five refresh images follow the same five-size pattern as the icons. A
   * listener set on refreshButton does not reach widgetWarningRefreshButton, which is an unrelated
   * ImageView.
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
   * The setting button has the same shape as the refresh button: an outer FrameLayout, an image
   * container FrameLayout and five image sizes.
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
   * These are three TextViews for current temperature data. temperatureCompareYesterday and
   * temperatureHighAndLow follow temperature because a prefix always sorts before longer names
   * that extend it.
   */
  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView temperatureCompareYesterday;

  @NonNull
  public final TextView temperatureHighAndLow;

  /**
   * Today has one top line, one bottom line and one text element. The tomorrow group below has
   * four of each, numbered 01 to 04, a count that matches neither the three daily slots nor the
   * five hourly ones.
   */
  @NonNull
  public final ImageView todayBottomLine;

  @NonNull
  public final LinearLayout todayTextElement;

  @NonNull
  public final ImageView todayTopLine;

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
   * updateTime is a single TextView with no slot suffix or size variants.
   */
  @NonNull
  public final TextView updateTime;

  /**
   * This is an ImageView with no size variants or container, unlike the other icons here. Anything
   * that switches icon sizes across the widget has only this one view to change.
   */
  @NonNull
  public final ImageView warningLocationAlwaysIcon;

  /**
   * The current weather icon comes in five sizes plus weatherIconContainer, in the order base,
   * Container, Large, Small, VeryLarge, VerySmall produced by sorting the ids.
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
   * weatherLayout is a LinearLayout, while the similarly named currentWeatherLayout is a
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout weatherLayout;

  /**
   * widgetBackground is a separate ImageView in the tree. Changing its image does not touch the
   * background of the root RelativeLayout, which is a different object.
   */
  @NonNull
  public final ImageView widgetBackground;

  /**
   * widgetContainer is a RelativeLayout found below the root. It is not the root itself, which is
   * held by widgetLayout and rootView.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  /**
   * The daily and hourly forecast containers are LinearLayouts. bind finds them by id without
   * checking that the slot views above actually lie inside them.
   */
  @NonNull
  public final LinearLayout widgetDailyForecastContainer;

  @NonNull
  public final LinearLayout widgetHourlyForecastContainer;

  /**
   * Unlike every other public field, this one is never searched for. bind takes it by casting the
   * root passed in, so it always holds the same object as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout widgetLayout;

  /**
   * widgetMisemiseContainer is a RelativeLayout distinct from the three misemise views above. Its
   * lookup comes after the root cast in bind because its id sorts after the widgetLayout position.
   */
  @NonNull
  public final RelativeLayout widgetMisemiseContainer;

  /**
   * A separate ImageView from the refresh button group; it has no size variants and no container.
   */
  @NonNull
  public final ImageView widgetWarningRefreshButton;

  private WWidgetLayoutHD4x2HourlyAndDailyForecastHeight200Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView airQualityIcon, @NonNull ImageView airQualityIconLarge,
      @NonNull ImageView airQualityIconSmall, @NonNull ImageView airQualityIconVeryLarge,
      @NonNull ImageView airQualityIconVerySmall, @NonNull TextView airQualityStatus,
      @NonNull ImageView backgroundLocationPermissionWarningClose,
      @NonNull LinearLayout backgroundLocationPermissionWarningLayout,
      @NonNull TextView backgroundLocationPermissionWarningText,
      @NonNull ImageView currentWeatherDivider, @NonNull RelativeLayout currentWeatherLayout,
      @NonNull TextView dailyDate01, @NonNull TextView dailyDate02, @NonNull TextView dailyDate03,
      @NonNull ImageView dailyDivider01, @NonNull ImageView dailyDivider02,
      @NonNull RelativeLayout dailyElement01, @NonNull RelativeLayout dailyElement02,
      @NonNull RelativeLayout dailyElement03, @NonNull TextView dailyPrecipitationProbability01,
      @NonNull TextView dailyPrecipitationProbability02,
      @NonNull TextView dailyPrecipitationProbability03, @NonNull TextView dailyTemperatureHigh01,
      @NonNull TextView dailyTemperatureHigh02, @NonNull TextView dailyTemperatureHigh03,
      @NonNull TextView dailyTemperatureLow01, @NonNull TextView dailyTemperatureLow02,
      @NonNull TextView dailyTemperatureLow03, @NonNull TextView dailyTemperatureSlash01,
      @NonNull TextView dailyTemperatureSlash02, @NonNull TextView dailyTemperatureSlash03,
      @NonNull LinearLayout dailyTime01, @NonNull LinearLayout dailyTime02,
      @NonNull LinearLayout dailyTime03, @NonNull ImageView dailyWeatherIcon01,
      @NonNull ImageView dailyWeatherIcon01Large, @NonNull ImageView dailyWeatherIcon01Small,
      @NonNull ImageView dailyWeatherIcon01VeryLarge, @NonNull ImageView dailyWeatherIcon01VerySmall,
      @NonNull ImageView dailyWeatherIcon02, @NonNull ImageView dailyWeatherIcon02Large,
      @NonNull ImageView dailyWeatherIcon02Small, @NonNull ImageView dailyWeatherIcon02VeryLarge,
      @NonNull ImageView dailyWeatherIcon02VerySmall, @NonNull ImageView dailyWeatherIcon03,
      @NonNull ImageView dailyWeatherIcon03Large, @NonNull ImageView dailyWeatherIcon03Small,
      @NonNull ImageView dailyWeatherIcon03VeryLarge,
      @NonNull ImageView dailyWeatherIcon03VerySmall,
      @NonNull FrameLayout dailyWeatherIconContainer01,
      @NonNull FrameLayout dailyWeatherIconContainer02,
      @NonNull FrameLayout dailyWeatherIconContainer03, @NonNull TextView dailyWeek01,
      @NonNull TextView dailyWeek02, @NonNull TextView dailyWeek03,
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
      @NonNull FrameLayout isGpsLocationIconContainer,
      @NonNull ImageView isGpsLocationIconLarge, @NonNull ImageView isGpsLocationIconSmall,
      @NonNull ImageView isGpsLocationIconVeryLarge,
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
      @NonNull LinearLayout widgetHourlyForecastContainer,
      @NonNull RelativeLayout widgetLayout, @NonNull RelativeLayout widgetMisemiseContainer,
      @NonNull ImageView widgetWarningRefreshButton) {
    // rootView and the widgetLayout argument carry the same reference from bind, so both fields
    // name one RelativeLayout.
    this.rootView = rootView;
    // Each assignment stores the reference exactly as received. No view is copied, wrapped or
    // checked here.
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
    this.dailyDate01 = dailyDate01;
    this.dailyDate02 = dailyDate02;
    this.dailyDate03 = dailyDate03;
    this.dailyDivider01 = dailyDivider01;
    this.dailyDivider02 = dailyDivider02;
    this.dailyElement01 = dailyElement01;
    this.dailyElement02 = dailyElement02;
    this.dailyElement03 = dailyElement03;
    this.dailyPrecipitationProbability01 = dailyPrecipitationProbability01;
    this.dailyPrecipitationProbability02 = dailyPrecipitationProbability02;
    this.dailyPrecipitationProbability03 = dailyPrecipitationProbability03;
    this.dailyTemperatureHigh01 = dailyTemperatureHigh01;
    this.dailyTemperatureHigh02 = dailyTemperatureHigh02;
    this.dailyTemperatureHigh03 = dailyTemperatureHigh03;
    this.dailyTemperatureLow01 = dailyTemperatureLow01;
    this.dailyTemperatureLow02 = dailyTemperatureLow02;
    this.dailyTemperatureLow03 = dailyTemperatureLow03;
    this.dailyTemperatureSlash01 = dailyTemperatureSlash01;
    this.dailyTemperatureSlash02 = dailyTemperatureSlash02;
    this.dailyTemperatureSlash03 = dailyTemperatureSlash03;
    this.dailyTime01 = dailyTime01;
    this.dailyTime02 = dailyTime02;
    this.dailyTime03 = dailyTime03;
    this.dailyWeatherIcon01 = dailyWeatherIcon01;
    // Each size of an icon is an independent field, and nothing keeps the sizes in sync. Setting
    // an image on dailyWeatherIcon01Large leaves dailyWeatherIcon01 and the other sizes as they
    // were.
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
    this.dailyWeatherIconContainer01 = dailyWeatherIconContainer01;
    this.dailyWeatherIconContainer02 = dailyWeatherIconContainer02;
    this.dailyWeatherIconContainer03 = dailyWeatherIconContainer03;
    this.dailyWeek01 = dailyWeek01;
    this.dailyWeek02 = dailyWeek02;
    this.dailyWeek03 = dailyWeek03;
    // The hourly assignments run in the same grouped-by-kind order as the fields: all five
    // below-zero texts first, then all five elements, and so on.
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
    // The GPS container is assigned between the base icon and its Large size, keeping the same
    // sorted order as the declaration.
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
    // widgetLayout is the only field assigned an object that bind did not find by id.
    this.widgetLayout = widgetLayout;
    this.widgetMisemiseContainer = widgetMisemiseContainer;
    this.widgetWarningRefreshButton = widgetWarningRefreshButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root without searching or inflating again, so repeated calls give the
    // same object.
    return rootView;
  }

  /**
   * This is a convenience overload for callers that have no parent. It delegates with a null
   * parent and attachToParent false, so the returned root is attached to nothing.
   */
  @NonNull
  public static WWidgetLayoutHD4x2HourlyAndDailyForecastHeight200Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no ViewGroup to build LayoutParams from. The root's
    // layout_ width, height and margin attributes therefore take no effect until the caller adds
    // the view with its own params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout with parent supplying layout params, optionally adds it to parent, and
   * then binds. The order matters: bind runs after addView, so if a required id is missing, the
   * exception is thrown with the root already attached to parent.
   */
  @NonNull
  public static WWidgetLayoutHD4x2HourlyAndDailyForecastHeight200Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false. LayoutInflater then uses parent only to create
    // LayoutParams for the root and returns the inflated root itself rather than parent, leaving
    // attaching to the next step.
    View root = inflater.inflate(R.layout.w_widget_layout__h_d_4x2_hourly_and_daily_forecast_height_200, parent, false);
    // Adding by hand keeps root as the value handed to bind, whereas inflate with attachToRoot
    // true would have returned parent. Callers must pass a non-null parent whenever attachToParent
    // is true, or parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from root, not parent, so getRoot returns the inflated RelativeLayout
    // even when it was attached.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated root. rootView must have every required id among its
   * descendants and must be a RelativeLayout. If it is not a RelativeLayout, a ClassCastException
   * is thrown once the lookups that precede the cast succeed. Each lookup starts a fresh search
   * below rootView, so binding walks the tree up to once per field, and callers that bind the same
   * tree repeatedly pay that cost each time.
   */
  @NonNull
  public static WWidgetLayoutHD4x2HourlyAndDailyForecastHeight200Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // The lookups go in ascending order of id names, so when several ids are missing, the one
    // reported is the earliest in that order. For example, if both airQualityStatus and
    // weatherIcon are absent, the message names airQualityStatus. Only the return at the end of
    // this block skips the throw that follows it.
    missingId: {
      // id is assigned before each lookup, not after, so when the lookup returns null the variable
      // already names the missing view for the error message.
      id = R.id.airQualityIcon;
      // ViewBindings.findChildViewById asks each direct child of rootView to findViewById and
      // returns the first match in child order. It returns null if rootView is not a ViewGroup and
      // never matches rootView itself. Its generic result is cast on assignment, so a view of
      // another type under this id throws ClassCastException here instead of giving null. For
      // example, a plain View passed as rootView makes this first lookup return null, and bind
      // reports airQualityIcon.
      ImageView airQualityIcon = ViewBindings.findChildViewById(rootView, id);
      if (airQualityIcon == null) {
        break missingId;
      }

      // Resource ids mark size variants with underscores (airQualityIcon_large), while fields use
      // camel case (airQualityIconLarge). Renaming either side must keep this pairing, because the
      // field is filled only from this exact id.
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

      // Every local is declared inside the labelled block. It is in scope for the constructor call
      // at the block's end, but the error path after the block sees only id.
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

      id = R.id.currentWeatherLayout;
      RelativeLayout currentWeatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentWeatherLayout == null) {
        break missingId;
      }

      // The daily lookups start here and run in id order: dates, dividers, elements,
      // precipitation, high, low, slash, time, icons, containers, then week. If the tree holds
      // duplicate ids, the first match in child order wins, so a repeated copy of a daily slot
      // would bind only its first occurrence.
      id = R.id.dailyDate01;
      TextView dailyDate01 = ViewBindings.findChildViewById(rootView, id);
      if (dailyDate01 == null) {
        break missingId;
      }

      id = R.id.dailyDate02;
      TextView dailyDate02 = ViewBindings.findChildViewById(rootView, id);
      if (dailyDate02 == null) {
        break missingId;
      }

      id = R.id.dailyDate03;
      TextView dailyDate03 = ViewBindings.findChildViewById(rootView, id);
      if (dailyDate03 == null) {
        break missingId;
      }

      // There are only two divider lookups. A layout with a third daily divider would still bind,
      // and that view would simply have no field.
      id = R.id.dailyDivider01;
      ImageView dailyDivider01 = ViewBindings.findChildViewById(rootView, id);
      if (dailyDivider01 == null) {
        break missingId;
      }

      id = R.id.dailyDivider02;
      ImageView dailyDivider02 = ViewBindings.findChildViewById(rootView, id);
      if (dailyDivider02 == null) {
        break missingId;
      }

      id = R.id.dailyElement01;
      RelativeLayout dailyElement01 = ViewBindings.findChildViewById(rootView, id);
      if (dailyElement01 == null) {
        break missingId;
      }

      id = R.id.dailyElement02;
      RelativeLayout dailyElement02 = ViewBindings.findChildViewById(rootView, id);
      if (dailyElement02 == null) {
        break missingId;
      }

      id = R.id.dailyElement03;
      RelativeLayout dailyElement03 = ViewBindings.findChildViewById(rootView, id);
      if (dailyElement03 == null) {
        break missingId;
      }

      // A precipitation TextView missing from slot 03 is reported only if all three dates, both
      // dividers and all three elements were found first.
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

      // Each slash is looked up as a TextView of its own, so the layout must keep a separate view
      // under dailyTemperatureSlash01 to 03 for binding to succeed.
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

      // Here the variable is a LinearLayout, so a TextView placed under dailyTime01 in the layout
      // fails at this assignment with ClassCastException, before the null check.
      id = R.id.dailyTime01;
      LinearLayout dailyTime01 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTime01 == null) {
        break missingId;
      }

      id = R.id.dailyTime02;
      LinearLayout dailyTime02 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTime02 == null) {
        break missingId;
      }

      id = R.id.dailyTime03;
      LinearLayout dailyTime03 = ViewBindings.findChildViewById(rootView, id);
      if (dailyTime03 == null) {
        break missingId;
      }

      // Fifteen consecutive lookups for the daily icons run slot by slot, each slot's base id
      // first and then _large, _small, _very_large and _very_small. For example, a missing
      // _very_small in slot 02 is reported as dailyWeatherIcon02_very_small, and slot 03's icons
      // are never searched.
      id = R.id.dailyWeatherIcon01;
      ImageView dailyWeatherIcon01 = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIcon01 == null) {
        break missingId;
      }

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

      // The containers are searched after all daily icons, so a missing container is reported only
      // when every daily icon was found.
      id = R.id.dailyWeatherIconContainer01;
      FrameLayout dailyWeatherIconContainer01 = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIconContainer01 == null) {
        break missingId;
      }

      id = R.id.dailyWeatherIconContainer02;
      FrameLayout dailyWeatherIconContainer02 = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIconContainer02 == null) {
        break missingId;
      }

      id = R.id.dailyWeatherIconContainer03;
      FrameLayout dailyWeatherIconContainer03 = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherIconContainer03 == null) {
        break missingId;
      }

      id = R.id.dailyWeek01;
      TextView dailyWeek01 = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeek01 == null) {
        break missingId;
      }

      id = R.id.dailyWeek02;
      TextView dailyWeek02 = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeek02 == null) {
        break missingId;
      }

      id = R.id.dailyWeek03;
      TextView dailyWeek03 = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeek03 == null) {
        break missingId;
      }

      // The hourly lookups stay grouped by kind rather than by slot, because the order comes from
      // id names. All five below-zero texts come first, then all five elements, and so on.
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

      // The unnumbered hourly list divider sorts between hourlyElement05 and hourlyMarginUnit01,
      // because "L" comes before "M".
      id = R.id.hourlyListDivider;
      ImageView hourlyListDivider = ViewBindings.findChildViewById(rootView, id);
      if (hourlyListDivider == null) {
        break missingId;
      }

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

      // The five temperature value lookups come before the five unit lookups, so a missing unit is
      // found only after every hourly value exists.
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

      // Five hourly time lookups, after both temperature groups because "Ti" sorts after "Te".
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

      // Twenty-five hourly icon lookups follow, five sizes per slot in the same suffix order as
      // the daily icons. hourlyWeatherIcon05_very_small is the last hourly id that can be reported
      // missing.
      id = R.id.hourlyWeatherIcon01;
      ImageView hourlyWeatherIcon01 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherIcon01 == null) {
        break missingId;
      }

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

      // In the GPS icon lookups, the container is searched second because its id sorts before the
      // underscore variants.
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

      // locationLayout and locationName are separate lookups, and bind does not check that the
      // name lies inside the layout.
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

      // The misemise ids are searched in the order Data, Layout, Text. The second is assigned to
      // an ImageView, so any other view type under that id throws ClassCastException.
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

      // The add-widget-again button is looked up as a TextView. A Button in the layout also
      // satisfies this, because Button extends TextView.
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

      // This id is distinct from backgroundLocationPermissionWarningLayout, which was searched
      // near the start. Both must exist.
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

      // The allow-background-activity lookups run container, button, image: the same order as the
      // add-widget-again group, which also comes from sorting.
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

      // The GPS service layout and text are two required lookups; a layout without the text fails
      // even if the container exists.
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

      // The cast here accepts a ProgressBar or any subclass of it, but nothing else.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The progress holder must be a RelativeLayout or a subclass of it.
      id = R.id.progressBarLayout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      // The refresh group is looked up as the outer FrameLayout, then the base image, the image
      // container and the four sized images, in id order.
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

      // The container lookup needs a FrameLayout. A different ViewGroup under this id throws
      // ClassCastException even though nothing here uses FrameLayout-specific methods.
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

      // The setting group repeats the refresh group's lookup order exactly, under the
      // settingButton prefix.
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

      // As with the refresh group, the container is searched between the base image and the sized
      // images.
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

      // temperature is searched before the two longer ids that extend it.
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

      // The today lookups run bottom line, text element, top line: alphabetical order, not
      // top-to-bottom.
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

      // Four tomorrow bottom lines, four text elements and four top lines are searched in that
      // order. A missing tomorrowTopLine01 is reported only after all bottom lines and text
      // elements were found.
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

      // updateTime is searched as a TextView like the other single-value texts.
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

      // In the weather icon lookups, the container is searched second, as in the GPS, refresh and
      // setting groups.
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

      // weatherLayout sorts after every weatherIcon id, because "L" comes after "I".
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

      // widgetContainer is searched among the descendants like the rest, so a matching id on the
      // root itself would not satisfy it.
      id = R.id.widgetContainer;
      RelativeLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // The two forecast containers are required even though the slot views inside them were
      // already found individually.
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

      // The root is not searched, because findChildViewById only looks below rootView and could
      // never return the root. widgetLayout is therefore taken by casting. The cast throws
      // ClassCastException if rootView is not a RelativeLayout, but only after every earlier
      // lookup succeeded. A root that is not a ViewGroup at all fails much earlier, at the first
      // lookup.
      RelativeLayout widgetLayout = (RelativeLayout) rootView;

      // The lookups resume after the cast. The last two ids are still required, so a missing
      // widgetWarningRefreshButton throws even when the root cast succeeded.
      id = R.id.widgetMisemiseContainer;
      RelativeLayout widgetMisemiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetMisemiseContainer == null) {
        break missingId;
      }

      // widgetWarningRefreshButton is the last id searched. When bind reports it missing, every
      // other required view was present.
      id = R.id.widgetWarningRefreshButton;
      ImageView widgetWarningRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetWarningRefreshButton == null) {
        break missingId;
      }

      // This is reached only when every lookup returned non-null. The root is cast to
      // RelativeLayout again for the rootView parameter, so it and widgetLayout are the same
      // object. Arguments are positional and must stay in the constructor's parameter order.
      return new WWidgetLayoutHD4x2HourlyAndDailyForecastHeight200Binding((RelativeLayout) rootView,
          airQualityIcon, airQualityIconLarge, airQualityIconSmall, airQualityIconVeryLarge,
          airQualityIconVerySmall, airQualityStatus, backgroundLocationPermissionWarningClose,
          backgroundLocationPermissionWarningLayout, backgroundLocationPermissionWarningText,
          currentWeatherDivider, currentWeatherLayout, dailyDate01, dailyDate02, dailyDate03,
          dailyDivider01, dailyDivider02, dailyElement01, dailyElement02, dailyElement03,
          dailyPrecipitationProbability01, dailyPrecipitationProbability02,
          dailyPrecipitationProbability03, dailyTemperatureHigh01, dailyTemperatureHigh02,
          dailyTemperatureHigh03, dailyTemperatureLow01, dailyTemperatureLow02, dailyTemperatureLow03,
          dailyTemperatureSlash01, dailyTemperatureSlash02, dailyTemperatureSlash03, dailyTime01,
          dailyTime02, dailyTime03, dailyWeatherIcon01, dailyWeatherIcon01Large, dailyWeatherIcon01Small,
          dailyWeatherIcon01VeryLarge, dailyWeatherIcon01VerySmall, dailyWeatherIcon02,
          dailyWeatherIcon02Large, dailyWeatherIcon02Small, dailyWeatherIcon02VeryLarge,
          dailyWeatherIcon02VerySmall, dailyWeatherIcon03, dailyWeatherIcon03Large,
          dailyWeatherIcon03Small, dailyWeatherIcon03VeryLarge, dailyWeatherIcon03VerySmall,
          dailyWeatherIconContainer01, dailyWeatherIconContainer02, dailyWeatherIconContainer03,
          dailyWeek01, dailyWeek02, dailyWeek03, hourlyBelowZeroText01, hourlyBelowZeroText02,
          hourlyBelowZeroText03, hourlyBelowZeroText04, hourlyBelowZeroText05, hourlyElement01,
          hourlyElement02, hourlyElement03, hourlyElement04, hourlyElement05, hourlyListDivider,
          hourlyMarginUnit01, hourlyMarginUnit02, hourlyMarginUnit03, hourlyMarginUnit04,
          hourlyMarginUnit05, hourlyPrecipitationProbability01, hourlyPrecipitationProbability02,
          hourlyPrecipitationProbability03, hourlyPrecipitationProbability04,
          hourlyPrecipitationProbability05, hourlyTemperature01, hourlyTemperature02, hourlyTemperature03,
          hourlyTemperature04, hourlyTemperature05, hourlyTemperatureUnit01, hourlyTemperatureUnit02,
          hourlyTemperatureUnit03, hourlyTemperatureUnit04, hourlyTemperatureUnit05, hourlyTime01,
          hourlyTime02, hourlyTime03, hourlyTime04, hourlyTime05, hourlyWeatherIcon01,
          hourlyWeatherIcon01Large, hourlyWeatherIcon01Small, hourlyWeatherIcon01VeryLarge,
          hourlyWeatherIcon01VerySmall, hourlyWeatherIcon02, hourlyWeatherIcon02Large,
          hourlyWeatherIcon02Small, hourlyWeatherIcon02VeryLarge, hourlyWeatherIcon02VerySmall,
          hourlyWeatherIcon03, hourlyWeatherIcon03Large, hourlyWeatherIcon03Small,
          hourlyWeatherIcon03VeryLarge, hourlyWeatherIcon03VerySmall, hourlyWeatherIcon04,
          hourlyWeatherIcon04Large, hourlyWeatherIcon04Small, hourlyWeatherIcon04VeryLarge,
          hourlyWeatherIcon04VerySmall, hourlyWeatherIcon05, hourlyWeatherIcon05Large,
          hourlyWeatherIcon05Small, hourlyWeatherIcon05VeryLarge, hourlyWeatherIcon05VerySmall,
          isGpsLocationIcon, isGpsLocationIconContainer, isGpsLocationIconLarge, isGpsLocationIconSmall,
          isGpsLocationIconVeryLarge, isGpsLocationIconVerySmall, locationLayout, locationName,
          misemiseDataLayout, misemiseLayout, misemiseText, pleaseAddWidgetAgainButton,
          pleaseAddWidgetAgainImage, pleaseAddWidgetAgainLayout, pleaseBackgroundLocationPermissionWarningLayout,
          pleaseIgnoreToDataSaverMode, pleasePutOurAppToWhitelistLayout, pleaseTurnOnAllowBackgroundActivity,
          pleaseTurnOnAllowBackgroundActivityButton, pleaseTurnOnAllowBackgroundActivityImage,
          pleaseTurnOnGpsServiceLayout, pleaseTurnOnGpsServiceText, progressBar, progressBarLayout,
          refreshButton, refreshButtonImage, refreshButtonImageContainer, refreshButtonImageLarge,
          refreshButtonImageSmall, refreshButtonImageVeryLarge, refreshButtonImageVerySmall,
          settingButton, settingButtonImage, settingButtonImageContainer, settingButtonImageLarge,
          settingButtonImageSmall, settingButtonImageVeryLarge, settingButtonImageVerySmall,
          temperature, temperatureCompareYesterday, temperatureHighAndLow, todayBottomLine,
          todayTextElement, todayTopLine, tomorrowBottomLine01, tomorrowBottomLine02,
          tomorrowBottomLine03, tomorrowBottomLine04, tomorrowTextElement01, tomorrowTextElement02,
          tomorrowTextElement03, tomorrowTextElement04, tomorrowTopLine01, tomorrowTopLine02,
          tomorrowTopLine03, tomorrowTopLine04, updateTime, warningLocationAlwaysIcon, weatherIcon,
          weatherIconContainer, weatherIconLarge, weatherIconSmall, weatherIconVeryLarge,
          weatherIconVerySmall, weatherLayout, widgetBackground, widgetContainer,
          widgetDailyForecastContainer, widgetHourlyForecastContainer, widgetLayout,
          widgetMisemiseContainer, widgetWarningRefreshButton);
    }
    // This is reached only through a break, with id naming the first missing view. getResourceName
    // returns the full package:type/entry form, ending for example in :id/airQualityIcon. If id
    // has no resource name in rootView's Resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate overloads declare no exception.
    // Callers that want to recover from a missing view must catch it explicitly. The message is
    // the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
