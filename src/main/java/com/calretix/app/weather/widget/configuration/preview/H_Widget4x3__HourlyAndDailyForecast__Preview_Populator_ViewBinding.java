/*
 * Connects an H_Widget4x3__HourlyAndDailyForecast__Preview_Populator to the views of its preview
 * layout and later disconnects them. The constructor looks up twenty views by resource id under
 * the given root, checks each against its expected class and assigns it to a populator field.
 * unbind sets the same twenty fields to null. It binds the same hourly, daily and
 * today-and-tomorrow containers as the G binding, but only two dividers, and it takes
 * widgetMisemiseContainer as a FrameLayout. target holds the populator between construction and
 * the single allowed unbind.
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

public class H_Widget4x3__HourlyAndDailyForecast__Preview_Populator_ViewBinding implements Unbinder {

    /**
     * Assigned in the constructor and nulled at the start of unbind. Its null value is the only
     * record in this class that the bindings were cleared.
     */
    private H_Widget4x3__HourlyAndDailyForecast__Preview_Populator target;

    public H_Widget4x3__HourlyAndDailyForecast__Preview_Populator_ViewBinding(final H_Widget4x3__HourlyAndDailyForecast__Preview_Populator preview, View view) {
        this.target = preview;
        // Each call throws IllegalStateException, naming the field in its message, when the id is
        // absent under view or the view found is not of the given class. Earlier assignments
        // remain in place when a later one fails.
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
        preview.widgetHourlyForecastContainer = Utils.findRequiredViewAsType(view, R.id.widgetHourlyForecastContainer, "field 'widgetHourlyForecastContainer'", LinearLayout.class);
        preview.widgetDailyForecastContainer = Utils.findRequiredViewAsType(view, R.id.widgetDailyForecastContainer, "field 'widgetDailyForecastContainer'", LinearLayout.class);
        preview.todayAndTomorrowTextContainer = Utils.findRequiredViewAsType(view, R.id.todayAndTomorrowTextContainer, "field 'todayAndTomorrowTextContainer'", LinearLayout.class);
        // Only currentWeatherDivider and hourlyListDivider are bound. The dailyDivider01 and
        // dailyDivider02 ids are never looked up, so this layout need not define them.
        preview.currentWeatherDivider = Utils.findRequiredViewAsType(view, R.id.currentWeatherDivider, "field 'currentWeatherDivider'", ImageView.class);
        preview.hourlyListDivider = Utils.findRequiredViewAsType(view, R.id.hourlyListDivider, "field 'hourlyListDivider'", ImageView.class);
        // Requested as a FrameLayout here, so this layout's view with this id must be a
        // FrameLayout or a subclass.
        preview.widgetMisemiseContainer = Utils.findRequiredViewAsType(view, R.id.widgetMisemiseContainer, "field 'widgetMisemiseContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        H_Widget4x3__HourlyAndDailyForecast__Preview_Populator preview = this.target;
        if (preview == null) {
            // A second unbind ends here because the first one already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields drops the populator's references to the views. Every field bound in
        // the constructor is nulled here exactly once.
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
        preview.widgetDailyForecastContainer = null;
        preview.todayAndTomorrowTextContainer = null;
        preview.currentWeatherDivider = null;
        preview.hourlyListDivider = null;
        preview.widgetMisemiseContainer = null;
    }
}
