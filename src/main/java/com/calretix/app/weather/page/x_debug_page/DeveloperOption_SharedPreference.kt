/*
 * Stores the developer options in a private SharedPreferences file named after the class, with one
 * property per key. Each getter reads the file directly, and each setter writes through one shared
 * editor with apply(). Values set by DeveloperOptionActivity can therefore be seen by any later
 * reader. isDevOptionDefaultNetworkType combines the switch and the type into one check.
 */
package com.calretix.app.weather.page.x_debug_page

import android.content.Context

class DeveloperOption_SharedPreference(context: Context) {
    private val CLASS_NAME = "DeveloperOption_SharedPreference"

    /**
     * It uses the application context, so the instance does not hold on to the activity that
     * created it.
     */
    private val sharedPreference = context.applicationContext.getSharedPreferences(
        CLASS_NAME, Context.MODE_PRIVATE
    )

    /**
     * One editor is shared by all setters, and each apply() updates memory at once and writes to
     * disk asynchronously.
     */
    private val editor = sharedPreference.edit()

    private val DEVELOPER_OPTION_IS_ENABLED: String =
        "DEVELOPER_OPTION_IS_ENABLED" // 개발자옵션 사용 여부

    private val DEVELOPER_OPTION_TYPE: String =
        "DEVELOPER_OPTION_TYPE" // 개발자옵션 타입 ex) Default, Production, Test

    private val DEVELOPER_OPTION_DOMAIN: String = "DEVELOPER_OPTION_DOMAIN" // 개발자옵션 도메인

    private val DEVELOPER_CUSTOM_DOMAIN_HTTP: String =
        "DEVELOPER_CUSTOM_DOMAIN_HTTP" // 개발자옵션 커스텀 도메인 HTTPS Or HTTP
    private val DEVELOPER_CUSTOM_DOMAIN_IP: String =
        "DEVELOPER_CUSTOM_DOMAIN_IP" // 개발자옵션 커스텀 도메인 IP Or Domain
    private val DEVELOPER_CUSTOM_DOMAIN_PORT: String =
        "DEVELOPER_CUSTOM_DOMAIN_PORT" // 개발자옵션 커스텀 도메인 Port

    var developerOptionIsEnabled: Boolean
        get() = sharedPreference.getBoolean(DEVELOPER_OPTION_IS_ENABLED, false)
        set(isEnabled) {
            editor.putBoolean(DEVELOPER_OPTION_IS_ENABLED, isEnabled).apply()
        }

    /**
     * Every getter passes a non-null default and every setter takes a non-null String, so the !!
     * holds; an unset type reads as Default and an unset domain reads as the production domain.
     */
    var developerOptionType: String
        get() = sharedPreference.getString(
            DEVELOPER_OPTION_TYPE,
            DeveloperOptionActivity.DevOption_Default
        )!!
        set(type) {
            editor.putString(DEVELOPER_OPTION_TYPE, type).apply()
        }

    var developerOptionDomain: String
        get() = sharedPreference.getString(
            DEVELOPER_OPTION_DOMAIN,
            DeveloperOptionActivity.DevOption_Production_Domain
        )!!
        set(domain) {
            editor.putString(DEVELOPER_OPTION_DOMAIN, domain).apply()
        }

    var developerOptionCustomDomainHttp: String
        get() = sharedPreference.getString(DEVELOPER_CUSTOM_DOMAIN_HTTP, "https")!!
        set(type) {
            editor.putString(DEVELOPER_CUSTOM_DOMAIN_HTTP, type).apply()
        }

    var developerOptionCustomDomainIp: String
        get() = sharedPreference.getString(DEVELOPER_CUSTOM_DOMAIN_IP, "")!!
        set(ip) {
            editor.putString(DEVELOPER_CUSTOM_DOMAIN_IP, ip).apply()
        }

    var developerOptionCustomDomainPort: String
        get() = sharedPreference.getString(DEVELOPER_CUSTOM_DOMAIN_PORT, "")!!
        set(port) {
            editor.putString(DEVELOPER_CUSTOM_DOMAIN_PORT, port).apply()
        }

    val isDevOptionDefaultNetworkType: Boolean
        get() {
            val isDeveloperOptionEnable: Boolean = this.developerOptionIsEnabled
            val devOptionTypeEqualsDefault: Boolean =
                developerOptionType == DeveloperOptionActivity.DevOption_Default

            // This is true when the switch is off or the type is Default; for example, enabled
            // with Test gives false, and disabled with Test gives true.
            return !isDeveloperOptionEnable || (isDeveloperOptionEnable && devOptionTypeEqualsDefault)
        }
}
