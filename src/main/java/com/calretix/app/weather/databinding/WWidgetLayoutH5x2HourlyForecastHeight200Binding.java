/*
 * Binds the views of the layout w_widget_layout__h_5x2_hourly_forecast_height_200 to typed, final
 * fields, so callers can reach each view without their own findViewById calls. Callers get an
 * instance in one of two ways: through one of the two inflate methods, which inflate the layout
 * and hand its top view to bind, or by calling bind directly on a tree inflated elsewhere. bind
 * looks up every required id under that top view in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names the id's resource name. Only when every
 * lookup succeeds does it call the private constructor. The object then holds no other state: all
 * its fields are final and refer to views inside the one tree whose top getRoot returns.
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
 * Final class whose constructor is private, so every instance comes from bind, directly or through
 * inflate. Because bind builds an instance only after each lookup has returned a view, no public
 * field of a constructed binding is ever null. The fields reference live views, so a binding is
 * tied to the tree it was built from. Do not keep one after that tree is discarded and expect it
 * to track a newly inflated copy.
 */
public final class WWidgetLayoutH5x2HourlyForecastHeight200Binding implements ViewBinding {
  /**
   * The top view passed to bind, cast to RelativeLayout. It is private and exposed only through
   * getRoot. It refers to the same object as the public widgetLayout field, because bind passes
   * that cast root in both positions.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of five ImageViews bound from the ids airQualityIcon, airQualityIcon_large,
   * airQualityIcon_small, airQualityIcon_very_large and airQualityIcon_very_small. The same
   * pattern of a base id plus four suffixed ids recurs for icon01 to icon05, isGpsLocationIcon,
   * refreshButtonImage, settingButtonImage and weatherIcon. All five variants are required: if the
   * layout drops any one of them, bind throws.
   */
  @NonNull
  public final ImageView airQualityIcon;

  /**
   * Bound from the id airQualityIcon_large. Underscore suffixes in an id become camel-case
   * suffixes in the field name, so a renamed id changes the field name and breaks callers that use
   * it.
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
   * TextView bound from R.id.airQualityStatus. If the layout declares a view of another class
   * under this id, bind fails with a ClassCastException at the assignment rather than with the
   * missing-id message.
   */
  @NonNull
  public final TextView airQualityStatus;

  /**
   * The three backgroundLocationPermissionWarning fields differ in type: an ImageView for the
   * Close id, a LinearLayout for the Layout id and a TextView for the Text id. Each is looked up
   * from the root on its own, so the binding does not record whether one sits inside another.
   */
  @NonNull
  public final ImageView backgroundLocationPermissionWarningClose;

  @NonNull
  public final LinearLayout backgroundLocationPermissionWarningLayout;

  @NonNull
  public final TextView backgroundLocationPermissionWarningText;

  /**
   * First of five TextViews numbered 01 to 05. The numbered groups in this class (belowZeroText,
   * element, icon, marginUnit, precipitationProbability, temperature, temperatureUnit, time) all
   * run from 01 to 05. The binding keeps no link between fields that share a number; any pairing
   * by number is the caller's to maintain.
   */
  @NonNull
  public final TextView belowZeroText01;

  @NonNull
  public final TextView belowZeroText02;

  @NonNull
  public final TextView belowZeroText03;

  @NonNull
  public final TextView belowZeroText04;

  @NonNull
  public final TextView belowZeroText05;

  /**
   * RelativeLayout bound from R.id.currentWeatherLayout. Views that may be nested inside it in the
   * layout are still found by searching from the root, not from this view.
   */
  @NonNull
  public final RelativeLayout currentWeatherLayout;

  /**
   * Bound as an ImageView, so the layout must declare an ImageView or a subclass under
   * R.id.divider.
   */
  @NonNull
  public final ImageView divider;

