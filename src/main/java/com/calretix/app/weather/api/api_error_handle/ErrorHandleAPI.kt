/*
 * Central error reporting for the widgets, the status-bar notification and the native main screen.
 * Each public handler sends a report to CrashlyticsAPI, using its own name as the message prefix.
 * Where it is given RemoteViews or a View, it also replaces the visible weather values with "-".
 * The RemoteViews handlers only queue changes on the object passed in, so the caller still has to
 * push it to the widget or notification for the dashes to appear. The class holds no state.
 */
package com.calretix.app.weather.api.api_error_handle

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews
import android.widget.TextView
import com.calretix.app.weather.R
import com.calretix.app.weather.crashlytics.CrashlyticsAPI

class ErrorHandleAPI {
    // 예외 처리.
    // 예외를 처리하는 코드는 ErrorHandleApi 클래스로 분리.
    fun errorHandleForCreateMiniMap(exception: Exception) {
        // The new Exception carries only the original's toString (class name and message). Its
        // stack trace therefore points at this handler, not at where the failure arose, and the
        // original trace reaches only the log through printException.
        CrashlyticsAPI.recordException(
            Exception("errorHandleForCreateMiniMap : $exception")
        )
        printException(exception)
    }

    fun errorHandleForPopulateMiniMap(exception: Exception) {
        CrashlyticsAPI.recordException(
            Exception("errorHandleForPopulateMiniMap : $exception")
        )
        printException(exception)
    }

    /**
     * Writes to standard error and does not rethrow, so every handler returns normally to its
     * caller.
     */
    private fun printException(exception: Exception) {
        exception.printStackTrace()
    }



    fun errorHandleForStatusBar(exception: Exception, remoteViews: RemoteViews) {
        printException(exception)
        CrashlyticsAPI.recordException(
            Exception("errorHandleForStatusBar : $exception")
        )

        // Resets the three temperatures to "-" and the icon to the not-available drawable. Any
        // other views the caller already set on remoteViews keep their values.
        remoteViews.setTextViewText(R.id.statusBar_temperature, "-")
        remoteViews.setTextViewText(R.id.statusBar_temperatureHighAndLow, "-")
        remoteViews.setTextViewText(R.id.statusBar_temperatureCompareYesterday, "-")
        remoteViews.setImageViewResource(R.id.statusBar_weatherIcon, R.drawable.weather_icon__small__not_available)

        // 업데이트 날짜 및 시간.
        // <weatherInfo_update_infoTitle>
        //     YYYY.MM.DD
        //     HH:MM
        //
        // 업데이트 날짜가 없는 경우, "-" 문자열 표시.
        // <weatherInfo_update_infoTitle>
        //     -
        //     --:--
        remoteViews.setTextViewText(R.id.statusBar_updateTime, "-- --:--")
    }

    /**
     * Makes the same resets as errorHandleForStatusBar except the update time, which is left
     * untouched. It reports under the same errorHandleForStatusBar prefix, so the two are not told
     * apart by message in Crashlytics.
     */
    fun errorHandleForStatusBarAndroid12(exception: Exception, remoteViews: RemoteViews) {
        printException(exception)

        CrashlyticsAPI.recordException(
            Exception("errorHandleForStatusBar : $exception")
        )
        remoteViews.setTextViewText(R.id.statusBar_temperature, "-")
        remoteViews.setTextViewText(R.id.statusBar_temperatureHighAndLow, "-")
        remoteViews.setTextViewText(R.id.statusBar_temperatureCompareYesterday, "-")
        remoteViews.setImageViewResource(R.id.statusBar_weatherIcon, R.drawable.weather_icon__small__not_available)
    }

    /**
     * The widget handlers differ only in the name used as the message prefix. All of them share
     * widgetErrorHandle, so an id added there is blanked in every widget size.
     */
    fun errorHandleForWidgetOf1x1(exception: Exception, remoteViews: RemoteViews) {
        CrashlyticsAPI.recordException(
            Exception("errorHandleForWidgetOf1x1 : $exception")
        )
        widgetErrorHandle(exception, remoteViews)
    }

    fun errorHandleForWidgetOf2x1(exception: Exception, remoteViews: RemoteViews) {
        CrashlyticsAPI.recordException(
            Exception("errorHandleForWidgetOf2x1 : $exception")
        )
        widgetErrorHandle(exception, remoteViews)
    }

    fun errorHandleForWidgetOf2x2(exception: Exception, remoteViews: RemoteViews) {
        CrashlyticsAPI.recordException(
            Exception("errorHandleForWidgetOf2x2 : $exception")
        )
        widgetErrorHandle(exception, remoteViews)
    }
    
    fun errorHandleForWidgetOf2x1Watch(exception: Exception, remoteViews: RemoteViews) {
        CrashlyticsAPI.recordException(
            Exception("errorHandleForWidgetOf2x1Watch : $exception")
        )
        widgetErrorHandle(exception, remoteViews)
    }

