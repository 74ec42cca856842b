/*
 * Binds the big-text 4x1 widget layout without a clock, exposing content and location containers,
 * the temperature and high/low texts with their label, the weatherIcon and isGpsLocationIcon
 * images, a loading spinner and the background. Inflation and binding follow one path: each
 * inflate overload builds the tree and delegates to bind. bind looks up ten children by id, casts
 * the root, and passes everything to the private constructor. A missing child aborts construction
 * with an exception naming its resource, so a partly bound instance cannot exist.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

public final class WWidgetLayoutBigtext4x1NoClockBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same root view again in widgetLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView highLowLabel;

  @NonNull
  public final ImageView isGpsLocationIcon;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView temperatureHighLow;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final ImageView widgetBackground;

  /**
   * Refers to the root, not a child, so it is never looked up and cannot be reported missing.
   */
  @NonNull
  public final FrameLayout widgetLayout;

  private WWidgetLayoutBigtext4x1NoClockBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView highLowLabel,
      @NonNull ImageView isGpsLocationIcon, @NonNull ProgressBar loadingProgress,
      @NonNull LinearLayout locationLayout, @NonNull TextView locationName,
      @NonNull TextView temperature, @NonNull TextView temperatureHighLow,
      @NonNull ImageView weatherIcon, @NonNull ImageView widgetBackground,
      @NonNull FrameLayout widgetLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.highLowLabel = highLowLabel;
    this.isGpsLocationIcon = isGpsLocationIcon;
    this.loadingProgress = loadingProgress;
    this.locationLayout = locationLayout;
    this.locationName = locationName;
    this.temperature = temperature;
    this.temperatureHighLow = temperatureHighLow;
    this.weatherIcon = weatherIcon;
    this.widgetBackground = widgetBackground;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WWidgetLayoutBigtext4x1NoClockBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WWidgetLayoutBigtext4x1NoClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so the inflater returns the layout root. When a parent
    // is supplied, its layout params are still applied.
    View root = inflater.inflate(R.layout.w_widget_layout__bigtext_4x1_no_clock, parent, false);
    // Requires a non-null parent when true, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WWidgetLayoutBigtext4x1NoClockBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    // Ten lookups run in a fixed order, and id always holds the one being tried, so a break leaves
    // it pointing at the first absent view. With contentLayout present but highLowLabel absent, id
    // is R.id.highLowLabel when the break reaches the code below.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.highLowLabel;
      TextView highLowLabel = ViewBindings.findChildViewById(rootView, id);
      if (highLowLabel == null) {
        break missingId;
      }

      id = R.id.isGpsLocationIcon;
      ImageView isGpsLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (isGpsLocationIcon == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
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

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.temperatureHighLow;
      TextView temperatureHighLow = ViewBindings.findChildViewById(rootView, id);
      if (temperatureHighLow == null) {
        break missingId;
      }

      id = R.id.weatherIcon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.widgetBackground;
      ImageView widgetBackground = ViewBindings.findChildViewById(rootView, id);
      if (widgetBackground == null) {
        break missingId;
      }

      // Runs only after all ten children are found. A root that is not a FrameLayout fails here
      // with ClassCastException rather than the missing-view error.
      FrameLayout widgetLayout = (FrameLayout) rootView;

      return new WWidgetLayoutBigtext4x1NoClockBinding((FrameLayout) rootView, contentLayout,
          highLowLabel, isGpsLocationIcon, loadingProgress, locationLayout, locationName,
          temperature, temperatureHighLow, weatherIcon, widgetBackground, widgetLayout);
    }
    // Reached only through a break; getResourceName yields the full package:type/entry name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
