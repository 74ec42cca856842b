package com.calretix.app.weather.api.api_location.fetch_address

import android.content.Context
import android.location.Address

import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.`object`.data.LocationInformation

/**
 * Builds a place name from a geocoded Address. The format depends on both the app language and the
 * address country. Every path returns a String, and returns "" when every field used is null.
 */
class ConvertLocationNameAPI(
    private val context: Context,
    private val address: Address
) {
    /**
     * Address fields are read once here and any of them may be null. Each converter falls back
     * through them in its own order.
     */
    private val countryCode = address.countryCode
    private val locality = address.locality
    private val subLocality = address.subLocality
    private val thoroughfare = address.thoroughfare
    private val adminArea = address.adminArea
    private val subAdminArea = address.subAdminArea
    private val countryName = address.countryName
    private val fullLocationName = address.getAddressLine(0)

    /**
     * A layout is chosen only when the language code and the country code both match. A
     * Korean-language user located in Japan, for example, gets the default layout.
     */
    fun convertLocationNameUsingAddress(): String {
        return when {
            isKorean() -> convertAddressToKorean()
            isJapanese() -> convertAddressToJapanese()
            isAmerican() -> convertAddressToAmerican()
            else -> convertAddressToDefault()
        }
    }

    /**
     Settings-> system-> language 언어에 한국어가 위치해 있으면서, 사용자 위치가 대한민국이면, CountryCode == 'KR' 이 나온다.
     */
    private fun isKorean(): Boolean {
        return LocalizationAPI.languageCode == "ko" && countryCode == "KR"
    }

    /**
     Settings-> system-> language 언어에 일본어가 위치해 있으면서, 사용자 위치가 일본이면, CountryCode == 'JP' 이 나온다.
     */
    private fun isJapanese(): Boolean {
        return LocalizationAPI.languageCode == "ja" && countryCode == "JP"
    }

    /**
     Settings-> system-> language 언어에 영어가 위치해 있으면서, 사용자 위치가 미국이면, CountryCode == 'US' 이 나온다.
     */
    private fun isAmerican(): Boolean {
        return LocalizationAPI.languageCode == "en" && countryCode == "US"
    }

    /**
     *  ex. subAdminArea : 광주광역시
     *      adminArea : 광주광역시
     *      countryName : 대한민국
     *      locality : 광산구
     *      subLocality : null
     */
    private fun convertAddressToKorean(): String {
        // A street name is prefixed with the nearest wider area, subLocality before locality,
        // joined by one space.
        if (thoroughfare != null) {
            if (subLocality != null) {
                return subLocality + " " + thoroughfare
            } else if (locality != null) {
                return locality + " " + thoroughfare
            } else {
                return thoroughfare
            }
        } else if (subLocality != null) {
            if (locality != null) {
                return locality + " " + subLocality
            }
            return subLocality
        } else if (locality != null) {
            if (subAdminArea != null) {
                // ex.     광주광역시 광산구
                return subAdminArea + " " + locality
            } else if (adminArea != null) {
                // ex.     경기 성남시
                return adminArea + " " + locality
            }
            // ex.     광산구
            return locality
        } else if (subAdminArea != null) {
            if (adminArea != null) {
                // ex.     부산 해운대구
                return adminArea + " " + subAdminArea
            }
            // ex.    광주광역시
            return subAdminArea
        } else if (adminArea != null) {
            // ex.     광주광역시
            return adminArea
        } else if (countryName != null) {
            // ex.     대한민국
            return countryName
        } else if (fullLocationName != null) {
            return fullLocationName
        }

        return ""
    }

    /**
     *  Uses the part of the full address between adminArea and thoroughfare,
     *  falling back to the most specific available field.
     */
    private fun convertAddressToJapanese(): String {
        var address = subLocality
            ?: locality
            ?: subAdminArea
            ?: adminArea
            ?: countryName
            ?: this.fullLocationName
            ?: ""

        // Slicing runs only when adminArea and a named thoroughfare exist. A thoroughfare of
        // "Unnamed Road" goes straight to the fallback.
        if (adminArea != null && thoroughfare != null && thoroughfare != "Unnamed Road") {
            // If adminArea is not in the full line, split[1] throws and the fallback is returned.
            // A null full line also throws here. If thoroughfare is not found, everything after
            // adminArea is returned.
            try {
                // text after adminArea
                val split = fullLocationName!!.split(adminArea!!)
                // text before thoroughfare
                val split2 = split[1].split(thoroughfare!!)
                // Surrounding spaces are kept. "X-ken Y-shi Z 1-2" with adminArea "X-ken" and
                // thoroughfare "Z" returns " Y-shi ".
                return split2[0]
            } catch (ignored: Exception) {
            }
        }

        return address
    }

    /**
     *  ex. subLocality : Puyallup
     *      locality : N/A
     *      adminArea : WA
     *      countryName : United States
     *      subAdminArea : Pierce County
     */
    private fun convertAddressToAmerican(): String {
        // Unlike the default layout, subLocality is preferred over locality here.
        if (subLocality != null) {
            // ex.      Puyallup
            return subLocality
        } else if (locality != null) {
            return locality
        } else if (subAdminArea != null) {
            // ex.      Pierce County
            return subAdminArea
        } else if (adminArea != null) {
            // ex.      WA
            return adminArea
        } else if (countryName != null) {
            // ex.      United States
            return countryName
        } else if (fullLocationName != null) {
            return fullLocationName
        } else {
            return ""
        }
    }

    /**
     * locality is preferred over subLocality, the reverse of the American order.
     */
    private fun convertAddressToDefault(): String {
        if (locality != null) {
            return locality
        } else if (subLocality != null) {
            return subLocality
        } else if (subAdminArea != null) {
            return subAdminArea
        } else if (adminArea != null) {
            return adminArea
        } else if (countryName != null) {
            return countryName
        } else if (fullLocationName != null) {
            return fullLocationName
        } else {
            return ""
        }
    }

    /**
     Short variant of convertLocationNameUsingAddress().
     */
    fun convertDisplayNameUsingAddressForShortName(): String {
        return when {
            isKorean() -> convertShortAddressToKorean()
            isJapanese() -> convertShortAddressToJapanese()
            isAmerican() -> convertShortAddressToAmerican()
            else -> convertShortAddressToDefault()
        }
    }

    /**
     *  ex. subAdminArea : 광주광역시
     *      adminArea : 광주광역시
     *      countryName : 대한민국
     *      locality : 광산구
     *      subLocality : null
     */
    private fun convertShortAddressToKorean(): String {
        // The short form is the single most specific field, with no prefix. thoroughfare comes
        // first.
        if (thoroughfare != null) {
            return thoroughfare
        } else if (subLocality != null) {
            return subLocality
        } else if (locality != null) {
            // ex.     광산구
            return locality
        } else if (subAdminArea != null) {
            // ex.     광주광역시
            return subAdminArea
        } else if (adminArea != null) {
            // ex.     광주광역시
            return adminArea
        } else if (countryName != null) {
            // ex.     대한민국
            return countryName
        } else if (fullLocationName != null) {
            return fullLocationName
        } else {
            return ""
        }
    }

    /**
     *  Uses the part of the full address between adminArea and thoroughfare,
     *  without subAdminArea, locality and subLocality, falling back to the most
     *  specific available field.
     */
    private fun convertShortAddressToJapanese(): String {
        var address = subLocality
            ?: locality
            ?: subAdminArea
            ?: adminArea
            ?: countryName
            ?: this.fullLocationName
            ?: ""

        if (adminArea != null && thoroughfare != null && thoroughfare != "Unnamed Road") {
            try {
                // text after adminArea
                val split = fullLocationName!!.split(adminArea!!)
                // text before thoroughfare
                val split2 = split[1].split(thoroughfare!!)

                // This is the slice between adminArea and thoroughfare, as in the full Japanese
                // name.
                address = split2[0]

                // replace removes every occurrence and leaves the spaces around it. " Y-shi Z-cho
                // " minus locality "Y-shi" gives "  Z-cho ". The result can be blank.
                if (subAdminArea != null && address.contains(subAdminArea!!)) {
                    address = address.replace(subAdminArea!!, "")
                }
                if (locality != null && address.contains(locality!!)) {
                    address = address.replace(locality!!, "")
                }
                if (subLocality != null && address.contains(subLocality!!)) {
                    address = address.replace(subLocality!!, "")
                }

                return address
            } catch (ignored: Exception) {
            }
        }

        return address
    }

    /**
     *  ex. subLocality : Puyallup
     *      locality : N/A
     *      adminArea : WA
     *      countryName : United States
     *      subAdminArea : Pierce County
     */
    private fun convertShortAddressToAmerican(): String {
        if (subLocality != null) {
            // ex.      Puyallup
            return subLocality
        } else if (locality != null) {
            return locality
        } else if (subAdminArea != null) {
            return subAdminArea
        } else if (adminArea != null) {
            // ex.      WA
            return adminArea
        } else if (countryName != null) {
            // ex.      United States
            return countryName
        } else if (fullLocationName != null) {
            return fullLocationName
        } else {
            return ""
        }
    }

    private fun convertShortAddressToDefault(): String {
        if (locality != null) {
            return locality
        } else if (subLocality != null) {
            return subLocality
        } else if (subAdminArea != null) {
            return subAdminArea
        } else if (adminArea != null) {
            return adminArea
        } else if (countryName != null) {
            return countryName
        } else if (fullLocationName != null) {
            return fullLocationName
        } else {
            return ""
        }
    }

    companion object {

        /**
         * A GPS name longer than 20 UTF-16 chars falls back to the short name. A non-GPS location
         * always shows displayName.
         */
        fun displayLocationNameAccordingToIsUsingGps(locationInformation: LocationInformation): String {
            return if (locationInformation.isGpsLocation) {
                if (locationInformation.displayName.length > 20) {
                    locationInformation.shortDisplayName
                } else {
                    locationInformation.displayName
                }
            } else {
                locationInformation.displayName
            }
        }

        /**
         * Only GPS locations use shortDisplayName. Other locations return displayName unchanged.
         */
        fun shortLocationNameAccordingToIsUsingGps(locationInformation: LocationInformation): String {
            return if (locationInformation.isGpsLocation) {
                locationInformation.shortDisplayName
            } else {
                locationInformation.displayName
            }
        }

    }

}
