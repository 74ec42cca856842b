/*
 * Binds the children of one inflated layout resource to typed final fields, so callers can reach
 * each child through one object instead of repeated id lookups. A caller either inflates the
 * layout through one of the two inflate methods or passes an already inflated tree to bind. Both
 * paths end in bind, which looks up every required child by id in a fixed order. If any lookup
 * comes back null, bind stops there and throws with the resource name of the id it was looking
 * for, so a binding object exists only once all of its children were found. The root of the tree
 * is kept twice, as rootView for getRoot and as the public widgetLayout field.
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
 * Holds only the view references found by bind and never reassigns them after construction; every
 * field points into the same view tree, whose root is rootView.
 */
public final class WWidgetLayout1x1Height70Binding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind casts the passed view to RelativeLayout
   * only after the lookups before that cast have succeeded, so a root of another type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The five airQualityIcon fields come from separate ids in the same layout: a base id plus
   * variants whose ids end in _large, _small, _very_large and _very_small. The same
   * base-plus-four-sizes pattern repeats for refreshButtonImage, settingButtonImage and
   * weatherIcon; nothing in this class chooses which one is shown.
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
  public final LinearLayout backgroundLocationPermissionWarning;

  @NonNull
  public final ImageButton backgroundLocationPermissionWarningClose;

  @NonNull
  public final TextView backgroundLocationPermissionWarningText;

  @NonNull
  public final TextView misemiseText;

  /**
   * The six LinearLayout fields whose names start with please, together with
   * pleaseTurnOnGpsServiceText, are required lookups like every other field, so bind throws if the
   * layout drops any of them, even one no caller uses.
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
   * Each field's declared type must match the view type in the layout; a mismatch fails in bind
   * with a ClassCastException at the assignment, not with the missing-view error.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  /**
   * refreshButton and settingButton are FrameLayout containers; their images, image containers and
   * size variants are bound as separate fields.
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
   * temperature and temperatureBelowZero are two distinct TextViews looked up by their own ids;
   * both must exist in the layout.
   */
  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView temperatureBelowZero;

  @NonNull
  public final RelativeLayout temperatureLayout;

  @NonNull
  public final TextView temperatureUnit;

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

  /**
   * widgetContainer and widgetContainerWithoutTemp are both required and bound independently, so
   * the layout must contain both ids at the same time.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  @NonNull
  public final RelativeLayout widgetContainerWithoutTemp;

  /**
   * Not looked up by id: bind assigns the root view itself here, so widgetLayout and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout widgetLayout;

  @NonNull
  public final RelativeLayout widgetMisemiseContainer;

  @NonNull
  public final ImageView widgetWarningRefreshButton;

  /**
   * Private, so instances come only from bind. The parameter order must match the argument order
   * at the single call in bind exactly, because many parameters share a type and swapping two
   * ImageViews would still compile while binding views to the wrong fields.
   */
  private WWidgetLayout1x1Height70Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView airQualityIcon, @NonNull ImageView airQualityIconLarge,
      @NonNull ImageView airQualityIconSmall, @NonNull ImageView airQualityIconVeryLarge,
      @NonNull ImageView airQualityIconVerySmall,
      @NonNull LinearLayout backgroundLocationPermissionWarning,
      @NonNull ImageButton backgroundLocationPermissionWarningClose,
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
      @NonNull ImageView settingButtonImageVeryLarge,
      @NonNull ImageView settingButtonImageVerySmall, @NonNull TextView temperature,
      @NonNull TextView temperatureBelowZero, @NonNull RelativeLayout temperatureLayout,
      @NonNull TextView temperatureUnit, @NonNull ImageView warningLocationAlwaysIcon,
      @NonNull ImageView weatherIcon, @NonNull FrameLayout weatherIconContainer,
      @NonNull ImageView weatherIconLarge, @NonNull ImageView weatherIconSmall,
      @NonNull ImageView weatherIconVeryLarge, @NonNull ImageView weatherIconVerySmall,
      @NonNull ImageView widgetBackground, @NonNull RelativeLayout widgetContainer,
      @NonNull RelativeLayout widgetContainerWithoutTemp, @NonNull RelativeLayout widgetLayout,
      @NonNull RelativeLayout widgetMisemiseContainer,
      @NonNull ImageView widgetWarningRefreshButton) {
    // Plain assignments with no checks; the @NonNull annotations are not enforced at run time, and
    // it is bind's null checks that make every value non-null.
    this.rootView = rootView;
    this.airQualityIcon = airQualityIcon;
    this.airQualityIconLarge = airQualityIconLarge;
    this.airQualityIconSmall = airQualityIconSmall;
    this.airQualityIconVeryLarge = airQualityIconVeryLarge;
    this.airQualityIconVerySmall = airQualityIconVerySmall;
    this.backgroundLocationPermissionWarning = backgroundLocationPermissionWarning;
    this.backgroundLocationPermissionWarningClose = backgroundLocationPermissionWarningClose;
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
   * Returns the same object as widgetLayout, as required by the ViewBinding interface.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static WWidgetLayout1x1Height70Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws a NullPointerException after the layout has been inflated.
   */
  @NonNull
  public static WWidgetLayout1x1Height70Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so inflate returns the layout's own root
    // rather than the parent, while the parent is still used to build the root's layout
    // parameters. The explicit addView below then does the attaching, so bind gets the layout's
    // root in both cases.
    View root = inflater.inflate(R.layout.w_widget_layout__1x1_height_70, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child id surfaces here as the NullPointerException thrown by bind, and by then the
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout. Lookups run in declaration order and
   * stop at the first missing id: if both progressBar and temperature were absent, the message
   * names only progressBar's id, because progressBar is looked up first.
   */
  @NonNull
  public static WWidgetLayout1x1Height70Binding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the block is left early, it still holds the id that
    // failed and can be turned into a name after the block.
    int id;
    // A labeled block used as a single exit: break missingId jumps past the return to the throw at
    // the end, so all lookups share one error path. In Java the label and the String local named
    // missingId below live in separate namespaces and do not clash.
    missingId: {
      // findChildViewById searches the children of rootView and returns null when none matches;
      // its generic result is cast to the declared local type at the assignment.
      id = R.id.airQualityIcon;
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

      id = R.id.backgroundLocationPermissionWarningㅊ;
      LinearLayout backgroundLocationPermissionWarning = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLocationPermissionWarning == null) {
        break missingId;
      }

      id = R.id.backgroundLocationPermissionWarningClose;
      ImageButton backgroundLocationPermissionWarningClose = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLocationPermissionWarningClose == null) {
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

      id = R.id.widgetContainer_withoutTemp;
      RelativeLayout widgetContainerWithoutTemp = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainerWithoutTemp == null) {
        break missingId;
      }

      // The root fills the widgetLayout slot without an id check, so this step can never take the
      // missingId exit; the cast throws ClassCastException if rootView is not a RelativeLayout.
      RelativeLayout widgetLayout = (RelativeLayout) rootView;

      // Lookups resume after the root assignment, and the same null check and break apply to the
      // remaining two ids.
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

      // Reached only when every lookup above returned a view. The second cast of rootView repeats
      // the one above and cannot fail once that one has succeeded.
      return new WWidgetLayout1x1Height70Binding((RelativeLayout) rootView, airQualityIcon,
          airQualityIconLarge, airQualityIconSmall, airQualityIconVeryLarge, airQualityIconVerySmall,
          backgroundLocationPermissionWarning, backgroundLocationPermissionWarningClose,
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
    // getResourceName turns the failing numeric id into its full resource name, in the
    // package:type/entry form. It throws Resources.NotFoundException instead if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with the id's name appended, so callers
    // that handle a binding failure must catch that type; there is no return path from here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
