/*
 * Configuration screen for the 4x2 hourly-forecast widget. checkNumberOfWidgetsAllowed either ends
 * with a toast or passes the stored favorite to initializeConfigureActivity and shows the hourly
 * preview. addWidget saves the favorite with WIDGET_4X2_HourlyForecast under mAppWidgetId and
 * starts a refresh through WidgetProvider__4x2_HourlyForecast. It then schedules the
 * location-then-update worker, records the widget count and ends with wrapUpTheWork.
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
import com.calretix.app.weather.widget.configuration.preview.E_Widget4x2__HourlyForecast__Preview_Populator
import com.calretix.app.weather.widget.shared_preference.WidgetFavorite_SharedPreference
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_HourlyForecast
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller

class E_WidgetConfigureActivity__4x2_HourlyForecast : A_BaseWidgetConfigureActivity() {

    override fun checkNumberOfWidgetsAllowed(context: Context) {
        val widgetData = WidgetDataManager.getWidgetData(context, mAppWidgetId)

        val favorite = widgetData.widgetFavorite

        // A widget that already has a favorite skips the limit. A new one is blocked once the
        // saved favorites reach numberOfWidgetsAllowed, so with a limit of 5 the fifth favorite
        // blocks and the fourth does not.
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
        // The hourly-forecast populator is registered before the no-argument overload and the
        // preview listeners.
        val presenter1__clickable = E_Widget4x2__HourlyForecast__Preview_Populator(this)
        setWidgetPreviewPopulator(presenter1__clickable)
        setWidgetPreviewPopulator()
        setChangeListeners__previewSetting()
    }

    override fun addWidget(
        favorite: Favorite?,
    ) {
        // The favorite and the hourly 4x2 type are stored before the refresh and the worker
        // scheduling.
        WidgetDataManager.addWidgets_favoriteAndType(
            this, mAppWidgetId,
            favorite,
            WidgetConst.WIDGET_4X2_HourlyForecast,
        )

        WidgetProvider__4x2_HourlyForecast.startServiceToRefreshData(
            this,
            AppWidgetManager.getInstance(this),
            false
        )

        val workManagerSetterAndCanceller = WorkManagerSetterAndCanceller()
        workManagerSetterAndCanceller.scheduleLocationThenWidgetUpdateWorker(this)

        NumberOfWidgets_SharedPreference.set(this)

        wrapUpTheWork("4x2_hourly_forecast")
    }
}
