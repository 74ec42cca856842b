/*
 * Configuration screen for the 2x1 weather widget. checkNumberOfWidgetsAllowed either ends the
 * screen with a toast or passes the stored favorite to initializeConfigureActivity and builds a
 * 2x1 preview. addWidget saves the favorite with WIDGET_2X1 under mAppWidgetId and starts a
 * refresh through WidgetProvider__2x1. It then schedules the location-then-update worker, records
 * the widget count and ends with wrapUpTheWork.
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
import com.calretix.app.weather.widget.configuration.preview.B_Widget2x1__Preview_Populator
import com.calretix.app.weather.widget.shared_preference.WidgetFavorite_SharedPreference
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x1
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller

class B_WidgetConfigureActivity__2x1 : A_BaseWidgetConfigureActivity() {

    override fun checkNumberOfWidgetsAllowed(context: Context) {
        val widgetData = WidgetDataManager.getWidgetData(context, mAppWidgetId)

        val favorite = widgetData.widgetFavorite

        // Only a widget with no stored favorite is held to the limit. For example, a limit of 3
        // with 3 saved favorites shows the toast and finishes, while 2 continues to configuration.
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
        // The 2x1 populator is handed over first. The no-argument overload and the change
        // listeners run after it.
        val presenter1__clickable = B_Widget2x1__Preview_Populator(this)
        setWidgetPreviewPopulator(presenter1__clickable)
        setWidgetPreviewPopulator()
        setChangeListeners__previewSetting()
    }

    override fun addWidget(
        favorite: Favorite?,
    ) {
        // The favorite and the 2x1 type are saved under mAppWidgetId before the provider is asked
        // to refresh.
        WidgetDataManager.addWidgets_favoriteAndType(
            this, mAppWidgetId,
            favorite,
            WidgetConst.WIDGET_2X1,
        )

        WidgetProvider__2x1.startServiceToRefreshData(
            this,
            AppWidgetManager.getInstance(this),
            false
        )

        val workManagerSetterAndCanceller = WorkManagerSetterAndCanceller()
        workManagerSetterAndCanceller.scheduleLocationThenWidgetUpdateWorker(this)

        NumberOfWidgets_SharedPreference.set(this)

        wrapUpTheWork("2x1")
    }
}