  /**
   * First of five LinearLayouts for the ids element01 to element05. bind searches the whole tree
   * under the root for each numbered child field, such as icon01 or time01, so moving such a view
   * out of element01 in the layout does not change how it is found here.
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
   * Base ImageView of the icon01 family. Like the other four numbered icon families, it comes with
   * Large, Small, VeryLarge and VerySmall variants, each bound from its own suffixed id.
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
   * Base ImageView of the icon02 family. Its four variants follow, in the same order as the icon01
   * family.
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
   * Base ImageView of the icon03 family. Its lookups in bind run in the same order: the base id
   * first, then large, small, very_large and very_small.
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
   * Base ImageView of the icon04 family. Any of its five ids that is missing stops bind at that
   * id.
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
   * Base ImageView of icon05, the last numbered icon family. The numbered icon groups end at 05,
   * matching element05.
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
   * Base ImageView of the isGpsLocationIcon family. This family also has a FrameLayout container
   * bound from its own id, as do the refreshButtonImage, settingButtonImage and weatherIcon
   * families.
   */
  @NonNull
  public final ImageView isGpsLocationIcon;

  /**
   * Typed as FrameLayout, unlike the ImageViews around it. The container id must name a
   * FrameLayout or a subclass of it in the layout.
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
   * LinearLayout bound from R.id.locationLayout. Its companion locationName is a TextView.
   */
  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationName;

  /**
   * First of five TextViews for the ids marginUnit01 to marginUnit05. Each is bound separately and
   * required like every other field.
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
   * The three misemise fields share a prefix but not a type: a LinearLayout for
   * misemiseDataLayout, an ImageView for misemiseLayout and a TextView for misemiseText. Go by the
   * declared types, not the names.
   */
  @NonNull
  public final LinearLayout misemiseDataLayout;

  /**
   * Declared as ImageView although its name ends in Layout. The lookup in bind assigns the found
   * view to an ImageView variable, so the layout must put an ImageView under this id.
   */
  @NonNull
  public final ImageView misemiseLayout;

  @NonNull
  public final TextView misemiseText;

  /**
   * Typed as TextView, not Button, even though the name ends in Button. A click listener set on it
   * works because every View accepts one.
   */
  @NonNull
  public final TextView pleaseAddWidgetAgainButton;

  @NonNull
  public final ImageView pleaseAddWidgetAgainImage;

  /**
   * RelativeLayout bound from R.id.pleaseAddWidgetAgainLayout. Together with the TextView above
   * and the ImageView before it, it is one of three separately bound pleaseAddWidgetAgain fields.
   */
  @NonNull
  public final RelativeLayout pleaseAddWidgetAgainLayout;

  /**
   * LinearLayout for R.id.pleaseBackgroundLocationPermissionWarningLayout. It is distinct from
   * backgroundLocationPermissionWarningLayout: the two ids are looked up independently, and both
   * must be present.
   */
  @NonNull
  public final LinearLayout pleaseBackgroundLocationPermissionWarningLayout;

  @NonNull
  public final LinearLayout pleaseIgnoreToDataSaverMode;

  @NonNull
  public final LinearLayout pleasePutOurAppToWhitelistLayout;

  /**
   * RelativeLayout bound from R.id.pleaseTurnOnAllowBackgroundActivity. Its Button and Image
   * companions are a TextView and an ImageView.
   */
  @NonNull
  public final RelativeLayout pleaseTurnOnAllowBackgroundActivity;

  @NonNull
  public final TextView pleaseTurnOnAllowBackgroundActivityButton;

  @NonNull
  public final ImageView pleaseTurnOnAllowBackgroundActivityImage;

  /**
   * LinearLayout for the pleaseTurnOnGpsService group. The Text field below is the group's
   * TextView.
   */
  @NonNull
  public final LinearLayout pleaseTurnOnGpsServiceLayout;

  @NonNull
  public final TextView pleaseTurnOnGpsServiceText;

  /**
   * First of five TextViews for precipitationProbability01 to precipitationProbability05. Like all
   * numbered fields, each is found by searching from the root.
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
   * The only field typed as ProgressBar. bind assigns the lookup result to a ProgressBar variable,
   * so a different view class under this id fails with a ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * RelativeLayout bound from R.id.progressBarLayout. It is looked up separately from progressBar
   * and does not depend on it.
   */
  @NonNull
  public final RelativeLayout progressBarLayout;

