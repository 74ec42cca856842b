/*
 * Configuration screen for the 4x1 weather widget. checkNumberOfWidgetsAllowed either closes with
 * a toast or passes the stored favorite to initializeConfigureActivity and builds a 4x1 preview.
 * addWidget saves the favorite with WIDGET_4X1 under mAppWidgetId and starts a refresh through
 * WidgetProvider__4x1. It then schedules the location-then-update worker, records the widget count
 * and ends with wrapUpTheWork.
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
import com.calretix.app.weather.widget.configuration.preview.D_Widget4x1__Preview_Populator
import com.calretix.app.weather.widget.shared_preference.WidgetFavorite_SharedPreference
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x1
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller

class D_WidgetConfigureActivity__4x1 : A_BaseWidgetConfigureActivity() {

    override fun checkNumberOfWidgetsAllowed(context: Context) {
        val widgetData = WidgetDataManager.getWidgetData(context, mAppWidgetId)

        val favorite = widgetData.widgetFavorite

        // Only a new widget, with a null favorite, is counted. For example, 5 saved favorites
        // against a limit of 5 block it, and 4 let it through.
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
        // The 4x1 populator is handed over before the no-argument overload and the change
        // listeners run.
        val presenter1__clickable = D_Widget4x1__Preview_Populator(this)
        setWidgetPreviewPopulator(presenter1__clickable)
        setWidgetPreviewPopulator()
        setChangeListeners__previewSetting()
    }

    override fun addWidget(
        favorite: Favorite?,
    ) {
        // The favorite and the 4x1 type are saved for mAppWidgetId before the refresh service
        // starts.
        WidgetDataManager.addWidgets_favoriteAndType(
            this, mAppWidgetId,
            favorite,
            WidgetConst.WIDGET_4X1,
        )

        WidgetProvider__4x1.startServiceToRefreshData(
            this,
            AppWidgetManager.getInstance(this),
            false
        )

        val workManagerSetterAndCanceller = WorkManagerSetterAndCanceller()
        workManagerSetterAndCanceller.scheduleLocationThenWidgetUpdateWorker(this)

        NumberOfWidgets_SharedPreference.set(this)

        wrapUpTheWork("4x1")
    }
}
