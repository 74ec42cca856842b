/*
 * Holds direct references to every view of the R.layout.w_widget_layout__2x1_column3 layout, so
 * callers reach them without further id lookups. Instances come only from bind, and both inflate
 * overloads end there. inflate turns the layout resource into a view tree. bind then walks that
 * tree once, looks up each required id under the root and passes all results to the private
 * constructor. If any required view is absent, no binding is built and bind throws a
 * NullPointerException naming the first missing id in lookup order.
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

public final class WWidgetLayout2x1Column3Binding implements ViewBinding {
  /**
   * The root of the inflated tree. bind casts this same object to RelativeLayout, and it is
   * exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of five airQualityIcon views: plain, large, small, very large and very small. bind
   * requires all five ids, so a layout that drops any one variant fails to bind instead of leaving
   * a field null.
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
   * The three backgroundLocationPermissionWarning views are found one by one across the whole
   * tree, so nothing here proves the close button and text sit inside this layout.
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
   * Same five-variant pattern as airQualityIcon, plus a separate FrameLayout container below. Each
   * of the five icon ids must resolve for bind to succeed.
   */
  @NonNull
  public final ImageView isGpsLocationIcon;

  /**
   * Bound by its own id like every other view. Because each lookup searches the whole tree under
   * the root, binding does not prove which icons this container holds.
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
  public final RelativeLayout locationLayout;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final LinearLayout misemiseDataLayout;

  /**
   * Typed as ImageView despite the name. In bind the generic lookup result is cast to this type,
   * so R.id.misemiseLayout must be an ImageView or bind fails with ClassCastException rather than
   * the missing-view exception.
   */
  @NonNull
  public final ImageView misemiseLayout;

  @NonNull
  public final TextView misemiseText;

  /**
   * Six "please" LinearLayouts start here. Each must exist in the inflated tree whatever
   * visibility the layout gives it, because lookup by id ignores visibility and finds views that
   * are gone as well.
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
   * refreshButton and refreshButtonImageContainer are two distinct FrameLayout ids. Both are
   * required, and neither is inferred from the other.
   */
  @NonNull
  public final FrameLayout refreshButton;

  /**
   * The refresh image again comes in plain and four size variants, each with its own id, and bind
   * checks all of them.
   */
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

  /**
   * The setting button mirrors the refresh button: one FrameLayout, an image container and five
   * image variants, all required.
   */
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
  public final TextView temperatureBelowZero;

  @NonNull
  public final TextView temperatureHighAndLow;

  @NonNull
  public final TextView updateTime;

  @NonNull
  public final ImageView warningLocationAlwaysIcon;

  /**
   * weatherIcon repeats the five-variant pattern with a FrameLayout container. All six ids take
   * part in the missing-view check.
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
  public final ImageView widgetBackground;

  @NonNull
  public final LinearLayout widgetContainer;

  /**
   * Same object as rootView and getRoot(). bind casts the root itself instead of looking up
   * R.id.widgetLayout, since ViewBindings.findChildViewById searches only the root's children and
   * would never find the root's own id.
   */
  @NonNull
  public final RelativeLayout widgetLayout;

  @NonNull
  public final RelativeLayout widgetMisemiseContainer;

  /**
   * The last view bind looks up. It is an ImageView with its own id, separate from the
   * refreshButton FrameLayout.
   */
  @NonNull
  public final ImageView widgetWarningRefreshButton;

  /**
   * Private, so the only way to get an instance is through bind. It stores its arguments as given
   * and checks none of them, relying on bind to have already rejected every null.
   */
  private WWidgetLayout2x1Column3Binding(@NonNull RelativeLayout rootView,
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
      @NonNull ImageView settingButtonImageVeryLarge, @NonNull ImageView settingButtonImageVerySmall,
      @NonNull TextView temperature, @NonNull TextView temperatureBelowZero,
      @NonNull TextView temperatureHighAndLow, @NonNull TextView updateTime,
      @NonNull ImageView warningLocationAlwaysIcon, @NonNull ImageView weatherIcon,
      @NonNull FrameLayout weatherIconContainer, @NonNull ImageView weatherIconLarge,
      @NonNull ImageView weatherIconSmall, @NonNull ImageView weatherIconVeryLarge,
      @NonNull ImageView weatherIconVerySmall, @NonNull ImageView widgetBackground,
      @NonNull LinearLayout widgetContainer, @NonNull RelativeLayout widgetLayout,
      @NonNull RelativeLayout widgetMisemiseContainer,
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
   * Returns RelativeLayout rather than View as a covariant override of ViewBinding.getRoot, so
   * callers need no cast to use RelativeLayout methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent the inflater builds no layout
   * params for the root, so use the three-argument form when the result will be added to a
   * container.
   */
  @NonNull
  public static WWidgetLayout2x1Column3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WWidgetLayout2x1Column3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns this layout's own root rather than
    // parent, and any attachment is done by hand below. Passing parent still lets the inflater
    // build layout params for the root that match the parent's type.
    View root = inflater.inflate(R.layout.w_widget_layout__2x1_column3, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With parent null and attachToParent false, the view comes back detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is this layout's root. The lookups run in a
   * fixed order, and the first null result stops the method. For example, if only
   * R.id.temperatureHighAndLow and R.id.updateTime were missing, the block would break with id
   * holding temperatureHighAndLow, so only that name would be reported.
   */
  @NonNull
  public static WWidgetLayout2x1Column3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Normal completion of this labeled block returns from inside it. The code after the block
    // therefore runs only through a break, which guarantees id holds the lookup that failed.
    missingId: {
      // id is set before each lookup, not after, which is what lets the code after the block
      // report the failing id.
      id = R.id.airQualityIcon;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // and returns null when rootView is not a ViewGroup. A root that is not a group therefore
      // fails right here, with airQualityIcon reported missing.
      ImageView airQualityIcon = ViewBindings.findChildViewById(rootView, id);
      if (airQualityIcon == null) {
        break missingId;
      }

      // Resource ids use underscores for the size variants while fields use camel case. This block
      // is the only place that maps one to the other, so an id renamed in the layout must be
      // renamed here too.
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

      // ImageButton extends ImageView, but the cast runs the other way here: a plain ImageView
      // under this id would throw ClassCastException on assignment.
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

      // The lookup result is generic and cast to FrameLayout on assignment. A view of another
      // class under this id fails with ClassCastException, not with the missing-view message.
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

      // The long please* ids are looked up like all the others. Their order here only decides
      // which one is named when several are missing at once.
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

      // ProgressBar and its RelativeLayout wrapper are both required, each under its own id.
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

      // temperature and temperatureBelowZero are separate TextViews, each checked on its own. bind
      // does not choose between them.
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

      // The last lookup before the root cast. Its place in this order only matters for which id
      // the exception names.
      id = R.id.widgetContainer;
      LinearLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // No lookup and no null check happen here; the root itself becomes widgetLayout. A root that
      // is a ViewGroup but not a RelativeLayout can pass every lookup above and then throw
      // ClassCastException at this cast.
      RelativeLayout widgetLayout = (RelativeLayout) rootView;

      id = R.id.widgetMisemiseContainer;
      RelativeLayout widgetMisemiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetMisemiseContainer == null) {
        break missingId;
      }

      // The final required view. If it is missing, every other view was found, and this is the id
      // reported.
      id = R.id.widgetWarningRefreshButton;
      ImageView widgetWarningRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetWarningRefreshButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is passed both as the root and as
      // widgetLayout, so the two fields refer to one object.
      return new WWidgetLayout2x1Column3Binding((RelativeLayout) rootView, airQualityIcon,
          airQualityIconLarge, airQualityIconSmall, airQualityIconVeryLarge, airQualityIconVerySmall,
          backgroundLocationPermissionWarningClose, backgroundLocationPermissionWarningLayout,
          backgroundLocationPermissionWarningText, divider, isGpsLocationIcon,
          isGpsLocationIconContainer, isGpsLocationIconLarge, isGpsLocationIconSmall,
          isGpsLocationIconVeryLarge, isGpsLocationIconVerySmall, locationLayout, locationName,
          misemiseDataLayout, misemiseLayout, misemiseText, pleaseAddWidgetAgainLayout,
          pleaseBackgroundLocationPermissionWarningLayout, pleaseIgnoreToDataSaverMode,
          pleasePutOurAppToWhitelistLayout, pleaseTurnOnAllowBackgroundActivity,
          pleaseTurnOnGpsServiceLayout, pleaseTurnOnGpsServiceText, progressBar, progressBarLayout,
          refreshButton, refreshButtonImage, refreshButtonImageContainer, refreshButtonImageLarge,
          refreshButtonImageSmall, refreshButtonImageVeryLarge, refreshButtonImageVerySmall,
          settingButton, settingButtonImage, settingButtonImageContainer, settingButtonImageLarge,
          settingButtonImageSmall, settingButtonImageVeryLarge, settingButtonImageVerySmall,
          temperature, temperatureBelowZero, temperatureHighAndLow, updateTime,
          warningLocationAlwaysIcon, weatherIcon, weatherIconContainer, weatherIconLarge,
          weatherIconSmall, weatherIconVeryLarge, weatherIconVerySmall, widgetBackground,
          widgetContainer, widgetLayout, widgetMisemiseContainer, widgetWarningRefreshButton);
    }
    // Runs only after a break. getResourceName turns the int id into its full resource name
    // (package:type/entry), so the message names the view rather than a number. It throws
    // Resources.NotFoundException if the id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull return true: a caller gets
    // either a complete binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