  /**
   * FrameLayout for R.id.refreshButton. The refreshButtonImage family below has its own
   * FrameLayout container under a separate id.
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
   * FrameLayout for R.id.settingButton. It mirrors refreshButton: an ImageView family with its own
   * FrameLayout container follows.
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
   * Single TextView for R.id.temperature, separate from the numbered temperature01 to
   * temperature05 fields. A change to one set does not affect the other.
   */
  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView temperature01;

  @NonNull
  public final TextView temperature02;

  @NonNull
  public final TextView temperature03;

  @NonNull
  public final TextView temperature04;

  @NonNull
  public final TextView temperature05;

  /**
   * TextView bound from R.id.temperatureCompareYesterday. It is one of the single, unnumbered text
   * fields, along with temperature and temperatureHighAndLow.
   */
  @NonNull
  public final TextView temperatureCompareYesterday;

  @NonNull
  public final TextView temperatureHighAndLow;

  /**
   * First of five TextViews for temperatureUnit01 to temperatureUnit05. They are bound in numeric
   * order in bind.
   */
  @NonNull
  public final TextView temperatureUnit01;

  @NonNull
  public final TextView temperatureUnit02;

  @NonNull
  public final TextView temperatureUnit03;

  @NonNull
  public final TextView temperatureUnit04;

  @NonNull
  public final TextView temperatureUnit05;

  /**
   * First of five TextViews for time01 to time05, the last of the groups numbered up to 05.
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
   * ImageView bound from R.id.todayBottomLine. The today group has one top line, one text element
   * and one bottom line, with no numbered copies.
   */
  @NonNull
  public final ImageView todayBottomLine;

  @NonNull
  public final LinearLayout todayTextElement;

  @NonNull
  public final ImageView todayTopLine;

  /**
   * First of four ImageViews for tomorrowBottomLine01 to tomorrowBottomLine04. The tomorrow groups
   * run from 01 to 04, one fewer than the element groups, so code that loops over both must not
   * assume equal counts.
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
   * First of four LinearLayouts for tomorrowTextElement01 to tomorrowTextElement04, numbered like
   * the other tomorrow groups.
   */
  @NonNull
  public final LinearLayout tomorrowTextElement01;

  @NonNull
  public final LinearLayout tomorrowTextElement02;

  @NonNull
  public final LinearLayout tomorrowTextElement03;

  @NonNull
  public final LinearLayout tomorrowTextElement04;

  /**
   * First of four ImageViews for tomorrowTopLine01 to tomorrowTopLine04, matching the count of the
   * tomorrowBottomLine fields.
   */
  @NonNull
  public final ImageView tomorrowTopLine01;

  @NonNull
  public final ImageView tomorrowTopLine02;

  @NonNull
  public final ImageView tomorrowTopLine03;

  @NonNull
  public final ImageView tomorrowTopLine04;

  /**
   * TextView bound from R.id.updateTime. Like every field, it is set once in the constructor and
   * never reassigned.
   */
  @NonNull
  public final TextView updateTime;

  /**
   * ImageView bound from R.id.warningLocationAlwaysIcon. It is the only unnumbered ImageView here
   * with no size variants or container.
   */
  @NonNull
  public final ImageView warningLocationAlwaysIcon;

  /**
   * Base ImageView of the weatherIcon family. The lookups for its FrameLayout container and its
   * four size variants follow it in bind.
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
   * LinearLayout bound from R.id.weatherLayout. It is a separate lookup from weatherIcon and its
   * container.
   */
  @NonNull
  public final LinearLayout weatherLayout;

  /**
   * ImageView bound from R.id.widgetBackground. It is found among the root's descendants, so it
   * cannot be the root itself.
   */
  @NonNull
  public final ImageView widgetBackground;

  @NonNull
  public final RelativeLayout widgetContainer;

  /**
   * LinearLayout for R.id.widgetHourlyForecastContainer. It is the last lookup before bind casts
   * the root to fill widgetLayout.
   */
  @NonNull
  public final LinearLayout widgetHourlyForecastContainer;

