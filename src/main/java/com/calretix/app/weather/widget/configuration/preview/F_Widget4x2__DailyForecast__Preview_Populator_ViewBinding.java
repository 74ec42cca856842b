/*
 * Connects an F_Widget4x2__DailyForecast__Preview_Populator to the views of its preview layout and
 * later disconnects them. The constructor resolves seventeen views by resource id under the given
 * root and writes each one, as its expected class, into a field of the populator. unbind writes
 * null into the same seventeen fields. Its views are those of
 * E_Widget4x2__HourlyForecast__Preview_Populator_ViewBinding, with a daily forecast container in
 * place of the hourly and today-and-tomorrow containers. The target field holds the populator
 * until unbind and guards against a second unbind.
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

public class F_Widget4x2__DailyForecast__Preview_Populator_ViewBinding implements Unbinder {

    private F_Widget4x2__DailyForecast__Preview_Populator target;

    public F_Widget4x2__DailyForecast__Preview_Populator_ViewBinding(final F_Widget4x2__DailyForecast__Preview_Populator preview, View view) {
        this.target = preview;
        // Lookups run top to bottom. The first id that is missing, or that maps to a view of
        // another class, throws IllegalStateException with the quoted field text in its message;
        // fields assigned before it stay set and later ones are never assigned.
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
        // The daily container is requested as a LinearLayout, and the divider just below must be
        // an ImageView in this layout.
        preview.widgetDailyForecastContainer = Utils.findRequiredViewAsType(view, R.id.widgetDailyForecastContainer, "field 'widgetDailyForecastContainer'", LinearLayout.class);
        preview.divider = Utils.findRequiredViewAsType(view, R.id.divider, "field 'divider'", ImageView.class);
        preview.widgetMisemiseContainer = Utils.findRequiredViewAsType(view, R.id.widgetMisemiseContainer, "field 'widgetMisemiseContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        F_Widget4x2__DailyForecast__Preview_Populator preview = this.target;
        // target is nulled before the fields, so this check turns a repeated unbind into an
        // IllegalStateException rather than a silent no-op.
        if (preview == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Setting the fields to null releases the populator's hold on the views. Each of the
        // seventeen fields assigned in the constructor appears here once.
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
        preview.widgetDailyForecastContainer = null;
        preview.divider = null;
        preview.widgetMisemiseContainer = null;
    }
}
