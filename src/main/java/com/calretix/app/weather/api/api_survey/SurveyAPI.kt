/*
 * Shows a survey dialog to loyal or churning users, but only when the app language is Japanese or
 * Korean. The loyal path needs an A/B test flag and two stored preference checks, records the
 * survey as shown, then opens the dialog after 800 ms. The churn path opens it at once with no
 * gates. Both cast the Context to MainActivity, so any other Context throws ClassCastException.
 */
package com.calretix.app.weather.api.api_survey

import android.app.Activity
import android.content.Context
import android.os.Handler

import com.calretix.app.weather.a_abtest_manager.AbTestManager
import com.calretix.app.weather.api.api_localization.LanguageCode
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.dialog.survey.Dialog_Survey
import com.calretix.app.weather.page.b_main_activity.MainActivity
import com.calretix.app.weather.shared_preference.ab_test_type.survey.AbTest_LoyalUserSurvey_SharedPreference

class SurveyAPI {

    companion object {

        fun startLoyalUserSurvey(
            context: Context
        ) {
            // A/B test: loyal survey
            if (AbTestManager.showLoyalSurvey()) {

                // Loyal User Survey
                if (AbTest_LoyalUserSurvey_SharedPreference().isVisitCountSuccess()
                    && AbTest_LoyalUserSurvey_SharedPreference().isShowSurvey()
                ) {

                    // The shown record is written before the language check, so it is stored for
                    // users of every language, though only Japanese and Korean users get the
                    // dialog.
                    AbTest_LoyalUserSurvey_SharedPreference().userIsShowSurvey()

                    // Show dialog if language is Japanese or Korean
                    if (LocalizationAPI.getLanguageCode() in LanguageCode.LANGUAGE_JAPANESE
                        || LocalizationAPI.getLanguageCode() in LanguageCode.LANGUAGE_KOREAN
                    ) {
                        // Handler() binds to the calling thread's Looper, so this must run on a
                        // thread that has one, such as the main thread.
                        Handler().postDelayed({
                            Dialog_Survey.newInstance(
                                context as Activity, (context as MainActivity).supportFragmentManager,
                                "loyal", "Dialog_Survey"
                            )
                        }, 800)
                    }

                }

            }
        }

        fun startChurnUserSurvey(
            context: Context
        ) {

            // Show dialog if language is Japanese or Korean
            if (LocalizationAPI.getLanguageCode() in LanguageCode.LANGUAGE_JAPANESE
                || LocalizationAPI.getLanguageCode() in LanguageCode.LANGUAGE_KOREAN
            ) {
                // Passes "churn" where the loyal path passes "loyal", with the same tag.
                Dialog_Survey.newInstance(
                    context as Activity, (context as MainActivity).supportFragmentManager,
                    "churn", "Dialog_Survey"
                )
            }

        }
    }
}
