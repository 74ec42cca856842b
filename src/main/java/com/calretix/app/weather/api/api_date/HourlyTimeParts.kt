/*
 * Holds one hour label split into marker and number, plus layout hints.
 */
package com.calretix.app.weather.api.api_date

data class HourlyTimeParts(
    val amPmText: String?,
    val hourText: String,
    val isAmPmBefore: Boolean,
    val useVerticalLayout: Boolean = false
)
