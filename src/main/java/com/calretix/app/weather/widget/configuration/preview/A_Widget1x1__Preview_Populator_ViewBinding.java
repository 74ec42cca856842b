/*
 * Ties the 1x1 widget preview populator's fields to views inside a given layout root and clears
 * them on unbind. There is only the two-argument constructor, so the caller must supply the
 * inflated preview view to search. Each lookup requires the view to exist with the stated type,
 * and unbind may be called only once.
 */
package com.calretix.app.weather.widget.configuration.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.app.weather.R;

public class A_Widget1x1__Preview_Populator_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private A_Widget1x1__Preview_Populator target;

  public A_Widget1x1__Preview_Populator_ViewBinding(A_Widget1x1__Preview_Populator target,
      View source) {
    this.target = target;

    // Every lookup throws when the id is missing under source or the view has another type, so the
    // 1x1 preview layout must contain all nine of these views.
    target.widgetPreviewBackground = Utils.findRequiredViewAsType(source, R.id.widgetPreviewBackground, "field 'widgetPreviewBackground'", RelativeLayout.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
    target.temperatureUnit = Utils.findRequiredViewAsType(source, R.id.temperatureUnit, "field 'temperatureUnit'", TextView.class);
    target.weatherIcon = Utils.findRequiredViewAsType(source, R.id.weatherIcon, "field 'weatherIcon'", ImageView.class);
    target.misemiseText = Utils.findRequiredViewAsType(source, R.id.misemiseText, "field 'misemiseText'", TextView.class);
    target.airQualityIcon = Utils.findRequiredViewAsType(source, R.id.airQualityIcon, "field 'airQualityIcon'", ImageView.class);
    target.settingButtonImage = Utils.findRequiredViewAsType(source, R.id.settingButtonImage, "field 'settingButtonImage'", ImageView.class);
    target.refreshButtonImage = Utils.findRequiredViewAsType(source, R.id.refreshButtonImage, "field 'refreshButtonImage'", ImageView.class);
    // Here the container is cast to RelativeLayout, so the 1x1 preview layout must declare it as
    // one.
    target.widgetMisemiseContainer = Utils.findRequiredViewAsType(source, R.id.widgetMisemiseContainer, "field 'widgetMisemiseContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    A_Widget1x1__Preview_Populator target = this.target;
    // Throws on a second call, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.widgetPreviewBackground = null;
    target.temperature = null;
    target.temperatureUnit = null;
    target.weatherIcon = null;
    target.misemiseText = null;
    target.airQualityIcon = null;
    target.settingButtonImage = null;
    target.refreshButtonImage = null;
    target.widgetMisemiseContainer = null;
  }
}
