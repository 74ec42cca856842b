/*
 * Configuration screen for the 4x2 hourly-and-daily forecast widget. checkNumberOfWidgetsAllowed
 * either stops with a toast or passes the stored favorite to initializeConfigureActivity and shows
 * the combined preview. addWidget saves the favorite with WIDGET_4X2_HourlyAndDailyForecast under
 * mAppWidgetId and starts a refresh through WidgetProvider__4x2_HourlyAndDailyForecast. It then
 * schedules the location-then-update worker, records the widget count and ends with wrapUpTheWork.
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
import com.calretix.app.weather.widget.configuration.preview.G_Widget4x2__HourlyAndDailyForecast__Preview_Populator
import com.calretix.app.weather.widget.shared_preference.WidgetFavorite_SharedPreference
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_HourlyAndDailyForecast
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller

class G_WidgetConfigureActivity__4x2_HourlyAndDailyForecast : A_BaseWidgetConfigureActivity() {

    override fun checkNumberOfWidgetsAllowed(context: Context) {
        val widgetData = WidgetDataManager.getWidgetData(context, mAppWidgetId)

        val favorite = widgetData.widgetFavorite

        // The limit applies only when no favorite is stored for this widget id. For example, a
        // limit of 4 with 4 saved favorites shows the toast and finishes, while 3 continues.
        if (favorite == null && WidgetFavorite_SharedPreference(context).getNumberOfFavorites() >= numberOfWidgetsAllowed) {
            ToastAPI.showLongToast(
                this,
                getString(R.string.widget_max_install_num_message_widget_is) + " " + numberOfWidgetsAllowed + getString(R.string.widget_max_install_num_message_only_up_to)
            )
            finish()
        } else {
            initializeConfigureActivity(favorite)
            setWidgetPreview()
        }
    }

    private fun setWidgetPreview() {
        // The combined-forecast populator is registered before the no-argument overload and the
        // preview listeners.
        val presenter1__clickable = G_Widget4x2__HourlyAndDailyForecast__Preview_Populator(this)
        setWidgetPreviewPopulator(presenter1__clickable)
        setWidgetPreviewPopulator()
        setChangeListeners__previewSetting()
    }

    override fun addWidget(
        favorite: Favorite?,
    ) {
        // The favorite and the combined 4x2 type are stored before the refresh, the worker
        // scheduling and the count update.
        WidgetDataManager.addWidgets_favoriteAndType(
            this, mAppWidgetId,
            favorite,
            WidgetConst.WIDGET_4X2_HourlyAndDailyForecast,
        )

        WidgetProvider__4x2_HourlyAndDailyForecast.startServiceToRefreshData(
            this,
            AppWidgetManager.getInstance(this),
            false
        )

        val workManagerSetterAndCanceller = WorkManagerSetterAndCanceller()
        workManagerSetterAndCanceller.scheduleLocationThenWidgetUpdateWorker(this)

        NumberOfWidgets_SharedPreference.set(this)

        wrapUpTheWork("4x2_hourly_daily_forecast")
    }
}
