/*
 * Renders the home-screen weather widgets whose stored type is WidgetConst.WIDGET_2X2, choosing
 * one of five RemoteViews layouts from the size the launcher reports in dp. Both system callbacks
 * lead into startServiceToRefreshData. For every saved widget id it skips other types and then
 * either swaps in a migration banner or builds a layout. It wires that layout's tap targets, fills
 * it from the ResponseData cached in WidgetDataFromServer_SharedPreference, and pushes it with
 * updateAppWidget. Per-widget preferences (colors, transparency, font size, extra item) are read
 * by id on each pass, so nothing is kept in memory between calls.
 */
package com.calretix.app.weather.widget.widget_provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_error_handle.ErrorHandleAPI
import com.calretix.app.weather.api.api_location.fetch_address.ConvertLocationNameAPI
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.shared_preference.AlwaysDisplayedElementDailyTracking_SharedPreference
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.WidgetConst
import com.calretix.app.weather.widget.WidgetDataManager
import com.calretix.app.weather.widget.common.MigrationBannerClickReceiver
import com.calretix.app.weather.widget.common.WidgetMigrationManager
import com.calretix.app.weather.widget.configuration.C_WidgetConfigureActivity__2x2
import com.calretix.app.weather.widget.shared_preference.WidgetBackgroundColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTextColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTransparency_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetType_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetUpdateTime_SharedPreference
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller

/**
 * The overrides only forward to the companion object, and the companion functions need no provider
 * instance, so any caller holding a Context and an AppWidgetManager can redraw the 2x2 widgets the
 * same way the system callbacks do.
 */
