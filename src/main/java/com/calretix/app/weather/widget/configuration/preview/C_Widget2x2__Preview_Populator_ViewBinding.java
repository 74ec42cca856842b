/*
 * Binds the 2x2 widget preview populator's fields to views under a supplied root and clears them
 * on unbind, which may run only once. It resolves twelve views: the nine of the 1x1 preview plus
 * location name, update time and the GPS icon.
 */
package com.calretix.app.weather.widget.configuration.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.app.weather.R;

public class C_Widget2x2__Preview_Populator_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as spent.
   */
  private C_Widget2x2__Preview_Populator target;

  public C_Widget2x2__Preview_Populator_ViewBinding(C_Widget2x2__Preview_Populator target,
      View source) {
    this.target = target;

    // Lookups throw when an id is absent or typed differently, so every one of these views must
    // exist in the 2x2 preview layout.
    target.widgetPreviewBackground = Utils.findRequiredViewAsType(source, R.id.widgetPreviewBackground, "field 'widgetPreviewBackground'", RelativeLayout.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
    target.temperatureUnit = Utils.findRequiredViewAsType(source, R.id.temperatureUnit, "field 'temperatureUnit'", TextView.class);
    target.weatherIcon = Utils.findRequiredViewAsType(source, R.id.weatherIcon, "field 'weatherIcon'", ImageView.class);
    target.misemiseText = Utils.findRequiredViewAsType(source, R.id.misemiseText, "field 'misemiseText'", TextView.class);
    target.airQualityIcon = Utils.findRequiredViewAsType(source, R.id.airQualityIcon, "field 'airQualityIcon'", ImageView.class);
    target.locationName = Utils.findRequiredViewAsType(source, R.id.locationName, "field 'locationName'", TextView.class);
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.updateTime, "field 'updateTime'", TextView.class);
    target.isGpsLocationIcon = Utils.findRequiredViewAsType(source, R.id.isGpsLocationIcon, "field 'isGpsLocationIcon'", ImageView.class);
    target.settingButtonImage = Utils.findRequiredViewAsType(source, R.id.settingButtonImage, "field 'settingButtonImage'", ImageView.class);
    target.refreshButtonImage = Utils.findRequiredViewAsType(source, R.id.refreshButtonImage, "field 'refreshButtonImage'", ImageView.class);
    // Unlike the 1x1 and 2x1 previews, the container here must be a LinearLayout, and the
    // populator's field type has to accept that.
    target.widgetMisemiseContainer = Utils.findRequiredViewAsType(source, R.id.widgetMisemiseContainer, "field 'widgetMisemiseContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    C_Widget2x2__Preview_Populator target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twelve fields so the preview's views can be released.
    target.widgetPreviewBackground = null;
    target.temperature = null;
    target.temperatureUnit = null;
    target.weatherIcon = null;
    target.misemiseText = null;
    target.airQualityIcon = null;
    target.locationName = null;
    target.updateTime = null;
    target.isGpsLocationIcon = null;
    target.settingButtonImage = null;
    target.refreshButtonImage = null;
    target.widgetMisemiseContainer = null;
  }
}
