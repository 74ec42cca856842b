package com.calretix.app.weather.`object`.alarm.weather_alarm

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBAttribute
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBHashKey
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBTable

/**
 * One stored item per id: userId is the hash key, so saving another object with the same id
 * replaces that item. Every property is a nullable var with a default, so Kotlin generates the
 * no-argument constructor the mapper needs, and the mapper can set fields one by one; an attribute
 * missing from an item simply stays null. Each attributeName, not the Kotlin name, is the stored
 * key, so renaming a property is harmless but changing a short code such as "uat" or "ae_rae"
 * leaves existing items unread under the new key.
 */
@DynamoDBTable(tableName = "")
data class WeatherAlarmDO(
    @DynamoDBAttribute(attributeName = "id")
    @DynamoDBHashKey(attributeName = "id")
    var userId: String? = null, // 유저 공유 ID.

    @DynamoDBAttribute(attributeName = "ot")
    var osType: String? = null,

    @DynamoDBAttribute(attributeName = "ov")
    var osVersion: Int? = null,

    @DynamoDBAttribute(attributeName = "av")
    var appVersion: Int? = null,

    @DynamoDBAttribute(attributeName = "cc")
    var countryCode: String? = null, // 국가 코드.

    @DynamoDBAttribute(attributeName = "lg")
    var language: String? = null, // 언어.

    @DynamoDBAttribute(attributeName = "uat")
    var utcAlarmTime: Int? = null, // u -> utc.

    @DynamoDBAttribute(attributeName = "ut")
    var temperatureUnitMode: String? = null, // u -> unit.

    @DynamoDBAttribute(attributeName = "uws")
    var windSpeedUnitMode: String? = null, // u -> unit.

    @DynamoDBAttribute(attributeName = "up")
    var precipitationUnitMode: String? = null, // u -> unit.

    @DynamoDBAttribute(attributeName = "nt")
    var notificationToken: String? = null, // 푸시 알람 토큰.

    @DynamoDBAttribute(attributeName = "iao")
    var alarmOn: Boolean? = null, // i -> is.

    @DynamoDBAttribute(attributeName = "ase")
    var alarmSoundEnabled: Boolean? = null, // a -> alarm.

    @DynamoDBAttribute(attributeName = "iug")
    var usingGps: Boolean? = null, // i -> is.

    @DynamoDBAttribute(attributeName = "ln")
    var locationName: String? = null,

    @DynamoDBAttribute(attributeName = "dn")
    var displayName: String? = null, // d -> display.

    @DynamoDBAttribute(attributeName = "lat")
    var latitude: Double? = null,

    @DynamoDBAttribute(attributeName = "lon")
    var longitude: Double? = null,

    @DynamoDBAttribute(attributeName = "at")
    var alarmTime: Int? = null, // alarm time.

    @DynamoDBAttribute(attributeName = "ae_rae")
    var alarmEnabled_daily: Boolean? = null, // 정기 날씨 알람 On-Off // rae -> regular_alarm_enabled

    @DynamoDBAttribute(attributeName = "ae_ros")
    var alarmEnabled_rainOrSnow: Boolean? = null, // 눈이나 비 On-Off // ros -> rain_or_snow_alarm_enabled

    @DynamoDBAttribute(attributeName = "ae_ldtr")
    var alarmEnabled_largeDailyTemperatureRange: Boolean? = null, // 일교차 클 때 On-Off // ldtr -> large_daily_temperature_range_alarm_enabled

    @DynamoDBAttribute(attributeName = "ae_ltd")
    var alarmEnabled_largeTemperatureDifference: Boolean? = null, // 어제와 오늘 기온차 클 때 On-Off // ltd -> large_temperature_difference_alarm_enabled

    @DynamoDBAttribute(attributeName = "ae_thotc")
    var alarmEnabled_tooHotOrTooCold: Boolean? = null // 너무 덥거나 추울 때 On-Off // thotc -> too_hot_or_too_cold_alarm_enabled
)
