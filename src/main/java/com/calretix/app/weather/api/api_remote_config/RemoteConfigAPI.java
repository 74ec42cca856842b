/*
 * Fetches Firebase Remote Config A/B test parameters and turns each one into a stored group value
 * and a matching analytics user property. initializeRemoteConfigAndFetchParameters applies
 * settings and the XML defaults, then starts fetchRemoteConfigData. That method's completion
 * listener calls saveRemoteConfigData whether or not the fetch succeeded, so the stored groups
 * come from whatever values are active at that moment. saveRemoteConfigData reads every key first
 * and only then writes anything. For some tests, helper methods first force the group to "control"
 * based on other tests, the Android API level or the system language. The group each helper saves
 * is also the value it reports to analytics.
 */
package com.calretix.app.weather.api.api_remote_config;

import android.app.Activity;
import android.os.Build;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.calretix.app.weather.R;
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI;
import com.calretix.app.weather.api.api_localization.LanguageCode;
import com.calretix.app.weather.api.api_localization.LocalizationAPI;
import com.calretix.app.weather.shared_preference.ab_test_type.AbTest_ChurnUserTutorial_SharedPreference;
import com.calretix.app.weather.shared_preference.ab_test_type.AbTest_FirstExperience_SharedPreference;
import com.calretix.app.weather.shared_preference.ab_test_type.AbTest_GraphButton_SharedPreference;
import com.calretix.app.weather.shared_preference.ab_test_type.AbTest_HourlyDetail_SharedPreference;
import com.calretix.app.weather.shared_preference.ab_test_type.AbTest_NotAppearBigMiddleBannerIfNotKorean_SharedPreference;
import com.calretix.app.weather.shared_preference.ab_test_type.AbTest_NotAppearFirstInstallDialogIfNotKorean_SharedPreference;
import com.calretix.app.weather.shared_preference.ab_test_type.AbTest_NotEnabledStatusBar_SharedPreference;
import com.calretix.app.weather.shared_preference.ab_test_type.AbTest_SunAndMoon_SharedPreference;
import com.calretix.app.weather.shared_preference.ab_test_type.AbTest_WeatherDescription_SharedPreference;
import com.calretix.app.weather.shared_preference.ab_test_type.AbTest_WidgetGuide_SharedPreference;
import com.calretix.app.weather.shared_preference.ab_test_type.AbTest_WidgetSetting_SharedPreference;
import com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide.AbTest_FocusOnCategoryVer3_SharedPreference;
import com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide.AbTest_FocusOnCategory_SharedPreference;
import com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide.AbTest_NeverClicked24HourButton_SharedPreference;
import com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide.AbTest_NeverMainScrolled_SharedPreference;
import com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide.AbTest_TutorialVer1_SharedPreference;
import com.calretix.app.weather.shared_preference.ab_test_type.survey.AbTest_ChurnSurvey_SharedPreference;
import com.calretix.app.weather.shared_preference.admob.Admob_NumberOfAdClicked_SharedPreference;
import com.calretix.app.weather.shared_preference.category_button_row.CategoryButtonRow_ExpandOrCollapse_SharedPreference;
import com.calretix.app.weather.util.DLog;

/**
 * Holds no instance state: every entry point is static and takes the Activity it needs as a
 * parameter.
 */
public class RemoteConfigAPI {
    private static String LOG_TAG = "RemoteConfigAPI";

