/*
 * Holds typed references to the views of the R.layout.w_widget_layout__2x1_column2 layout, whose
 * root is a RelativeLayout. Callers get an instance either by inflating the layout through one of
 * the inflate overloads or by passing an already inflated root to bind, and both inflate overloads
 * end by calling bind. bind looks up each required child by its R.id and calls the private
 * constructor only after every lookup succeeds; the constructor copies the views into public final
 * fields. So every field of a returned binding is non-null, and a layout that lacks any of these
 * ids gives a NullPointerException naming the first absent id instead of a partly filled binding.
 * Several views come as a family of a base view plus large, small, very large and very small
 * siblings, and each member has its own field and lookup.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

/**
 * Implements ViewBinding so that code handling any binding can reach the root through getRoot. The
 * class is final and its only constructor is private, so instances come only from bind.
 */
public final class WWidgetLayout2x1Column2Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It refers to the same object as widgetLayout,
   * because bind casts the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The air quality icon is bound as five separate views. Resource ids with underscores, such as
   * R.id.airQualityIcon_large, map to camelCase fields such as airQualityIconLarge, so search the
   * layout for the underscored form.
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
   * Typed as ImageButton rather than ImageView. The view with this id in the layout must be an
   * ImageButton or a subclass, otherwise the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ImageButton backgroundLocationPermissionWarningClose;

  @NonNull
  public final LinearLayout backgroundLocationPermissionWarningLayout;

  @NonNull
  public final TextView backgroundLocationPermissionWarningText;

  @NonNull
  public final ImageView divider;

  /**
   * Like the other icon families, the GPS location icon has a FrameLayout container field plus
   * five ImageView fields. Each one is found by id on its own, so nothing here checks that the
   * variants actually sit inside the container.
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
  public final RelativeLayout locationLayout;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final LinearLayout misemiseDataLayout;

  /**
   * Despite the word Layout in its name, this field is an ImageView, matching the type that bind
   * asks for with R.id.misemiseLayout; use it as an image, not as a container.
   */
  @NonNull
  public final ImageView misemiseLayout;

  @NonNull
  public final TextView misemiseText;

  /**
   * The please LinearLayouts and their text views are required like every other view. bind never
   * changes their visibility, so which of them show depends on the layout file or on callers.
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

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  /**
   * refreshButton and settingButton are FrameLayouts, not Button widgets. Each is paired with a
   * separate FrameLayout image container and five image variants, and every one of these has its
   * own required id.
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

  /**
   * temperature, temperatureBelowZero and temperatureHighAndLow are three separate required
   * TextViews. Nothing here decides which of them is filled or shown.
   */
  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView temperatureBelowZero;

  @NonNull
  public final TextView temperatureHighAndLow;

  @NonNull
  public final TextView updateTime;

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
  public final ImageView widgetBackground;

  @NonNull
  public final LinearLayout widgetContainer;

  /**
   * Unlike the other view fields, this one is not found by id: bind takes it from the root itself,
   * so widgetLayout and getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout widgetLayout;

  @NonNull
  public final RelativeLayout widgetMisemiseContainer;

  @NonNull
  public final ImageView widgetWarningRefreshButton;

  /**
   * Private, so bind is the only caller, and bind passes each view only after its null check. The
   * parameter order must match the call at the end of bind. Many neighbouring parameters share a
   * type, so swapping two of them would still compile but bind the wrong views.
   */
  private WWidgetLayout2x1Column2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView airQualityIcon, @NonNull ImageView airQualityIconLarge,
      @NonNull ImageView airQualityIconSmall, @NonNull ImageView airQualityIconVeryLarge,
      @NonNull ImageView airQualityIconVerySmall,
      @NonNull ImageButton backgroundLocationPermissionWarningClose,
      @NonNull LinearLayout backgroundLocationPermissionWarningLayout,
      @NonNull TextView backgroundLocationPermissionWarningText, @NonNull ImageView divider,
      @NonNull ImageView isGpsLocationIcon, @NonNull FrameLayout isGpsLocationIconContainer,
      @NonNull ImageView isGpsLocationIconLarge, @NonNull ImageView isGpsLocationIconSmall,
      @NonNull ImageView isGpsLocationIconVeryLarge, @NonNull ImageView isGpsLocationIconVerySmall,
      @NonNull RelativeLayout locationLayout, @NonNull TextView locationName,
      @NonNull LinearLayout misemiseDataLayout, @NonNull ImageView misemiseLayout,
      @NonNull TextView misemiseText, @NonNull LinearLayout pleaseAddWidgetAgainLayout,
      @NonNull LinearLayout pleaseBackgroundLocationPermissionWarningLayout,
      @NonNull LinearLayout pleaseIgnoreToDataSaverMode,
      @NonNull LinearLayout pleasePutOurAppToWhitelistLayout,
      @NonNull LinearLayout pleaseTurnOnAllowBackgroundActivity,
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
      @NonNull TextView temperatureBelowZero, @NonNull TextView temperatureHighAndLow,
      @NonNull TextView updateTime, @NonNull ImageView warningLocationAlwaysIcon,
      @NonNull ImageView weatherIcon, @NonNull FrameLayout weatherIconContainer,
      @NonNull ImageView weatherIconLarge, @NonNull ImageView weatherIconSmall,
      @NonNull ImageView weatherIconVeryLarge, @NonNull ImageView weatherIconVerySmall,
      @NonNull ImageView widgetBackground, @NonNull LinearLayout widgetContainer,
      @NonNull RelativeLayout widgetLayout, @NonNull RelativeLayout widgetMisemiseContainer,
      @NonNull ImageView widgetWarningRefreshButton) {
    this.rootView = rootView;
    this.airQualityIcon = airQualityIcon;
    this.airQualityIconLarge = airQualityIconLarge;
    this.airQualityIconSmall = airQualityIconSmall;
    this.airQualityIconVeryLarge = airQualityIconVeryLarge;
    this.airQualityIconVerySmall = airQualityIconVerySmall;
    this.backgroundLocationPermissionWarningClose = backgroundLocationPermissionWarningClose;
    this.backgroundLocationPermissionWarningLayout = backgroundLocationPermissionWarningLayout;
    this.backgroundLocationPermissionWarningText = backgroundLocationPermissionWarningText;
    this.divider = divider;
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
    this.temperatureBelowZero = temperatureBelowZero;
    this.temperatureHighAndLow = temperatureHighAndLow;
    this.updateTime = updateTime;
    this.warningLocationAlwaysIcon = warningLocationAlwaysIcon;
    this.weatherIcon = weatherIcon;
    this.weatherIconContainer = weatherIconContainer;
    this.weatherIconLarge = weatherIconLarge;
    this.weatherIconSmall = weatherIconSmall;
    this.weatherIconVeryLarge = weatherIconVeryLarge;
    this.weatherIconVerySmall = weatherIconVerySmall;
    this.widgetBackground = widgetBackground;
    this.widgetContainer = widgetContainer;
    this.widgetLayout = widgetLayout;
    this.widgetMisemiseContainer = widgetMisemiseContainer;
    this.widgetWarningRefreshButton = widgetWarningRefreshButton;
  }

  /**
   * Returns the view the binding was built from, narrowed to RelativeLayout. For a binding made by
   * inflate this is the newly inflated root, and it is inside the parent only if attachToParent
   * was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root gets no layout params from a parent and is
   * in no view hierarchy until the caller adds it.
   */
  @NonNull
  public static WWidgetLayout2x1Column2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null, but it must be non-null whenever attachToParent is true, because the
   * attach step calls parent.addView on it directly.
   */
  @NonNull
  public static WWidgetLayout2x1Column2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching. The parent is passed only so the inflater
    // can build layout params for the root, and inflate then returns the layout's own root instead
    // of the parent, which bind needs because it casts that view to RelativeLayout.
    View root = inflater.inflate(R.layout.w_widget_layout__2x1_column2, parent, false);
    // Adding the view by hand after inflation ends up like inflating with attachToRoot true, while
    // root still points at the layout's RelativeLayout. For example, inflate(inflater, frame,
    // true) adds the RelativeLayout as frame's last child and returns a binding whose getRoot() is
    // that child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required id is missing, the root is already in the parent
    // when the NullPointerException is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids, such as a root inflated elsewhere.
   * The view must itself be a RelativeLayout, because bind casts it twice before it builds the
   * binding.
   */
  @NonNull
  public static WWidgetLayout2x1Column2Binding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // leaves the block with its id for the error message.
    int id;
    // The block label and the String local after the block are both named missingId. Labels and
    // variables live in different namespaces, so each break targets the block, not the string. The
    // block's last statement returns, so control reaches the code after it only through a break.
    missingId: {
      // id is set before each lookup, so when a lookup returns null, id still holds that view's
      // resource id for the message. A new lookup added without first setting id would report the
      // previous view instead.
      id = R.id.airQualityIcon;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when none has the id. The result type comes from the local variable, so a
      // view of another type with this id throws ClassCastException here instead of reaching the
      // null check.
      ImageView airQualityIcon = ViewBindings.findChildViewById(rootView, id);
      // If rootView is not a ViewGroup, every lookup returns null, so this first check fails and
      // the exception names airQualityIcon even when the real problem is the type of the root.
      if (airQualityIcon == null) {
        break missingId;
      }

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

      // When the layout holds more than one view with the same id, the lookup returns the first
      // match found while walking the root's direct children in order, and only that view is
      // bound.
      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.isGpsLocationIcon;
      ImageView isGpsLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (isGpsLocationIcon == null) {
        break missingId;
      }

      // The container is looked up apart from the icons around it. The order of lookups decides
      // only which id the exception names when several are missing; it says nothing about nesting.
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

      id = R.id.temperatureBelowZero;
      TextView temperatureBelowZero = ViewBindings.findChildViewById(rootView, id);
      if (temperatureBelowZero == null) {
        break missingId;
      }

      id = R.id.temperatureHighAndLow;
      TextView temperatureHighAndLow = ViewBindings.findChildViewById(rootView, id);
      if (temperatureHighAndLow == null) {
        break missingId;
      }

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

      id = R.id.widgetBackground;
      ImageView widgetBackground = ViewBindings.findChildViewById(rootView, id);
      if (widgetBackground == null) {
        break missingId;
      }

      id = R.id.widgetContainer;
      LinearLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // The root becomes widgetLayout directly instead of through a lookup, because
      // findChildViewById never matches the root itself. This cast throws ClassCastException for a
      // root that is not a RelativeLayout, but only after every earlier lookup has succeeded, so
      // an earlier missing id is reported first.
      RelativeLayout widgetLayout = (RelativeLayout) rootView;

      // Lookups go on after the cast. A missing widgetMisemiseContainer still leaves through the
      // same break and gives the same kind of exception.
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

      // Reached only when every lookup succeeded, so every argument is non-null. The root is cast
      // again here and passed both as rootView and, through widgetLayout, as a view field.
      return new WWidgetLayout2x1Column2Binding((RelativeLayout) rootView, airQualityIcon,
          airQualityIconLarge, airQualityIconSmall, airQualityIconVeryLarge,
          airQualityIconVerySmall, backgroundLocationPermissionWarningClose,
          backgroundLocationPermissionWarningLayout, backgroundLocationPermissionWarningText,
          divider, isGpsLocationIcon, isGpsLocationIconContainer, isGpsLocationIconLarge,
          isGpsLocationIconSmall, isGpsLocationIconVeryLarge, isGpsLocationIconVerySmall,
          locationLayout, locationName, misemiseDataLayout, misemiseLayout, misemiseText,
          pleaseAddWidgetAgainLayout, pleaseBackgroundLocationPermissionWarningLayout,
          pleaseIgnoreToDataSaverMode, pleasePutOurAppToWhitelistLayout,
          pleaseTurnOnAllowBackgroundActivity, pleaseTurnOnGpsServiceLayout,
          pleaseTurnOnGpsServiceText, progressBar, progressBarLayout, refreshButton,
          refreshButtonImage, refreshButtonImageContainer, refreshButtonImageLarge,
          refreshButtonImageSmall, refreshButtonImageVeryLarge, refreshButtonImageVerySmall,
          settingButton, settingButtonImage, settingButtonImageContainer, settingButtonImageLarge,
          settingButtonImageSmall, settingButtonImageVeryLarge, settingButtonImageVerySmall,
          temperature, temperatureBelowZero, temperatureHighAndLow, updateTime,
          warningLocationAlwaysIcon, weatherIcon, weatherIconContainer, weatherIconLarge,
          weatherIconSmall, weatherIconVeryLarge, weatherIconVerySmall, widgetBackground,
          widgetContainer, widgetLayout, widgetMisemiseContainer, widgetWarningRefreshButton);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName
    // returns the full name in package:type/entry form, so a missing divider gives a message that
    // ends in id/divider after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate overloads get
    // either a complete binding or an exception, never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
