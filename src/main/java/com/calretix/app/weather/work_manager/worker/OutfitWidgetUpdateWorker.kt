/*
 * Copies the outfit settings stored by the Flutter side, read through FlutterSharedPrefsHelper,
 * into the Glance DataStore of each placed Type A and Type B outfit widget, then redraws those
 * widgets. The values are read once, before any widget is touched, so both widget types get the
 * same snapshot and the same timestamp. For each widget id, the state is written with
 * updateAppWidgetState before update is called, so the redraw reads the new values. Any exception
 * stops the run and returns a failure result.
 */
package com.calretix.app.weather.work_manager.worker

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.glance.outfit.FlutterSharedPrefsHelper
import com.calretix.app.weather.widget.glance.outfit.OutfitGlanceStateDefinition
import com.calretix.app.weather.widget.glance.outfit.OutfitTypeAGlanceWidget
import com.calretix.app.weather.widget.glance.outfit.OutfitTypeBGlanceWidget

/**
 * Runs as a WorkManager coroutine job; it keeps the Context because the prefs helper, the
 * DataStore writes and the widget redraws all need it.
 */
class OutfitWidgetUpdateWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            DLog.d("[OutfitWidgetUpdateWorker] Starting outfit widget update")

            val widgetManager = GlanceAppWidgetManager(context)

            // Read the Flutter-side settings to be copied into the Glance DataStore
            val timestamp = System.currentTimeMillis().toString()
            // A null gender is stored as false, so an unset value is written the same way as an
            // explicit false.
            val gender = FlutterSharedPrefsHelper.isMale(context) ?: false
            // The sensitivity is stored by its enum constant name as a string.
            val sensitivity = FlutterSharedPrefsHelper.getSensitivity(context).name
            val startHour = FlutterSharedPrefsHelper.getStartHour(context)
            val endHour = FlutterSharedPrefsHelper.getEndHour(context)
            // The clothes indices JSON may be null. In that case the key is not written further
            // down, and the widget keeps whatever it held before.
            val clothesIndices = FlutterSharedPrefsHelper.getClothesIndicesJson(context)

            DLog.d("[OutfitWidgetUpdateWorker] Saving to DataStore: isMale=$gender, sensitivity=$sensitivity, timeRange=$startHour-$endHour")

            // Update Type A widgets
            val typeAWidget = OutfitTypeAGlanceWidget()
            // This holds only the ids of Type A widgets currently placed. If it is empty, the loop
            // does nothing and no error occurs.
            val typeAGlanceIds = widgetManager.getGlanceIds(typeAWidget::class.java)
            typeAGlanceIds.forEach { glanceId ->
                updateAppWidgetState(context, OutfitGlanceStateDefinition, glanceId) { prefs ->
                    prefs.toMutablePreferences().apply {
                        set(OutfitGlanceStateDefinition.Keys.IS_MALE, gender)
                        set(OutfitGlanceStateDefinition.Keys.SENSITIVITY, sensitivity)
                        set(OutfitGlanceStateDefinition.Keys.START_HOUR, startHour)
                        set(OutfitGlanceStateDefinition.Keys.END_HOUR, endHour)
                        // The key is set only when the JSON is non-null, so a stored list is never
                        // erased by a missing read.
                        clothesIndices?.let {
                            set(OutfitGlanceStateDefinition.Keys.CLOTHES_INDICES_JSON, it)
                        }
                        set(OutfitGlanceStateDefinition.Keys.LAST_UPDATED_AT, timestamp)
                    }
                }
                // update comes after the state write finishes, so the new render reads the values
                // just saved.
                typeAWidget.update(context, glanceId)
            }

            // Update Type B widgets
            val typeBWidget = OutfitTypeBGlanceWidget()
            // The Type B ids are looked up separately. The same widget id is not expected to
            // appear in both lists.
            val typeBGlanceIds = widgetManager.getGlanceIds(typeBWidget::class.java)
            typeBGlanceIds.forEach { glanceId ->
                updateAppWidgetState(context, OutfitGlanceStateDefinition, glanceId) { prefs ->
                    prefs.toMutablePreferences().apply {
                        set(OutfitGlanceStateDefinition.Keys.IS_MALE, gender)
                        set(OutfitGlanceStateDefinition.Keys.SENSITIVITY, sensitivity)
                        set(OutfitGlanceStateDefinition.Keys.START_HOUR, startHour)
                        set(OutfitGlanceStateDefinition.Keys.END_HOUR, endHour)
                        clothesIndices?.let {
                            set(OutfitGlanceStateDefinition.Keys.CLOTHES_INDICES_JSON, it)
                        }
                        set(OutfitGlanceStateDefinition.Keys.LAST_UPDATED_AT, timestamp)
                    }
                }
                typeBWidget.update(context, glanceId)
            }

            // For example, with 2 Type A and 1 Type B widgets placed, this logs 3.
            DLog.d("[OutfitWidgetUpdateWorker] Completed: ${typeAGlanceIds.size + typeBGlanceIds.size} widgets updated")
            Result.success()
        } catch (e: Exception) {
            DLog.e("[OutfitWidgetUpdateWorker] Error: ${e.message}")
            // Result.failure tells WorkManager not to retry this run. Widgets already updated
            // before the exception keep their new state.
            Result.failure()
        }
    }
}