  /**
   * The only public field not found by id. bind sets it to the root itself cast to RelativeLayout,
   * so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout widgetLayout;

  /**
   * RelativeLayout for R.id.widgetMisemiseContainer. It is looked up after widgetLayout is taken
   * from the root, so an unsuitable root fails at that cast before this lookup runs.
   */
  @NonNull
  public final RelativeLayout widgetMisemiseContainer;

  /**
   * ImageView for R.id.widgetWarningRefreshButton. It is the last id bind checks, so it is
   * reported only when every earlier id is present.
   */
  @NonNull
  public final ImageView widgetWarningRefreshButton;

  /**
   * Stores each view with no checks of its own; it relies on bind having found every one. The
   * parameters are positional and many share a type, so swapping two ImageViews in the call in
   * bind, or here, still compiles and silently binds the wrong view. Keep the order of the
   * parameters, the assignments and the call in bind identical.
   */
  private WWidgetLayoutH5x2HourlyForecastHeight200Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView airQualityIcon, @NonNull ImageView airQualityIconLarge,
      @NonNull ImageView airQualityIconSmall, @NonNull ImageView airQualityIconVeryLarge,
      @NonNull ImageView airQualityIconVerySmall, @NonNull TextView airQualityStatus,
      @NonNull ImageView backgroundLocationPermissionWarningClose,
      @NonNull LinearLayout backgroundLocationPermissionWarningLayout,
      @NonNull TextView backgroundLocationPermissionWarningText, @NonNull TextView belowZeroText01,
      @NonNull TextView belowZeroText02, @NonNull TextView belowZeroText03,
      @NonNull TextView belowZeroText04, @NonNull TextView belowZeroText05,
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
      @NonNull TextView temperature01, @NonNull TextView temperature02,
      @NonNull TextView temperature03, @NonNull TextView temperature04,
      @NonNull TextView temperature05, @NonNull TextView temperatureCompareYesterday,
      @NonNull TextView temperatureHighAndLow, @NonNull TextView temperatureUnit01,
      @NonNull TextView temperatureUnit02, @NonNull TextView temperatureUnit03,
      @NonNull TextView temperatureUnit04, @NonNull TextView temperatureUnit05,
      @NonNull TextView time01, @NonNull TextView time02, @NonNull TextView time03,
      @NonNull TextView time04, @NonNull TextView time05, @NonNull ImageView todayBottomLine,
      @NonNull LinearLayout todayTextElement, @NonNull ImageView todayTopLine,
      @NonNull ImageView tomorrowBottomLine01, @NonNull ImageView tomorrowBottomLine02,
      @NonNull ImageView tomorrowBottomLine03, @NonNull ImageView tomorrowBottomLine04,
      @NonNull LinearLayout tomorrowTextElement01, @NonNull LinearLayout tomorrowTextElement02,
      @NonNull LinearLayout tomorrowTextElement03, @NonNull LinearLayout tomorrowTextElement04,
      @NonNull ImageView tomorrowTopLine01, @NonNull ImageView tomorrowTopLine02,
      @NonNull ImageView tomorrowTopLine03, @NonNull ImageView tomorrowTopLine04,
      @NonNull TextView updateTime, @NonNull ImageView warningLocationAlwaysIcon,
      @NonNull ImageView weatherIcon, @NonNull FrameLayout weatherIconContainer,
      @NonNull ImageView weatherIconLarge, @NonNull ImageView weatherIconSmall,
      @NonNull ImageView weatherIconVeryLarge, @NonNull ImageView weatherIconVerySmall,
      @NonNull LinearLayout weatherLayout, @NonNull ImageView widgetBackground,
      @NonNull RelativeLayout widgetContainer,
      @NonNull LinearLayout widgetHourlyForecastContainer,
      @NonNull RelativeLayout widgetLayout,
      @NonNull RelativeLayout widgetMisemiseContainer,
      @NonNull ImageView widgetWarningRefreshButton) {
    // The root is stored apart from widgetLayout, which is assigned below from the same object.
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
    this.belowZeroText01 = belowZeroText01;
    this.belowZeroText02 = belowZeroText02;
    this.belowZeroText03 = belowZeroText03;
    this.belowZeroText04 = belowZeroText04;
    this.belowZeroText05 = belowZeroText05;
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
    this.temperature01 = temperature01;
    this.temperature02 = temperature02;
    this.temperature03 = temperature03;
    this.temperature04 = temperature04;
    this.temperature05 = temperature05;
    this.temperatureCompareYesterday = temperatureCompareYesterday;
    this.temperatureHighAndLow = temperatureHighAndLow;
    this.temperatureUnit01 = temperatureUnit01;
    this.temperatureUnit02 = temperatureUnit02;
    this.temperatureUnit03 = temperatureUnit03;
    this.temperatureUnit04 = temperatureUnit04;
    this.temperatureUnit05 = temperatureUnit05;
    this.time01 = time01;
    this.time02 = time02;
    this.time03 = time03;
    this.time04 = time04;
    this.time05 = time05;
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
    this.widgetHourlyForecastContainer = widgetHourlyForecastContainer;
    // Receives the same cast root as rootView, so the two fields cannot refer to different views.
    this.widgetLayout = widgetLayout;
    this.widgetMisemiseContainer = widgetMisemiseContainer;
    this.widgetWarningRefreshButton = widgetWarningRefreshButton;
  }

  /**
   * Overrides the ViewBinding method, which declares a View return, with a narrower RelativeLayout
   * return. Callers holding this class get the root without a cast. The value is the exact view
   * bind received, not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root therefore gets no layout parameters from a parent and is
   * not attached anywhere, and the caller must add it to a hierarchy itself if needed.
   */
  @NonNull
  public static WWidgetLayoutH5x2HourlyForecastHeight200Binding inflate(
      @NonNull LayoutInflater inflater) {
    // The null parent and false flag route this through the three-argument form. With a null
    // parent, that form never reaches addView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds its top view to parent, and then binds. A caller passing
   * attachToParent as true must also pass a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static WWidgetLayoutH5x2HourlyForecastHeight200Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own top view rather
    // than the parent; bind needs that top view. When parent is non-null, the inflater still uses
    // it to build layout parameters for the root, so a later addView keeps the sizes declared in
    // the layout.
    View root = inflater.inflate(R.layout.w_widget_layout__h_5x2_hourly_forecast_height_200, parent, false);
    // Attachment is done by hand after inflating, which gives the same tree as attaching during
    // inflation while keeping root pointed at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound whether or not it was attached. A missing id therefore throws after the
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * Finds every required view under rootView and builds the binding, or throws. rootView must be
   * the top view of this layout, or of any tree that contains all the same ids with compatible
   * types, and it must be a RelativeLayout. Lookups run in a fixed order and stop at the first
   * failure. For example, if a layout lacks icon03_small, every lookup through icon03_large
   * succeeds, id becomes R.id.icon03_small, the lookup returns null, and the method throws with
   * that id's name.
   */
  @NonNull
  public static WWidgetLayoutH5x2HourlyForecastHeight200Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup now being attempted. Each step assigns it before searching, so
    // when a break leaves the block it names exactly the view that was not found.
    int id;
    // A labeled block acting as a single failure exit. Every break jumps past the block to the
    // throw, while full success returns from inside it, so the code after the block runs only on
    // failure. The label and the local string declared later share the name missingId, which Java
    // allows because labels live in their own namespace.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself, so the root's own id never satisfies a lookup. That is why widgetLayout is taken
      // from the root directly further down.
      id = R.id.airQualityIcon;
      // The found view is cast to the variable's type at this assignment. A view of another class
      // under this id throws a ClassCastException here, not the missing-id NullPointerException.
      ImageView airQualityIcon = ViewBindings.findChildViewById(rootView, id);
      if (airQualityIcon == null) {
        break missingId;
      }

      // The ids with suffixes such as _large are separate resources, each searched for in full.
      // Finding airQualityIcon above gives no guarantee that its variants exist.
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

      // If two views in the tree carry the same id, the search returns the first one it reaches,
      // and the other is not reachable through this binding.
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

      id = R.id.belowZeroText01;
      TextView belowZeroText01 = ViewBindings.findChildViewById(rootView, id);
      if (belowZeroText01 == null) {
        break missingId;
      }

      id = R.id.belowZeroText02;
      TextView belowZeroText02 = ViewBindings.findChildViewById(rootView, id);
      if (belowZeroText02 == null) {
        break missingId;
      }

      id = R.id.belowZeroText03;
      TextView belowZeroText03 = ViewBindings.findChildViewById(rootView, id);
      if (belowZeroText03 == null) {
        break missingId;
      }

      id = R.id.belowZeroText04;
      TextView belowZeroText04 = ViewBindings.findChildViewById(rootView, id);
      if (belowZeroText04 == null) {
        break missingId;
      }

      id = R.id.belowZeroText05;
      TextView belowZeroText05 = ViewBindings.findChildViewById(rootView, id);
      if (belowZeroText05 == null) {
        break missingId;
      }

      // Each search starts again from rootView, not from a previously found container. Nesting one
      // view inside another in the layout does not change which view is found.
      id = R.id.currentWeatherLayout;
      RelativeLayout currentWeatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentWeatherLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The element ids are looked up in numeric order. If several are missing, only the
      // lowest-numbered one is reported, and the next appears on the following run after that one
      // is restored.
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

      // Start of the icon lookups. Each numbered family is checked as a block of five before the
      // next number begins, so a missing icon01 id is reported before any icon02 id is checked.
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

      // Start of the isGpsLocationIcon family. Here the container id is checked second, between
      // the base id and the size variants; the same order holds for the refreshButtonImage,
      // settingButtonImage and weatherIcon families below.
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

      id = R.id.misemiseDataLayout;
      LinearLayout misemiseDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (misemiseDataLayout == null) {
        break missingId;
      }

      // Assigned to an ImageView even though the id ends in Layout. A layout that puts a ViewGroup
      // under misemiseLayout fails at this step with a ClassCastException.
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

      // Assigned to a TextView. A Button declared in the layout would also pass, since Button
      // extends TextView.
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

      // The search result is assigned to a ProgressBar, so only a ProgressBar or a subclass under
      // this id passes this step.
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

      // The plain refreshButton id is a FrameLayout, while refreshButtonImage below is an
      // ImageView. The three lookups that follow cover the image, its container and its size
      // variants in that order.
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

      // The settingButton lookups follow the same order as the refreshButton ones: the button,
      // then the image, then the container, then the four size variants.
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

      // The unnumbered temperature id is checked before temperature01 to temperature05, so if both
      // kinds are missing the unnumbered one is reported first.
      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.temperature01;
      TextView temperature01 = ViewBindings.findChildViewById(rootView, id);
      if (temperature01 == null) {
        break missingId;
      }

      id = R.id.temperature02;
      TextView temperature02 = ViewBindings.findChildViewById(rootView, id);
      if (temperature02 == null) {
        break missingId;
      }

      id = R.id.temperature03;
      TextView temperature03 = ViewBindings.findChildViewById(rootView, id);
      if (temperature03 == null) {
        break missingId;
      }

      id = R.id.temperature04;
      TextView temperature04 = ViewBindings.findChildViewById(rootView, id);
      if (temperature04 == null) {
        break missingId;
      }

      id = R.id.temperature05;
      TextView temperature05 = ViewBindings.findChildViewById(rootView, id);
      if (temperature05 == null) {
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

      id = R.id.temperatureUnit01;
      TextView temperatureUnit01 = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnit01 == null) {
        break missingId;
      }

      id = R.id.temperatureUnit02;
      TextView temperatureUnit02 = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnit02 == null) {
        break missingId;
      }

      id = R.id.temperatureUnit03;
      TextView temperatureUnit03 = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnit03 == null) {
        break missingId;
      }

      id = R.id.temperatureUnit04;
      TextView temperatureUnit04 = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnit04 == null) {
        break missingId;
      }

      id = R.id.temperatureUnit05;
      TextView temperatureUnit05 = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnit05 == null) {
        break missingId;
      }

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

      // The today group is looked up bottom line first, then the text element, then the top line,
      // which is the order used to report a missing id.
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

      // The tomorrow lookups stop at 04 for each of the bottom line, text element and top line
      // groups.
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

      // TextView lookup for updateTime. Everything after it concerns warnings, the weather icon
      // and the outer containers.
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

      id = R.id.widgetContainer;
      RelativeLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // Last lookup before the root cast. If the root is not a RelativeLayout but all ids up to
      // here exist, bind fails at the next step with a ClassCastException instead of the
      // missing-id message.
      id = R.id.widgetHourlyForecastContainer;
      LinearLayout widgetHourlyForecastContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetHourlyForecastContainer == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, because the child search never
      // matches rootView itself. This gives widgetLayout the same object the constructor also
      // receives as rootView.
      RelativeLayout widgetLayout = (RelativeLayout) rootView;

      // Looked up after the cast, so with a root of the wrong type this id is never checked.
      id = R.id.widgetMisemiseContainer;
      RelativeLayout widgetMisemiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetMisemiseContainer == null) {
        break missingId;
      }

      // Final lookup. Passing this check means every required view was found with a matching type.
      id = R.id.widgetWarningRefreshButton;
      ImageView widgetWarningRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetWarningRefreshButton == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The argument order must match the
      // constructor's parameter order exactly, because mismatched views of the same type would
      // compile without complaint.
      return new WWidgetLayoutH5x2HourlyForecastHeight200Binding((RelativeLayout) rootView,
          airQualityIcon, airQualityIconLarge, airQualityIconSmall, airQualityIconVeryLarge,
          airQualityIconVerySmall, airQualityStatus, backgroundLocationPermissionWarningClose,
          backgroundLocationPermissionWarningLayout, backgroundLocationPermissionWarningText,
          belowZeroText01, belowZeroText02, belowZeroText03, belowZeroText04, belowZeroText05,
          currentWeatherLayout, divider, element01, element02, element03, element04, element05,
          icon01, icon01Large, icon01Small, icon01VeryLarge, icon01VerySmall, icon02, icon02Large,
          icon02Small, icon02VeryLarge, icon02VerySmall, icon03, icon03Large, icon03Small,
          icon03VeryLarge, icon03VerySmall, icon04, icon04Large, icon04Small, icon04VeryLarge,
          icon04VerySmall, icon05, icon05Large, icon05Small, icon05VeryLarge, icon05VerySmall,
          isGpsLocationIcon, isGpsLocationIconContainer, isGpsLocationIconLarge,
          isGpsLocationIconSmall, isGpsLocationIconVeryLarge, isGpsLocationIconVerySmall,
          locationLayout, locationName, marginUnit01, marginUnit02, marginUnit03, marginUnit04,
          marginUnit05, misemiseDataLayout, misemiseLayout, misemiseText,
          pleaseAddWidgetAgainButton, pleaseAddWidgetAgainImage, pleaseAddWidgetAgainLayout,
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
          temperature, temperature01, temperature02, temperature03, temperature04, temperature05,
          temperatureCompareYesterday, temperatureHighAndLow, temperatureUnit01, temperatureUnit02,
          temperatureUnit03, temperatureUnit04, temperatureUnit05, time01, time02, time03, time04,
          time05, todayBottomLine, todayTextElement, todayTopLine, tomorrowBottomLine01,
          tomorrowBottomLine02, tomorrowBottomLine03, tomorrowBottomLine04, tomorrowTextElement01,
          tomorrowTextElement02, tomorrowTextElement03, tomorrowTextElement04, tomorrowTopLine01,
          tomorrowTopLine02, tomorrowTopLine03, tomorrowTopLine04, updateTime,
          warningLocationAlwaysIcon, weatherIcon, weatherIconContainer, weatherIconLarge,
          weatherIconSmall, weatherIconVeryLarge, weatherIconVerySmall, weatherLayout,
          widgetBackground, widgetContainer, widgetHourlyForecastContainer, widgetLayout,
          widgetMisemiseContainer, widgetWarningRefreshButton);
    }
    // Reached only through a break, with id still holding the failing id. getResourceName turns it
    // into a readable name of the form package:id/entry, for example ending in id/icon03_small for
    // the earlier case, so the message names the id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that want to handle a layout missing an id must
    // catch that type. The message is the fixed prefix followed by the resource name from the line
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
