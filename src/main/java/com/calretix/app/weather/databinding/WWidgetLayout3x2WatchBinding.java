/*
 * Wraps one inflated copy of the layout R.layout.w_widget_layout__3x2_watch, whose root is a
 * RelativeLayout, in an object with one typed, non-null field per required child view. Callers get
 * an instance either from inflate, which inflates the layout and then hands the root to bind, or
 * by calling bind directly on a hierarchy they already inflated. bind looks up every child ID
 * under the root in a fixed order and throws NullPointerException at the first one that is absent,
 * so a binding object exists only when all views were found. After that the private constructor
 * freezes the references into final fields, and getRoot gives back the root view.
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
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

public final class WWidgetLayout3x2WatchBinding implements ViewBinding {
  /**
   * Root of the wrapped hierarchy, returned by getRoot. bind fills it with the same object it
   * stores in widgetLayout, because the root itself is cast rather than searched for by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of five air-quality images, plain plus large, small, very large and very small variants,
   * each bound to its own ID. All five must be present for bind to succeed; unlike the other icon
   * groups there is no container field for this one.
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
   * Bound from R.id.airQualityStatus; like every public field it is final and set once, so a
   * caller that needs a different view must bind again.
   */
  @NonNull
  public final TextView airQualityStatus;

  /**
   * Three views for the background-location warning (close image, layout, text) are separate
   * required lookups; removing any of them from the layout makes bind throw rather than leave a
   * null field.
   */
  @NonNull
  public final ImageView backgroundLocationPermissionWarningClose;

  @NonNull
  public final LinearLayout backgroundLocationPermissionWarningLayout;

  @NonNull
  public final TextView backgroundLocationPermissionWarningText;

  /**
   * One of four TextClock fields (currentTimeText, dateTextView, unitOfAmPm, weekTextView); the
   * declared type is TextClock, so the layout must use that class or a subclass under these IDs.
   */
  @NonNull
  public final TextClock currentTimeText;

  @NonNull
  public final TextClock dateTextView;

  @NonNull
  public final ImageView isGpsLocationIcon;

  /**
   * Container FrameLayout for the GPS-location icon group; the plain icon and its four size
   * variants are each bound separately alongside it.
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

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationName;

  /**
   * The add-widget-again group holds a TextView, an ImageView and a RelativeLayout; the TextView
   * type means the layout element under this ID must be a TextView or a subclass.
   */
  @NonNull
  public final TextView pleaseAddWidgetAgainButton;

  @NonNull
  public final ImageView pleaseAddWidgetAgainImage;

  @NonNull
  public final RelativeLayout pleaseAddWidgetAgainLayout;

  /**
   * The layouts in this run (pleaseBackgroundLocationPermissionWarningLayout through
   * pleaseTurnOnGpsServiceText) are all required children and are bound in the order they are
   * declared here.
   */
  @NonNull
  public final LinearLayout pleaseBackgroundLocationPermissionWarningLayout;

  @NonNull
  public final LinearLayout pleaseIgnoreToDataSaverMode;

  @NonNull
  public final LinearLayout pleasePutOurAppToWhitelistLayout;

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
   * The ProgressBar and its RelativeLayout wrapper are bound as two independent lookups, so either
   * may be missing on its own and each yields its own error message.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  /**
   * The refresh button is a FrameLayout wrapping an image container and five images (plain, large,
   * small, very large, very small); all seven are required.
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
   * The setting button mirrors the refresh button's structure, again as seven required views.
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
   * The three temperature TextViews are looked up by their own IDs: R.id.temperature,
   * R.id.temperatureCompareYesterday and R.id.temperatureHighAndLow.
   */
  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView temperatureCompareYesterday;

  @NonNull
  public final TextView temperatureHighAndLow;

  @NonNull
  public final TextClock unitOfAmPm;

  @NonNull
  public final ImageView warningLocationAlwaysIcon;

  /**
   * Weather icon group, again plain, large, small, very large and very small images plus a
   * FrameLayout container.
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

  @NonNull
  public final LinearLayout weekDateLayout;

  @NonNull
  public final TextClock weekTextView;

  @NonNull
  public final ImageView widgetBackground;

  @NonNull
  public final RelativeLayout widgetContainer;

  /**
   * Not looked up by ID: bind casts the root view to RelativeLayout and stores it here, so this
   * field and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout widgetLayout;

  /**
   * Bound from R.id.widgetMisemiseContainer as a LinearLayout.
   */
  @NonNull
  public final LinearLayout widgetMisemiseContainer;

  @NonNull
  public final ImageView widgetWarningRefreshButton;

  /**
   * Private so that instances come only from bind, which has already checked every reference for
   * null. The constructor does no checks of its own.
   */
  private WWidgetLayout3x2WatchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView airQualityIcon, @NonNull ImageView airQualityIconLarge,
      @NonNull ImageView airQualityIconSmall, @NonNull ImageView airQualityIconVeryLarge,
      @NonNull ImageView airQualityIconVerySmall, @NonNull TextView airQualityStatus,
      @NonNull ImageView backgroundLocationPermissionWarningClose,
      @NonNull LinearLayout backgroundLocationPermissionWarningLayout,
      @NonNull TextView backgroundLocationPermissionWarningText,
      @NonNull TextClock currentTimeText, @NonNull TextClock dateTextView,
      @NonNull ImageView isGpsLocationIcon, @NonNull FrameLayout isGpsLocationIconContainer,
      @NonNull ImageView isGpsLocationIconLarge, @NonNull ImageView isGpsLocationIconSmall,
      @NonNull ImageView isGpsLocationIconVeryLarge,
      @NonNull ImageView isGpsLocationIconVerySmall, @NonNull LinearLayout locationLayout,
      @NonNull TextView locationName, @NonNull TextView pleaseAddWidgetAgainButton,
      @NonNull ImageView pleaseAddWidgetAgainImage,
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
      @NonNull TextClock unitOfAmPm, @NonNull ImageView warningLocationAlwaysIcon,
      @NonNull ImageView weatherIcon, @NonNull FrameLayout weatherIconContainer,
      @NonNull ImageView weatherIconLarge, @NonNull ImageView weatherIconSmall,
      @NonNull ImageView weatherIconVeryLarge, @NonNull ImageView weatherIconVerySmall,
      @NonNull LinearLayout weekDateLayout, @NonNull TextClock weekTextView,
      @NonNull ImageView widgetBackground, @NonNull RelativeLayout widgetContainer,
      @NonNull RelativeLayout widgetLayout, @NonNull LinearLayout widgetMisemiseContainer,
      @NonNull ImageView widgetWarningRefreshButton) {
    // Parameters are assigned by position. bind passes many ImageViews in a row, so reordering
    // either list without the other would swap fields without any compile error.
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
    this.unitOfAmPm = unitOfAmPm;
    this.warningLocationAlwaysIcon = warningLocationAlwaysIcon;
    this.weatherIcon = weatherIcon;
    this.weatherIconContainer = weatherIconContainer;
    this.weatherIconLarge = weatherIconLarge;
    this.weatherIconSmall = weatherIconSmall;
    this.weatherIconVeryLarge = weatherIconVeryLarge;
    this.weatherIconVerySmall = weatherIconVerySmall;
    this.weekDateLayout = weekDateLayout;
    this.weekTextView = weekTextView;
    this.widgetBackground = widgetBackground;
    this.widgetContainer = widgetContainer;
    this.widgetLayout = widgetLayout;
    this.widgetMisemiseContainer = widgetMisemiseContainer;
    this.widgetWarningRefreshButton = widgetWarningRefreshButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to the constructor, which is the view passed to bind.
    return rootView;
  }

  @NonNull
  public static WWidgetLayout3x2WatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WWidgetLayout3x2WatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. A non-null parent still
    // lets LayoutInflater build layout params for the root that suit that parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.w_widget_layout__3x2_watch, parent, false);
    // Attaching separately keeps the returned view equal to the inflated root, so bind always
    // receives the layout's own RelativeLayout and not the parent. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure to find a required child surfaces from bind after inflation, and after attaching
    // when that was requested.
    return bind(root);
  }

  @NonNull
  public static WWidgetLayout3x2WatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a single failure exit: every lookup that finds nothing breaks out of
    // it, skipping the constructor call, and control falls through to the throw below.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed,
      // which the error message needs.
      id = R.id.airQualityIcon;
      // findChildViewById searches the descendants of rootView for the ID and returns null when
      // none matches, which is the signal for the check that follows.
      ImageView airQualityIcon = ViewBindings.findChildViewById(rootView, id);
      if (airQualityIcon == null) {
        break missingId;
      }

      // Size variants of the air-quality icon use underscore IDs (airQualityIcon_large and so on)
      // that map to camel-case local names.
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

      // TextClock lookup: the result is used as a TextClock, so a view of another type under this
      // ID ends in a ClassCastException, not in the missing-view error.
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

      // Lookups run strictly in this order, so when several IDs are absent only the first is
      // reported; for example, losing both isGpsLocationIconContainer and locationName reports
      // only the container.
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

      // The add-widget-again views, like every other child here, are required; no lookup in this
      // method is allowed to return null.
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

      // ProgressBar found under R.id.progressBar; its RelativeLayout wrapper is checked next under
      // its own ID.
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

      // Refresh button group: the button, image, container and four size variants are seven
      // consecutive required lookups.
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

      // Setting button group follows the same seven-lookup pattern as the refresh group.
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

      // Temperature TextViews are bound one after another; a missing temperatureHighAndLow, for
      // example, is reported only if temperature and temperatureCompareYesterday were found.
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

      // Fourth TextClock lookup, under R.id.unitOfAmPm.
      id = R.id.unitOfAmPm;
      TextClock unitOfAmPm = ViewBindings.findChildViewById(rootView, id);
      if (unitOfAmPm == null) {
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

      id = R.id.weekDateLayout;
      LinearLayout weekDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekDateLayout == null) {
        break missingId;
      }

      id = R.id.weekTextView;
      TextClock weekTextView = ViewBindings.findChildViewById(rootView, id);
      if (weekTextView == null) {
        break missingId;
      }

      // widgetBackground and widgetContainer are ordinary ID lookups, unlike widgetLayout just
      // after them.
      id = R.id.widgetBackground;
      ImageView widgetBackground = ViewBindings.findChildViewById(rootView, id);
      if (widgetBackground == null) {
        break missingId;
      }

      // widgetContainer is required and bound as a RelativeLayout.
      id = R.id.widgetContainer;
      RelativeLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // No ID lookup and no null check: the root itself is cast. If the root is not a
      // RelativeLayout this throws ClassCastException even though every ID lookup so far
      // succeeded.
      RelativeLayout widgetLayout = (RelativeLayout) rootView;

      // Lookups resume after the root cast.
      id = R.id.widgetMisemiseContainer;
      LinearLayout widgetMisemiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetMisemiseContainer == null) {
        break missingId;
      }

      // Last lookup; reaching the return means every required view was found.
      id = R.id.widgetWarningRefreshButton;
      ImageView widgetWarningRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetWarningRefreshButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout again for the rootView parameter and is passed a second
      // time as widgetLayout, so both fields hold the same object.
      return new WWidgetLayout3x2WatchBinding((RelativeLayout) rootView, airQualityIcon,
          airQualityIconLarge, airQualityIconSmall, airQualityIconVeryLarge, airQualityIconVerySmall,
          airQualityStatus, backgroundLocationPermissionWarningClose,
          backgroundLocationPermissionWarningLayout, backgroundLocationPermissionWarningText,
          currentTimeText, dateTextView, isGpsLocationIcon, isGpsLocationIconContainer,
          isGpsLocationIconLarge, isGpsLocationIconSmall, isGpsLocationIconVeryLarge,
          isGpsLocationIconVerySmall, locationLayout, locationName, pleaseAddWidgetAgainButton,
          pleaseAddWidgetAgainImage, pleaseAddWidgetAgainLayout,
          pleaseBackgroundLocationPermissionWarningLayout, pleaseIgnoreToDataSaverMode,
          pleasePutOurAppToWhitelistLayout, pleaseTurnOnAllowBackgroundActivity,
          pleaseTurnOnAllowBackgroundActivityButton, pleaseTurnOnAllowBackgroundActivityImage,
          pleaseTurnOnGpsServiceLayout, pleaseTurnOnGpsServiceText, progressBar, progressBarLayout,
          refreshButton, refreshButtonImage, refreshButtonImageContainer, refreshButtonImageLarge,
          refreshButtonImageSmall, refreshButtonImageVeryLarge, refreshButtonImageVerySmall,
          settingButton, settingButtonImage, settingButtonImageContainer, settingButtonImageLarge,
          settingButtonImageSmall, settingButtonImageVeryLarge, settingButtonImageVerySmall,
          temperature, temperatureCompareYesterday, temperatureHighAndLow, unitOfAmPm,
          warningLocationAlwaysIcon, weatherIcon, weatherIconContainer, weatherIconLarge,
          weatherIconSmall, weatherIconVeryLarge, weatherIconVerySmall, weekDateLayout, weekTextView,
          widgetBackground, widgetContainer, widgetLayout, widgetMisemiseContainer,
          widgetWarningRefreshButton);
    }
    // Reached only through a break, when id holds the failing resource ID. getResourceName turns
    // it into a "package:type/entry" name; for a missing airQualityIcon_large the message ends
    // with "com.calretix.app.weather:id/airQualityIcon_large".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not a checked exception, so inflate and
    // bind callers get it without any throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
