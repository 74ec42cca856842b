/*
 * Connects a G_Widget4x2__HourlyAndDailyForecast__Preview_Populator to the views of its preview
 * layout and later disconnects them. The constructor resolves twenty-two views by resource id
 * under the given root, verifies each against its expected class and stores it in the populator.
 * unbind nulls the same twenty-two fields. This layout carries both the hourly and daily forecast
 * containers, the today-and-tomorrow text container and four separate divider images. The target
 * field keeps the populator until unbind and makes a second unbind throw.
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

public class G_Widget4x2__HourlyAndDailyForecast__Preview_Populator_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind. unbind reads it, clears it, then uses the
     * saved reference to null the view fields.
     */
    private G_Widget4x2__HourlyAndDailyForecast__Preview_Populator target;

    public G_Widget4x2__HourlyAndDailyForecast__Preview_Populator_ViewBinding(final G_Widget4x2__HourlyAndDailyForecast__Preview_Populator preview, View view) {
        this.target = preview;
        // A missing id, or a view of the wrong class, makes findRequiredViewAsType throw
        // IllegalStateException with the field named in its message, and binding stops at that
        // line.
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
        // Four divider ImageViews are bound here, while the E and F bindings each bind a single
        // divider. All four ids must exist in this layout.
        preview.currentWeatherDivider = Utils.findRequiredViewAsType(view, R.id.currentWeatherDivider, "field 'currentWeatherDivider'", ImageView.class);
        preview.hourlyListDivider = Utils.findRequiredViewAsType(view, R.id.hourlyListDivider, "field 'hourlyListDivider'", ImageView.class);
        preview.dailyDivider01 = Utils.findRequiredViewAsType(view, R.id.dailyDivider01, "field 'dailyDivider01'", ImageView.class);
        preview.dailyDivider02 = Utils.findRequiredViewAsType(view, R.id.dailyDivider02, "field 'dailyDivider02'", ImageView.class);
        // Here widgetMisemiseContainer is requested as a RelativeLayout, unlike the FrameLayout
        // used by the D, E, F and H bindings. This layout's view with that id must therefore be a
        // RelativeLayout or a subclass.
        preview.widgetMisemiseContainer = Utils.findRequiredViewAsType(view, R.id.widgetMisemiseContainer, "field 'widgetMisemiseContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        G_Widget4x2__HourlyAndDailyForecast__Preview_Populator preview = this.target;
        if (preview == null) {
            // Reached on any unbind after the first, because the first call set target to null
            // before touching the fields.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields releases the populator's references to the views. After this, the
        // populator's view fields must not be read without a new binding.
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
        preview.dailyDivider01 = null;
        preview.dailyDivider02 = null;
        preview.widgetMisemiseContainer = null;
    }
}