    /**
     * Entry point for startup. It starts two independent asynchronous requests, the instance ID
     * lookup and the config fetch, and returns before either completes.
     */
    public static void initializeRemoteConfigAndFetchParameters(final Activity activity) {
        // Runs only to log the device token on success. A failed task is ignored, and nothing here
        // affects the Remote Config flow below.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                } else {
                    String deviceToken = task.getResult().getToken();
                    String msg = "test(false) device token : " + deviceToken;
                    DLog.d(msg);
                }
            }
        });

        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A builder with no options set keeps the library's default fetch settings, including its
        // default minimum fetch interval.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        // The settings and defaults calls are asynchronous and not awaited. The fetch is started
        // right after them without waiting for either to complete.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // Values from the XML resource are what getString returns for a key until fetched values
        // are activated, so every key read in saveRemoteConfigData should have an entry there.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // fetch and activate the latest value of parameters in Firebase Remote Config
        fetchRemoteConfigData(firebaseRemoteConfig, activity);
    }

    /**
     * Fetches the latest values, activates them, then triggers saving. The listener is tied to the
     * given Activity, so if that activity stops before the task completes, the listener is removed
     * and nothing is saved.
     */
    private static void fetchRemoteConfigData(final FirebaseRemoteConfig firebaseRemoteConfig, final Activity activity) {
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                DLog.d("Config params onComplete");
                if (task.isSuccessful()) {
                    // The result is true when newly fetched values were activated, and false when
                    // the active values did not change.
                    boolean updated = task.getResult();
                    DLog.d("Config params updated: " + updated);
                    DLog.d("Fetch and activate succeeded : size is " + String.valueOf(firebaseRemoteConfig.getAll().size()));
                } else {
                    DLog.d("Fetch failed");
                }

                // Placed outside the if/else so a failed fetch still stores groups, using default
                // or previously activated values.
                saveRemoteConfigData(activity, firebaseRemoteConfig);
            }
        });
    }

    /**
     * Reads every test key, sends the tests that depend on other tests or on the device to helper
     * methods, and saves the rest exactly as received. The order matters only within helpers,
     * where later checks override earlier ones.
     */
    private static void saveRemoteConfigData(Activity activity, FirebaseRemoteConfig firebaseRemoteConfig) {
        // The key strings must match the Remote Config parameter names exactly. A mismatched key
        // reads the default path instead of the fetched value.
        String ab_test_not_appear_big_middle_banner_if_not_korean = firebaseRemoteConfig.getString("ab_test_not_appear_big_middle_banner_if_not_korean");
        String ab_test_not_appear_first_install_dialog_if_not_korean = firebaseRemoteConfig.getString("ab_test_not_appear_first_install_dialog_if_not_korean");
        String ab_test_show_scroll_guide_ver2 = firebaseRemoteConfig.getString("ab_test_show_scroll_guide_ver2");
        String ab_test_enable_status_bar = firebaseRemoteConfig.getString("ab_test_enable_status_bar");
        String ab_test__24h_guide_ver2 = firebaseRemoteConfig.getString("ab_test__24h_guide_ver2");
        String ab_test__rain_guide = firebaseRemoteConfig.getString("ab_test__rain_guide");
        String ab_test__category_guide2 = firebaseRemoteConfig.getString("ab_test__category_guide2");
        String ab_test__category_guide3 = firebaseRemoteConfig.getString("ab_test__category_guide3");
        String ab_test__graph_button = firebaseRemoteConfig.getString("ab_test__graph_button");
        String ab_test__tutorial_ver1 = firebaseRemoteConfig.getString("ab_test__tutorial_ver1");
        String ab_test__churn_tutorial = firebaseRemoteConfig.getString("ab_test__churn_tutorial");
        String ab_test__widget_setting = firebaseRemoteConfig.getString("ab_test__widget_setting");
        String ab_test__sun_and_moon = firebaseRemoteConfig.getString("ab_test__sun_and_moon");
        String ab_test__churn_survey = firebaseRemoteConfig.getString("ab_test__churn_survey");
        String ab_test__weather_description = firebaseRemoteConfig.getString("ab_test__weather_description");
        String ab_test__widget_guide = firebaseRemoteConfig.getString("ab_test__widget_guide");
        String ab_test__expand_category = firebaseRemoteConfig.getString("ab_test__expand_category");
        String ab_test__hourly_detail = firebaseRemoteConfig.getString("ab_test__hourly_detail");

        // The scroll guide value is passed here only to decide the tutorial group. It is still
        // stored unchanged a few lines below, so the scroll guide keeps its raw group while the
        // tutorial may be forced to control.
        saveRemoteConfigValueAndSetPropertyOfTutorialAndSurvey(activity,
                ab_test_show_scroll_guide_ver2,
                ab_test__tutorial_ver1,
                ab_test__churn_tutorial,
                ab_test__churn_survey);
        new AbTest_NotAppearBigMiddleBannerIfNotKorean_SharedPreference()
                .saveNotAppearBigMiddleBannerIfNotKorean__byRemoteConfig(ab_test_not_appear_big_middle_banner_if_not_korean);
        new AbTest_NotAppearFirstInstallDialogIfNotKorean_SharedPreference()
                .saveNotAppearFirstInstallDialogIfNotKorean__byRemoteConfig(ab_test_not_appear_first_install_dialog_if_not_korean);
        new AbTest_NotEnabledStatusBar_SharedPreference()
                .saveNotEnabledStatusBar__byRemoteConfig(ab_test_enable_status_bar);
        new AbTest_NeverClicked24HourButton_SharedPreference()
                .saveShow24hGuide__byRemoteConfig(ab_test__24h_guide_ver2);
        new AbTest_FocusOnCategory_SharedPreference()
                .saveShowFocusOnCategory__byRemoteConfig(ab_test__category_guide2);
        new AbTest_FocusOnCategoryVer3_SharedPreference()
                .saveShowFocusOnCategoryVer2__byRemoteConfig(ab_test__category_guide3);
        new AbTest_NeverMainScrolled_SharedPreference()
                .saveShowScrollGuide__byRemoteConfig(ab_test_show_scroll_guide_ver2);
        new AbTest_GraphButton_SharedPreference()
                .saveGraphButton__byRemoteConfig(ab_test__graph_button);
        new AbTest_SunAndMoon_SharedPreference()
                .saveSunAndMoon__byRemoteConfig(ab_test__sun_and_moon);
        new AbTest_WeatherDescription_SharedPreference()
                .saveWeatherDescription__byRemoteConfig(ab_test__weather_description);
        // The category expansion test is stored through the category button row preference rather
        // than an ab_test_type class, but it is still driven by a Remote Config value.
        new CategoryButtonRow_ExpandOrCollapse_SharedPreference()
                .saveExpandCateogry__byRemoteConfig(ab_test__expand_category);
        new AbTest_HourlyDetail_SharedPreference()
                .saveHourlyDetail__byRemoteConfig(ab_test__hourly_detail);

        // The widget setting and widget guide groups depend on Android API level and system
        // language, so they go through helpers instead of being saved directly.
        saveRemoteConfigValueAndSetPropertyOfWidgetSetting(activity, ab_test__widget_setting);
        saveRemoteConfigValueAndSetPropertyOfRainGuideAndWidgetGuide(activity, ab_test__rain_guide, ab_test__widget_guide);

        // initialize the stored number of ad clicks
        Admob_NumberOfAdClicked_SharedPreference.initialize(activity);

        // Some analytics property names differ from their config keys: advertisement,
        // intro_pop_up, scroll_guide_v2 and status_bar. The tests handled in helpers are reported
        // there with their resolved values, not the raw ones.
        WeatherAnalyticsAPI.Companion.setUserProperty(activity, "ab_test__advertisement", ab_test_not_appear_big_middle_banner_if_not_korean);
        WeatherAnalyticsAPI.Companion.setUserProperty(activity, "ab_test__intro_pop_up", ab_test_not_appear_first_install_dialog_if_not_korean);
        WeatherAnalyticsAPI.Companion.setUserProperty(activity, "ab_test__scroll_guide_v2", ab_test_show_scroll_guide_ver2);
        WeatherAnalyticsAPI.Companion.setUserProperty(activity, "ab_test__status_bar", ab_test_enable_status_bar);
        WeatherAnalyticsAPI.Companion.setUserProperty(activity, "ab_test__category_guide2", ab_test__category_guide2);
        WeatherAnalyticsAPI.Companion.setUserProperty(activity, "ab_test__category_guide3", ab_test__category_guide3);
        WeatherAnalyticsAPI.Companion.setUserProperty(activity, "ab_test__graph_button", ab_test__graph_button);
        WeatherAnalyticsAPI.Companion.setUserProperty(activity, "ab_test__sun_and_moon", ab_test__sun_and_moon);
        WeatherAnalyticsAPI.Companion.setUserProperty(activity, "ab_test__weather_description", ab_test__weather_description);
        WeatherAnalyticsAPI.Companion.setUserProperty(activity, "ab_test__24h_guide_ver2", ab_test__24h_guide_ver2);
        WeatherAnalyticsAPI.Companion.setUserProperty(activity, "ab_test__expand_category", ab_test__expand_category);
        WeatherAnalyticsAPI.Companion.setUserProperty(activity, "ab_test__hourly_detail", ab_test__hourly_detail);
    }

    /**
     * The rain guide group is stored and reported unchanged. The widget guide takes its remote
     * value only when rain guide is "control", the API level is at least 26, and the system locale
     * is in the Korean or Japanese code list. Example: rain guide "variant" with any widget guide
     * value stores and reports widget guide as "control".
     */
    private static void saveRemoteConfigValueAndSetPropertyOfRainGuideAndWidgetGuide(Activity activity, String ab_test__rain_guide, String ab_test__widget_guide) {
        String checkedWidgetGuide = "control";

        if (ab_test__rain_guide.equals("control")) {
            // On API levels below 26, the widget guide stays "control" whatever the language or
            // remote value.
            if (Build.VERSION.SDK_INT >= 26) {
                String currentLanguage = LocalizationAPI.INSTANCE.getSystemLocale();
                // This is a membership check of the locale string against the LanguageCode
                // collections. Any locale in neither collection leaves the default "control".
                if (LanguageCode.LANGUAGE_KOREAN.contains(currentLanguage)
                        || LanguageCode.LANGUAGE_JAPANESE.contains(currentLanguage)) {
                    checkedWidgetGuide = ab_test__widget_guide;
                }
            }
        }

        new AbTest_FirstExperience_SharedPreference()
                .saveShowFirstExperience__byRemoteConfig(ab_test__rain_guide);
        new AbTest_WidgetGuide_SharedPreference()
                .saveShowWidgetGuide__byRemoteConfig(checkedWidgetGuide);

        WeatherAnalyticsAPI.Companion.setUserProperty(activity, "ab_test__rain_guide", ab_test__rain_guide);
        WeatherAnalyticsAPI.Companion.setUserProperty(activity, "ab_test__widget_guide", checkedWidgetGuide);
    }

    /**
     * Resolves four interacting tests by precedence: scroll guide, then tutorial, then churn
     * survey, then churn tutorial. Example: scroll "v_small_icon", tutorial "variant", survey "a"
     * and churn tutorial "b" give a tutorial of "control". The else branch is then skipped, so the
     * survey stays "a", and the last check forces churn tutorial to "control".
     */
    private static void saveRemoteConfigValueAndSetPropertyOfTutorialAndSurvey(Activity activity,
                                                                               String ab_test_show_scroll_guide_ver2,
                                                                               String ab_test__tutorial_ver1,
                                                                               String ab_test__churn_tutorial,
                                                                               String ab_test__churn_survey) {
        String checkedTutorial = ab_test__tutorial_ver1;
        String checkedChurnTutorial = ab_test__churn_tutorial;
        String checkedChurnSurvey = ab_test__churn_survey;

        // a scroll guide variant keeps the tutorial in its control group
        if (ab_test_show_scroll_guide_ver2.equals("v_full_screen")
                || ab_test_show_scroll_guide_ver2.equals("v_small_icon")) {
            checkedTutorial = "control";
        } else {
            // the tutorial variant keeps churn tutorial and churn survey in their control groups
            if (ab_test__tutorial_ver1.equals("variant")) {
                checkedChurnTutorial = "control";
                checkedChurnSurvey = "control";
            }
        }

        // an active churn survey keeps the churn tutorial in its control group
        if (!checkedChurnSurvey.equals("control")) {
            checkedChurnTutorial = "control";
        }

        // Only the resolved values are stored and reported, so preferences and analytics agree on
        // each user's group.
        new AbTest_TutorialVer1_SharedPreference().saveTutorial__byRemoteConfig(checkedTutorial);
        new AbTest_ChurnUserTutorial_SharedPreference().saveChurnTutorial__byRemoteConfig(checkedChurnTutorial);
        new AbTest_ChurnSurvey_SharedPreference().saveChurnSurvey__byRemoteConfig(checkedChurnSurvey);

        WeatherAnalyticsAPI.Companion.setUserProperty(activity, "ab_test__tutorial_ver1", checkedTutorial);
        WeatherAnalyticsAPI.Companion.setUserProperty(activity, "ab_test__churn_survey", checkedChurnSurvey);
        WeatherAnalyticsAPI.Companion.setUserProperty(activity, "ab_test__churn_tutorial", checkedChurnTutorial);
    }

    /**
     * Uses the remote widget setting value only on API level 26 or higher and when the system
     * locale is in the Korean or Japanese code list. Any other device stores and reports
     * "control". Example: API 25 with value "variant" gives "control".
     */
    private static void saveRemoteConfigValueAndSetPropertyOfWidgetSetting(Activity activity, String ab_test__widget_setting) {
        String checkedWidgetSetting = "control";

        if (Build.VERSION.SDK_INT >= 26) {
            String currentLanguage = LocalizationAPI.INSTANCE.getSystemLocale();
            if (LanguageCode.LANGUAGE_KOREAN.contains(currentLanguage)
                    || LanguageCode.LANGUAGE_JAPANESE.contains(currentLanguage)) {
                checkedWidgetSetting = ab_test__widget_setting;
            }
        }

        new AbTest_WidgetSetting_SharedPreference()
                .saveWidgetSetting__byRemoteConfig(checkedWidgetSetting);

        // Reports the gated group, so analytics shows "control" for devices excluded by API level
        // or language even when the remote value was a variant.
        WeatherAnalyticsAPI.Companion.setUserProperty(activity, "ab_test__widget_setting", checkedWidgetSetting);
    }
}
