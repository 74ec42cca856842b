/*
 * Connects a D_Widget4x1__Preview_Populator to the views of its preview layout and later
 * disconnects them. The constructor looks up fifteen views by resource id under the given root
 * view and stores each one, cast to its expected class, in a field of the populator. unbind sets
 * the same fifteen fields back to null. The populator can use those fields only between
 * construction and the single permitted unbind call, and the target field tracks which of the two
 * states the binding is in.
 */
package com.calretix.app.weather.widget.configuration.preview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.app.weather.R;

public class D_Widget4x1__Preview_Populator_ViewBinding implements Unbinder {

    /**
     * The populator whose fields this object fills. It is non-null from construction until unbind,
     * and a null value marks the bindings as already cleared.
     */
    private D_Widget4x1__Preview_Populator target;

    public D_Widget4x1__Preview_Populator_ViewBinding(final D_Widget4x1__Preview_Populator preview, View view) {
        this.target = preview;
        // Each lookup throws IllegalStateException, with the quoted field description in its
        // message, when the id is not found under view or the found view is not of the requested
        // class. Lookups run in order, so a failure partway leaves the earlier fields assigned and
        // the later ones untouched.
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
        preview.widgetMisemiseContainer = Utils.findRequiredViewAsType(view, R.id.widgetMisemiseContainer, "field 'widgetMisemiseContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        D_Widget4x1__Preview_Populator preview = this.target;
        // Because target is cleared before the fields, a second unbind finds null here and throws
        // rather than clearing again.
        if (preview == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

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
        preview.widgetMisemiseContainer = null;
    }
}
