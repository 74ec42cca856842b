/*
 * Binds the views of the 2x1 column-2 widget preview layout to typed fields, so callers can reach
 * each view without looking it up again. Either inflate method inflates the layout resource and
 * hands the resulting root to bind. bind searches the root's descendants for each required ID,
 * casts the root itself to RelativeLayout, and only then calls the private constructor. Because
 * construction happens only after every lookup succeeds, a binding either holds a non-null
 * reference in every field or is never created. A missing view ends in a NullPointerException that
 * names the first absent ID.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Implements ViewBinding, so getRoot serves code that needs only the top-level view, while every
 * other view is reached through the public final fields, which stay tied to the one view tree
 * passed to bind.
 */
public final class WWidgetLayoutPreview2x1Column2Binding implements ViewBinding {
  /**
   * Top-level view of the bound tree; bind passes the same object as widgetPreviewBackground, so
   * both references point at one view and changes through either affect it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of five size variants of the air-quality icon (base, large, small, very large, very
   * small); unlike the GPS, refresh, setting and weather icon families, this family has no
   * FrameLayout container field.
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
  public final ImageView divider;

  @NonNull
  public final ImageView isGpsLocationIcon;

  /**
   * The only FrameLayout in the GPS icon family; the other five fields of that family are
   * ImageViews.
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
   * Despite its name this field is an ImageView, and bind assigns it as one, so a layout change
   * that gives this ID to a container class would fail at bind time with a ClassCastException.
   */
  @NonNull
  public final ImageView misemiseLayout;

  @NonNull
  public final TextView misemiseText;

  /**
   * Follows the same pattern as the GPS family: one FrameLayout container field plus a base image
   * and four size variants.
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

  /**
   * Same six-field pattern as the refresh button: a FrameLayout container, a base ImageView and
   * large, small, very large and very small variants.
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

  /**
   * Last of the icon families with a container; like the others, each variant is a separate
   * ImageView.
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
   * A LinearLayout found among the root's descendants, so it is a different view from the root
   * RelativeLayout held in widgetPreviewBackground.
   */
  @NonNull
  public final LinearLayout widgetContainer;

  @NonNull
  public final RelativeLayout widgetMisemiseContainer;

