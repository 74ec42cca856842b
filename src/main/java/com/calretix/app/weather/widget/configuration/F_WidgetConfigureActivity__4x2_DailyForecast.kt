/*
 * Configuration screen for the 4x2 daily-forecast widget. checkNumberOfWidgetsAllowed either
 * closes with a toast or passes the stored favorite to initializeConfigureActivity and builds the
 * daily preview. addWidget saves the favorite with WIDGET_4X2_DailyForecast for mAppWidgetId and
 * starts a refresh via WidgetProvider__4x2_DailyForecast. It then schedules the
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
import com.calretix.app.weather.widget.configuration.preview.F_Widget4x2__DailyForecast__Preview_Populator
import com.calretix.app.weather.widget.shared_preference.WidgetFavorite_SharedPreference
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_DailyForecast
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller

class F_WidgetConfigureActivity__4x2_DailyForecast : A_BaseWidgetConfigureActivity() {

    override fun checkNumberOfWidgetsAllowed(context: Context) {
        val widgetData = WidgetDataManager.getWidgetData(context, mAppWidgetId)

        val favorite = widgetData.widgetFavorite

        // Only a widget id with no stored favorite is counted. With a limit of 3, three saved
        // favorites block it and two let it through to initializeConfigureActivity.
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
        // The daily-forecast populator is handed over before the no-argument overload and the
        // change listeners run.
        val presenter1__clickable = F_Widget4x2__DailyForecast__Preview_Populator(this)
        setWidgetPreviewPopulator(presenter1__clickable)
        setWidgetPreviewPopulator()
        setChangeListeners__previewSetting()
    }

    override fun addWidget(
        favorite: Favorite?,
    ) {
        // The favorite and the daily 4x2 type are saved under mAppWidgetId before the provider
        // refresh.
        WidgetDataManager.addWidgets_favoriteAndType(
            this, mAppWidgetId,
            favorite,
            WidgetConst.WIDGET_4X2_DailyForecast,
        )

        WidgetProvider__4x2_DailyForecast.startServiceToRefreshData(
            this,
            AppWidgetManager.getInstance(this),
            false
        )

        val workManagerSetterAndCanceller = WorkManagerSetterAndCanceller()
        workManagerSetterAndCanceller.scheduleLocationThenWidgetUpdateWorker(this)

        NumberOfWidgets_SharedPreference.set(this)

        wrapUpTheWork("4x2_daily_forecast")
    }
}