class WidgetProvider__2x2 : BaseWidgetProvider() {
    // android:minWidth, android:minHeight : 셀의 사이즈 : 셀개수*70dp
    // 셀 사이에는 30dp의 간격이 있음
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // The appWidgetIds passed in are not used. startServiceToRefreshData reads the saved ids
        // from WidgetDataManager and redraws each 2x2 widget among them with the progress overlay
        // hidden, drawing cached data where it exists.
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        startServiceToRefreshData(context, appWidgetManager, false)
    }

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // Only the resized widget's cached data is looked up, and only to decide whether to redraw
        // at all. Without cached data the launcher keeps the views it already has.
        val data = WidgetDataFromServer_SharedPreference(context).getWidgetData(appWidgetId)
        if (data != null)
            // The redraw is not limited to appWidgetId: startServiceToRefreshData takes no id and
            // rebuilds every 2x2 widget. The new size options then pick the layout for the resized
            // one.
            startServiceToRefreshData(context, appWidgetManager, false)
    }

    companion object {
        const val WIDGET_EVENT_TYPE = "2x2"

        /**
         * With showProgressBar true, each widget gets its size layout with the progress overlay
         * visible and no cached data bound, because a freshly built RemoteViews is pushed. With
         * false, the overlay is hidden and cached data is drawn when present. A null id list from
         * WidgetDataManager leaves every widget untouched.
         */
        fun startServiceToRefreshData(context: Context, appWidgetManager: AppWidgetManager, showProgressBar: Boolean) {
            DLog.d("startServiceToRefreshData: Starts  showProgressBar : $showProgressBar")
            val allWidgetIds = WidgetDataManager.getAllSavedWidgetIds_fromSystem(context)
            if (allWidgetIds != null)
                for (appWidgetId in allWidgetIds) {
                    // The stored type, not the provider class, decides which ids this loop draws.
                    // An id whose type is missing or different is skipped without any update.
                    if (WidgetType_SharedPreference(context).getWidgetType(appWidgetId) != WidgetConst.WIDGET_2X2) continue

                    // The banner is pushed by showMigrationBanner with its own layout and its own
                    // updateAppWidget call. The continue therefore skips the weather layout, the
                    // click wiring and the analytics record for this id.
                    if (WidgetMigrationManager.shouldShowBanner(context)) {
                        showMigrationBanner(context, appWidgetManager, appWidgetId)
                        continue
                    }

                    // A new RemoteViews is built on every pass and updateAppWidget below replaces
                    // the widget's views with it. Any view not set during this pass shows its
                    // layout defaults rather than a value from an earlier pass.
                    val remoteViews: RemoteViews = getRemoteViewForWidgetHeight(context, appWidgetManager, appWidgetId)
                    // Tap targets are attached before any data is bound, so a widget without
                    // cached data, or one whose rendering throws inside getRemoteViewWithData,
                    // still gets its buttons wired.
                    setClickListeners(context, remoteViews, appWidgetId)

                    if (showProgressBar) {
                        remoteViews.setViewVisibility(R.id.progressBarLayout, View.VISIBLE) // 갱신 ProgressBar 보이게 함.
                    } else {
                        remoteViews.setViewVisibility(R.id.progressBarLayout, View.GONE) // 갱신 ProgressBar 안보이게 함.
                        // With no cached data for this id, the layout goes out with only the
                        // progress overlay hidden, the warnings and the click targets. No fetch is
                        // requested from here in that case.
                        val data = WidgetDataFromServer_SharedPreference(context).getWidgetData(appWidgetId)
                        if (data != null) {
                            requestApiForNewAPiVersionIfNullOfCurrentCondition(context, appWidgetManager, remoteViews, appWidgetId, data)
                        }
                    }
                    // This runs after the data has been bound. RemoteViews actions are applied in
                    // the order they were added, so anything it sets on a view already touched
                    // above wins.
                    showWarningDescriptionIfRestrictWidget(context, appWidgetId, remoteViews)

                    // Records the widget as active for daily tracking with the label "2x2", the
                    // font size string, the layout label and the extra-item type. This happens for
                    // every 2x2 widget drawn here, including ones showing the progress overlay or
                    // lacking data.
                    AlwaysDisplayedElementDailyTracking_SharedPreference(context).setDailyActiveWidgetTracking(
                        context,
                        "2x2",
                        WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId),
                        getWidgetLayoutTypeForAnalytics(context, appWidgetManager, appWidgetId),
                        Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherTypeForAnalytics(appWidgetId)
                    )


                    // Each id gets its own update with its own views. A later widget in the loop
                    // does not reuse this RemoteViews.
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                }
        }

        /**
         * Repeats the branch order and tests of getRemoteViewForWidgetHeight and returns a label
         * for the layout that method would inflate. A change to one must be copied to the other,
         * or the reported layout stops matching the drawn one. Example: minWidth 40dp gives one
         * column, so the label is "2x2__1x2" whatever the height.
         */
        private fun getWidgetLayoutTypeForAnalytics(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int): String {
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            // Only the maximum height separates the three two-column layouts. The minimum height
            // is used just for the row count.
            val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

            val rowCell = getRowCellsForSize(height)
            val columnCell = getColumnsCellsForSizes(width)

            // Checked in order. One column wins first, so a narrow but very tall widget still
            // counts as 1x2. Three or more rows come next. Only the remaining widgets are split by
            // maxHeight against the 160 and 180 thresholds.
            return when {
                columnCell == 1 -> "2x2__1x2"
                rowCell >= 3 -> "2x2__3x2"
                maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_160) -> "2x2___2x2_height_160"
                maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_180) -> "2x2___2x2_height_180"
                else -> "2x2___2x2_height_200"
            }
        }

        /**
         * Guards getRemoteViewWithData against a response whose currentCondition is null, because
         * that method dereferences it. In that case nothing is drawn from data. A
         * location-then-widget update worker is scheduled at most once per window tracked by
         * WidgetUpdateTime_SharedPreference, and calls inside the window change nothing.
         */
        private fun requestApiForNewAPiVersionIfNullOfCurrentCondition(context: Context, appWidgetManager: AppWidgetManager, remoteViews: RemoteViews, appWidgetId: Int, data: ResponseData) {
            if (data.weatherData.data.currentCondition == null) {
                if (WidgetUpdateTime_SharedPreference(context).hasBeenMoreThanTenSecondsSinceLastUpdate(context)) { //SP에 저장된 시간을 기준으로 10초가 지났는지 체크.
                    // The time is saved before the worker is scheduled. Other 2x2 widgets in the
                    // same loop whose data also lacks currentCondition then find the window not
                    // yet elapsed and schedule nothing more.
                    WidgetUpdateTime_SharedPreference(context).saveLastUpdateTime(context) // 마지막 위젯 업데이트 시간을 갱신한다.
                    WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(context) // 위치 조회 후 위젯을 업데이트하는 worker를 예약.
                }
            } else {
                getRemoteViewWithData(context, appWidgetManager, remoteViews, appWidgetId, data)
            }
        }

        private fun getRemoteViewForWidgetHeight(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int): RemoteViews {
            // Sizes come in dp from the widget options bundle. A key the launcher has not set
            // reads as 0 through Bundle.getInt.
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

            // Example: minWidth 250 and minHeight 110 give 4 columns and row 0. The layout then
            // depends on maxHeight, compared against the values getWidgetHeightDp returns for the
            // 160 and 180 constants.
            val rowCell = getRowCellsForSize(height)
            val columnCell = getColumnsCellsForSizes(width)

            val packageName = context.applicationContext.packageName
            return when {
                columnCell == 1 -> RemoteViews(packageName, R.layout.w_widget_layout__1x2)
                rowCell >= 3 -> RemoteViews(packageName, R.layout.w_widget_layout__3x2)
                // A maxHeight at or below the first threshold gets height_160. At or below the
                // second it gets height_180. Anything taller falls to height_200.
                maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_160) -> RemoteViews(packageName, R.layout.w_widget_layout__2x2_height_160)
                maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_180) -> RemoteViews(packageName, R.layout.w_widget_layout__2x2_height_180)
                else -> RemoteViews(packageName, R.layout.w_widget_layout__2x2_height_200)
            }
        }

        /**
         * Inverts the cell rule noted at the top of the class: n cells span 70n − 30 dp, so (size
         * + 30) / 70 gives n. toInt truncates, so a partial cell drops, e.g. 130dp → 160/70 = 2.28
         * → 2. Two is then subtracted: 110dp → 0, 250dp → 2, and 320dp → 3, the smallest
         * whole-cell height that picks the 3x2 layout.
         */
        private fun getRowCellsForSize(size: Int): Int {
            return (Math.ceil((size + 30).toDouble()) / 70).toInt() - 2
        }

        /**
         * Same inversion without the subtraction: 40dp → 1, 109dp → 139/70 = 1.98 → 1, 110dp → 2.
         * A width under 40dp, including the 0 read from a missing option, yields 0. Zero is not
         * treated as one column by the callers.
         */
        private fun getColumnsCellsForSizes(size: Int): Int {
            return (Math.ceil((size + 30).toDouble()) / 70).toInt()
        }

        /**
         * Every step runs inside one try. An exception anywhere, such as from a null
         * currentCondition, stops the remaining steps and hands the same remoteViews to
         * ErrorHandleAPI. Views set before the failure keep what they were given.
         */
        fun getRemoteViewWithData(context: Context, appWidgetManager: AppWidgetManager, remoteViews: RemoteViews, appWidgetId: Int, data: ResponseData) {
            try {
                // Colors come first. setWidgetTextColor sets images on the default-size icons,
                // which setFontSize later replaces or hides according to the font size.
                setWidgetBackgroundColor(context, appWidgetId, remoteViews)
                setWidgetTextColor(context, remoteViews, appWidgetId)
                visibilityWarningLocationAlwaysIcon(context, remoteViews)


                // 현재온도 설정
                var currentTemper = data.weatherData.data.currentCondition.temperature

                // A negative reading is split into a separate "-" view and the absolute value,
                // e.g. −7 shows "-" and "7". Zero and above hide the sign with INVISIBLE, which
                // keeps its space in the row, so the number sits in the same place either way.
                if (currentTemper < 0) { //영하 온도 표시
                    remoteViews.setTextViewText(R.id.temperatureBelowZero, "-") //음수 마이너스 아이콘 넣음
                    remoteViews.setViewVisibility(R.id.temperatureBelowZero, View.VISIBLE)
                    currentTemper = Math.abs(data.weatherData.data.currentCondition.temperature) //절대값 처리
                } else {
                    remoteViews.setViewVisibility(R.id.temperatureBelowZero, View.INVISIBLE)
                }
                remoteViews.setTextViewText(R.id.temperature, currentTemper.toString())
                remoteViews.setViewVisibility(R.id.temperatureUnit, View.VISIBLE)


                // 도시이름 설정
                val locationInfo = data.locationInformation
                remoteViews.setTextViewText(R.id.locationName, ConvertLocationNameAPI.displayLocationNameAccordingToIsUsingGps(locationInfo))

                // 업데이트 시각
                if (WidgetDataManager.getWidgetNetworkSuccess(context)) {
                    remoteViews.setTextViewText(R.id.updateTime, context.getString(R.string.widget_updateTime_text) + " " + DateFormatAPI.getWidgetUpdateTime__notIncludedDate(context))
                }

                // setFontSize sets this visibility again on the GPS icon variant for the chosen
                // font size and hides the default one unless the size is "default". This setting
                // therefore only survives for a size string setFontSize does not recognize.
                if (data.locationInformation.isGpsLocation) {
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.VISIBLE)
                } else {
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.INVISIBLE)
                }

                // Air-quality status text, then sizes and per-size icons, then the extra item.
                // setWidgetWeatherType must stay after setFontSize, because both write the image
                // of the active airQualityIcon variant and the later write is the one shown.
                setMisemiseData(data, remoteViews)
                setFontSize(context, appWidgetManager, data, remoteViews, appWidgetId)
                setWidgetWeatherType(context, data, remoteViews, appWidgetId)
            } catch (e: Exception) {
                ErrorHandleAPI().errorHandleForWidgetOf2x2(e, remoteViews)
            }
        }


        /**
         * The status text is written only when both airQualityData and its data are present.
         * Otherwise airQualityStatus keeps the layout's own text.
         */
        private fun setMisemiseData(data: ResponseData, remoteViews: RemoteViews) {
            if (data.airQualityData != null && data.airQualityData.data != null) {
                remoteViews.setTextViewText(R.id.airQualityStatus, data.airQualityData.data.overallValue.status.toString())
            }
        }

        /**
         * Constant.BLACK selects the black background drawable. Any other stored value selects the
         * white one.
         */
        private fun setWidgetBackgroundColor(context: Context, appWidgetId: Int, remoteViews: RemoteViews) {
            val color = WidgetBackgroundColor_SharedPreference(context).getWidgetBackgroundColor(appWidgetId)
            if (color == Constant.BLACK) {
                remoteViews.setImageViewResource(R.id.widgetBackground, DrawableAPI.getDrawableUsingStringName(context, "widget_background_black"))
            } else {
                remoteViews.setImageViewResource(R.id.widgetBackground, DrawableAPI.getDrawableUsingStringName(context, "widget_background_white"))
            }

            val alpha = WidgetTransparency_SharedPreference(context).getTransparency(appWidgetId)
            // The stored transparency is a percentage turned into an image alpha with integer
            // math: 30 → 255 × 70 / 100 = 178, 0 → 255 (opaque), 100 → 0. setImageAlpha is invoked
            // by name on the ImageView when the views are applied.
            remoteViews.setInt(R.id.widgetBackground,"setImageAlpha",255 * (100 - alpha) / 100)

        }

        /**
         * Constant.BLACK gives text color #222222 and the black icon drawables. Every other value
         * gives #FFFFFF text and the white icons. Only the default-size GPS, setting and refresh
         * images are set here; setFontSize sets the other size variants and decides which variant
         * is visible.
         */
        private fun setWidgetTextColor(context: Context, remoteViews: RemoteViews, appWidgetId: Int) {
            var textColor: Int
            val colorType = WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId)
            textColor = if (colorType == Constant.BLACK) {
                Color.parseColor("#222222")
            } else {
                Color.parseColor("#FFFFFF")
            }
            // The preference is read a second time, so the icon choice and the text color follow
            // the same stored value.
            if (WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId) == Constant.BLACK) {
                remoteViews.setImageViewResource(R.id.isGpsLocationIcon, DrawableAPI.getDrawableUsingStringName(context, "ic_widget_location_black"))
                remoteViews.setImageViewResource(R.id.settingButtonImage, DrawableAPI.getDrawableUsingStringName(context, "btn_widget_setting_black"))
                remoteViews.setImageViewResource(R.id.refreshButtonImage, DrawableAPI.getDrawableUsingStringName(context, "btn_widget_refresh_black"))
            } else {
                remoteViews.setImageViewResource(R.id.isGpsLocationIcon, DrawableAPI.getDrawableUsingStringName(context, "ic_widget_location_white"))
                remoteViews.setImageViewResource(R.id.settingButtonImage, DrawableAPI.getDrawableUsingStringName(context, "btn_widget_setting_white"))
                remoteViews.setImageViewResource(R.id.refreshButtonImage, DrawableAPI.getDrawableUsingStringName(context, "btn_widget_refresh_white"))
            }
            remoteViews.setTextColor(R.id.temperature, textColor)
            remoteViews.setTextColor(R.id.temperatureUnit, textColor)
            remoteViews.setTextColor(R.id.temperatureBelowZero, textColor)
            remoteViews.setTextColor(R.id.locationName, textColor)
            remoteViews.setTextColor(R.id.misemiseText, textColor)
            remoteViews.setTextColor(R.id.updateTime, textColor)
        }

        /**
         * Sets text sizes from the layout case and the font scale, and shows one of five variants
         * per icon group. Dimens are read in pixels, scaled, divided by density to get dp, and set
         * back as dp, so the drawn size is dimen × scale in pixels. A 48px dimen at density 3.0
         * with scale 1.2 gives 19.2dp, drawn as 57.6px.
         */
        private fun setFontSize(context: Context, appWidgetManager: AppWidgetManager, data: ResponseData, remoteViews: RemoteViews, appWidgetId: Int) {
            var bigTemperatureSize = 0f
            var unitTemperatureSize = 0f
            var airQualityTextSize = 0f
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val settingIconName: String
            val refreshIconName: String
            val locationIconName: String
            var weatherIconId = 0
            // This string drives both the text scale below and the icon variant chosen in the when
            // further down. One stored value keeps text and icons at the same size step.
            val widgetSizeType = WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)
            val scale = WidgetFontSize_SharedPreference(context).getFontSizeOfPercentageForWidget(widgetSizeType)
            val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            val row = getRowCellsForSize(minHeight)
            val column = getColumnsCellsForSizes(minWidth)

            // Holds displayMetrics.density, the dp-to-px factor such as 2.0 or 3.0, and not a dpi
            // count.
            val densityDpi = context.resources.displayMetrics.density

            // The branch order and tests repeat getRemoteViewForWidgetHeight, so each layout gets
            // the dimens with its own prefix. In every branch the update time shares the
            // extra-item text size.
            if (column == 1) { // 1 x 2 일때
                unitTemperatureSize = context.resources.getDimension(R.dimen.widget_2x2_1x2__temperatureUnitAndBelowZeroTextSize) * scale / densityDpi
                bigTemperatureSize = context.resources.getDimension(R.dimen.widget_2x2_1x2__temperatureTextSize) * scale / densityDpi
                airQualityTextSize = context.resources.getDimension(R.dimen.widget_2x2_1x2__miseTextSize) * scale / densityDpi
                remoteViews.setTextViewTextSize(R.id.temperatureBelowZero, TypedValue.COMPLEX_UNIT_DIP, unitTemperatureSize)
                remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, bigTemperatureSize)
                remoteViews.setTextViewTextSize(R.id.temperatureUnit, TypedValue.COMPLEX_UNIT_DIP, unitTemperatureSize)
                remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_2x2_1x2__locationNameTextSize) * scale / densityDpi)
                remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP, airQualityTextSize)
                remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP, airQualityTextSize)
            } else if (row >= 3) {
                unitTemperatureSize = context.resources.getDimension(R.dimen.widget_2x2_3x2__temperatureUnitAndBelowZeroTextSize) * scale / densityDpi
                bigTemperatureSize = context.resources.getDimension(R.dimen.widget_2x2_3x2__temperatureTextSize) * scale / densityDpi
                airQualityTextSize = context.resources.getDimension(R.dimen.widget_2x2_3x2__miseTextSize) * scale / densityDpi
                remoteViews.setTextViewTextSize(R.id.temperatureBelowZero, TypedValue.COMPLEX_UNIT_DIP, unitTemperatureSize)
                remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, bigTemperatureSize)
                remoteViews.setTextViewTextSize(R.id.temperatureUnit, TypedValue.COMPLEX_UNIT_DIP, unitTemperatureSize)
                remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_2x2_3x2__locationNameTextSize) * scale / densityDpi)
                remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP, airQualityTextSize)
                remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP, airQualityTextSize)
            } else if (maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_160)) {
                unitTemperatureSize = context.resources.getDimension(R.dimen.widget_2x2_160dp__temperatureUnitAndBelowZeroTextSize) * scale / densityDpi
                bigTemperatureSize = context.resources.getDimension(R.dimen.widget_2x2_160dp__temperatureTextSize) * scale / densityDpi
                airQualityTextSize = context.resources.getDimension(R.dimen.widget_2x2_160dp__miseTextSize) * scale / densityDpi
                remoteViews.setTextViewTextSize(R.id.temperatureBelowZero, TypedValue.COMPLEX_UNIT_DIP, unitTemperatureSize)
                remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, bigTemperatureSize)
                remoteViews.setTextViewTextSize(R.id.temperatureUnit, TypedValue.COMPLEX_UNIT_DIP, unitTemperatureSize)
                remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_2x2_160dp__locationNameTextSize) * scale / densityDpi)
                remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP, airQualityTextSize)
                remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP, airQualityTextSize)
            } else if (maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_180)) {
                unitTemperatureSize = context.resources.getDimension(R.dimen.widget_2x2_180dp__temperatureUnitAndBelowZeroTextSize) * scale / densityDpi
                bigTemperatureSize = context.resources.getDimension(R.dimen.widget_2x2_180dp__temperatureTextSize) * scale / densityDpi
                airQualityTextSize = context.resources.getDimension(R.dimen.widget_2x2_180dp__miseTextSize) * scale / densityDpi
                remoteViews.setTextViewTextSize(R.id.temperatureBelowZero, TypedValue.COMPLEX_UNIT_DIP, unitTemperatureSize)
                remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, bigTemperatureSize)
                remoteViews.setTextViewTextSize(R.id.temperatureUnit, TypedValue.COMPLEX_UNIT_DIP, unitTemperatureSize)
                remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_2x2_180dp__locationNameTextSize) * scale / densityDpi)
                remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP, airQualityTextSize)
                remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP, airQualityTextSize)
            } else {
                unitTemperatureSize = context.resources.getDimension(R.dimen.widget_2x2_200dp__temperatureUnitAndBelowZeroTextSize) * scale / densityDpi
                bigTemperatureSize = context.resources.getDimension(R.dimen.widget_2x2_200dp__temperatureTextSize) * scale / densityDpi
                airQualityTextSize = context.resources.getDimension(R.dimen.widget_2x2_200dp__miseTextSize) * scale / densityDpi
                remoteViews.setTextViewTextSize(R.id.temperatureBelowZero, TypedValue.COMPLEX_UNIT_DIP, unitTemperatureSize)
                remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, bigTemperatureSize)
                remoteViews.setTextViewTextSize(R.id.temperatureUnit, TypedValue.COMPLEX_UNIT_DIP, unitTemperatureSize)
                remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_2x2_200dp__locationNameTextSize) * scale / densityDpi)
                remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP, airQualityTextSize)
                remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP, airQualityTextSize)
            }
            // Black text picks the black control icons but the weather icon from the
            // whiteColorTheme set. Any other value picks the white control icons and the default
            // weather icon set. currentCondition is dereferenced in both branches, so a null one
            // throws into the catch in getRemoteViewWithData.
            if (WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId) == Constant.BLACK) {
                // 아이콘 설정
                settingIconName = "btn_widget_setting_black"
                refreshIconName = "btn_widget_refresh_black"
                locationIconName = "ic_widget_location_black"
                val weatherIconNumber = data.weatherData.data.currentCondition.iconNumber
                weatherIconId = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, weatherIconNumber)
            } else {
                // 아이콘 설정
                settingIconName = "btn_widget_setting_white"
                refreshIconName = "btn_widget_refresh_white"
                locationIconName = "ic_widget_location_white"
                val weatherIconNumber = data.weatherData.data.currentCondition.iconNumber
                weatherIconId = WeatherAPI.getLargeWeatherIconName(context, weatherIconNumber)
            }

            // A non-GPS location keeps the chosen-size GPS icon's space but hides it.
            val gpsIconVisibility = if (data.locationInformation.isGpsLocation) View.VISIBLE else View.INVISIBLE
            // Each case shows exactly one member of every icon group (GPS, setting, refresh,
            // weather, air quality) and sets the other four to GONE, so a variant left visible
            // from another size choice cannot linger. Images go only to the visible member. An
            // unknown string matches nothing, leaving layout defaults and the images set earlier.
            when (widgetSizeType) {
                "default" -> {
                    // The GPS variant uses gpsIconVisibility, while the other groups are always
                    // VISIBLE for the chosen size.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, gpsIconVisibility)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)


                    // Drawables are looked up by name at runtime, using the names picked above
                    // from the text color.
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon, DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage, DrawableAPI.getDrawableUsingStringName(context, settingIconName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage, DrawableAPI.getDrawableUsingStringName(context, refreshIconName))
                    remoteViews.setImageViewResource(R.id.weatherIcon, weatherIconId)
                    // The emoticon from the air-quality grade is provisional. setWidgetWeatherType
                    // later writes the final image to this same view according to the extra-item
                    // type.
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        val value = data.airQualityData.data.overallValue.grade
                        remoteViews.setImageViewResource(
                            R.id.airQualityIcon, EmoticonAPI.getWidgetSmallEmotionDrawable(
                                context, value
                            )
                        )
                    }
                    // Horizontal padding of the update time depends on the layout case: 18dp
                    // normally, 14dp for one column, 20dp for three or more rows. applyDimension
                    // converts dp to px and toInt truncates, e.g. 18dp at density 2.625 → 47.25 →
                    // 47px. Top and bottom padding are set to 0.
                    var textPaddingDp = 18
                    if (column == 1) {
                        textPaddingDp = 14
                    } else if (row >= 3) {
                        textPaddingDp = 20
                    }

                    val textPaddingPx =
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textPaddingDp.toFloat(), context.resources.displayMetrics).toInt()
                    remoteViews.setViewPadding(R.id.updateTime, textPaddingPx, 0, textPaddingPx, 0)
                }
                "very_small" -> {
                    // Same pattern as "default" with the _very_small ids. Its padding steps are
                    // 12dp, 10dp for one column and 14dp for three or more rows.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, gpsIconVisibility)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)

                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_very_small, DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_very_small, DrawableAPI.getDrawableUsingStringName(context, settingIconName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_very_small, DrawableAPI.getDrawableUsingStringName(context, refreshIconName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_very_small, weatherIconId)
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        val value = data.airQualityData.data.overallValue.grade
                        remoteViews.setImageViewResource(
                            R.id.airQualityIcon_very_small, EmoticonAPI.getWidgetSmallEmotionDrawable(
                                context, value
                            )
                        )
                    }
                    // Example: one column at density 3.0 gives 10dp → 30px of padding on each side
                    // of the update time.
                    var textPaddingDp = 12
                    if (column == 1) {
                        textPaddingDp = 10
                    } else if (row >= 3) {
                        textPaddingDp = 14
                    }
                    val textPaddingPx =
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textPaddingDp.toFloat(), context.resources.displayMetrics).toInt()
                    remoteViews.setViewPadding(R.id.updateTime, textPaddingPx, 0, textPaddingPx, 0)
                }
                "small" -> {
                    // Same pattern with the _small ids. Padding is 15dp, 12dp for one column and
                    // 17dp for three or more rows.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, gpsIconVisibility)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)

                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_small, DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_small, DrawableAPI.getDrawableUsingStringName(context, settingIconName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_small, DrawableAPI.getDrawableUsingStringName(context, refreshIconName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_small, weatherIconId)
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        val value = data.airQualityData.data.overallValue.grade
                        remoteViews.setImageViewResource(
                            R.id.airQualityIcon_small, EmoticonAPI.getWidgetSmallEmotionDrawable(
                                context, value
                            )
                        )
                    }
                    // Example: a 3x2 case at density 2.0 gives 17dp → 34px.
                    var textPaddingDp = 15
                    if (column == 1) {
                        textPaddingDp = 12
                    } else if (row >= 3) {
                        textPaddingDp = 17
                    }
                    val textPaddingPx =
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textPaddingDp.toFloat(), context.resources.displayMetrics).toInt()
                    remoteViews.setViewPadding(R.id.updateTime, textPaddingPx, 0, textPaddingPx, 0)
                }
                "large" -> {
                    // Same pattern with the _large ids. Padding is 21dp, 16dp for one column and
                    // 24dp for three or more rows.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, gpsIconVisibility)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)

                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_large, DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_large, DrawableAPI.getDrawableUsingStringName(context, settingIconName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_large, DrawableAPI.getDrawableUsingStringName(context, refreshIconName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_large, weatherIconId)
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        val value = data.airQualityData.data.overallValue.grade
                        remoteViews.setImageViewResource(
                            R.id.airQualityIcon_large, EmoticonAPI.getWidgetSmallEmotionDrawable(
                                context, value
                            )
                        )
                    }
                    var textPaddingDp = 21
                    if (column == 1) {
                        textPaddingDp = 16
                    } else if (row >= 3) {
                        textPaddingDp = 24
                    }
                    val textPaddingPx =
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textPaddingDp.toFloat(), context.resources.displayMetrics).toInt()
                    remoteViews.setViewPadding(R.id.updateTime, textPaddingPx, 0, textPaddingPx, 0)
                }
                "very_large" -> {
                    // Same pattern with the _very_large ids. Padding is 25dp, 18dp for one column
                    // and 27dp for three or more rows.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, gpsIconVisibility)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)

                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_very_large, DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_very_large, DrawableAPI.getDrawableUsingStringName(context, settingIconName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_very_large, DrawableAPI.getDrawableUsingStringName(context, refreshIconName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_very_large, weatherIconId)
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        val value = data.airQualityData.data.overallValue.grade
                        remoteViews.setImageViewResource(
                            R.id.airQualityIcon_very_large, EmoticonAPI.getWidgetSmallEmotionDrawable(
                                context, value
                            )
                        )
                    }
                    // Example: the two-column, short-height case at density 2.625 gives 25dp →
                    // 65.625 → 65px.
                    var textPaddingDp = 25
                    if (column == 1) {
                        textPaddingDp = 18
                    } else if (row >= 3) {
                        textPaddingDp = 27
                    }
                    val textPaddingPx =
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textPaddingDp.toFloat(), context.resources.displayMetrics).toInt()
                    remoteViews.setViewPadding(R.id.updateTime, textPaddingPx, 0, textPaddingPx, 0)
                }
                else -> {
                }
            }
        }

        /**
         * Picks an icon and a "<label> : " text for the extra-item row from the stored extra type.
         * It then sets the icon on the airQualityIcon variant that matches the font size. A stored
         * type that matches no branch leaves the image id at 0 and does not change the container's
         * visibility or text.
         */
        private fun setWidgetWeatherType(
            context: Context,
            data: ResponseData,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            var weatherTypeImageId = 0
            val widgetWeatherType = Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherType(appWidgetId)
            try {
                // The container shows only when air-quality data exists. An emoticon is still
                // computed, for grade 0 when data is missing, and written to the icon below.
                if (widgetWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY) {
                    var grade = 0
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                        grade = data.airQualityData.data.overallValue.grade
                    } else {
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.GONE)
                    }
                    weatherTypeImageId = EmoticonAPI.getWidgetSmallEmotionDrawable(context, grade)
                    remoteViews.setTextViewText(
                        R.id.misemiseText, context.resources.getString(R.string.misemise_current_main_title) + " : "
                    )
                } else if (widgetWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE) {
                    // The container is hidden here, but the grade emoticon is still computed and
                    // written to the icon view below.
                    var value = 0
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        value = data.airQualityData.data.overallValue.grade
                    }
                    weatherTypeImageId = EmoticonAPI.getWidgetSmallEmotionDrawable(context, value)
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.GONE)
                } else if (widgetWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE) {
                    weatherTypeImageId = DrawableAPI.getDrawableUsingStringName(context, "icon_temperature")
                    // An integer reading of 21 gives the label "21° : ". Only the feels-like value
                    // is formatted here, with no helper API.
                    val feelsLikeTemperature = "${data.weatherData.data.currentCondition.temperatureRealFeel}°"
                    remoteViews.setTextViewText(R.id.misemiseText, "$feelsLikeTemperature : ")
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                } else if (widgetWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV) {
                    // UV, precipitation, wind and humidity follow one pattern. The icon comes from
                    // the matching *Icon field of currentCondition and the label from the value
                    // field, each through its own API helper.
                    weatherTypeImageId = UvAPI.getSmallUvIconDrawable(context, data.weatherData.data.currentCondition.uvIndexIcon)
                    val uvDescription = UvAPI.getUvDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.uvIndex)
                    remoteViews.setTextViewText(R.id.misemiseText, "$uvDescription : ")
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                } else if (widgetWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_PRECIPITATION) {
                    weatherTypeImageId = PrecipitationAPI.getSmallPrecipitationIconDrawable(context, data.weatherData.data.currentCondition.precipitationAmountIcon)
                    val precipitationDescription = PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.precipitationAmount)
                    remoteViews.setTextViewText(R.id.misemiseText, "$precipitationDescription : ")
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                } else if (widgetWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_WIND) {
                    weatherTypeImageId = WindAPI.getSmallWindIconDrawable(context, data.weatherData.data.currentCondition.windSpeedIcon)
                    val windSpeedDescription = WindAPI.getWindDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.windSpeed)
                    remoteViews.setTextViewText(R.id.misemiseText, "$windSpeedDescription : ")
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                } else if (widgetWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_HUMIDITY) {
                    weatherTypeImageId = HumidityAPI.getSmallHumidityIconDrawable(context, data.weatherData.data.currentCondition.relativeHumidityIcon)
                    val humidityDescription = HumidityAPI.getHumidityDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.relativeHumidity)
                    remoteViews.setTextViewText(R.id.misemiseText, "$humidityDescription : ")
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                }
            } catch (e: Exception) {
                // Any exception, such as a null currentCondition in the non-air types, falls back
                // to the grade-0 emoticon. Visibility and text written before the throw stay as
                // they are.
                e.printStackTrace()
                val grade = 0
                weatherTypeImageId = EmoticonAPI.getWidgetSmallEmotionDrawable(context, grade)
            }

            // The font size string is read again so the image lands on the same variant
            // setFontSize made visible. An unknown string sets nothing here.
            when (WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)) {
                "default" -> remoteViews.setImageViewResource(R.id.airQualityIcon, weatherTypeImageId)
                "very_small" -> remoteViews.setImageViewResource(R.id.airQualityIcon_very_small, weatherTypeImageId)
                "small" -> remoteViews.setImageViewResource(R.id.airQualityIcon_small, weatherTypeImageId)
                "large" -> remoteViews.setImageViewResource(R.id.airQualityIcon_large, weatherTypeImageId)
                "very_large" -> remoteViews.setImageViewResource(R.id.airQualityIcon_very_large, weatherTypeImageId)
            }
        }


        /**
         * Wires every tap target the 2x2 layouts can contain. The widget id goes only to the
         * setters whose intent must name this widget: re-adding, settings and the
         * background-location warning.
         */
        private fun setClickListeners(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            setClickListener__AppOpenButton(context, remoteViews, "2x2")
            setClickListener__RefreshButton(context, remoteViews)
            setClickListener__PutOurAppToWhitelistButton(context, remoteViews)
            setClickListener__IgnoreToDataSaverModeButton(context, remoteViews)
            setClickListener__PleaseAddWidgetAgainLayout(context, remoteViews, widgetId)
            setClickListener__RestrictBackgroundActivityLayout(context, remoteViews)
            setClickListener__StartConfigureActivityButton(context, remoteViews, widgetId)
            setClickListener__BackgroundLocationPermission(context, remoteViews, widgetId)
            setClickListener__TurnOnGpsServiceLayout(context, remoteViews)
        }


        //ClickListener - 위젯 CLICK - start /////////////////////////////////////////////
        fun setClickListener__PleaseAddWidgetAgainLayout(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            // Opens the 2x2 configure activity for this widget with no action set. requestCode
            // widgetId keeps each widget's PendingIntent separate, and FLAG_UPDATE_CURRENT
            // replaces the stored extras whenever it is rebuilt.
            val intent = Intent(context.applicationContext, C_WidgetConfigureActivity__2x2::class.java)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            val pendingIntent = PendingIntent.getActivity(context, widgetId, intent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT))
            remoteViews.setOnClickPendingIntent(R.id.pleaseAddWidgetAgainLayout, pendingIntent)
        }

        fun setClickListener__StartConfigureActivityButton(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            // The settings button uses the same PendingIntent that getConfigureActivityIntent
            // builds for the background-location warning.
            remoteViews.setOnClickPendingIntent(R.id.settingButton, getConfigureActivityIntent(context, widgetId))
        }

        /**
         * - 2x2 위젯의 설정 화면으로 이동하는 PendingIntent
         */
        fun getConfigureActivityIntent(context: Context, widgetId: Int): PendingIntent {
            val intent = Intent(context.applicationContext, C_WidgetConfigureActivity__2x2::class.java)
            // The action makes this Intent differ under Intent.filterEquals from the one in
            // setClickListener__PleaseAddWidgetAgainLayout. The two PendingIntents therefore stay
            // distinct even though they share the component and requestCode widgetId, and the
            // activity can read the action to tell the entry points apart.
            intent.action = "goToSettingFromWidget"
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a widget, which is
            // outside an activity context. CLEAR_TASK makes the launch begin in a fresh task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            return PendingIntent.getActivity(context, widgetId, intent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT))
        }

        fun setClickListener__BackgroundLocationPermission(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            // The close intent carries no widget id and uses requestCode 0, so every widget shares
            // one close PendingIntent, while the warning body opens this widget's own settings.
            val intentClose = Intent(context.applicationContext, WidgetActionBroadCastReceiver::class.java)
            intentClose.action = "com.calretix.app.WIDGET_WARNING_CLOSE_BUTTON"
            val pendingIntentClose = PendingIntent.getBroadcast(context.applicationContext, 0, intentClose, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT))
            remoteViews.setOnClickPendingIntent(R.id.backgroundLocationPermissionWarningLayout, getConfigureActivityIntent(context, widgetId))
            remoteViews.setOnClickPendingIntent(R.id.backgroundLocationPermissionWarningClose, pendingIntentClose)
        }
        //ClickListener - 위젯 CLICK - end /////////////////////////////////////////////
        private fun showMigrationBanner(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            // Pushes a separate banner layout instead of the weather layout. Both the confirm and
            // the dismiss broadcast go to MigrationBannerClickReceiver and carry the widget id and
            // the type "2x2" as extras.
            val rv = RemoteViews(context.packageName, R.layout.w_widget_layout__migration_2x2)

            val confirmIntent = Intent(context, MigrationBannerClickReceiver::class.java)
            confirmIntent.action = "com.calretix.app.weather.MIGRATION_CONFIRM"
            confirmIntent.putExtra("widget_id", appWidgetId)
            confirmIntent.putExtra("widget_type", "2x2")
            // requestCode appWidgetId gives each widget its own confirm PendingIntent. Extras are
            // not part of Intent matching, so a shared code would let FLAG_UPDATE_CURRENT
            // overwrite one widget's id with another's. FLAG_IMMUTABLE keeps the extras fixed once
            // created.
            val confirmPending = PendingIntent.getBroadcast(
                context, appWidgetId, confirmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // The root and the confirm button carry the same PendingIntent, so a tap on the banner
            // body counts as a confirm.
            rv.setOnClickPendingIntent(R.id.migrationBannerRoot, confirmPending)
            rv.setOnClickPendingIntent(R.id.confirmButton, confirmPending)

            val dismissIntent = Intent(context, MigrationBannerClickReceiver::class.java)
            dismissIntent.action = "com.calretix.app.weather.MIGRATION_DISMISS"
            dismissIntent.putExtra("widget_id", appWidgetId)
            dismissIntent.putExtra("widget_type", "2x2")
            // 확인 버튼과 requestCode가 겹치지 않도록 오프셋을 더함
            val dismissPending = PendingIntent.getBroadcast(
                context, appWidgetId + 10000, dismissIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Example: widget 5 gets confirm request code 5 and dismiss request code 10005. The
            // actions already differ, and the offset keeps the request codes apart as well.
            rv.setOnClickPendingIntent(R.id.dismissButton, dismissPending)

            // This update is final for the id on this pass. The caller continues to the next
            // widget without drawing weather data, adding click targets or recording analytics.
            appWidgetManager.updateAppWidget(appWidgetId, rv)
        }
    }
}
