/*
 * Binds one element of the widget layout: a LinearLayout root with an icon and four text views for
 * time, status, temperature and precipitation probability. inflate builds the tree and delegates
 * to bind, which resolves all five children by id before constructing the instance. The root is
 * exposed twice, through getRoot and as element.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

public final class WWidgetLayoutElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, taken from the root rather than looked up.
   */
  @NonNull
  public final LinearLayout element;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView precipitationProbability;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView time;

  /**
   * Private, so only bind creates instances, once all five lookups have succeeded.
   */
  private WWidgetLayoutElementBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout element,
      @NonNull ImageView icon, @NonNull TextView precipitationProbability, @NonNull TextView status,
      @NonNull TextView temperature, @NonNull TextView time) {
    this.rootView = rootView;
    this.element = element;
    this.icon = icon;
    this.precipitationProbability = precipitationProbability;
    this.status = status;
    this.temperature = temperature;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WWidgetLayoutElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WWidgetLayoutElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the element root. A true attachToParent then adds it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.w_widget_layout_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WWidgetLayoutElementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Unlike the child lookups, this cast comes first. A root that is not a LinearLayout throws
      // ClassCastException before any missing child could be reported.
      LinearLayout element = (LinearLayout) rootView;

      // Children are checked in the order icon, precipitationProbability, status, temperature,
      // time. With status and time both absent, id is R.id.status when the block is left.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.precipitationProbability;
      TextView precipitationProbability = ViewBindings.findChildViewById(rootView, id);
      if (precipitationProbability == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new WWidgetLayoutElementBinding((LinearLayout) rootView, element, icon,
          precipitationProbability, status, temperature, time);
    }
    // The id left by the break is turned into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
