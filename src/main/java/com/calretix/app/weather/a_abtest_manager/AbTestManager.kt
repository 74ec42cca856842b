/*
 * Turns stored A/B test group assignments into yes/no feature decisions for the app's screens.
 * Each check builds a fresh preference wrapper for its own test, reads the stored group string and
 * compares it with the variant or control constant. Nothing is cached, so a changed assignment
 * takes effect on the next call. Some checks also gate on a first visit, the locale language or
 * the Android version before reading the test.
 */
package com.calretix.app.weather.a_abtest_manager

import android.content.Context
import android.os.Build

import com.calretix.app.weather.api.api_localization.LanguageCode
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.shared_preference.NumberOfVisit_SharedPreference
import com.calretix.app.weather.shared_preference.ab_test_type.AbTest_ChurnUserTutorial_SharedPreference
import com.calretix.app.weather.shared_preference.ab_test_type.AbTest_FirstExperience_SharedPreference
import com.calretix.app.weather.shared_preference.ab_test_type.AbTest_GraphButton_SharedPreference
import com.calretix.app.weather.shared_preference.ab_test_type.AbTest_HourlyDetail_SharedPreference
import com.calretix.app.weather.shared_preference.ab_test_type.AbTest_NotAppearBigMiddleBannerIfNotKorean_SharedPreference
import com.calretix.app.weather.shared_preference.ab_test_type.AbTest_NotAppearFirstInstallDialogIfNotKorean_SharedPreference
import com.calretix.app.weather.shared_preference.ab_test_type.AbTest_NotEnabledStatusBar_SharedPreference
import com.calretix.app.weather.shared_preference.ab_test_type.AbTest_SunAndMoon_SharedPreference
import com.calretix.app.weather.shared_preference.ab_test_type.AbTest_WeatherDescription_SharedPreference
import com.calretix.app.weather.shared_preference.ab_test_type.AbTest_WidgetGuide_SharedPreference
import com.calretix.app.weather.shared_preference.ab_test_type.AbTest_WidgetSetting_SharedPreference
import com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide.AbTest_FocusOnCategoryVer3_SharedPreference
import com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide.AbTest_FocusOnCategory_SharedPreference
import com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide.AbTest_NeverClicked24HourButton_SharedPreference
import com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide.AbTest_TutorialVer1_SharedPreference
import com.calretix.app.weather.shared_preference.ab_test_type.survey.AbTest_ChurnSurvey_SharedPreference
import com.calretix.app.weather.shared_preference.ab_test_type.survey.AbTest_LoyalUserSurvey_SharedPreference
import com.calretix.app.weather.shared_preference.category_button_row.CategoryButtonRow_ExpandOrCollapse_SharedPreference

object AbTestManager {

    /**
     * Groups are matched with == or !=. A missing or unexpected stored value therefore counts as
     * off in the == variant checks and as on in the != checks.
     */
    private val ABTEST_GROUP_VARIANT = "variant"
    private val ABTEST_GROUP_CONTROL = "control"

    /**
     * True when the app's localization language code is outside the Korean codes. It reads
     * LocalizationAPI.languageCode, while the widget checks below read the system locale.
     */
    fun localeIsNotKorean() =
        !LanguageCode.LANGUAGE_KOREAN.contains(LocalizationAPI.languageCode)

    /**
     * Korean users always get the banner. For everyone else it is hidden only when the stored
     * group is exactly variant, so control, an unassigned value or any other string keeps it.
     */
    fun appearBigMiddleBanner(): Boolean {
        return if (localeIsNotKorean()) AbTest_NotAppearBigMiddleBannerIfNotKorean_SharedPreference().getAbTestValue() != ABTEST_GROUP_VARIANT
        else true
    }

    /**
     * Same rule as the banner: only non-Korean users in the variant group lose the first-install
     * dialog.
     */
    fun appearFirstInstallDialog(): Boolean {
        return if (localeIsNotKorean()) AbTest_NotAppearFirstInstallDialogIfNotKorean_SharedPreference().getAbTestValue() != ABTEST_GROUP_VARIANT
        else true
    }

    /**
     * The status bar stays enabled for every group except variant.
     */
    fun enabledStatusBar(): Boolean {
        return AbTest_NotEnabledStatusBar_SharedPreference().getAbTestValue() != ABTEST_GROUP_VARIANT
    }


