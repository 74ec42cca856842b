/*
 * Gives typed access to a fixed set of views in the layout resource
 * w_widget_layout__2x2_height_180, so callers do not have to repeat findViewById calls. inflate
 * builds the view tree from that layout and passes its root to bind. bind looks up each required
 * id under the root and hands the results to the private constructor. bind either returns a
 * binding whose fields are all non-null or throws NullPointerException naming the first id it
 * could not find. The root must be a FrameLayout, and it is reachable through getRoot and also as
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
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * All fields are final, so a binding stays tied to the one view tree it was created from. Fields,
 * constructor parameters and lookups all run in alphabetical order of field name, and that order
 * decides which id is reported when several are missing.
 */
public final class WWidgetLayout2x2Height180Binding implements ViewBinding {
  /**
   * This is the same object as widgetLayout, since bind passes the cast root for both. getRoot
   * returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The plain, Large, Small, VeryLarge and VerySmall fields map to ids with the suffixes _large,
   * _small, _very_large and _very_small. All five are required, so removing any one from the
   * layout makes bind fail.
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
   * This is the only ImageButton in the binding. A view with this id of any other class would make
   * bind fail with a ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final ImageButton backgroundLocationPermissionWarningClose;

  @NonNull
  public final LinearLayout backgroundLocationPermissionWarningLayout;

  @NonNull
  public final TextView backgroundLocationPermissionWarningText;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * This group of five ids follows the same size-suffix pattern as the airQualityIcon fields, and
   * each id must be present.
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

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView misemiseText;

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
   * This is a FrameLayout container, separate from the five refreshButtonImage views, which are
   * ImageViews and are looked up by their own ids.
   */
  @NonNull
  public final FrameLayout refreshButton;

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
   * This is a FrameLayout, like refreshButton. settingButtonImageContainer is a second FrameLayout
   * with its own id, and the binding keeps both.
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

  @NonNull
  public final TextView temperature;

  /**
   * This is a TextView separate from temperature, and it must exist in the layout even if it is
   * hidden.
   */
  @NonNull
  public final TextView temperatureBelowZero;

  @NonNull
  public final LinearLayout temperatureLayout;

  @NonNull
  public final TextView temperatureUnit;

  @NonNull
  public final TextView updateTime;

  @NonNull
  public final ImageView warningLocationAlwaysIcon;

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

  @NonNull
  public final ImageView widgetBackground;

  @NonNull
  public final RelativeLayout widgetContainer;

  /**
   * No id lookup fills this field. bind casts the root view itself to FrameLayout, so this field
   * and getRoot() return the same instance.
   */
  @NonNull
  public final FrameLayout widgetLayout;

  @NonNull
  public final LinearLayout widgetMisemiseContainer;

  /**
   * Unlike refreshButton, which is a FrameLayout, this is an ImageView.
   */
  @NonNull
  public final ImageView widgetWarningRefreshButton;

