/*
 * Connects an E_Widget4x2__HourlyForecast__Preview_Populator to the views of its preview layout
 * and later disconnects them. The constructor finds eighteen views by resource id under the
 * supplied root, checks each against its expected class and assigns it to the matching populator
 * field. unbind nulls those same eighteen fields. Compared with
 * D_Widget4x1__Preview_Populator_ViewBinding, this layout must also contain an hourly forecast
 * container, a today-and-tomorrow text container and a divider image. Callers bind once, use the
 * fields, then unbind at most once.
 */
package com.calretix.app.weather.widget.configuration.preview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.app.weather.R;

public class E_Widget4x2__HourlyForecast__Preview_Populator_ViewBinding implements Unbinder {

    /**
     * Set once in the constructor and cleared in unbind. A null value means the populator's view
     * fields have already been released.
     */
    private E_Widget4x2__HourlyForecast__Preview_Populator target;

    public E_Widget4x2__HourlyForecast__Preview_Populator_ViewBinding(final E_Widget4x2__HourlyForecast__Preview_Populator preview, View view) {
        this.target = preview;
        // If no view under view has this id, or that view is not a RelativeLayout,
        // findRequiredViewAsType throws IllegalStateException naming the field. A layout missing
        // any of the eighteen ids therefore cannot be bound at all.
        preview.widgetPreviewBackground = Utils.findRequiredViewAsType(view, R.id.widgetPreviewBackground, "field 'widgetPreviewBackground'", RelativeLayout.class);
        preview.temperature = Utils.findRequiredViewAsType(view, R.id.temperature, "field 'temperature'", TextView.class);
        preview.weatherIcon = Utils.findRequiredViewAsType(view, R.id.weatherIcon, "field 'weatherIcon'", ImageView.class);
        preview.misemiseText = Utils.findRequiredViewAsType(view, R.id.misemiseText, "field 'misemiseText'", TextView.class);
        preview.airQualityIcon = Utils.findRequiredViewAsType(view, R.id.airQualityIcon, "field 'airQualityIcon'", ImageView.class);
        preview.locationName = Utils.findRequiredViewAsType(view, R.id.locationName, "field 'locationName'", TextView.class);
        preview.updateTime = Utils.findRequiredViewAsType(view, R.id.updateTime, "field 'updateTime'", TextView.class);
        preview.isGpsLocationIcon = Utils.findRequiredViewAsType(view, R.id.isGpsLocationIcon, "field 'isGpsLocationIcon'", ImageView.class);
        preview.settingButtonImage = Utils.findRequiredViewAsType(view, R.id.settingButtonImage, "field 'settingButtonImage'", ImageView.class);
        preview.refreshButtonImage = Utils.findRequiredViewAsType(view, R.id.refreshButtonImage, "field 'refreshButtonImage'", ImageView.class);
        preview.temperatureHighAndLow = Utils.findRequiredViewAsType(view, R.id.temperatureHighAndLow, "field 'temperatureHighAndLow'", TextView.class);
        preview.temperatureCompareYesterday = Utils.findRequiredViewAsType(view, R.id.temperatureCompareYesterday, "field 'temperatureCompareYesterday'", TextView.class);
        preview.airQualityStatus = Utils.findRequiredViewAsType(view, R.id.airQualityStatus, "field 'airQualityStatus'", TextView.class);
        preview.misemiseLayout = Utils.findRequiredViewAsType(view, R.id.misemiseLayout, "field 'misemiseLayout'", ImageView.class);
        // Both containers are requested as LinearLayout, so replacing either one in the layout
        // with another ViewGroup type makes its lookup throw.
        preview.widgetHourlyForecastContainer = Utils.findRequiredViewAsType(view, R.id.widgetHourlyForecastContainer, "field 'widgetHourlyForecastContainer'", LinearLayout.class);
        preview.todayAndTomorrowTextContainer = Utils.findRequiredViewAsType(view, R.id.todayAndTomorrowTextContainer, "field 'todayAndTomorrowTextContainer'", LinearLayout.class);
        preview.divider = Utils.findRequiredViewAsType(view, R.id.divider, "field 'divider'", ImageView.class);
        preview.widgetMisemiseContainer = Utils.findRequiredViewAsType(view, R.id.widgetMisemiseContainer, "field 'widgetMisemiseContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        E_Widget4x2__HourlyForecast__Preview_Populator preview = this.target;
        // Calling unbind twice reaches this branch, because the first call set target to null
        // before clearing any field.
        if (preview == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each field is nulled so the populator stops holding the views after unbind. Reading any
        // of them afterwards yields null, so populating code must not run past this point.
        preview.widgetPreviewBackground = null;
        preview.temperature = null;
        preview.weatherIcon = null;
        preview.misemiseText = null;
        preview.airQualityIcon = null;
        preview.locationName = null;
        preview.updateTime = null;
        preview.isGpsLocationIcon = null;
        preview.settingButtonImage = null;
        preview.refreshButtonImage = null;
        preview.temperatureHighAndLow = null;
        preview.temperatureCompareYesterday = null;
        preview.airQualityStatus = null;
        preview.misemiseLayout = null;
        preview.widgetHourlyForecastContainer = null;
        preview.todayAndTomorrowTextContainer = null;
        preview.divider = null;
        preview.widgetMisemiseContainer = null;
    }
}
