/*
 * The configuration screen for the 2x1 watch widget. checkNumberOfWidgetsAllowed refuses a new
 * widget when the install limit is already reached; otherwise it sets up the screen and its
 * preview. addWidget saves the favorite and type for mAppWidgetId, starts a data refresh through
 * the 2x1 watch provider, schedules the location-then-update worker, records the widget count and
 * ends with wrapUpTheWork.
 */
package com.calretix.app.weather.widget.configuration

import android.appwidget.AppWidgetManager
import android.content.Context

import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.ToastAPI
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.shared_preference.firebase_analytics.NumberOfWidgets_SharedPreference
import com.calretix.app.weather.widget.WidgetConst
import com.calretix.app.weather.widget.WidgetDataManager
import com.calretix.app.weather.widget.configuration.preview.I_Widget2x1__Watch_Preview_Populator
import com.calretix.app.weather.widget.shared_preference.WidgetFavorite_SharedPreference
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x1_Watch
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller

class I_WidgetConfigureActivity__2x1_Watch : A_BaseWidgetConfigureActivity() {

    override fun checkNumberOfWidgetsAllowed(context: Context) {
        // A saved favorite for this id marks a reconfiguration, which is exempt from the limit.
        val widgetFavorite = WidgetDataManager.getWidgetData(context, mAppWidgetId).widgetFavorite

        // The limit applies only when no favorite exists and the stored count is at or above
        // numberOfWidgetsAllowed.
        if (widgetFavorite == null && WidgetFavorite_SharedPreference(context).getNumberOfFavorites() >= this.numberOfWidgetsAllowed) {
            ToastAPI.showLongToast(this, getString(R.string.widget_max_install_num_message_widget_is) + " " + this.numberOfWidgetsAllowed  + getString(R.string.widget_max_install_num_message_only_up_to))
            // Ends the screen so no widget is configured.
            finish()
        } else{ // continue
            // Starts from the saved favorite, or from null for a new widget.
            initializeConfigureActivity(widgetFavorite)
            setWidgetPreview()
        }
    }

    //--------------------------------------------------------------------------------------------

    private fun setWidgetPreview() {
        // The watch populator must be set before the preview is drawn and its listeners are
        // attached.
        setWidgetPreviewPopulator(I_Widget2x1__Watch_Preview_Populator(this))
        setWidgetPreviewPopulator()

        setChangeListeners__previewSetting()
    }

    // --------------------------------------------------------------------------------------------

    override fun addWidget(favorite: Favorite?) {
        // Stores the data first, so it is saved before the refresh is started.
        WidgetDataManager.addWidgets_favoriteAndType(this, mAppWidgetId, favorite, WidgetConst.WIDGET_2X1_Watch)

        val context: Context = this
        val appWidgetManager = AppWidgetManager.getInstance(context)
        WidgetProvider__2x1_Watch.startServiceToRefreshData(context, appWidgetManager, false)

        WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(context)
        NumberOfWidgets_SharedPreference.set(context)
        // Passes this widget type's tag to the shared finishing step.
        wrapUpTheWork("2x1_watch")
    }
}
