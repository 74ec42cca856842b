/*
 * Wraps one inflated home-screen widget layout and exposes each of its required child views as a
 * typed field, so callers never look views up by id themselves. Control flows one way: either
 * inflate method builds the view tree from the layout resource and hands the root to bind, which
 * finds every required child, fails fast on the first one that is absent, and passes all of them
 * to the private constructor. The resulting object holds only final references, so it is a fixed
 * snapshot of one view tree. getRoot returns the outer RelativeLayout, which is the same object as
 * the widgetLayout field.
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
 * An instance can only be obtained through inflate or bind, because the constructor is private, so
 * every instance has passed the full set of id checks in bind.
 */
public final class WWidgetLayout1x1Height80Binding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the exact View handed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This icon and the four size variants below are looked up separately, so all five ids must
   * exist in the layout even if only one is shown at a time; any one missing makes bind throw.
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
   * Declared as ImageButton, so the view with this id must be an ImageButton or a subclass. A
   * different view class under the same id fails with a ClassCastException in bind rather than the
   * missing-view error.
   */
  @NonNull
  public final ImageButton backgroundLocationPermissionWarningClose;

  /**
   * Paired with the close button and text field above. The three are required independently, so
   * all three ids must be present together.
   */
  @NonNull
  public final LinearLayout backgroundLocationPermissionWarningLayout;

  @NonNull
  public final TextView backgroundLocationPermissionWarningText;

  /**
   * Resolved by bind through R.id.misemiseText. Like every field here, it is non-null once
   * construction succeeds.
   */
  @NonNull
  public final TextView misemiseText;

  /**
   * This layout and the five LinearLayouts after it are separate required ids. bind checks them in
   * declaration order, so when several are missing, the error names the first one in this
   * sequence.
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

  /**
   * The only TextView in the GPS group; its enclosing layout is bound separately just above.
   */
  @NonNull
  public final TextView pleaseTurnOnGpsServiceText;

  /**
   * The id must resolve to a ProgressBar. Its RelativeLayout container is a separate required view
   * with its own id.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  /**
   * The clickable frame, the image container and the five images below are seven separate lookups.
   * Removing any of them from the layout breaks bind for this whole class, not just for the
   * refresh feature.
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
   * Mirrors the refresh button group one for one: a frame, an inner container, a base image and
   * four size variants, each a required id.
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
   * This text, the below-zero text, the unit text and the layout that holds them are four
   * independent required ids.
   */
  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView temperatureBelowZero;

  @NonNull
  public final RelativeLayout temperatureLayout;

  @NonNull
  public final TextView temperatureUnit;

  /**
   * Bound like any other ImageView; bind does not check whether it is visible, only that the id
   * exists.
   */
  @NonNull
  public final ImageView warningLocationAlwaysIcon;

  /**
   * Together with its FrameLayout container and four size variants, this is the third group using
   * the base plus large, small, very large and very small pattern, each a distinct id.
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
   * Must be an ImageView. Its place in the hierarchy is not checked, only that it sits somewhere
   * under the root.
   */
  @NonNull
  public final ImageView widgetBackground;

  /**
   * This container and the one without temperature are both required, so the layout must always
   * contain both, whichever one is in use.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  @NonNull
  public final RelativeLayout widgetContainerWithoutTemp;

  /**
   * Not found by id. bind assigns it by casting rootView, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout widgetLayout;

  @NonNull
  public final RelativeLayout widgetMisemiseContainer;

  /**
   * Last lookup in bind; reaching it without a break means every required view was found.
   */
  @NonNull
  public final ImageView widgetWarningRefreshButton;

  /**
   * Only stores references; all null and type checking has already happened in bind, which is the
   * sole caller.
   */
  private WWidgetLayout1x1Height80Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView airQualityIcon, @NonNull ImageView airQualityIconLarge,
      @NonNull ImageView airQualityIconSmall, @NonNull ImageView airQualityIconVeryLarge,
      @NonNull ImageView airQualityIconVerySmall,
      @NonNull ImageButton backgroundLocationPermissionWarningClose,
      @NonNull LinearLayout backgroundLocationPermissionWarningLayout,
      @NonNull TextView backgroundLocationPermissionWarningText, @NonNull TextView misemiseText,
      @NonNull LinearLayout pleaseAddWidgetAgainLayout,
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
      @NonNull ImageView settingButtonImageVeryLarge, @NonNull ImageView settingButtonImageVerySmall,
      @NonNull TextView temperature, @NonNull TextView temperatureBelowZero,
      @NonNull RelativeLayout temperatureLayout, @NonNull TextView temperatureUnit,
      @NonNull ImageView warningLocationAlwaysIcon, @NonNull ImageView weatherIcon,
      @NonNull FrameLayout weatherIconContainer, @NonNull ImageView weatherIconLarge,
      @NonNull ImageView weatherIconSmall, @NonNull ImageView weatherIconVeryLarge,
      @NonNull ImageView weatherIconVerySmall, @NonNull ImageView widgetBackground,
      @NonNull RelativeLayout widgetContainer, @NonNull RelativeLayout widgetContainerWithoutTemp,
      @NonNull RelativeLayout widgetLayout, @NonNull RelativeLayout widgetMisemiseContainer,
      @NonNull ImageView widgetWarningRefreshButton) {
    // The parameter order here must match the argument order of the single constructor call in
    // bind exactly. Many parameters share a type, so a swap would still compile but bind the wrong
    // views.
    this.rootView = rootView;
    this.airQualityIcon = airQualityIcon;
    this.airQualityIconLarge = airQualityIconLarge;
    this.airQualityIconSmall = airQualityIconSmall;
    this.airQualityIconVeryLarge = airQualityIconVeryLarge;
    this.airQualityIconVerySmall = airQualityIconVerySmall;
    this.backgroundLocationPermissionWarningClose = backgroundLocationPermissionWarningClose;
    this.backgroundLocationPermissionWarningLayout = backgroundLocationPermissionWarningLayout;
    this.backgroundLocationPermissionWarningText = backgroundLocationPermissionWarningText;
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
    this.temperatureLayout = temperatureLayout;
    this.temperatureUnit = temperatureUnit;
    this.warningLocationAlwaysIcon = warningLocationAlwaysIcon;
    this.weatherIcon = weatherIcon;
    this.weatherIconContainer = weatherIconContainer;
    this.weatherIconLarge = weatherIconLarge;
    this.weatherIconSmall = weatherIconSmall;
    this.weatherIconVeryLarge = weatherIconVeryLarge;
    this.weatherIconVerySmall = weatherIconVerySmall;
    this.widgetBackground = widgetBackground;
    this.widgetContainer = widgetContainer;
    this.widgetContainerWithoutTemp = widgetContainerWithoutTemp;
    this.widgetLayout = widgetLayout;
    this.widgetMisemiseContainer = widgetMisemiseContainer;
    this.widgetWarningRefreshButton = widgetWarningRefreshButton;
  }

  /**
   * Returns the RelativeLayout given to bind, which satisfies the ViewBinding contract with a
   * narrower return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. The root then gets no LayoutParams from a
   * parent, so layout_ attributes on the root element of the resource are not turned into params.
   */
  @NonNull
  public static WWidgetLayout1x1Height80Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and then runs the same checks as bind. If
   * attachToParent is true, parent must be non-null, or addView throws a NullPointerException
   * after inflation has already happened.
   */
  @NonNull
  public static WWidgetLayout1x1Height80Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent is still passed so that LayoutInflater
    // can build matching LayoutParams for the root, and attaching is done separately below so the
    // method can return the binding rather than the parent.
    View root = inflater.inflate(R.layout.w_widget_layout__1x1_height_80, parent, false);
    // When attachToParent is true, the root is added with the LayoutParams produced from parent
    // during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views still go through bind, so a layout resource that lacks a required id fails
    // here with the same error as binding an existing view.
    return bind(root);
  }

  /**
   * Checks a ready-made view tree, which is the path to use when the view was inflated elsewhere.
   * rootView must be a RelativeLayout: the casts further down throw a ClassCastException
   * otherwise.
   */
  @NonNull
  public static WWidgetLayout1x1Height80Binding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id for the error message.
    int id;
    // Each lookup first stores its id in id and then breaks out of this labelled block on null, so
    // the code after the block always knows which view was missing. Successful completion leaves
    // through the return statement, so the code after the block runs only when a lookup failed.
    missingId: {
      // The lookups run in the same order as the fields. For example, if the layout lacks both
      // airQualityIcon_small and temperature, the block stops at the small icon, and the
      // temperature id is never checked.
      id = R.id.airQualityIcon;
      // The result is assigned straight to the declared type. A view found under this id but of
      // another class fails here with a ClassCastException, which is not caught by the missing-id
      // path.
      ImageView airQualityIcon = ViewBindings.findChildViewById(rootView, id);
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

      // One of the two fields whose declared type is ImageButton rather than ImageView. Changing
      // the view class in the layout without changing this type breaks binding.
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

      // The lookup goes by id alone; a ProgressBar with a different id anywhere in the tree does
      // not satisfy it.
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

      id = R.id.temperatureLayout;
      RelativeLayout temperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLayout == null) {
        break missingId;
      }

      id = R.id.temperatureUnit;
      TextView temperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnit == null) {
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
      RelativeLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // The resource id has an underscore segment, while the local name has none. The link between
      // them is this line alone, not a naming rule in the code.
      id = R.id.widgetContainer_withoutTemp;
      RelativeLayout widgetContainerWithoutTemp = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainerWithoutTemp == null) {
        break missingId;
      }

      // The root itself is bound with a cast, not a lookup, so no id check can fail for it. This
      // cast sits between lookups, and a non-RelativeLayout root throws a ClassCastException here
      // before any later ids are checked.
      RelativeLayout widgetLayout = (RelativeLayout) rootView;

      // Checked after the root cast. If this id is missing, id is updated before the break, so the
      // error names this view and not the one before it.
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

      // Reached only when every lookup returned non-null. The root is cast again, which is
      // redundant with widgetLayout but consistent with it, since both refer to the same object.
      return new WWidgetLayout1x1Height80Binding((RelativeLayout) rootView, airQualityIcon,
          airQualityIconLarge, airQualityIconSmall, airQualityIconVeryLarge, airQualityIconVerySmall,
          backgroundLocationPermissionWarningClose, backgroundLocationPermissionWarningLayout,
          backgroundLocationPermissionWarningText, misemiseText, pleaseAddWidgetAgainLayout,
          pleaseBackgroundLocationPermissionWarningLayout, pleaseIgnoreToDataSaverMode,
          pleasePutOurAppToWhitelistLayout, pleaseTurnOnAllowBackgroundActivity,
          pleaseTurnOnGpsServiceLayout, pleaseTurnOnGpsServiceText, progressBar, progressBarLayout,
          refreshButton, refreshButtonImage, refreshButtonImageContainer, refreshButtonImageLarge,
          refreshButtonImageSmall, refreshButtonImageVeryLarge, refreshButtonImageVerySmall,
          settingButton, settingButtonImage, settingButtonImageContainer, settingButtonImageLarge,
          settingButtonImageSmall, settingButtonImageVeryLarge, settingButtonImageVerySmall,
          temperature, temperatureBelowZero, temperatureLayout, temperatureUnit,
          warningLocationAlwaysIcon, weatherIcon, weatherIconContainer, weatherIconLarge,
          weatherIconSmall, weatherIconVeryLarge, weatherIconVerySmall, widgetBackground,
          widgetContainer, widgetContainerWithoutTemp, widgetLayout, widgetMisemiseContainer,
          widgetWarningRefreshButton);
    }
    // Only runs after a break. id holds the resource id of the first missing view, and
    // getResourceName turns it into the package:type/entry form. For example, a missing
    // temperature view yields a name ending in id/temperature.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException with a readable name, for example "Missing
    // required view with ID: <package>:id/temperature", instead of returning a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
