/*
 * Wraps a selection callback as a no-argument function that passes false, the stored favorite and
 * its possibly null weather data.
 */
package com.calretix.app.weather.widget.glance.common.config

import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite

internal class WidgetFavoriteListScreenSelectComplete(
    private val onSelectComplete: (Boolean, Favorite?, ResponseData?) -> Unit,
    private val favorite: Favorite,
    private val responseData: ResponseData?
) : () -> Unit {
    override fun invoke() {
        onSelectComplete(false, favorite, responseData)
    }
}
