/*
 * Inflates one layout resource and binds each view it declares to a public final field, refusing
 * to build the object if any required view is absent. Both inflate overloads end in bind, which
 * looks up every id in a fixed order beneath the given root, uses the root itself as both rootView
 * and widgetPreviewBackground, and passes all references to the private constructor in a single
 * call. Instances hold only these references, and every field is final, so a binding stays tied to
 * the one view tree it was built from. Callers either inflate a fresh tree here or call bind on a
 * tree already inflated from the same layout.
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
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. Every other view is exposed as a public final field, so callers read them directly with
 * no getters. The fields fall into two repeating patterns: families of five size variants (plain,
 * Large, Small, VeryLarge, VerySmall) and sets of five numbered views suffixed 01 to 05.
 */
public final class WWidgetLayoutPreview4x2DailyForecastBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It holds the same object as
   * widgetPreviewBackground, because bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of a five-member family whose resource ids add the suffixes _large, _small, _very_large
   * and _very_small to the plain id, while the fields use camelCase. All five are required by bind
   * and all are kept, so choosing which variant to show is left to the caller.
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

  @NonNull
  public final TextView airQualityStatus;

  /**
   * The declared type of each field must match the class of the view with that id in the layout. A
   * mismatch compiles but throws ClassCastException in bind at the matching assignment.
   */
  @NonNull
  public final RelativeLayout currentWeatherLayout;

  @NonNull
  public final ImageView divider;

  /**
   * First of five numbered containers. The numeral 01 to 05 is shared with the icon, marginUnit,
   * precipitationProbability, temperatureHigh, temperatureLow, temperatureSlash and time sets. The
   * code links these only by that suffix and checks no parent-child relation among them.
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
   * Five numbered icons, each with its own five size variants, give twenty-five ImageView fields
   * in this run. Each one is a separate required lookup in bind.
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
   * Another five-variant family, bound exactly like the airQualityIcon family and with the same id
   * suffix convention.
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
   * Declared as RelativeLayout, so the layout must use that class, or a subclass of it, under this
   * id.
   */
  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final TextView locationName;

  /**
   * First of five numbered TextViews bound like the other numbered sets. Nothing in this class
   * writes to them.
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
   * The three misemise fields have three different types. misemiseLayout is an ImageView despite
   * its name, and the cast in bind follows these declared types, not the names.
   */
  @NonNull
  public final LinearLayout misemiseDataLayout;

  @NonNull
  public final ImageView misemiseLayout;

  @NonNull
  public final TextView misemiseText;

  /**
   * Five numbered TextViews looked up one after another in bind, 01 through 05.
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
   * The size-variant ImageViews here and in settingButtonImage are only referenced. This class
   * attaches no click handlers or other behaviour to them.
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
   * Two single TextViews with no numbered or size siblings.
   */
  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView temperatureCompareYesterday;

  /**
   * Numbered sets temperatureHigh, temperatureLow and temperatureSlash each run 01 to 05. They are
   * declared, constructed and looked up in separate runs, not interleaved per number.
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
   * A single TextView, distinct from the numbered temperatureHigh and temperatureLow sets despite
   * the similar name.
   */
  @NonNull
  public final TextView temperatureHighAndLow;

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
   * Five numbered TextViews. As the comment at the end of bind shows, a missing one here is
   * reported by its full resource name.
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

  @NonNull
  public final TextView updateTime;

  /**
   * Last size-variant family. In bind, weatherIcon_very_small is the final variant lookup before
   * the container lookups that follow it.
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
   * These two containers are required lookups like any leaf view. bind finds them the same way and
   * treats them no differently.
   */
  @NonNull
  public final LinearLayout weatherLayout;

  @NonNull
  public final LinearLayout widgetDailyForecastContainer;

  /**
   * Last id looked up in bind. If it is absent, the thrown message names it only after every
   * earlier lookup has succeeded.
   */
  @NonNull
  public final RelativeLayout widgetMisemiseContainer;

  /**
   * Never looked up by id. bind casts the root view and stores that here, so this is the same
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout widgetPreviewBackground;

  private WWidgetLayoutPreview4x2DailyForecastBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView airQualityIcon, @NonNull ImageView airQualityIconLarge,
      @NonNull ImageView airQualityIconSmall, @NonNull ImageView airQualityIconVeryLarge,
      @NonNull ImageView airQualityIconVerySmall, @NonNull TextView airQualityStatus,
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
      @NonNull ImageView isGpsLocationIconLarge, @NonNull ImageView isGpsLocationIconSmall,
      @NonNull ImageView isGpsLocationIconVeryLarge, @NonNull ImageView isGpsLocationIconVerySmall,
      @NonNull RelativeLayout locationLayout, @NonNull TextView locationName,
      @NonNull TextView marginUnit01, @NonNull TextView marginUnit02, @NonNull TextView marginUnit03,
      @NonNull TextView marginUnit04, @NonNull TextView marginUnit05,
      @NonNull LinearLayout misemiseDataLayout, @NonNull ImageView misemiseLayout,
      @NonNull TextView misemiseText, @NonNull TextView precipitationProbability01,
      @NonNull TextView precipitationProbability02, @NonNull TextView precipitationProbability03,
      @NonNull TextView precipitationProbability04, @NonNull TextView precipitationProbability05,
      @NonNull ImageView refreshButtonImage, @NonNull ImageView refreshButtonImageLarge,
      @NonNull ImageView refreshButtonImageSmall, @NonNull ImageView refreshButtonImageVeryLarge,
      @NonNull ImageView refreshButtonImageVerySmall, @NonNull ImageView settingButtonImage,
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
      @NonNull TextView updateTime, @NonNull ImageView weatherIcon,
      @NonNull ImageView weatherIconLarge, @NonNull ImageView weatherIconSmall,
      @NonNull ImageView weatherIconVeryLarge, @NonNull ImageView weatherIconVerySmall,
      @NonNull LinearLayout weatherLayout, @NonNull LinearLayout widgetDailyForecastContainer,
      @NonNull RelativeLayout widgetMisemiseContainer,
      @NonNull RelativeLayout widgetPreviewBackground) {
    // The assignments run in parameter order. Each one just copies a reference, with no lookup or
    // validation here, because bind has already confirmed every view exists.
    this.rootView = rootView;
    this.airQualityIcon = airQualityIcon;
    this.airQualityIconLarge = airQualityIconLarge;
    this.airQualityIconSmall = airQualityIconSmall;
    this.airQualityIconVeryLarge = airQualityIconVeryLarge;
    this.airQualityIconVerySmall = airQualityIconVerySmall;
    this.airQualityStatus = airQualityStatus;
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
    this.precipitationProbability01 = precipitationProbability01;
    this.precipitationProbability02 = precipitationProbability02;
    this.precipitationProbability03 = precipitationProbability03;
    this.precipitationProbability04 = precipitationProbability04;
    this.precipitationProbability05 = precipitationProbability05;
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
    this.weatherIcon = weatherIcon;
    this.weatherIconLarge = weatherIconLarge;
    this.weatherIconSmall = weatherIconSmall;
    this.weatherIconVeryLarge = weatherIconVeryLarge;
    this.weatherIconVerySmall = weatherIconVerySmall;
    this.weatherLayout = weatherLayout;
    this.widgetDailyForecastContainer = widgetDailyForecastContainer;
    this.widgetMisemiseContainer = widgetMisemiseContainer;
    // Final assignment, completing the constructor. From this point no field of the instance can
    // be reassigned.
    this.widgetPreviewBackground = widgetPreviewBackground;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to RelativeLayout, so callers get the
   * concrete root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the tree bound at construction, not a fresh inflation. Repeated calls give the same
    // object.
    return rootView;
  }

  /**
   * Convenience overload for a detached tree. With a null parent the inflater has no container to
   * build layout parameters for the root, so the caller adds the result wherever it belongs.
   */
  @NonNull
  public static WWidgetLayoutPreview4x2DailyForecastBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. This takes the same path as the three-argument form,
    // minus the addView step.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When it is false, parent may be null and only affects how the root's layout
   * parameters are built.
   */
  @NonNull
  public static WWidgetLayoutPreview4x2DailyForecastBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent rather than
    // the inflated root, and bind would then search and cast the wrong view. Passing a non-null
    // parent still lets the inflater build layout parameters for the root from that parent.
    View root = inflater.inflate(R.layout.w_widget_layout__preview_4x2_daily_forecast, parent, false);
    // Attaching happens only after inflation and before bind. bind works on root either way,
    // because the lookups search beneath root and do not depend on its parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any attach. A missing view therefore throws from bind while the new
    // tree is already in parent.
    return bind(root);
  }

  /**
   * Public so a tree inflated elsewhere, for example by a framework, can be bound without
   * inflating again. rootView must be the root of this layout: the id lookups run first, and the
   * RelativeLayout cast comes last.
   */
  @NonNull
  public static WWidgetLayoutPreview4x2DailyForecastBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported below.
    int id;
    // A labeled block: any break skips the return at its end and falls through to the error path
    // below. The label and the String local declared after the block share a name, which Java
    // allows because labels and variables live in separate namespaces.
    missingId: {
      // The lookups run in declaration order and stop at the first null. If both icon02_small and
      // time03 were missing, icon02_small would be reported, because it is searched earlier and
      // time03 is never reached.
      id = R.id.airQualityIcon;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment. A view
      // of another class under this id throws ClassCastException instead of taking the break.
      ImageView airQualityIcon = ViewBindings.findChildViewById(rootView, id);
      if (airQualityIcon == null) {
        break missingId;
      }

      // Each size-variant id pairs an underscore suffix with a camelCase field. Renaming either
      // side means changing both the lookup and the field together.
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

      // The icon01 to icon05 run does twenty-five consecutive lookups, grouped by number first and
      // size second. A missing icon03_small is reported before any later icon or text view is
      // searched.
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

      // Cast to ImageView to match the field type, despite the Layout in its name. A layout that
      // put a container under this id would fail here with ClassCastException.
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

      // The time lookups run after all the temperature sets. A missing time view is reported only
      // if every temperature view was found.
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

      id = R.id.updateTime;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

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

      id = R.id.weatherLayout;
      LinearLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      id = R.id.widgetDailyForecastContainer;
      LinearLayout widgetDailyForecastContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetDailyForecastContainer == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds, no break can happen and control always reaches the return.
      id = R.id.widgetMisemiseContainer;
      RelativeLayout widgetMisemiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetMisemiseContainer == null) {
        break missingId;
      }

      // Not found by id: the root itself is cast. A rootView that is not a RelativeLayout throws
      // ClassCastException here, and only after every lookup above has already succeeded.
      RelativeLayout widgetPreviewBackground = (RelativeLayout) rootView;

      // The only normal exit from the labeled block. The arguments must follow the constructor's
      // parameter order, with the cast root first and again last as widgetPreviewBackground, so
      // both fields point to one view.
      return new WWidgetLayoutPreview4x2DailyForecastBinding((RelativeLayout) rootView,
          airQualityIcon, airQualityIconLarge, airQualityIconSmall, airQualityIconVeryLarge,
          airQualityIconVerySmall, airQualityStatus, currentWeatherLayout, divider, element01,
          element02, element03, element04, element05, icon01, icon01Large, icon01Small,
          icon01VeryLarge, icon01VerySmall, icon02, icon02Large, icon02Small, icon02VeryLarge,
          icon02VerySmall, icon03, icon03Large, icon03Small, icon03VeryLarge, icon03VerySmall,
          icon04, icon04Large, icon04Small, icon04VeryLarge, icon04VerySmall, icon05, icon05Large,
          icon05Small, icon05VeryLarge, icon05VerySmall, isGpsLocationIcon, isGpsLocationIconLarge,
          isGpsLocationIconSmall, isGpsLocationIconVeryLarge, isGpsLocationIconVerySmall,
          locationLayout, locationName, marginUnit01, marginUnit02, marginUnit03, marginUnit04,
          marginUnit05, misemiseDataLayout, misemiseLayout, misemiseText,
          precipitationProbability01, precipitationProbability02, precipitationProbability03,
          precipitationProbability04, precipitationProbability05, refreshButtonImage,
          refreshButtonImageLarge, refreshButtonImageSmall, refreshButtonImageVeryLarge,
          refreshButtonImageVerySmall, settingButtonImage, settingButtonImageLarge,
          settingButtonImageSmall, settingButtonImageVeryLarge, settingButtonImageVerySmall,
          temperature, temperatureCompareYesterday, temperatureHigh01, temperatureHigh02,
          temperatureHigh03, temperatureHigh04, temperatureHigh05, temperatureHighAndLow,
          temperatureLow01, temperatureLow02, temperatureLow03, temperatureLow04, temperatureLow05,
          temperatureSlash01, temperatureSlash02, temperatureSlash03, temperatureSlash04,
          temperatureSlash05, time01, time02, time03, time04, time05, updateTime, weatherIcon,
          weatherIconLarge, weatherIconSmall, weatherIconVeryLarge, weatherIconVerySmall,
          weatherLayout, widgetDailyForecastContainer, widgetMisemiseContainer,
          widgetPreviewBackground);
    }
    // This point is reached only through a break. id still holds the resource id whose lookup
    // returned null. getResourceName gives the full "package:type/entry" form, for example
    // com.calretix.app.weather:id/time03.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, not a resource-specific exception type.
    // Using the example above, the message reads "Missing required view with ID:
    // com.calretix.app.weather:id/time03".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