    // region TUTORIALS

    fun showRainGuide(context: Context): Boolean {
        // Only a first visit qualifies, and then every group except control sees the rain guide.
        // Unlike the == variant checks below, an unassigned value also shows it.
        return NumberOfVisit_SharedPreference.isFirstUser(context) &&
                AbTest_FirstExperience_SharedPreference().getAbTestValue() != ABTEST_GROUP_CONTROL
    }

    fun showFocusOnCategoryGuideVer2(): Boolean {
        return AbTest_FocusOnCategory_SharedPreference().getAbTestValue() == ABTEST_GROUP_VARIANT
    }

    fun showFocusOnCategoryGuideVer3(): Boolean {
        return AbTest_FocusOnCategoryVer3_SharedPreference().getAbTestValue() == ABTEST_GROUP_VARIANT
    }

    /**
     * Opposite sense to most checks: only control sees the old graph button, while variant or an
     * unassigned value gets the new one.
     */
    fun isShowOldVersionGraphButton(): Boolean {
        return AbTest_GraphButton_SharedPreference().getAbTestValue() == ABTEST_GROUP_CONTROL
    }

    fun showChurnSurvey(): Boolean {
        return AbTest_ChurnSurvey_SharedPreference().getAbTestValue() == ABTEST_GROUP_VARIANT
    }

    fun showLoyalSurvey(): Boolean {
        return AbTest_LoyalUserSurvey_SharedPreference().getAbTestValue() == ABTEST_GROUP_VARIANT
    }

    fun showTutorialVer1(): Boolean {
        return AbTest_TutorialVer1_SharedPreference().getAbTestValue() == ABTEST_GROUP_VARIANT
    }

    fun showChurnTutorialDialog(): Boolean {
        return AbTest_ChurnUserTutorial_SharedPreference().getAbTestValue() == ABTEST_GROUP_VARIANT
    }

    fun showWidgetSetting(): Boolean {
        // The group is read only on Android 8.0 (API 26) or later with a Korean or Japanese system
        // locale; otherwise the result is false. Example: API 25 with a Korean locale gives false
        // even for variant.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && (LocalizationAPI.systemLocale in LanguageCode.LANGUAGE_KOREAN
                    || LocalizationAPI.systemLocale in LanguageCode.LANGUAGE_JAPANESE)
        ) {
            AbTest_WidgetSetting_SharedPreference().getAbTestValue() == ABTEST_GROUP_VARIANT
        } else false
    }

    fun showSunAndMoonButton(): Boolean {
        return AbTest_SunAndMoon_SharedPreference().getAbTestValue() == ABTEST_GROUP_VARIANT
    }

    /**
     * Not tied to any test and always true.
     */
    fun showOverallButton(): Boolean {
        return true
    }

    fun showWeatherDescription(): Boolean {
        return AbTest_WeatherDescription_SharedPreference().getAbTestValue() == ABTEST_GROUP_VARIANT
    }

    fun showWidgetGuide(context: Context): Boolean {
        // The first-visit check runs first and short-circuits, so the rest is skipped for
        // returning users. Next comes the same API and system locale gate as showWidgetSetting,
        // then the variant match.
        return NumberOfVisit_SharedPreference.isFirstUser(context) &&
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && (LocalizationAPI.systemLocale in LanguageCode.LANGUAGE_KOREAN
                            || LocalizationAPI.systemLocale in LanguageCode.LANGUAGE_JAPANESE)
                ) {
                    AbTest_WidgetGuide_SharedPreference().getAbTestValue() == ABTEST_GROUP_VARIANT
                } else false
    }

    fun show24HAndSunRiseAndSetGuide(): Boolean {
        return AbTest_NeverClicked24HourButton_SharedPreference().getAbTestValue() == ABTEST_GROUP_VARIANT
    }

    /**
     * The group comes from the category button row preference rather than an ab_test_type class,
     * with the same == variant rule.
     */
    fun showExpandCategoryButton(): Boolean {
        return CategoryButtonRow_ExpandOrCollapse_SharedPreference().getAbTestValue() == ABTEST_GROUP_VARIANT
    }

    fun showHourlyDetailPopUp(): Boolean {
        return AbTest_HourlyDetail_SharedPreference().getAbTestValue() == ABTEST_GROUP_VARIANT
    }
    // endregion TUTORIALS
}
