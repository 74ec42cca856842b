/*
 * A debug screen that picks which server the app talks to and saves the choice in
 * DeveloperOption_SharedPreference. onCreate builds one radio button per entry of options, in list
 * order, and tags each with its index. It checks the button whose type matches the stored type,
 * then fills the switch and the custom scheme, host and port fields from the preference. The save
 * button calls save, which maps the checked button back to options by its tag, writes every field
 * and the resolved domain, and closes the screen.
 */
package com.calretix.app.weather.page.x_debug_page

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import com.calretix.app.weather.R
import com.calretix.app.weather.page.a_base.BaseActivity

class DeveloperOptionActivity : BaseActivity() {
    companion object {
        /**
         * These type names are stored as they are in the preference.
         * DeveloperOption_SharedPreference compares the stored type with DevOption_Default, and
         * save compares it with DevOption_Custom to decide whether the domain is built from the
         * custom fields.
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
        const val DevOption_Canary_Domain: String = "https://api.weatherapp.example:8080"
        const val DevOption_Global_Production_Domain: String =
            "https://global-api.weatherapp.example"
        const val DevOption_Global_Test_Domain: String =
            "https://test-global-api.weatherapp.example"
        const val DevOption_Global_Canary_Domain: String =
            "https://global-api.weatherapp.example:8080"
    }

    /**
     * The order matters, because each entry's list index becomes its radio button's tag and index
     * 0 is the fallback in save.
     */
    private val options: List<DeveloperOption> by lazy {
        listOf(
            option(DevOption_Default, ""),
            option(DevOption_Production, DevOption_Production_Domain),
            option(DevOption_Test, DevOption_Test_Domain),
            option(DevOption_Canary, DevOption_Canary_Domain),
            option(DevOption_Global_Production, DevOption_Global_Production_Domain),
            option(DevOption_Global_Test, DevOption_Global_Test_Domain),
            option(DevOption_Global_Canary, DevOption_Global_Canary_Domain),
            option(DevOption_Custom, ""),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.x_developer_option_activity)

        val preference = DeveloperOption_SharedPreference(this)
        val radioGroup = findViewById<RadioGroup>(R.id.developerOptionRadioGroup)
        options.forEachIndexed { index, option ->
            radioGroup.addView(RadioButton(this).apply {
                // The buttons are created in code, so each needs a generated id for RadioGroup to
                // track which one is checked.
                id = View.generateViewId()
                tag = index
                text = option.name
                // If the stored type matches no entry, no button starts checked.
                isChecked = option.type == preference.developerOptionType
            })
        }
        findViewById<Switch>(R.id.developerOptionSwitch).isChecked = preference.developerOptionIsEnabled
        findViewById<EditText>(R.id.customDomainHttpEditText).setText(preference.developerOptionCustomDomainHttp)
        findViewById<EditText>(R.id.customDomainIpEditText).setText(preference.developerOptionCustomDomainIp)
        findViewById<EditText>(R.id.customDomainPortEditText).setText(preference.developerOptionCustomDomainPort)
        findViewById<Button>(R.id.developerOptionSaveButton).setOnClickListener { save(preference) }
    }

    /**
     * Stores the switch, the checked type with its domain, and the custom scheme, host and port;
     * ApiService reads them on its next request.
     */
    private fun save(preference: DeveloperOption_SharedPreference) {
        val radioGroup = findViewById<RadioGroup>(R.id.developerOptionRadioGroup)
        val checked = radioGroup.findViewById<RadioButton>(radioGroup.checkedRadioButtonId)
        // With nothing checked, checkedRadioButtonId is -1, findViewById returns null and the
        // first entry, Default, is used.
        val option = options[(checked?.tag as Int?) ?: 0]
        val scheme = findViewById<EditText>(R.id.customDomainHttpEditText).text.toString().trim()
        val host = findViewById<EditText>(R.id.customDomainIpEditText).text.toString().trim()
        val port = findViewById<EditText>(R.id.customDomainPortEditText).text.toString().trim()

        preference.developerOptionIsEnabled = findViewById<Switch>(R.id.developerOptionSwitch).isChecked
        preference.developerOptionType = option.type
        // An empty scheme field is stored as "https", and the custom domain below reads that
        // stored value back so the two agree.
        preference.developerOptionCustomDomainHttp = scheme.ifEmpty { "https" }
        preference.developerOptionCustomDomainIp = host
        preference.developerOptionCustomDomainPort = port
        preference.developerOptionDomain = if (option.type == DevOption_Custom) {
            "${preference.developerOptionCustomDomainHttp}://$host" + (if (port.isEmpty()) "" else ":$port")
        } else {
            // An entry with no domain of its own, which here can only be Default, stores the
            // production domain.
            option.domain.ifEmpty { DevOption_Production_Domain }
        }
        finish()
    }

    /** The label is the type, with its domain on a smaller second line. */
    private fun option(type: String, domain: String): DeveloperOption {
        val name = SpannableString(if (domain.isEmpty()) type else "$type\n$domain")
        if (domain.isNotEmpty()) {
            // The span starts after the type and its newline; for Test it covers index 5 to the
            // end, which shrinks only the domain line to 80% size.
            name.setSpan(RelativeSizeSpan(0.8f), type.length + 1, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return DeveloperOption(name, type, domain)
    }

    data class DeveloperOption(val name: SpannableString, val type: String, val domain: String)
}
