/*
 * Holds typed references to every view in the 2x1 watch widget preview layout, so callers can
 * reach them without calling findViewById themselves. The inflate overloads inflate the layout
 * resource, optionally attach it to a parent, and then hand the root to bind. bind looks up each
 * required child by ID in a fixed order and stops at the first one it cannot find. It reports that
 * ID by its resource name in a NullPointerException. If every lookup succeeds, bind passes all the
 * views to the private constructor, and the finished binding exposes them as final public fields.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

/**
 * Instances are immutable once built, and the only way to get one is through inflate or bind.
 * Every field is filled from the same view tree, so the fields stay valid for as long as that tree
 * is in use.
 */
public final class WWidgetLayoutPreview2x1WatchBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is the same object as widgetPreviewBackground.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The air quality views come as a base icon, a FrameLayout container and four size variants
   * (very small, small, large, very large). bind requires all six to be present. The
   * isGpsLocation, refreshButton, settingButton and weather groups below follow the same pattern.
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

  @NonNull
  public final TextView airQualityStatus;

  /**
   * currentTimeText, dateTextView, weekTextView and unitOfAmPm are TextClock views, which refresh
   * their shown text from the system clock on their own. Callers therefore configure their formats
   * rather than pushing time values into them.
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

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationName;

  /**
   * The refresh and setting buttons are FrameLayouts, each wrapping its own image container and
   * size variants. That gives a caller one view per button on which to set a click handler.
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
   * The last child that bind looks up; a missing one is reported after every earlier ID has been
   * found.
   */
  @NonNull
  public final LinearLayout widgetMisemiseContainer;

  /**
   * Not a child lookup: bind fills this from the root view itself, so it is the same
   * RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout widgetPreviewBackground;

  /**
   * Only stores its arguments and does no checks of its own. bind has already proven each one
   * non-null, so the arguments must stay in the order bind passes them.
   */
  private WWidgetLayoutPreview2x1WatchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView airQualityIcon, @NonNull FrameLayout airQualityIconContainer,
      @NonNull ImageView airQualityIconLarge, @NonNull ImageView airQualityIconSmall,
      @NonNull ImageView airQualityIconVeryLarge, @NonNull ImageView airQualityIconVerySmall,
      @NonNull TextView airQualityStatus, @NonNull TextClock currentTimeText,
      @NonNull TextClock dateTextView, @NonNull ImageView isGpsLocationIcon,
      @NonNull FrameLayout isGpsLocationIconContainer, @NonNull ImageView isGpsLocationIconLarge,
      @NonNull ImageView isGpsLocationIconSmall, @NonNull ImageView isGpsLocationIconVeryLarge,
      @NonNull ImageView isGpsLocationIconVerySmall, @NonNull LinearLayout locationLayout,
      @NonNull TextView locationName, @NonNull FrameLayout refreshButton,
      @NonNull ImageView refreshButtonImage, @NonNull FrameLayout refreshButtonImageContainer,
      @NonNull ImageView refreshButtonImageLarge, @NonNull ImageView refreshButtonImageSmall,
      @NonNull ImageView refreshButtonImageVeryLarge,
      @NonNull ImageView refreshButtonImageVerySmall, @NonNull FrameLayout settingButton,
      @NonNull ImageView settingButtonImage, @NonNull FrameLayout settingButtonImageContainer,
      @NonNull ImageView settingButtonImageLarge, @NonNull ImageView settingButtonImageSmall,
      @NonNull ImageView settingButtonImageVeryLarge,
      @NonNull ImageView settingButtonImageVerySmall, @NonNull TextView temperature,
      @NonNull TextView temperatureHighAndLow, @NonNull TextClock unitOfAmPm,
      @NonNull ImageView weatherIcon, @NonNull FrameLayout weatherIconContainer,
      @NonNull ImageView weatherIconLarge, @NonNull ImageView weatherIconSmall,
      @NonNull ImageView weatherIconVeryLarge, @NonNull ImageView weatherIconVerySmall,
      @NonNull TextClock weekTextView, @NonNull LinearLayout widgetMisemiseContainer,
      @NonNull RelativeLayout widgetPreviewBackground) {
    this.rootView = rootView;
    this.airQualityIcon = airQualityIcon;
    this.airQualityIconContainer = airQualityIconContainer;
    this.airQualityIconLarge = airQualityIconLarge;
    this.airQualityIconSmall = airQualityIconSmall;
    this.airQualityIconVeryLarge = airQualityIconVeryLarge;
    this.airQualityIconVerySmall = airQualityIconVerySmall;
    this.airQualityStatus = airQualityStatus;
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
    this.weatherIcon = weatherIcon;
    this.weatherIconContainer = weatherIconContainer;
    this.weatherIconLarge = weatherIconLarge;
    this.weatherIconSmall = weatherIconSmall;
    this.weatherIconVeryLarge = weatherIconVeryLarge;
    this.weatherIconVerySmall = weatherIconVerySmall;
    this.weekTextView = weekTextView;
    this.widgetMisemiseContainer = widgetMisemiseContainer;
    this.widgetPreviewBackground = widgetPreviewBackground;
  }

  /**
   * Satisfies ViewBinding by returning the layout's top-level RelativeLayout. Callers attach this
   * view or hand it to an activity or fragment.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params from the XML are
   * not resolved against any container.
   */
  @NonNull
  public static WWidgetLayoutPreview2x1WatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and then adds the root by hand. This keeps the
   * inflated root as the returned view, which bind needs; attaching during inflate would return
   * the parent instead. If attachToParent is true, parent must be non-null, because addView is
   * called on it directly.
   */
  @NonNull
  public static WWidgetLayoutPreview2x1WatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still using false lets the inflater build layout params suited to that
    // parent without adding the view yet.
    View root = inflater.inflate(R.layout.w_widget_layout__preview_2x1_watch, parent, false);
    // The root is added only after it has been fully inflated. bind then runs on the attached
    // view, so its lookups still search the root's own subtree.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if any required child ID is absent from the inflated layout, as described in bind.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout and which contains all 42 required child
   * IDs. It can be reused on a view already inflated elsewhere. A non-RelativeLayout root fails
   * with ClassCastException at the cast near the end, and that happens only after every child
   * lookup has succeeded.
   */
  @NonNull
  public static WWidgetLayoutPreview2x1WatchBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up. When a lookup fails, this variable still holds the
    // failing ID, so the error code after the block can report it.
    int id;
    // A labeled block used as a single exit for every failure. Each break jumps past the return
    // straight to the error code, so the search stops at the first absent view and later IDs are
    // never checked.
    missingId: {
      id = R.id.airQualityIcon;
      // ViewBindings.findChildViewById searches the children below rootView and returns null when
      // no view has that ID. Each result is assigned to the type its field declares.
      ImageView airQualityIcon = ViewBindings.findChildViewById(rootView, id);
      if (airQualityIcon == null) {
        break missingId;
      }

      // Lookups run in a fixed order, which decides which ID gets reported. For example, if
      // airQualityIcon exists but airQualityIconContainer does not, the break happens here with id
      // equal to R.id.airQualityIconContainer, and none of the size variants are looked up.
      id = R.id.airQualityIconContainer;
      FrameLayout airQualityIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (airQualityIconContainer == null) {
        break missingId;
      }

      // The size variants use resource IDs with underscore suffixes, such as airQualityIcon_large.
      // Their field names drop the underscores and use camel case instead.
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

      // The three TextClock lookups here, plus unitOfAmPm further down, are cast by type inference
      // from the declared local. A view with a matching ID but a different class would fail with
      // ClassCastException rather than the missing-ID error.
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

      // refreshButton and refreshButtonImageContainer are separate FrameLayout IDs. Both must
      // exist, even though one may be nested in the other.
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

      // temperature and temperatureHighAndLow are plain TextViews, so callers set their text
      // directly.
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

      id = R.id.unitOfAmPm;
      TextClock unitOfAmPm = ViewBindings.findChildViewById(rootView, id);
      if (unitOfAmPm == null) {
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

      id = R.id.widgetMisemiseContainer;
      LinearLayout widgetMisemiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetMisemiseContainer == null) {
        break missingId;
      }

      // Reached only when all 42 child lookups have succeeded. The root itself stands in for the
      // background view instead of being searched for by ID.
      RelativeLayout widgetPreviewBackground = (RelativeLayout) rootView;

      // The root is cast a second time for the rootView argument, so rootView and
      // widgetPreviewBackground end up as the same instance.
      return new WWidgetLayoutPreview2x1WatchBinding((RelativeLayout) rootView, airQualityIcon,
          airQualityIconContainer, airQualityIconLarge, airQualityIconSmall, airQualityIconVeryLarge,
          airQualityIconVerySmall, airQualityStatus, currentTimeText, dateTextView,
          isGpsLocationIcon, isGpsLocationIconContainer, isGpsLocationIconLarge,
          isGpsLocationIconSmall, isGpsLocationIconVeryLarge, isGpsLocationIconVerySmall,
          locationLayout, locationName, refreshButton, refreshButtonImage,
          refreshButtonImageContainer, refreshButtonImageLarge, refreshButtonImageSmall,
          refreshButtonImageVeryLarge, refreshButtonImageVerySmall, settingButton, settingButtonImage,
          settingButtonImageContainer, settingButtonImageLarge, settingButtonImageSmall,
          settingButtonImageVeryLarge, settingButtonImageVerySmall, temperature, temperatureHighAndLow,
          unitOfAmPm, weatherIcon, weatherIconContainer, weatherIconLarge, weatherIconSmall,
          weatherIconVeryLarge, weatherIconVerySmall, weekTextView, widgetMisemiseContainer, widgetPreviewBackground);
    }
    // Turns the numeric ID into its full resource name, which looks like a package prefix followed
    // by something like id/airQualityIconContainer. This makes the message readable.
    // getResourceName throws its own exception if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with a NullPointerException instead of returning a partly filled binding. So a
    // binding that is returned always has every field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
