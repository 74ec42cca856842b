/*
 * Configuration screen for the 1x1 weather widget. checkNumberOfWidgetsAllowed either closes the
 * screen with a toast or passes the stored favorite to initializeConfigureActivity and sets up a
 * 1x1 preview. addWidget saves the favorite with WIDGET_1X1 under mAppWidgetId and starts a
 * refresh through WidgetProvider__1x1. It then schedules the location-then-update worker, records
 * the widget count and ends with wrapUpTheWork.
 */
package com.calretix.app.weather.widget.configuration

import android.appwidget.AppWidgetManager
import android.content.Context
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.ToastAPI
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.shared_preference.firebase_analytics.NumberOfWidgets_SharedPreference
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.WidgetConst
import com.calretix.app.weather.widget.WidgetDataManager
import com.calretix.app.weather.widget.configuration.preview.A_Widget1x1__Preview_Populator
import com.calretix.app.weather.widget.shared_preference.WidgetFavorite_SharedPreference
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__1x1
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller

class A_WidgetConfigureActivity__1x1 : A_BaseWidgetConfigureActivity() {

    override fun checkNumberOfWidgetsAllowed(context: Context) {
        // Reads what is already stored for mAppWidgetId. A null widgetFavorite marks a widget with
        // no saved favorite yet, and only that case is held to numberOfWidgetsAllowed.
        val widgetData = WidgetDataManager.getWidgetData(context, mAppWidgetId)

        val favorite = widgetData.widgetFavorite

        // Example: with numberOfWidgetsAllowed at 5, four saved favorites let a new widget through
        // and five block it. A widget that already has a favorite is never blocked here.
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
        // The 1x1 populator is registered before the no-argument overload and the preview change
        // listeners run.
        val presenter1__clickable = A_Widget1x1__Preview_Populator(this)
        setWidgetPreviewPopulator(presenter1__clickable)
        setWidgetPreviewPopulator()
        setChangeListeners__previewSetting()
    }

    override fun addWidget(
        favorite: Favorite?,
    ) {
        DLog.d("1x1 addWidget addWidgets_favoriteAndType")

        // The favorite and the 1x1 type are stored for this widget id before the refresh, the
        // worker scheduling and the count update that follow.
        WidgetDataManager.addWidgets_favoriteAndType(
            this, mAppWidgetId,
            favorite,
            WidgetConst.WIDGET_1X1,
        )

        WidgetProvider__1x1.startServiceToRefreshData(
            this,
            AppWidgetManager.getInstance(
                this
            ), false
        )

        val workManagerSetterAndCanceller = WorkManagerSetterAndCanceller()
        workManagerSetterAndCanceller.scheduleLocationThenWidgetUpdateWorker(this)

        NumberOfWidgets_SharedPreference.set(this)

        wrapUpTheWork("1x1")
    }
}