  private WWidgetLayout2x2Height180Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView airQualityIcon, @NonNull ImageView airQualityIconLarge,
      @NonNull ImageView airQualityIconSmall, @NonNull ImageView airQualityIconVeryLarge,
      @NonNull ImageView airQualityIconVerySmall,
      @NonNull ImageButton backgroundLocationPermissionWarningClose,
      @NonNull LinearLayout backgroundLocationPermissionWarningLayout,
      @NonNull TextView backgroundLocationPermissionWarningText,
      @NonNull LinearLayout containerLayout, @NonNull ImageView isGpsLocationIcon,
      @NonNull ImageView isGpsLocationIconLarge, @NonNull ImageView isGpsLocationIconSmall,
      @NonNull ImageView isGpsLocationIconVeryLarge, @NonNull ImageView isGpsLocationIconVerySmall,
      @NonNull TextView locationName, @NonNull TextView misemiseText,
      @NonNull LinearLayout pleaseAddWidgetAgainLayout,
      @NonNull LinearLayout pleaseBackgroundLocationPermissionWarningLayout,
      @NonNull LinearLayout pleaseIgnoreToDataSaverMode,
      @NonNull LinearLayout pleasePutOurAppToWhitelistLayout,
      @NonNull LinearLayout pleaseTurnOnAllowBackgroundActivity,
      @NonNull LinearLayout pleaseTurnOnGpsServiceLayout,
      @NonNull TextView pleaseTurnOnGpsServiceText, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressBarLayout, @NonNull FrameLayout refreshButton,
      @NonNull ImageView refreshButtonImage, @NonNull ImageView refreshButtonImageLarge,
      @NonNull ImageView refreshButtonImageSmall, @NonNull ImageView refreshButtonImageVeryLarge,
      @NonNull ImageView refreshButtonImageVerySmall, @NonNull FrameLayout settingButton,
      @NonNull ImageView settingButtonImage,
      @NonNull FrameLayout settingButtonImageContainer,
      @NonNull ImageView settingButtonImageLarge, @NonNull ImageView settingButtonImageSmall,
      @NonNull ImageView settingButtonImageVeryLarge,
      @NonNull ImageView settingButtonImageVerySmall, @NonNull TextView temperature,
      @NonNull TextView temperatureBelowZero, @NonNull LinearLayout temperatureLayout,
      @NonNull TextView temperatureUnit, @NonNull TextView updateTime,
      @NonNull ImageView warningLocationAlwaysIcon, @NonNull ImageView weatherIcon,
      @NonNull ImageView weatherIconLarge, @NonNull ImageView weatherIconSmall,
      @NonNull ImageView weatherIconVeryLarge, @NonNull ImageView weatherIconVerySmall,
      @NonNull ImageView widgetBackground, @NonNull RelativeLayout widgetContainer,
      @NonNull FrameLayout widgetLayout, @NonNull LinearLayout widgetMisemiseContainer,
      @NonNull ImageView widgetWarningRefreshButton) {
    // Each field is assigned once from the matching parameter, with no checks or copies. The null
    // checks were already done in bind.
    this.rootView = rootView;
    this.airQualityIcon = airQualityIcon;
    this.airQualityIconLarge = airQualityIconLarge;
    this.airQualityIconSmall = airQualityIconSmall;
    this.airQualityIconVeryLarge = airQualityIconVeryLarge;
    this.airQualityIconVerySmall = airQualityIconVerySmall;
    this.backgroundLocationPermissionWarningClose = backgroundLocationPermissionWarningClose;
    this.backgroundLocationPermissionWarningLayout = backgroundLocationPermissionWarningLayout;
    this.backgroundLocationPermissionWarningText = backgroundLocationPermissionWarningText;
    this.containerLayout = containerLayout;
    this.isGpsLocationIcon = isGpsLocationIcon;
    this.isGpsLocationIconLarge = isGpsLocationIconLarge;
    this.isGpsLocationIconSmall = isGpsLocationIconSmall;
    this.isGpsLocationIconVeryLarge = isGpsLocationIconVeryLarge;
    this.isGpsLocationIconVerySmall = isGpsLocationIconVerySmall;
    this.locationName = locationName;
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
    this.updateTime = updateTime;
    this.warningLocationAlwaysIcon = warningLocationAlwaysIcon;
    this.weatherIcon = weatherIcon;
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
   * This satisfies ViewBinding. The root is declared as FrameLayout rather than View because bind
   * casts it to that type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This returns the root passed to bind, or the freshly inflated root when the binding came
    // from inflate. It is never a parent that the root was attached to.
    return rootView;
  }

  /**
   * This is the same as inflate(inflater, null, false). The root is created detached, and the
   * caller must add it to a hierarchy itself if needed.
   */
  @NonNull
  public static WWidgetLayout2x2Height180Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This inflates the layout, optionally attaches it, then binds. If attachToParent is true,
   * parent must not be null. Otherwise parent.addView throws NullPointerException after inflation
   * has already happened.
   */
  @NonNull
  public static WWidgetLayout2x2Height180Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With attach
    // set, LayoutInflater.inflate would return the parent instead of the layout's root, and bind
    // would then cast and search the wrong view. Passing parent still lets the inflater build
    // layout params from the parent.
    View root = inflater.inflate(R.layout.w_widget_layout__2x2_height_180, parent, false);
    // Attachment is done by hand so that root keeps pointing at the layout's own top view. Calling
    // this twice on the same parent adds two separate inflated copies.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout surfaces here as the NullPointerException thrown
    // by bind.
    return bind(root);
  }

  /**
   * This binds an already inflated view tree. rootView must be a FrameLayout containing a view for
   * every required id, and each of those views must have the expected class. It returns a new
   * binding on each call, and repeated calls on the same root give distinct objects over the same
   * views.
   */
  @NonNull
  public static WWidgetLayout2x2Height180Binding bind(@NonNull View rootView) {
    // This holds the id of the lookup in progress. When a lookup returns null, the code after the
    // labeled block reads this value to build the error message.
    int id;
    // The success path returns from inside this block. The statements after it therefore run only
    // when a break leaves the block because a lookup returned null.
    missingId: {
      id = R.id.airQualityIcon;
      // findChildViewById returns null when no view with this id is found under rootView. Its
      // result is generic, so the cast to ImageView happens at this assignment and fails with
      // ClassCastException if the id belongs to another view type.
      ImageView airQualityIcon = ViewBindings.findChildViewById(rootView, id);
      if (airQualityIcon == null) {
        break missingId;
      }

      // Size-variant ids use snake_case suffixes while the fields use camel case. For example,
      // R.id.airQualityIcon_large fills airQualityIconLarge.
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
      // A view with this id that is not an ImageButton, such as a plain ImageView, fails here with
      // ClassCastException.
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

      // Like every other lookup, this is independent of the view's position. The layout can nest
      // or reorder these views freely as long as each id stays somewhere under the root and keeps
      // its type.
      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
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

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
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

      // progressBar and progressBarLayout are two separate required ids, a ProgressBar and a
      // RelativeLayout. Both must exist.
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

      // The refresh container is looked up before its image variants, but this is only
      // alphabetical order. Nothing here depends on one lookup finding another first.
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

      // Alphabetical order puts Container between settingButtonImage and settingButtonImage_large.
      // If both of those are missing, the reported id is settingButtonImage.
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

      // The four temperature lookups are all required: two TextViews, a LinearLayout and another
      // TextView.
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
      LinearLayout temperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLayout == null) {
        break missingId;
      }

      id = R.id.temperatureUnit;
      TextView temperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnit == null) {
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

      // widgetBackground and widgetContainer are the last two id lookups before the root cast. A
      // missing one of these is reported only if every earlier id was found.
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

      // This is the one field taken from the root instead of searched for. If rootView is not a
      // FrameLayout, the cast throws ClassCastException here, and that happens only after all the
      // earlier lookups have succeeded.
      FrameLayout widgetLayout = (FrameLayout) rootView;

      // Lookups continue after the cast in alphabetical order. A root that is not a FrameLayout
      // therefore fails at the cast before these two ids are checked.
      id = R.id.widgetMisemiseContainer;
      LinearLayout widgetMisemiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetMisemiseContainer == null) {
        break missingId;
      }

      id = R.id.widgetWarningRefreshButton;
      // This is the last required lookup. Reaching the return below means all of the ids searched
      // for in this block resolved to non-null views.
      ImageView widgetWarningRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetWarningRefreshButton == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout a second time for the root field. This always succeeds
      // because the same cast was done above, and both fields end up holding one object.
      return new WWidgetLayout2x2Height180Binding((FrameLayout) rootView, airQualityIcon,
          airQualityIconLarge, airQualityIconSmall, airQualityIconVeryLarge, airQualityIconVerySmall,
          backgroundLocationPermissionWarningClose, backgroundLocationPermissionWarningLayout,
          backgroundLocationPermissionWarningText, containerLayout, isGpsLocationIcon,
          isGpsLocationIconLarge, isGpsLocationIconSmall, isGpsLocationIconVeryLarge,
          isGpsLocationIconVerySmall, locationName, misemiseText, pleaseAddWidgetAgainLayout,
          pleaseBackgroundLocationPermissionWarningLayout, pleaseIgnoreToDataSaverMode,
          pleasePutOurAppToWhitelistLayout, pleaseTurnOnAllowBackgroundActivity,
          pleaseTurnOnGpsServiceLayout, pleaseTurnOnGpsServiceText, progressBar, progressBarLayout,
          refreshButton, refreshButtonImage, refreshButtonImageLarge, refreshButtonImageSmall,
          refreshButtonImageVeryLarge, refreshButtonImageVerySmall, settingButton,
          settingButtonImage, settingButtonImageContainer, settingButtonImageLarge,
          settingButtonImageSmall, settingButtonImageVeryLarge, settingButtonImageVerySmall,
          temperature, temperatureBelowZero, temperatureLayout, temperatureUnit, updateTime,
          warningLocationAlwaysIcon, weatherIcon, weatherIconLarge, weatherIconSmall,
          weatherIconVeryLarge, weatherIconVerySmall, widgetBackground, widgetContainer,
          widgetLayout, widgetMisemiseContainer, widgetWarningRefreshButton);
    }
    // Lookups run in a fixed order and stop at the first absence, so only the first missing view
    // is reported even if several are gone. getResourceName returns package:type/entry, giving for
    // example "Missing required view with ID:
    // com.calretix.app.weather:id/airQualityIcon_large".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message ends with the resource name of the first
    // missing id. A view present with the wrong type fails earlier with ClassCastException, so
    // this message never appears in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
