/*
 * The configuration screen for the 4x3 hourly-and-daily widget. checkNumberOfWidgetsAllowed either
 * rejects a new widget once the install limit is reached or sets up the screen with a live
 * preview. addWidget then stores the favorite and widget type under mAppWidgetId, asks the
 * provider to refresh, schedules the location-then-update worker, records the widget count and
 * finishes through wrapUpTheWork.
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
import com.calretix.app.weather.widget.configuration.preview.H_Widget4x3__HourlyAndDailyForecast__Preview_Populator
import com.calretix.app.weather.widget.shared_preference.WidgetFavorite_SharedPreference
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x3_HourlyAndDailyForecast
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller

class H_WidgetConfigureActivity__4x3_HourlyAndDailyForecast : A_BaseWidgetConfigureActivity() {

    override fun checkNumberOfWidgetsAllowed(context: Context) {
        // A non-null favorite means this widget id already has saved data, so the screen is
        // editing an existing widget.
        val widgetFavorite = WidgetDataManager.getWidgetData(context, mAppWidgetId).widgetFavorite
        // Only a new widget is blocked: with 3 allowed and 3 favorites stored, a fourth is
        // refused, but reopening an existing widget still goes ahead.
        if (widgetFavorite == null && WidgetFavorite_SharedPreference(context).getNumberOfFavorites() >= this.numberOfWidgetsAllowed) {
            ToastAPI.showLongToast(this, getString(R.string.widget_max_install_num_message_widget_is) + " " + this.numberOfWidgetsAllowed + getString(R.string.widget_max_install_num_message_only_up_to))
            // Closes the screen without running any setup.
            finish()
        } else{ // continue
            // Gets the saved favorite, or null for a new widget.
            initializeConfigureActivity(widgetFavorite)
            setWidgetPreview()
        }
    }

    //--------------------------------------------------------------------------------------------

    private fun setWidgetPreview() {
        // Registers this layout's populator before the no-argument overload and the change
        // listeners run.
        setWidgetPreviewPopulator(H_Widget4x3__HourlyAndDailyForecast__Preview_Populator(this))
        setWidgetPreviewPopulator()

        setChangeListeners__previewSetting()
    }

    // --------------------------------------------------------------------------------------------

    override fun addWidget(favorite: Favorite?) {
        // Saves the favorite and type for this id before the refresh request that follows.
        WidgetDataManager.addWidgets_favoriteAndType(this, mAppWidgetId, favorite, WidgetConst.WIDGET_4X3_HourlyAndDailyForecast)

        val context: Context = this
        val appWidgetManager = AppWidgetManager.getInstance(context)
        WidgetProvider__4x3_HourlyAndDailyForecast.startServiceToRefreshData(context, appWidgetManager, false)

        WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(context)
        NumberOfWidgets_SharedPreference.set(context)
        // The tag names this widget type for the shared finishing step.
        wrapUpTheWork("4x3hourly_daily_forecast")
    }
}
