package com.calretix.app.weather.page.x_debug_page

import android.text.SpannableString
import com.calretix.app.weather.page.a_base.BaseActivity

class DeveloperOptionActivity : BaseActivity() {
    companion object {
        /**
         * Type values stored in DeveloperOption_SharedPreference.developerOptionType. Default is
         * what an unset type reads as.
         */
        const val DevOption_Default: String = "Default" // Default
        const val DevOption_Production: String = "Production" // 실서버 국내
        const val DevOption_Test: String = "Test" // 테스트 국내
        const val DevOption_Canary: String = "Canary" // 테스트 국내
        const val DevOption_Global_Production: String = "Global-Production" // 실서버 해외
        const val DevOption_Global_Test: String = "Global-Test" // 테스트 해외
        const val DevOption_Global_Canary: String = "Global-Canary" // 테스트 해외
        const val DevOption_Custom: String = "Custom"

        const val DevOption_Production_Domain: String = "https://api.weatherapp.example"
        const val DevOption_Test_Domain: String = "https://test-api.weatherapp.example"
        /**
         * The canary domains are the matching production hosts on port 8080.
         */
        const val DevOption_Canary_Domain: String = "https://api.weatherapp.example:8080"
        const val DevOption_Global_Production_Domain: String =
            "https://global-api.weatherapp.example"
        const val DevOption_Global_Test_Domain: String =
            "https://test-global-api.weatherapp.example"
        const val DevOption_Global_Canary_Domain: String =
            "https://global-api.weatherapp.example:8080"
    }

    /**
     * Pairs a display label with a type constant and its domain.
     */
    data class DeveloperOption(val name: SpannableString, val type: String, val domain: String)
}
