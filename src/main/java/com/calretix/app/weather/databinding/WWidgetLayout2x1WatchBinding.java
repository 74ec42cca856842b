/*
 * Holds typed references to every named view of the two-by-one watch widget layout, so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or hands an already inflated root to bind directly.
 * bind looks up each required id beneath the root in a fixed order and keeps the results in
 * locals. Only when all of them are found does it pass them to the private constructor, which
 * stores them in public final fields. The first id that cannot be found ends the lookup and
 * surfaces as a NullPointerException naming that resource, so a partly filled binding is never
 * created.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

/**
 * Implements ViewBinding so code that works with any binding can call getRoot. Every field is
 * final and set once in the constructor, so an instance is a fixed set of references to live
 * views: changing a view through a field changes that view, but a field can never be pointed at
 * another view.
 */
public final class WWidgetLayout2x1WatchBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout. It is the same object as widgetLayout, so
   * both fields refer to the outermost view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Air quality icon group: a base icon, a FrameLayout container and four size variants whose
   * resource ids carry _large, _small, _very_large and _very_small suffixes. The GPS, refresh,
   * setting and weather image groups below follow the same six-view pattern.
   */
  @NonNull
  public final ImageView airQualityIcon;

  @NonNull
  public final FrameLayout airQualityIconContainer;

  @NonNull
  public final ImageView airQualityIconLarge;

  @NonNull
  public final ImageView airQualityIconSmall;

  @NonNull
  public final ImageView airQualityIconVeryLarge;

  @NonNull
  public final ImageView airQualityIconVerySmall;

  /**
   * Declared as TextView, so if the layout gives this id a view that is not a TextView, bind fails
   * with a ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final TextView airQualityStatus;

  /**
   * bind requires this ImageButton to exist in the layout, as it does every other field;
   * findViewById also finds views that are not visible, so hiding it does not affect binding.
   */
  @NonNull
  public final ImageButton backgroundLocationPermissionWarningClose;

  @NonNull
  public final LinearLayout backgroundLocationPermissionWarningLayout;

  @NonNull
  public final TextView backgroundLocationPermissionWarningText;

  /**
   * currentTimeText, dateTextView, unitOfAmPm and weekTextView are TextClock views, which refresh
   * their own text from the system clock and their format pattern, so no value has to be written
   * to them on each tick.
   */
  @NonNull
  public final TextClock currentTimeText;

  @NonNull
  public final TextClock dateTextView;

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

  /**
   * locationLayout and locationName are looked up independently, so the binding does not record
   * whether one contains the other.
   */
  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationName;

  /**
   * The six LinearLayouts from here through pleaseTurnOnGpsServiceLayout are separate panels, each
   * bound by its own id. The only TextView field among them is pleaseTurnOnGpsServiceText.
   */
  @NonNull
  public final LinearLayout pleaseAddWidgetAgainLayout;

  @NonNull
  public final LinearLayout pleaseBackgroundLocationPermissionWarningLayout;

  @NonNull
  public final LinearLayout pleaseIgnoreToDataSaverMode;

  @NonNull
  public final LinearLayout pleasePutOurAppToWhitelistLayout;

  @NonNull
  public final LinearLayout pleaseTurnOnAllowBackgroundActivity;

  @NonNull
  public final LinearLayout pleaseTurnOnGpsServiceLayout;

  @NonNull
  public final TextView pleaseTurnOnGpsServiceText;

  /**
   * progressBar and progressBarLayout are bound separately, so a caller can change either one
   * without a further lookup.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  /**
   * refreshButton is a FrameLayout, not a Button subclass. Its six-view image group follows, with
   * the same shape as settingButton's further down.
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

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView temperatureHighAndLow;

  @NonNull
  public final TextClock unitOfAmPm;

  /**
   * warningLayout and warningLocationAlwaysIcon, like the rest, come from independent lookups, so
   * the binding does not encode how they are nested.
   */
  @NonNull
  public final FrameLayout warningLayout;

  @NonNull
  public final ImageView warningLocationAlwaysIcon;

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

  @NonNull
  public final TextClock weekTextView;

  /**
   * The background is an ImageView of its own, so it can be changed separately from the
   * RelativeLayout containers.
   */
  @NonNull
  public final ImageView widgetBackground;

  /**
   * Found by id under the root, so it is a different view from widgetLayout, which is the root
   * itself.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  /**
   * Set from the root rather than looked up: bind casts rootView to RelativeLayout for this field,
   * so it is always the same reference as rootView.
   */
  @NonNull
  public final RelativeLayout widgetLayout;

  /**
   * The one lookup bind performs after taking widgetLayout from the root; the name matches the
   * layout id as it stands.
   */
  @NonNull
  public final LinearLayout widgetMisemiseContainer;

  /**
   * Private, so bind is the only place instances are made. Arguments arrive in field order and are
   * stored without checks, which relies on bind having rejected any null. Adding a view means
   * adding a field, a parameter in the matching position, an assignment and a lookup in bind. The
   * call at the end of bind passes arguments by position, so two swapped parameters of the same
   * type would still compile.
   */
  private WWidgetLayout2x1WatchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView airQualityIcon, @NonNull FrameLayout airQualityIconContainer,
      @NonNull ImageView airQualityIconLarge, @NonNull ImageView airQualityIconSmall,
      @NonNull ImageView airQualityIconVeryLarge, @NonNull ImageView airQualityIconVerySmall,
      @NonNull TextView airQualityStatus, @NonNull ImageButton backgroundLocationPermissionWarningClose,
      @NonNull LinearLayout backgroundLocationPermissionWarningLayout,
      @NonNull TextView backgroundLocationPermissionWarningText,
      @NonNull TextClock currentTimeText, @NonNull TextClock dateTextView,
      @NonNull ImageView isGpsLocationIcon, @NonNull FrameLayout isGpsLocationIconContainer,
      @NonNull ImageView isGpsLocationIconLarge, @NonNull ImageView isGpsLocationIconSmall,
      @NonNull ImageView isGpsLocationIconVeryLarge,
      @NonNull ImageView isGpsLocationIconVerySmall, @NonNull LinearLayout locationLayout,
      @NonNull TextView locationName, @NonNull LinearLayout pleaseAddWidgetAgainLayout,
      @NonNull LinearLayout pleaseBackgroundLocationPermissionWarningLayout,
      @NonNull LinearLayout pleaseIgnoreToDataSaverMode,
      @NonNull LinearLayout pleasePutOurAppToWhitelistLayout,
      @NonNull LinearLayout pleaseTurnOnAllowBackgroundActivity,
      @NonNull LinearLayout pleaseTurnOnGpsServiceLayout,
      @NonNull TextView pleaseTurnOnGpsServiceText, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressBarLayout, @NonNull FrameLayout refreshButton,
      @NonNull ImageView refreshButtonImage,
      @NonNull FrameLayout refreshButtonImageContainer,
      @NonNull ImageView refreshButtonImageLarge, @NonNull ImageView refreshButtonImageSmall,
      @NonNull ImageView refreshButtonImageVeryLarge,
      @NonNull ImageView refreshButtonImageVerySmall, @NonNull FrameLayout settingButton,
      @NonNull ImageView settingButtonImage,
      @NonNull FrameLayout settingButtonImageContainer,
      @NonNull ImageView settingButtonImageLarge, @NonNull ImageView settingButtonImageSmall,
      @NonNull ImageView settingButtonImageVeryLarge,
      @NonNull ImageView settingButtonImageVerySmall, @NonNull TextView temperature,
      @NonNull TextView temperatureHighAndLow, @NonNull TextClock unitOfAmPm,
      @NonNull FrameLayout warningLayout, @NonNull ImageView warningLocationAlwaysIcon,
      @NonNull ImageView weatherIcon, @NonNull FrameLayout weatherIconContainer,
      @NonNull ImageView weatherIconLarge, @NonNull ImageView weatherIconSmall,
      @NonNull ImageView weatherIconVeryLarge, @NonNull ImageView weatherIconVerySmall,
      @NonNull TextClock weekTextView, @NonNull ImageView widgetBackground,
      @NonNull RelativeLayout widgetContainer, @NonNull RelativeLayout widgetLayout,
      @NonNull LinearLayout widgetMisemiseContainer) {
    // One plain assignment per parameter; because every field is final, this is the only place
    // each reference is set.
    this.rootView = rootView;
    this.airQualityIcon = airQualityIcon;
    this.airQualityIconContainer = airQualityIconContainer;
    this.airQualityIconLarge = airQualityIconLarge;
    this.airQualityIconSmall = airQualityIconSmall;
    this.airQualityIconVeryLarge = airQualityIconVeryLarge;
    this.airQualityIconVerySmall = airQualityIconVerySmall;
    this.airQualityStatus = airQualityStatus;
    this.backgroundLocationPermissionWarningClose = backgroundLocationPermissionWarningClose;
    this.backgroundLocationPermissionWarningLayout = backgroundLocationPermissionWarningLayout;
    this.backgroundLocationPermissionWarningText = backgroundLocationPermissionWarningText;
    this.currentTimeText = currentTimeText;
    this.dateTextView = dateTextView;
    this.isGpsLocationIcon = isGpsLocationIcon;
    this.isGpsLocationIconContainer = isGpsLocationIconContainer;
    this.isGpsLocationIconLarge = isGpsLocationIconLarge;
    this.isGpsLocationIconSmall = isGpsLocationIconSmall;
    this.isGpsLocationIconVeryLarge = isGpsLocationIconVeryLarge;
    this.isGpsLocationIconVerySmall = isGpsLocationIconVerySmall;
    this.locationLayout = locationLayout;
    this.locationName = locationName;
    this.pleaseAddWidgetAgainLayout = pleaseAddWidgetAgainLayout;
    this.pleaseBackgroundLocationPermissionWarningLayout = pleaseBackgroundLocationPermissionWarningLayout;
    this.pleaseIgnoreToDataSaverMode = pleaseIgnoreToDataSaverMode;
    this.pleasePutOurAppToWhitelistLayout = pleasePutOurAppToWhitelistLayout;
    this.pleaseTurnOnAllowBackgroundActivity = pleaseTurnOnAllowBackgroundActivity;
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
    this.temperatureHighAndLow = temperatureHighAndLow;
    this.unitOfAmPm = unitOfAmPm;
    this.warningLayout = warningLayout;
    this.warningLocationAlwaysIcon = warningLocationAlwaysIcon;
    this.weatherIcon = weatherIcon;
    this.weatherIconContainer = weatherIconContainer;
    this.weatherIconLarge = weatherIconLarge;
    this.weatherIconSmall = weatherIconSmall;
    this.weatherIconVeryLarge = weatherIconVeryLarge;
    this.weatherIconVerySmall = weatherIconVerySmall;
    this.weekTextView = weekTextView;
    this.widgetBackground = widgetBackground;
    this.widgetContainer = widgetContainer;
    this.widgetLayout = widgetLayout;
    this.widgetMisemiseContainer = widgetMisemiseContainer;
  }

  /**
   * Covariant return: the ViewBinding interface declares View, and this override narrows it to
   * RelativeLayout so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to build layout parameters against.
   * The caller must add getRoot to a hierarchy itself if it needs the view shown.
   */
  @NonNull
  public static WWidgetLayout2x1WatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it with
   * addView.
   */
  @NonNull
  public static WWidgetLayout2x1WatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when attaching, because LayoutInflater
    // returns the parent instead of the inflated root when asked to attach, and bind needs the
    // root RelativeLayout. Passing parent still lets the inflater build layout parameters suited
    // to it.
    View root = inflater.inflate(R.layout.w_widget_layout__2x1_watch, parent, false);
    // Attaching after inflation places the view in parent just as attaching during inflation
    // would, while root stays the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces here as a NullPointerException from bind. When attachToParent was
    // true, the view has by then already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout and which contains every id below,
   * whether inflated here or taken from an existing hierarchy.
   */
  @NonNull
  public static WWidgetLayout2x1WatchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id of the lookup
    // that failed, which the code after the block turns into a name.
    int id;
    // A labeled block used as a single exit for failure: each failed lookup does break missingId,
    // jumping past the return to the throw. The only normal way out of the block is the return at
    // its end.
    missingId: {
      // Lookups run in field order, and the first missing one ends the search, so the error names
      // only that id even if later ones are also missing. For example, if the layout lacked
      // temperature and weekTextView, the lookups up to settingButtonImageVerySmall succeed,
      // temperature returns null, and the exception names temperature alone.
      id = R.id.airQualityIcon;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches. The generic result is cast to
      // ImageView on assignment, so a view of another type with this id throws ClassCastException
      // instead of the missing-id error.
      ImageView airQualityIcon = ViewBindings.findChildViewById(rootView, id);
      if (airQualityIcon == null) {
        break missingId;
      }

      id = R.id.airQualityIconContainer;
      FrameLayout airQualityIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (airQualityIconContainer == null) {
        break missingId;
      }

      // Resource ids with underscores map to camelCase fields, so airQualityIcon_large becomes
      // airQualityIconLarge. Renaming the id in the layout means changing this R.id reference as
      // well, or the code no longer compiles.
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

      id = R.id.backgroundLocationPermissionWarningClose;
      ImageButton backgroundLocationPermissionWarningClose = ViewBindings.findChildViewById(rootView, id);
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

      // TextClock lookups work like the others; the type is checked only through the assignment
      // cast.
      id = R.id.currentTimeText;
      TextClock currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextClock dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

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

      id = R.id.pleaseAddWidgetAgainLayout;
      LinearLayout pleaseAddWidgetAgainLayout = ViewBindings.findChildViewById(rootView, id);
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
      LinearLayout pleaseTurnOnAllowBackgroundActivity = ViewBindings.findChildViewById(rootView, id);
      if (pleaseTurnOnAllowBackgroundActivity == null) {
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

      // progressBar and progressBarLayout are checked separately, so a layout that has one but not
      // the other still fails.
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

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.temperatureHighAndLow;
      TextView temperatureHighAndLow = ViewBindings.findChildViewById(rootView, id);
      if (temperatureHighAndLow == null) {
        break missingId;
      }

      // The third TextClock bound, after currentTimeText and dateTextView; weekTextView is the
      // fourth.
      id = R.id.unitOfAmPm;
      TextClock unitOfAmPm = ViewBindings.findChildViewById(rootView, id);
      if (unitOfAmPm == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      FrameLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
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

      id = R.id.weekTextView;
      TextClock weekTextView = ViewBindings.findChildViewById(rootView, id);
      if (weekTextView == null) {
        break missingId;
      }

      id = R.id.widgetBackground;
      ImageView widgetBackground = ViewBindings.findChildViewById(rootView, id);
      if (widgetBackground == null) {
        break missingId;
      }

      // The last lookup before the root is taken as widgetLayout.
      id = R.id.widgetContainer;
      RelativeLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // There is no lookup for widgetLayout, because findChildViewById does not match the root
      // itself, so the root is used directly. If rootView is not a RelativeLayout, this cast
      // throws ClassCastException, and it does so only after every lookup above has succeeded.
      RelativeLayout widgetLayout = (RelativeLayout) rootView;

      // Checked after the root cast, so a layout whose root is not a RelativeLayout fails with
      // ClassCastException even if this id is also missing.
      id = R.id.widgetMisemiseContainer;
      LinearLayout widgetMisemiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetMisemiseContainer == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. Arguments are positional and must match
      // the constructor order. rootView is cast again here for the rootView field, giving the same
      // reference as widgetLayout.
      return new WWidgetLayout2x1WatchBinding((RelativeLayout) rootView, airQualityIcon,
          airQualityIconContainer, airQualityIconLarge, airQualityIconSmall, airQualityIconVeryLarge,
          airQualityIconVerySmall, airQualityStatus, backgroundLocationPermissionWarningClose,
          backgroundLocationPermissionWarningLayout, backgroundLocationPermissionWarningText,
          currentTimeText, dateTextView, isGpsLocationIcon, isGpsLocationIconContainer,
          isGpsLocationIconLarge, isGpsLocationIconSmall, isGpsLocationIconVeryLarge,
          isGpsLocationIconVerySmall, locationLayout, locationName, pleaseAddWidgetAgainLayout,
          pleaseBackgroundLocationPermissionWarningLayout, pleaseIgnoreToDataSaverMode,
          pleasePutOurAppToWhitelistLayout, pleaseTurnOnAllowBackgroundActivity,
          pleaseTurnOnGpsServiceLayout, pleaseTurnOnGpsServiceText, progressBar,
          progressBarLayout, refreshButton, refreshButtonImage, refreshButtonImageContainer,
          refreshButtonImageLarge, refreshButtonImageSmall, refreshButtonImageVeryLarge,
          refreshButtonImageVerySmall, settingButton, settingButtonImage,
          settingButtonImageContainer, settingButtonImageLarge, settingButtonImageSmall,
          settingButtonImageVeryLarge, settingButtonImageVerySmall, temperature,
          temperatureHighAndLow, unitOfAmPm, warningLayout, warningLocationAlwaysIcon, weatherIcon,
          weatherIconContainer, weatherIconLarge, weatherIconSmall, weatherIconVeryLarge,
          weatherIconVerySmall, weekTextView, widgetBackground, widgetContainer, widgetLayout,
          widgetMisemiseContainer);
    }
    // Reached only through a break, so id holds the failing lookup. getResourceName returns the
    // full package:type/entry form, so a missing temperature view is reported with a name ending
    // in id/temperature.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get a NullPointerException rather than a null binding; the message is the
    // fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
