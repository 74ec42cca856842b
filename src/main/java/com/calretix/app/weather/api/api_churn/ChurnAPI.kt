/*
 * Decides which churn-user dialog code to return, as a Constant string. The entry method gates on
 * the first-user flag and the A/B test flags, then delegates to one of two helpers. Both helpers
 * give a non-normal result only for Japanese or Korean language codes, and both inspect the saved
 * analytics event list. The survey helper strips passive events from that list and checks that
 * nothing remains. The tutorial helper classifies the user by which engagement events are absent.
 */
package com.calretix.app.weather.api.api_churn

import android.content.Context
import com.calretix.app.weather.a_abtest_manager.AbTestManager
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_localization.LanguageCode
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.shared_preference.NumberOfVisit_SharedPreference

class ChurnAPI {

    companion object {

        /**
         * Returns NORMAL_CHURN_USER unless isFirstUser is true. When the survey flag is on, the
         * tutorial is never tried, even if the survey check fails: survey on, survey check false
         * and tutorial on still yields NORMAL_CHURN_USER.
         */
        fun showDialogForChurnUserAccordingToAbTest(context: Context): String {
            var typeOfDialog = Constant.NORMAL_CHURN_USER
            // Both A/B flags are read before the first-user check, so they are queried for every
            // user.
            val showChurnSurvey = AbTestManager.showChurnSurvey()
            val showChurnTutorial = AbTestManager.showChurnTutorialDialog()
            if (NumberOfVisit_SharedPreference.isFirstUser(context)) {
                if (showChurnSurvey) {
                    if (showChurnUserSurveyDialog())
                        typeOfDialog = Constant.CHURN_SURVEY_USER
                } else if (showChurnTutorial) {
                    typeOfDialog = showChurnUserTutorialDialog()
                }
            }
            return typeOfDialog
        }

        /**
         * True only for a Japanese or Korean language code combined with a non-null event list
         * that is empty once passive events are removed.
         */
        fun showChurnUserSurveyDialog(): Boolean {
            val currentLanguage = LocalizationAPI.getLanguageCode()

            val isJapaneseKoreanLanguageDevice = (LanguageCode.LANGUAGE_JAPANESE.contains(currentLanguage)
                    || LanguageCode.LANGUAGE_KOREAN.contains(currentLanguage))

            var enoughConditionToShowChurnUserSurvey = false

            // Passive events are dropped; the survey is shown only if nothing else was logged
            val savedEventList = WeatherAnalyticsAPI.getSavedEventList()
            // A null list leaves the condition false, so no survey is shown.
            if (savedEventList != null) {
                // Removal happens in place on the list returned by getSavedEventList.
                if (savedEventList.contains("app_open"))
                    savedEventList.remove("app_open")

                if (savedEventList.contains("app_open_again_too_fast"))
                    savedEventList.remove("app_open_again_too_fast")

                if (savedEventList.contains("status_bar_installed"))
                    savedEventList.remove("status_bar_installed")

                if (savedEventList.contains("status_bar_seen"))
                    savedEventList.remove("status_bar_seen")

                if (savedEventList.contains("main_click__favorite_setting"))
                    savedEventList.remove("main_click__favorite_setting")

                if (savedEventList.contains("menu_favorite_setting"))
                    savedEventList.remove("menu_favorite_setting")

                if (savedEventList.contains("favorite_add_location"))
                    savedEventList.remove("favorite_add_location")

                if (savedEventList.contains("view_pager_swiped"))
                    savedEventList.remove("view_pager_swiped")

                if (savedEventList.contains("scroll_horizontal__hourly_forecast"))
                    savedEventList.remove("scroll_horizontal__hourly_forecast")

                if (savedEventList.contains("scroll_to_middle_banner"))
                    savedEventList.remove("scroll_to_middle_banner")

                if (savedEventList.contains("scroll_to_daily_forecast"))
                    savedEventList.remove("scroll_to_daily_forecast")

                if (savedEventList.contains("scroll_to_mini_map"))
                    savedEventList.remove("scroll_to_mini_map")

                if (savedEventList.contains("scroll_to_bottom"))
                    savedEventList.remove("scroll_to_bottom")

                // For example, [app_open, status_bar_seen] empties out and gives true, while
                // [app_open, weather_element_clicked] leaves one event and gives false.
                enoughConditionToShowChurnUserSurvey = savedEventList.isEmpty()
            }
            return (isJapaneseKoreanLanguageDevice && enoughConditionToShowChurnUserSurvey)
        }

        fun showChurnUserTutorialDialog(): String {
            val currentLanguage = LocalizationAPI.getLanguageCode()

            val isJapaneseKoreanLanguageDevice = (LanguageCode.LANGUAGE_JAPANESE.contains(currentLanguage)
                    || LanguageCode.LANGUAGE_KOREAN.contains(currentLanguage))
            var typeOfChurnUserGroup = Constant.NORMAL_CHURN_USER
            val savedEventList = WeatherAnalyticsAPI.getSavedEventList()

            // A null event list keeps the NORMAL_CHURN_USER default.
            if (savedEventList != null) {
                // Branches are tested in order, so a missing scroll_to_daily_forecast wins over
                // any click checks. With scroll_to_daily_forecast and weather_element_clicked
                // present but daily_forecast_detail_clicked absent, the result is
                // CHURN_TUTORIAL_NOT_DAILY_CLICK. With all three present, the result is
                // NORMAL_CHURN_USER.
                typeOfChurnUserGroup = if (!savedEventList.contains(
                        "scroll_to_daily_forecast")) {
                    Constant.CHURN_TUTORIAL_NOT_SCROLL_TO_DAILY

                } else if (!savedEventList.contains("daily_forecast_detail_clicked")
                    && !savedEventList.contains("weather_element_clicked")) {
                    Constant.CHURN_TUTORIAL_NOT_DAILY_AND_CATEGORY_CLICK

                } else if (!savedEventList.contains("daily_forecast_detail_clicked")
                    && savedEventList.contains("weather_element_clicked")) {
                    Constant.CHURN_TUTORIAL_NOT_DAILY_CLICK

                } else if (!savedEventList.contains("weather_element_clicked")
                    && savedEventList.contains("daily_forecast_detail_clicked")) {
                    Constant.CHURN_TUTORIAL_NOT_CATEGORY_CLICK

                } else
                    Constant.NORMAL_CHURN_USER
            }

            // The group is computed for every language but discarded unless the language is
            // Japanese or Korean, so all other languages get NORMAL_CHURN_USER.
            return (if (isJapaneseKoreanLanguageDevice) {
                typeOfChurnUserGroup

            } else {
                Constant.NORMAL_CHURN_USER
            })
        }
    }

}
