/*
 * Shows a full-screen survey in a WebView, choosing one of four embedded Google Forms pages by the
 * user type passed in the launching intent and by the current language code. onCreate reads the
 * type first, then builds the WebView from the HTML chosen by
 * getSurveyHtmlAccordingToLanguageAndUserType, then wires the close button. Closing by the button
 * or the back key ends the task's activities and shows a thank-you toast.
 */
package com.calretix.app.weather.page.w_survey

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView

import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.ToastAPI
import com.calretix.app.weather.api.api_localization.LanguageCode
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.application.BaseActivity

/**
 * 유저 타입과 언어에 따른 서베이 페이지입니다.
 */
class SurveyActivity: BaseActivity() {

    /**
     * Only the exact value "churn" selects the churn forms; any other string, such as "active",
     * falls to the else branch.
     */
    private var mUserType: String = "churn" // default: "churn"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey)
        // A missing intent, missing extras or missing "user_type" string leaves the default. This
        // must run before setSurveyWebView, because the HTML choice reads mUserType.
        intent?.extras?.getString("user_type")?.let { mUserType = it }
        setSurveyWebView()
        setCloseButtonClickListener()
    }

    private fun setSurveyWebView() {
        findViewById<WebView>(R.id.surveyWebView).apply {
            // JavaScript and a chrome client are set before loading, so the embedded form page can
            // run its scripts.
            this.settings.javaScriptEnabled = true
            this.webChromeClient = WebChromeClient()
            this.loadData(getSurveyHtmlAccordingToLanguageAndUserType(), "text/html", null)
        }
    }

    /**
     * Japanese is tested before Korean, so a code found in both lists gets the Japanese form. For
     * a language in neither list the result stays empty, and the WebView gets empty HTML.
     */
    private fun getSurveyHtmlAccordingToLanguageAndUserType(): String {
        var surveyHtml = ""
        val languageCode = LocalizationAPI.getLanguageCode()

        if (mUserType == "churn") {
            when {
                LanguageCode.LANGUAGE_JAPANESE.contains(languageCode) -> {
                    surveyHtml =
                        "<iframe src=\"https://docs.google.com/forms/d/e/1FAIpQLSeEKPhgSQUYvDYtSteODPlKv4JwHUatonYrKIhTdDTLKrv08Q/viewform?embedded=true\" width=\"100%\" height=\"100%\" frameborder=\"0\" marginheight=\"0\" marginwidth=\"0\">로드 중…</iframe>"
                }
                LanguageCode.LANGUAGE_KOREAN.contains(languageCode) -> {
                    surveyHtml =
                        "<iframe src=\"https://docs.google.com/forms/d/e/1FAIpQLSf-28qRY0fY1SI2IYL-B0Oavvrso0alGOIy7E3rWQt9k5ZRLQ/viewform?embedded=true\" width=\"100%\" height=\"100%\" frameborder=\"0\" marginheight=\"0\" marginwidth=\"0\">로드 중…</iframe>"
                }
            }
        } else {
            when {
                LanguageCode.LANGUAGE_JAPANESE.contains(languageCode) -> {
                    surveyHtml =
                        "<iframe src=\"https://docs.google.com/forms/d/e/1FAIpQLScLUQHQe1E-5IlF7OXcc6qBtxd-2PTKFW_d243bgQ8kA7U5lA/viewform?embedded=true\" width=\"100%\" height=\"100%\" frameborder=\"0\" marginheight=\"0\" marginwidth=\"0\">로드 중…</iframe>"
                }
                LanguageCode.LANGUAGE_KOREAN.contains(languageCode) -> {
                    surveyHtml =
                        "<iframe src=\"https://docs.google.com/forms/d/e/1FAIpQLSdgIDLPnztgOzpIK2zYBwALubjzwQH2DCrNxEBdJ5RROih-yQ/viewform?embedded=true\" width=\"100%\" height=\"100%\" frameborder=\"0\" marginheight=\"0\" marginwidth=\"0\">로드 중…</iframe>"
                }
            }
        }

        return surveyHtml
    }

    private fun setCloseButtonClickListener() {
        findViewById<ImageView>(R.id.surveyCloseButton).setOnClickListener { onBackPressed() }
    }

    /**
     * The close button and the system back key both come here. finishAffinity closes this activity
     * and the ones below it in the task that share its affinity, then the thank-you toast is
     * shown.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
        ToastAPI.showLongToast(this, getString(R.string.toast_thanks_for_survey_message))
    }
}
