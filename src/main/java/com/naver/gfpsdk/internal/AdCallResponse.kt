/*
 * Holds one parsed ad-call response and moves it between three forms: a JSONObject read by
 * createFromJSONObject, a JSONObject written by toJson under the same keys, and an Android Parcel.
 * The parcel path is strictly positional: writeToParcel writes every field in a fixed order, and
 * ParcelCreator must read them back in exactly that order. Nullable nested objects are preceded by
 * a 0/1 presence int, and the ads list is preceded by its count. JSON parsing is lenient about
 * missing keys, but any exception thrown while building the object yields null instead of a
 * partial response.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import org.json.JSONArray
import org.json.JSONObject

data class AdCallResponse(
    val requestId: String,
    val head: AdHead?,
    val eventTracking: EventTracking?,
    val adUnit: String,
    val ads: List<Ad>,
    val randomNumber: Int,
    val adDuplicationKeys: List<String>,
    val advertiserDomains: List<String>,
    val videoSkipMin: Int,
    val videoSkipAfter: Int,
    val config: AdConfig?,
) : Parcelable {
    fun toJson(): JSONObject = JSONObject().apply {
        put(KEY_REQUEST_ID, requestId)
        // JSONObject.put with a null value removes the key, so a missing head, eventTracking or
        // config is left out of the output entirely.
        put(KEY_HEAD, head?.toJson())
        put(KEY_EVENT_TRACKING, eventTracking?.toJson())
        put(KEY_AD_UNIT, adUnit)
        put(KEY_ADS, JSONArray(ads.map { it.toJson() }))
        put(KEY_RANDOM_NUMBER, randomNumber)
        put(KEY_AD_DUPLICATION_KEYS, JSONArray(adDuplicationKeys))
        put(KEY_ADVERTISER_DOMAINS, JSONArray(advertiserDomains))
        put(KEY_VIDEO_SKIP_MIN, videoSkipMin)
        put(KEY_VIDEO_SKIP_AFTER, videoSkipAfter)
        put(KEY_CONFIG, config?.toJson())
    }

    companion object : JSONUnmarshallable<AdCallResponse> {
        const val KEY_REQUEST_ID = "requestId"
        const val KEY_HEAD = "head"
        const val KEY_EVENT_TRACKING = "eventTracking"
        const val KEY_AD_UNIT = "adUnit"
        const val KEY_ADS = "ads"
        const val KEY_RANDOM_NUMBER = "randomNumber"
        const val KEY_AD_DUPLICATION_KEYS = "adDuplicationKeys"
        const val KEY_ADVERTISER_DOMAINS = "advertiserDomains"
        const val KEY_VIDEO_SKIP_MIN = "videoSkipMin"
        const val KEY_VIDEO_SKIP_AFTER = "videoSkipAfter"
        const val KEY_CONFIG = "config"

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<AdCallResponse> = ParcelCreator()

        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): AdCallResponse? {
            // A null input gives null without reaching the parsing block below.
            jsonObject ?: return null

            // runCatching turns any exception from a nested factory or list conversion into a null
            // result, so one malformed section discards the whole response. Missing scalar keys do
            // not throw: optString gives an empty string and optInt gives 0.
            return runCatching {
                AdCallResponse(
                    requestId = jsonObject.optString(KEY_REQUEST_ID),
                    head = AdHead.createFromJSONObject(jsonObject.optJSONObject(KEY_HEAD)),
                    eventTracking = EventTracking.createFromJSONObject(jsonObject.optJSONObject(KEY_EVENT_TRACKING)),
                    adUnit = jsonObject.optString(KEY_AD_UNIT),
                    ads = jsonObject.optJSONArray(KEY_ADS).toList { Ad.createFromJSONObject(it) },
                    randomNumber = jsonObject.optInt(KEY_RANDOM_NUMBER),
                    adDuplicationKeys = jsonObject.optJSONArray(KEY_AD_DUPLICATION_KEYS).toStringList(),
                    advertiserDomains = jsonObject.optJSONArray(KEY_ADVERTISER_DOMAINS).toStringList(),
                    videoSkipMin = jsonObject.optInt(KEY_VIDEO_SKIP_MIN),
                    videoSkipAfter = jsonObject.optInt(KEY_VIDEO_SKIP_AFTER),
                    config = AdConfig.createFromJSONObject(jsonObject.optJSONObject(KEY_CONFIG))
                )
            }.getOrNull()
        }
    }

    private class ParcelCreator : Parcelable.Creator<AdCallResponse> {
        /**
         * Reads fields in the same order writeToParcel wrote them. Swapping any two reads would
         * shift every later field onto the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): AdCallResponse =
            AdCallResponse(
                requestId = parcel.readString()!!,
                head = parcel.readInt().takeIf { it != 0 }?.run { AdHead.CREATOR.createFromParcel(parcel) },
                eventTracking = parcel.readInt().takeIf { it != 0 }?.run { EventTracking.CREATOR.createFromParcel(parcel) },
                adUnit = parcel.readString()!!,
                ads = List(parcel.readInt()) { Ad.CREATOR.createFromParcel(parcel) },
                randomNumber = parcel.readInt(),
                adDuplicationKeys = parcel.createStringArrayList()!!,
                advertiserDomains = parcel.createStringArrayList()!!,
                videoSkipMin = parcel.readInt(),
                videoSkipAfter = parcel.readInt(),
                config = parcel.readInt().takeIf { it != 0 }?.run { AdConfig.CREATOR.createFromParcel(parcel) }
            )

        override fun newArray(size: Int): Array<out AdCallResponse?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * Example: with head null and eventTracking set, the stream holds requestId, then 0, then 1
     * followed by the eventTracking data, then adUnit. The reader sees the 0, skips head and stays
     * aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        if (head == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            head.writeToParcel(parcel, flags)
        }
        if (eventTracking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            eventTracking.writeToParcel(parcel, flags)
        }
        parcel.writeString(adUnit)
        // The size prefix is required because each Ad consumes a variable number of bytes and the
        // reader cannot otherwise know where the list ends.
        parcel.writeInt(ads.size)
        ads.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(randomNumber)
        parcel.writeStringList(adDuplicationKeys)
        parcel.writeStringList(advertiserDomains)
        parcel.writeInt(videoSkipMin)
        parcel.writeInt(videoSkipAfter)
        if (config == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            config.writeToParcel(parcel, flags)
        }
    }

}
