/*
 * Binds the views of the w_widget_layout__bigtext_4x1_clock layout to typed public fields. It
 * declares the same fields as the 2x2 clock binding but is tied to a different layout resource.
 * inflate produces the tree and hands its root to bind, which resolves each required child by ID
 * in a fixed order and throws on the first absent one. Instances come only from bind, and
 * widgetLayout and getRoot share the root FrameLayout.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

public final class WWidgetLayoutBigtext4x1ClockBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot; widgetLayout is the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This and unitOfAmPm are TextClock widgets, which keep their text current from the system clock
   * without calls from this binding's holder.
   */
  @NonNull
  public final TextClock currentTimeText;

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
  public final TextClock unitOfAmPm;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final ImageView widgetBackground;

  /**
   * Assigned from the root rather than looked up, so it always equals rootView.
   */
  @NonNull
  public final FrameLayout widgetLayout;

  private WWidgetLayoutBigtext4x1ClockBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextClock currentTimeText,
      @NonNull ImageView isGpsLocationIcon, @NonNull ProgressBar loadingProgress,
      @NonNull LinearLayout locationLayout, @NonNull TextView locationName,
      @NonNull TextView temperature, @NonNull TextClock unitOfAmPm, @NonNull ImageView weatherIcon,
      @NonNull ImageView widgetBackground, @NonNull FrameLayout widgetLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.currentTimeText = currentTimeText;
    this.isGpsLocationIcon = isGpsLocationIcon;
    this.loadingProgress = loadingProgress;
    this.locationLayout = locationLayout;
    this.locationName = locationName;
    this.temperature = temperature;
    this.unitOfAmPm = unitOfAmPm;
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
  public static WWidgetLayoutBigtext4x1ClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WWidgetLayoutBigtext4x1ClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToParent stays false so the inflater returns
    // the layout root instead of the parent.
    View root = inflater.inflate(R.layout.w_widget_layout__bigtext_4x1_clock, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the root keeps the params set
      // during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WWidgetLayoutBigtext4x1ClockBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // The first absent view ends the search; with both currentTimeText and unitOfAmPm missing,
    // currentTimeText is reported.
    missingId: {
      id = R.id.contentLayout;
      // The search covers views below rootView only, so the root cannot satisfy any of these IDs.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.currentTimeText;
      TextClock currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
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

      id = R.id.widgetBackground;
      ImageView widgetBackground = ViewBindings.findChildViewById(rootView, id);
      if (widgetBackground == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a FrameLayout, rather than
      // producing the missing-view message.
      FrameLayout widgetLayout = (FrameLayout) rootView;

      return new WWidgetLayoutBigtext4x1ClockBinding((FrameLayout) rootView, contentLayout,
          currentTimeText, isGpsLocationIcon, loadingProgress, locationLayout, locationName,
          temperature, unitOfAmPm, weatherIcon, widgetBackground, widgetLayout);
    }
    // id was set just before the failed lookup, so it names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException whose message carries the full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
