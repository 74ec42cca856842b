/*
 * Binds the 2x1 widget preview populator's fields to views found under a root the caller supplies,
 * and nulls them again on unbind. The constructor resolves sixteen ids, more than the other
 * previews. The extra views are the high and low temperature, a below-zero text, the air-quality
 * status, a divider and a misemise layout. A second unbind is rejected with an exception.
 */
package com.calretix.app.weather.widget.configuration.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.app.weather.R;

public class B_Widget2x1__Preview_Populator_ViewBinding implements Unbinder {
  private B_Widget2x1__Preview_Populator target;

  public B_Widget2x1__Preview_Populator_ViewBinding(B_Widget2x1__Preview_Populator target,
      View source) {
    this.target = target;

    // Every lookup throws if the id is missing under source or the view has another type, so the
    // preview layout must contain all of these views.
    target.widgetPreviewBackground = Utils.findRequiredViewAsType(source, R.id.widgetPreviewBackground, "field 'widgetPreviewBackground'", RelativeLayout.class);
    target.weatherIcon = Utils.findRequiredViewAsType(source, R.id.weatherIcon, "field 'weatherIcon'", ImageView.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
    target.belowZeroText = Utils.findRequiredViewAsType(source, R.id.belowZeroText, "field 'belowZeroText'", TextView.class);
    target.temperatureHighAndLow = Utils.findRequiredViewAsType(source, R.id.temperatureHighAndLow, "field 'temperatureHighAndLow'", TextView.class);
    // divider must be an ImageView, not a plain View, so the layout has to use an image for it.
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", ImageView.class);
    target.misemiseText = Utils.findRequiredViewAsType(source, R.id.misemiseText, "field 'misemiseText'", TextView.class);
    target.airQualityIcon = Utils.findRequiredViewAsType(source, R.id.airQualityIcon, "field 'airQualityIcon'", ImageView.class);
    target.airQualityStatus = Utils.findRequiredViewAsType(source, R.id.airQualityStatus, "field 'airQualityStatus'", TextView.class);
    target.locationName = Utils.findRequiredViewAsType(source, R.id.locationName, "field 'locationName'", TextView.class);
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.updateTime, "field 'updateTime'", TextView.class);
    target.isGpsLocationIcon = Utils.findRequiredViewAsType(source, R.id.isGpsLocationIcon, "field 'isGpsLocationIcon'", ImageView.class);
    target.settingButtonImage = Utils.findRequiredViewAsType(source, R.id.settingButtonImage, "field 'settingButtonImage'", ImageView.class);
    target.refreshButtonImage = Utils.findRequiredViewAsType(source, R.id.refreshButtonImage, "field 'refreshButtonImage'", ImageView.class);
    // misemiseLayout is cast to ImageView despite its name, so the layout must declare that id as
    // an image view.
    target.misemiseLayout = Utils.findRequiredViewAsType(source, R.id.misemiseLayout, "field 'misemiseLayout'", ImageView.class);
    target.widgetMisemiseContainer = Utils.findRequiredViewAsType(source, R.id.widgetMisemiseContainer, "field 'widgetMisemiseContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    B_Widget2x1__Preview_Populator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a later unbind hit the check above.
    this.target = null;

    // Each field the constructor set is cleared, so populator code must not touch these views
    // after unbind.
    target.widgetPreviewBackground = null;
    target.weatherIcon = null;
    target.temperature = null;
    target.belowZeroText = null;
    target.temperatureHighAndLow = null;
    target.divider = null;
    target.misemiseText = null;
    target.airQualityIcon = null;
    target.airQualityStatus = null;
    target.locationName = null;
    target.updateTime = null;
    target.isGpsLocationIcon = null;
    target.settingButtonImage = null;
    target.refreshButtonImage = null;
    target.misemiseLayout = null;
    target.widgetMisemiseContainer = null;
  }
}
