/*
 * The configuration screen for the 3x2 watch widget. checkNumberOfWidgetsAllowed turns away a new
 * widget past the install limit, or otherwise sets up the screen and preview. On confirmation,
 * addWidget saves the favorite and type for mAppWidgetId, asks the 3x2 watch provider to refresh
 * data, schedules the location-then-update worker, updates the widget count and calls
 * wrapUpTheWork.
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
import com.calretix.app.weather.widget.configuration.preview.J_Widget3x2__Watch_Preview_Populator
import com.calretix.app.weather.widget.shared_preference.WidgetFavorite_SharedPreference
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__3x2_Watch
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller

class J_WidgetConfigureActivity__3x2_Watch : A_BaseWidgetConfigureActivity() {

    override fun checkNumberOfWidgetsAllowed(context: Context) {
        // An existing favorite for this id means an already-placed widget is being edited.
        val widgetFavorite = WidgetDataManager.getWidgetData(context, mAppWidgetId).widgetFavorite
        // Only a new widget is refused; for example, with 2 allowed and 2 favorites saved, the
        // third is rejected.
        if (widgetFavorite == null && WidgetFavorite_SharedPreference(context).getNumberOfFavorites() >= this.numberOfWidgetsAllowed) {
            ToastAPI.showLongToast(this, getString(R.string.widget_max_install_num_message_widget_is) + " " + this.numberOfWidgetsAllowed  + getString(R.string.widget_max_install_num_message_only_up_to))
            // Closes the screen before any setup happens.
            finish()
        } else{ // continue
            // The saved favorite, or null for a new widget, seeds the setup.
            initializeConfigureActivity(widgetFavorite)
            setWidgetPreview()
        }
    }

    //--------------------------------------------------------------------------------------------

    private fun setWidgetPreview() {
        // The 3x2 populator is registered before the overload that draws with it and before the
        // listeners are set.
        setWidgetPreviewPopulator(J_Widget3x2__Watch_Preview_Populator(this))
        setWidgetPreviewPopulator()

        setChangeListeners__previewSetting()
    }

    // --------------------------------------------------------------------------------------------

    override fun addWidget(favorite: Favorite?) {
        // Saves this id's data ahead of the refresh request.
        WidgetDataManager.addWidgets_favoriteAndType(this, mAppWidgetId, favorite, WidgetConst.WIDGET_3X2_Watch)

        val context: Context = this
        val appWidgetManager = AppWidgetManager.getInstance(context)
        WidgetProvider__3x2_Watch.startServiceToRefreshData(context, appWidgetManager, false)

        WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(context)
        NumberOfWidgets_SharedPreference.set(context)
        // Passes this widget type's tag to the shared finishing step.
        wrapUpTheWork("3x2_watch")
    }
}