  /**
   * Not looked up by ID: bind fills it with the cast root view, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout widgetPreviewBackground;

  /**
   * Private, so bind is the only way to create a binding; it stores references without checking
   * them and relies on bind to have rejected every null before calling it.
   */
  private WWidgetLayoutPreview2x1Column2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView airQualityIcon, @NonNull ImageView airQualityIconLarge,
      @NonNull ImageView airQualityIconSmall, @NonNull ImageView airQualityIconVeryLarge,
      @NonNull ImageView airQualityIconVerySmall, @NonNull ImageView divider,
      @NonNull ImageView isGpsLocationIcon, @NonNull FrameLayout isGpsLocationIconContainer,
      @NonNull ImageView isGpsLocationIconLarge, @NonNull ImageView isGpsLocationIconSmall,
      @NonNull ImageView isGpsLocationIconVeryLarge,
      @NonNull ImageView isGpsLocationIconVerySmall, @NonNull RelativeLayout locationLayout,
      @NonNull TextView locationName, @NonNull LinearLayout misemiseDataLayout,
      @NonNull ImageView misemiseLayout, @NonNull TextView misemiseText,
      @NonNull ImageView refreshButtonImage, @NonNull FrameLayout refreshButtonImageContainer,
      @NonNull ImageView refreshButtonImageLarge, @NonNull ImageView refreshButtonImageSmall,
      @NonNull ImageView refreshButtonImageVeryLarge,
      @NonNull ImageView refreshButtonImageVerySmall, @NonNull ImageView settingButtonImage,
      @NonNull FrameLayout settingButtonImageContainer,
      @NonNull ImageView settingButtonImageLarge, @NonNull ImageView settingButtonImageSmall,
      @NonNull ImageView settingButtonImageVeryLarge,
      @NonNull ImageView settingButtonImageVerySmall, @NonNull TextView temperature,
      @NonNull TextView temperatureBelowZero, @NonNull TextView temperatureHighAndLow,
      @NonNull TextView updateTime, @NonNull ImageView weatherIcon,
      @NonNull FrameLayout weatherIconContainer, @NonNull ImageView weatherIconLarge,
      @NonNull ImageView weatherIconSmall, @NonNull ImageView weatherIconVeryLarge,
      @NonNull ImageView weatherIconVerySmall, @NonNull LinearLayout widgetContainer,
      @NonNull RelativeLayout widgetMisemiseContainer,
      @NonNull RelativeLayout widgetPreviewBackground) {
    this.rootView = rootView;
    this.airQualityIcon = airQualityIcon;
    this.airQualityIconLarge = airQualityIconLarge;
    this.airQualityIconSmall = airQualityIconSmall;
    this.airQualityIconVeryLarge = airQualityIconVeryLarge;
    this.airQualityIconVerySmall = airQualityIconVerySmall;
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
    this.refreshButtonImage = refreshButtonImage;
    this.refreshButtonImageContainer = refreshButtonImageContainer;
    this.refreshButtonImageLarge = refreshButtonImageLarge;
    this.refreshButtonImageSmall = refreshButtonImageSmall;
    this.refreshButtonImageVeryLarge = refreshButtonImageVeryLarge;
    this.refreshButtonImageVerySmall = refreshButtonImageVerySmall;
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
    this.weatherIcon = weatherIcon;
    this.weatherIconContainer = weatherIconContainer;
    this.weatherIconLarge = weatherIconLarge;
    this.weatherIconSmall = weatherIconSmall;
    this.weatherIconVeryLarge = weatherIconVeryLarge;
    this.weatherIconVerySmall = weatherIconVerySmall;
    this.widgetContainer = widgetContainer;
    this.widgetMisemiseContainer = widgetMisemiseContainer;
    this.widgetPreviewBackground = widgetPreviewBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WWidgetLayoutPreview2x1Column2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is attached to nothing and the caller
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WWidgetLayoutPreview2x1Column2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent is
    // passed only so the inflater can build layout parameters for the root suited to that parent.
    // Attaching is done separately below, because inflating with attach set to true would return
    // the parent instead of the layout's own top view, and bind needs that top view.
    View root = inflater.inflate(R.layout.w_widget_layout__preview_2x1_column2, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout's own top view, which bind
      // later casts to RelativeLayout.
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the inflated root is still left inside
    // parent when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static WWidgetLayoutPreview2x1Column2Binding bind(@NonNull View rootView) {
    // Looks up every required child view and stops at the first one that is missing.
    int id;
    // The labeled block lets every failed lookup jump to the one error path after it. id is
    // assigned before each lookup, so after a break it still holds the ID that was not found.
    // Example: if both divider and temperature are absent, the divider check breaks first, and the
    // message names divider, never temperature.
    missingId: {
      id = R.id.airQualityIcon;
      // findChildViewById is generic, so the target type here is an unchecked cast; a view that
      // has this ID but a different class throws ClassCastException at this assignment and never
      // reaches the missing-ID message.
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

      id = R.id.isGpsLocationIconContainer;
      // A container lookup; a FrameLayout is expected here, while the other IDs in this family
      // resolve to ImageViews, so the types in the layout file must match each field.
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
      // Resolved as an ImageView to match its field, even though the name ends in Layout.
      ImageView misemiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (misemiseLayout == null) {
        break missingId;
      }

      id = R.id.misemiseText;
      TextView misemiseText = ViewBindings.findChildViewById(rootView, id);
      if (misemiseText == null) {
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
      // Checks run in the same sequence as the fields, so the reported ID is the first missing one
      // in this order, not in the order of the layout file.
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

      id = R.id.widgetContainer;
      LinearLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      id = R.id.widgetMisemiseContainer;
      // Last ID lookup; reaching the next statement means all 41 searched views were found.
      RelativeLayout widgetMisemiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetMisemiseContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because it is the view the searches start from.
      // If the layout's top view is not a RelativeLayout, this cast throws ClassCastException; no
      // missing-ID message is produced.
      RelativeLayout widgetPreviewBackground = (RelativeLayout) rootView;

      // The root is passed twice, once as rootView and once as widgetPreviewBackground, which is
      // why those two fields always share one view.
      return new WWidgetLayoutPreview2x1Column2Binding((RelativeLayout) rootView, airQualityIcon,
          airQualityIconLarge, airQualityIconSmall, airQualityIconVeryLarge,
          airQualityIconVerySmall, divider, isGpsLocationIcon, isGpsLocationIconContainer,
          isGpsLocationIconLarge, isGpsLocationIconSmall, isGpsLocationIconVeryLarge,
          isGpsLocationIconVerySmall, locationLayout, locationName, misemiseDataLayout,
          misemiseLayout, misemiseText, refreshButtonImage, refreshButtonImageContainer,
          refreshButtonImageLarge, refreshButtonImageSmall, refreshButtonImageVeryLarge,
          refreshButtonImageVerySmall, settingButtonImage, settingButtonImageContainer,
          settingButtonImageLarge, settingButtonImageSmall, settingButtonImageVeryLarge,
          settingButtonImageVerySmall, temperature, temperatureBelowZero, temperatureHighAndLow,
          updateTime, weatherIcon, weatherIconContainer, weatherIconLarge, weatherIconSmall,
          weatherIconVeryLarge, weatherIconVerySmall, widgetContainer, widgetMisemiseContainer,
          widgetPreviewBackground);
    }
    // Reached only through a break, so id holds the ID of the failed lookup. getResourceName turns
    // it into the package:type/entry form for the message, and it throws
    // Resources.NotFoundException if id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return type true, so a caller never
    // gets a binding when any required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