    fun errorHandleForWidgetOf3x2Watch(exception: Exception, remoteViews: RemoteViews) {
        CrashlyticsAPI.recordException(
            Exception("errorHandleForWidgetOf3x2Watch : $exception")
        )
        widgetErrorHandle(exception, remoteViews)
    }

    fun errorHandleForWidgetOf4x1(exception: Exception, remoteViews: RemoteViews) {
        CrashlyticsAPI.recordException(
            Exception("errorHandleForWidgetOf4x1 : $exception")
        )
        widgetErrorHandle(exception, remoteViews)
    }

    fun errorHandleForWidgetOf4x2HourlyForecast(exception: Exception, remoteViews: RemoteViews) {
        CrashlyticsAPI.recordException(
            Exception("errorHandleForWidgetOf4x2HourlyForecast : $exception")
        )
        widgetErrorHandle(exception, remoteViews)
    }

    fun errorHandleForWidgetOf4x2DailyForecast(exception: Exception, remoteViews: RemoteViews) {
        CrashlyticsAPI.recordException(
            Exception("errorHandleForWidgetOf4x2DailyForecast : $exception")
        )
        widgetErrorHandle(exception, remoteViews)
    }

    fun errorHandleForWidgetOf4x2HourlyAndDailyForecast(exception: Exception, remoteViews: RemoteViews) {
        CrashlyticsAPI.recordException(
            Exception("errorHandleForWidgetOf4x2HourlyAndDailyForecast : $exception")
        )
        widgetErrorHandle(exception, remoteViews)
    }

    /**
     * Only these two ids are reset; icons, forecast rows and update times on the widget keep
     * whatever remoteViews already held.
     */
    private fun widgetErrorHandle(exception: Exception, remoteViews: RemoteViews) {
        printException(exception)
        remoteViews.setTextViewText(R.id.temperature, "-")
        remoteViews.setTextViewText(R.id.temperatureCompareYesterday, "-")
    }

    fun errorHandleForWidgetOf4x3HourlyAndDailyForecast(exception: Exception, remoteViews: RemoteViews) {
        CrashlyticsAPI.recordException(
            Exception("errorHandleForWidgetOf4x3HourlyAndDailyForecast : $exception")
        )
        widgetErrorHandle(exception, remoteViews)
    }

    // Native main screen. Each reports like the handlers above; those given a view then show "-"
    // in every text of that part of the page instead of data it could not read.
    fun errorHandleForCurrentMain(context: Context, view: View?) = errorHandleForView("errorHandleForCurrentMain", view)

    fun errorHandleForHourlyForecastElement(context: Context, view: View?) = errorHandleForView("errorHandleForHourlyForecastElement", view)

    fun errorHandleForDailyForecastElement(context: Context, view: View?) = errorHandleForView("errorHandleForDailyForecastElement", view)

    fun errorHandleForDailyForecastElementSunRiseAndSet(view: View?) = errorHandleForView("errorHandleForDailyForecastElementSunRiseAndSet", view)

    fun errorHandleForOverallElement(context: Context, view: View?) = errorHandleForView("errorHandleForOverallElement", view)

    fun errorHandleForOverallDetailPopUp(context: Context, view: View?) = errorHandleForView("errorHandleForOverallDetailPopUp", view)

    /**
     * These handlers only report and print; they touch no view.
     */
    fun errorHandleForExpandDailyForecastInitialized(exception: Exception) = record("errorHandleForExpandDailyForecastInitialized", exception)

    fun errorHandleForExpandDailyForecastElement(exception: Exception) = record("errorHandleForExpandDailyForecastElement", exception)

    fun errorHandleForExpandDailyForecastExpandElement(exception: Exception) = record("errorHandleForExpandDailyForecastExpandElement", exception)

    fun errorHandleForTutorialStep2(exception: Exception) = record("errorHandleForTutorialStep2", exception)

    /**
     * Puts the handler name before the exception's text, for example "errorHandleForTutorialStep2
     * : java.lang.IllegalStateException: msg".
     */
    private fun record(handlerName: String, exception: Exception) {
        CrashlyticsAPI.recordException(Exception("$handlerName : $exception"))
        printException(exception)
    }

    /**
     * Records only the handler name, with no cause or message, and prints nothing to the log.
     */
    private fun errorHandleForView(handlerName: String, view: View?) {
        CrashlyticsAPI.recordException(Exception(handlerName))
        blankTexts(view)
    }

    /**
     * Walks the tree depth first. Any TextView, including subclasses such as Button and EditText,
     * gets "-", and any ViewGroup recurses into each child. Null or other views are left alone.
     * For a title TextView plus a row holding two TextViews, all three become "-", static labels
     * included.
     */
    private fun blankTexts(view: View?) {
        when (view) {
            is TextView -> view.text = "-"
            is ViewGroup -> for (i in 0 until view.childCount) blankTexts(view.getChildAt(i))
        }
    }
}
