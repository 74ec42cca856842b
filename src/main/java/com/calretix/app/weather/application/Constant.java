/*
 * Holds the app's shared constants: request and permission codes, intent extra and action names,
 * preference key strings, setting values, index codes for pages and categories, animation times,
 * delays and remote-config keys. Fields declared final can serve as switch case labels, as WindAPI
 * does with the wind-speed modes and the category indexes. The non-final ones are plain static
 * fields, so any assignment is seen by every reader in the process. Fields such as JUST_REFRESHED,
 * ADDED_NEW_FAVORITE and currentUserActivity start with a value and act as process-wide shared
 * state.
 */
package com.calretix.app.weather.application;

public class Constant {

    /**
     * Not final, so its value can be set at run time and every reader sees the change; it starts
     * false.
     */
    public static boolean BUILD_TYPE_TEST = false;

    /**
     * These int codes are final and distinct (911, 9876, 1010, 8979, 7865, 1011), so a handler can
     * switch on a returned code to tell them apart.
     */
    public static final int REQUEST_CHECK_SETTINGS = 911;

    public static final int REFRESH_PREMIUM_USER = 9876;
    public static final int REQUEST_FAVORITE_SETTINGS = 1010;
    public static final int ADDED_FAVORITE = 8979;
    public static final int CLICK_FAVORITE_ITEM = 7865;
    public static final int REQUEST_ONBOARDING_SEARCH_LOCATION = 1011;
    /**
     * Unlike the codes above, these String keys are not final; each value equals its field name
     * except FAVORITES_COUNT, whose value differs.
     */
    public static String STATUS_EDIT_FAVORITE_ITEM = "STATUS_EDIT_FAVORITE_ITEM";
    public static String STATUS_CANCEL_FAVORITE_ITEM = "STATUS_CANCEL_FAVORITE_ITEM";
    public static String FAVORITES_COUNT = "favorite_count";



    /* GPS 미동작 시 사용되는 기본 Latitude, Longitude [ 위치 정보 권한이 없는 경우 이 값을 이용 함] */
    public static double LATITUDE_WHEN_GPS_IS_OFF;
    /**
     * Neither GPS-off coordinate has an initializer, so both read 0.0 until some code assigns
     * them.
     */
    public static double LONGITUDE_WHEN_GPS_IS_OFF;

    /**
     * 0.1 differs from the 0.0 default of the GPS-off pair, so the two states hold different
     * values.
     */
    public static double LATITUDE_WHEN_GPS_IS_ON_BUT_NOT_INITIATED = 0.1;
    public static double LONGITUDE_WHEN_GPS_IS_ON_BUT_NOT_INITIATED = 0.1;


    /* APP NAME  */
    public static String APP_NAME = "Weather.";
    public static String RESPONSE_TIME = "ResponseTime";

    /* APP 정보 저장 공간 SharedPreference Name */

    //APP INTRODUCE 관련 SharedPreference
    public static String DATE_OF_FIRST_LAUNCH = "DATE_OF_FIRST_LAUNCH";
    /**
     * These are stored preference keys; changing a value string, rather than the field name, would
     * leave data saved under the old string unread.
     */
    public static String LAUNCH_COUNT = "LAUNCH_COUNT";
    public static String HOT_DEAL = "HOT_DEAL";
    public static String HOT_DEAL_ID = "HOT_DEAL_ID";
    public static String RATE_APP = "RATE_APP";

    public static String HOURLY_ICON_ANIMATION = "HOURLY_ICON_ANIMATION";
    public static String HOURLY_ICON_ANIMATION_POP_OUT = "HOURLY_ICON_ANIMATION_POP_OUT";
    public static String HOURLY_ICON_ANIMATION_POP_OUT_CATEGORY_CLICK = "HOURLY_ICON_ANIMATION_POP_OUT_CATEGORY_CLICK";
    public static String HOURLY_ICON_ANIMATION_BOUNCE_LOW = "HOURLY_ICON_ANIMATION_BOUNCE_LOW";
    public static String HOURLY_ICON_NOT_ANIMATION = "HOURLY_ICON_NOT_ANIMATION";

    // App Weather Data
    public static String WEATHER_DATA = "WEATHER_DATA";
    /**
     * The value contains a space, unlike the underscore keys around it.
     */
    public static String GPS_OFF = "GPS OFF";


    /* Color Code ( white-flat, black-dark ) */
    public static int WHITE = 1;
    /**
     * WHITE is 1 and BLACK is 0; these and JUST_REFRESHED are non-final, so they are mutable
     * shared state.
     */
    public static int BLACK = 0;
    public static boolean JUST_REFRESHED = false;

    /* Page Position */
    public static String PAGE_POSITION = "PAGE_POSITION";

    // Marker coordinates for a widget that uses GPS
    public static double WIDGET__LATITUDE_WHEN_USER_IS_USING_GPS = 10000000;
    /**
     * 10000000 lies outside the valid latitude range of -90 to 90 and longitude range of -180 to
     * 180, so it cannot be confused with a real position.
     */
    public static double WIDGET__LONGITUDE_WHEN_USER_IS_USING_GPS = 10000000;

    public static String WEATHERDATA_KEY = "WeatherDataFromWelcome";

    // PREFIX 추가
    public static String PREFIX_FOR_GPS_WIDGET = "(GPS)";

    // FORECAST TYPE
    public static int CURRENT = 0;
    /**
     * CURRENT, HOURLY and DAILY are 0, 1 and 2 but not final, so they cannot serve as switch case
     * labels.
     */
    public static int HOURLY = 1;
    public static int DAILY = 2;

    public static boolean ADDED_NEW_FAVORITE = false;
    /**
     * These flags start false and, being non-final, hold whatever was last assigned for the life
     * of the process.
     */
    public static boolean ADDED_NEW_GPS = false;
    public static String FAVORITE_CREATED_BY_SEARCH = "FAVORITE_CREATED_BY_SEARCH";

    /* Page Type Detail Weather / Detail Forecast */
    public static final int DETAIL_WEATHER = 0;
    /**
     * Final 0 and 1, usable as case labels when choosing between the two detail page types.
     */
    public static final int DETAIL_FORECAST = 1;

    public static final String HOURLY_INDEX = "hourlyIndex";
    public static final String PAGE_INDEX = "pageIndex";

    // It is about each hourly forecast type
    public static final int HOURLY_TYPE_HOURLY_FORECAST = 1;
    /**
     * Final 1 and 2; 0 is not one of the hourly types.
     */
    public static final int HOURLY_TYPE_SUMMARY = 2;

    public static String CUSTOM_SHARE_ACTIVITY_DATA_LOCATION = "CUSTOM_SHARE_ACTIVITY_DATA_LOCATION";

    // permission
    public static int GPS_PERMISSION_REQUEST = 100;
    /**
     * Permission request codes 100, 200 and 300 are distinct but not final.
     */
    public static int NOTIFICATION_PERMISSION_REQUEST = 200;
    public static int PERMISSION_REQUEST = 300;

    /**
     * Category indexes 0 to 3 are final because WindAPI switches on them. Any other int, such as
     * 4, reaches those switches' default branch and gets the strongest wind band.
     */
    public static final int CATEGORY_INFO_NOT_ACTIVITY = 0;
    public static final int CATEGORY_INFO_ACTIVITY = 1;
    public static final int CATEGORY_INFO_TEMP = 2;
    public static final int CATEGORY_INFO_CLOTHES = 3;


    public static final String CATEGORY = "category";

    // Extra information type (sun / moon)
    public static final String EXTRA_INFO_TYPE = "extra_information_type";
    /**
     * 0 and 1 select sun or moon under the EXTRA_INFO_TYPE key.
     */
    public static final int EXTRA_INFO_SUN = 0;
    public static final int EXTRA_INFO_MOON = 1;

    // 마지막 reivew popup
    public static String DO_NOT_SHOW_RATE_DIALOG_AGAIN = "DO_NOT_SHOW_RATE_DIALOG_AGAIN";

    // hourly forecast
    public static String BRIEF_HOURLY_FORECAST = "BRIEF_HOURLY_FORECAST";
    /**
     * Hourly forecast modes and intervals as non-final strings equal to their names.
     */
    public static String DETAILED_HOURLY_FORECAST = "DETAILED_HOURLY_FORECAST";
    public static String HOURLY_INTERVAL__PART_OF_DAY = "HOURLY_INTERVAL__PART_OF_DAY";
    public static String HOURLY_INTERVAL__ONE_HOUR = "HOURLY_INTERVAL__ONE_HOUR";
    public static String HOURLY_INTERVAL__THREE_HOUR = "HOURLY_INTERVAL__THREE_HOUR";


    /**
     * The geocode keys below are prefixed with the app's package name, a common Android way to
     * keep extra and receiver keys unique.
     */
    public static final int GEOCODE_RESULT = 0;
    public static final String GEOCODE_RESULT_DISPLAY_NAME_DATA_KEY = "com.calretix.app.weather.GEOCODE_RESULT_DISPLAY_NAME_DATA_KEY";
    public static final String GEOCODE_RESULT_SHORT_DISPLAY_NAME_DATA_KEY = "com.calretix.app.weather.GEOCODE_RESULT_SHORT_DISPLAY_NAME_DATA_KEY";
    public static final String GEOCODE_LOCATION_DATA_EXTRA = "com.calretix.app.weather.GEOCODE_LOCATION_DATA_EXTRA";
    public static final String GEOCODE_RECEIVER = "com.calretix.app.weather.GEOCODE_RECEIVER";
    public static final String FETCH_LOCATION_NAME_RESULT_LISTENER = "com.calretix.app.weather.FetchLocationNameResultListener";
    public static final String GEOCODE_LATLNG = "GEOCODE_LATLNG";

    public static final long EXPAND_ANIMATION_DURATION = 250; // Animation time for expand daily forecast


    // [ 버튼 클릭 타 별 event data ] --------------------------------------------------
    public static String COME_THROUGH_WIDGET = "ComeThroughWidget";
    /**
     * Entry-point markers whose values differ from their field names, so code comparing them must
     * use these fields or the exact values.
     */
    public static final String COME_TO_HOME_ICON = "comeToPinnedHomeIconClick"; // start app
    public static final String COME_TO_WIDGET = "comeToWidgetClick"; // start app
    public static final String COME_TO_OUTFIT_WIDGET = "comeToOutfitWidgetClick"; // start app
    public static final String COME_TO_STATUS_BAR = "comeToStatusBarClick"; // start app
    public static final String NRU_CHURN_SHOW_SURVEY = "nruChurnShowSurvey"; // start app
    public static final String NRU_CHURN_TRIGGER_AHA_MOMENT = "nruChurnTriggerAhaMoment"; // start app

    public static final String GO_TO_SETTING_FROM_STATUS_BAR = "goToSettingFromStatusBar";
    public static final String GO_TO_ALARM_SETTING_FROM_NOTIFICATION = "goToAppSettingFromNotification";
    public static final String GO_TO_SETTING_FROM_WIDGET = "goToSettingFromWidget";

    /**
     * These values contain spaces.
     */
    public static final String ERROR_INTENT = "error intent";
    public static final String ERROR_CONTENT = "error content";

    // AB test - ad
    public static final String REMOTE_CONFIG__MAIN_BIG_AD_TYPE = "ab_test__main_ad10";
    /**
     * Remote config parameter names; the trailing digits are part of the key, so changing them
     * reads a different parameter.
     */
    public static final String REMOTE_CONFIG__REMOVE_ADS_BUTTON_TYPE = "ab_test__remove_ads_btn2";
    public static final String REMOTE_CONFIG__INTERSTITIAL_AD_MEDIATION_TYPE = "ab_test__mediation1";
    public static final String REMOTE_CONFIG__MIDDLE_BANNER_CACHE_TYPE = "ab_test__cache_ad2";
    public static final String REMOTE_CONFIG__MIDDLE_BANNER_IMPRESSION_TYPE = "ab_test__middle_ad2";
    public static final String REMOTE_CONFIG__NEW_CLOTHES_TYPE = "ab_test__new_clothes";

    // AB TEST types
    public static final String AB_TEST_VARIANT_TYPE = "variant";
    public static final String AB_TEST_CONTROL_TYPE = "control";
    public static final String AB_TEST_REMOVE_ADS_NOT_SHOW = "not_show_remove_ads";
    public static final String AB_TEST_REMOVE_ADS_SHOW = "show_remove_ads";

    // feedbackData
    public static final String FEEDBACK_TYPE_BUG_ERROR = "Bug Error";
    /**
     * The values differ from the field names: FEEDBACK_TYPE_CHURN is "So-so Reason" and
     * FEEDBACK_TYPE_FEEDBACK is "Menu".
     */
    public static final String FEEDBACK_TYPE_NETWORK_ERROR = "Network Error";
    public static final String FEEDBACK_TYPE_CHURN = "So-so Reason";
    public static final String FEEDBACK_TYPE_FEEDBACK = "Menu";

    public static final String WEATHER_NOTIFICATION_CLICK = "WEATHER_NOTIFICATION_CLICK";
    public static final String WEATHER_TOMORROW_NOTIFICATION_CLICK = "WEATHER_TOMORROW_NOTIFICATION_CLICK";

    /**
     * Non-final and starting at NOT_INITIALIZED, so readers see that text until some code assigns
     * another.
     */
    public static String currentUserActivity = "NOT_INITIALIZED";

    public static final long MOVE_COLOR_ANIMATION_DURATION = 400; // Animation time for refresh


    // Delay times
    public static long DELAY_TIME_AFTER_UPDATE_DIALOG = 800;
    /**
     * Non-final delays. The two location-service values equal the general ones, 1700 and 800, but
     * are separate fields so either can change alone.
     */
    public static long DELAY_TIME_UPDATE_UI = 1700;
    public static long DELAY_TIME_LOCATION_SERVICE_DENIED_POP_UP_UPDATE_UI = 1700;
    public static long DELAY_TIME_LOCATION_SERVICE_DENIED_POP_UP_AFTER_UPDATE_DIALOG = 800;


    public static String MAPS_POSITION_LATLNG = "MAPS_POSITION_LATLNG";
    public static String MAPS_POSITION_LATLNG_BUNDLE = "MAPS_POSITION_LATLNG_BUNDLE";
    public static String MAPS_LOCATION_NAME = "MAPS_LOCATION_NAME";


    public static String TRANSFER_DATA_WHEN_ACTIVITY_FINISH = "TRANSFER_DATA_WHEN_ACTIVITY_FINISH";

    // [misemise]
    public static String MISEMISE_DATA = "MISEMISE_DATA";
    public static String MISEMISE_PACKAGE = "cheehoon.ha.particulateforecaster";


    /**
     * Service start types as final strings equal to their names.
     */
    public static final String START_ALL_SERVICE_TYPE = "START_ALL_SERVICE_TYPE";
    public static final String START_FOREGROUND_SERVICE_TYPE = "START_FOREGROUND_SERVICE_TYPE";
    public static final String START_STATUS_BAR_SERVICE_TYPE = "START_STATUS_BAR_SERVICE_TYPE";
    public static final String START_WIDGET_SERVICE_TYPE = "START_WIDGET_SERVICE_TYPE";
    // user가 데이터 세이버를 켰을 경우
    public static final String WIDGET_WARNING_CLOSE_BUTTON = "com.calretix.app.WIDGET_WARNING_CLOSE_BUTTON";
    /**
     * These names share the com.calretix.app prefix. Intents are matched by exact action string,
     * so sender and receiver must use these same values.
     */
    public static final String STATUS_BAR_WARNING_CLOSE_BUTTON = "com.calretix.app.STATUS_BAR_WARNING_CLOSE_BUTTON";
    public static final String WIDGET_IGNORE_DATA_SAVER_INTENT_NAME = "com.calretix.app.CUSTOM_IGNORE_DATA_SAVER_INTENT_NAME";
    public static final String STATUS_BAR_IGNORE_DATA_SAVER_INTENT_NAME = "com.calretix.app.CUSTOM_STATUS_BAR_IGNORE_DATA_SAVER_INTENT_NAME";
    public static final String WIDGET_UPDATE = "com.calretix.app.CUSTOM_PERIODIC_APPWIDGET_UPDATE";
    public static final String WIDGET_REFRESH_INTENT_NAME = "com.calretix.app.CUSTOM_FORCE_APPWIDGET_UPDATE";
    public static final String FORCE_UPDATE_STATUS_BAR = "com.calretix.app.FORCE_UPDATE_STATUS_BAR";

    /**
     * Unit setting values stored as short lower-case strings; they are final, so they can be case
     * labels.
     */
    public static final String WEATHER_SETTING_PRECIPITATION_MODE_MM = "mm";
    public static final String WEATHER_SETTING_PRECIPITATION_MODE_INCH = "inch";

    public static final String WEATHER_SETTING_TEMPERATURE_MODE_C = "c";
    public static final String WEATHER_SETTING_TEMPERATURE_MODE_F = "f";

    /**
     * WindAPI switches on these three; any other stored value is treated as m/s both for
     * conversion and for the label.
     */
    public static final String WEATHER_SETTING_WIND_SPEED_MODE_MS = "ms";
    public static final String WEATHER_SETTING_WIND_SPEED_MODE_KMH = "kmh";
    public static final String WEATHER_SETTING_WIND_SPEED_MODE_MPH = "mph";

    public static final String WEATHER_ALARM_RECEIVE_TIME = "alarm_receive_time";

    public static final String MAIN_AD__NO_ADS = "no_ads";
    public static final String MAIN_AD__APP_OPENING_AD__APP_OPEN_SECOND_DAILY_MAX1 = "app_opening_ad_second_daily_max1";
    public static final String MAIN_AD__APP_OPENING_AD__APP_OPEN_MORE_THAN_SECOND_DAILY_EVERY_APP_OPEN = "app_opening_ad_more_than_second_daily";
    public static final String MAIN_AD__INTERSTITIAL_AD__APP_OPEN_SECOND_DAILY_MAX1 = "interstitial_ad_second_daily_max1";

    /**
     * Alarm location choices, non-final and so reassignable at run time.
     */
    public static String WEATHER_ALARM_LOCATION_SETTING_GPS = "gps_location";
    public static String WEATHER_ALARM_LOCATION_SETTING_FIXED = "fixed_location";

    // Native main screen: intent and argument keys, and the user types of the tutorial and churn dialogs.
    public static final String BUNDLE_WEATHER_DATA_KEY = "BUNDLE_WEATHER_DATA_KEY";
    /**
     * Each key value equals its field name.
     */
    public static final String HOURLY_FORECAST_DETAIL_DATA = "HOURLY_FORECAST_DETAIL_DATA";
    public static final String HOURLY_FORECAST_DETAIL_POSITION = "HOURLY_FORECAST_DETAIL_POSITION";
    public static final String OVERALL_DETAIL_DATA = "OVERALL_DETAIL_DATA";
    public static final String OVERALL_DETAIL_FEELS_LIKE = "OVERALL_DETAIL_FEELS_LIKE";
    public static final String OVERALL_DETAIL_POSITION = "OVERALL_DETAIL_POSITION";
    public static final String OVERALL_DETAIL_VALID_TIME_LOCAL = "OVERALL_DETAIL_VALID_TIME_LOCAL";
    public static final String DIALOG_TUTORIAL_FOR_CHURN_USER_TYPE = "DIALOG_TUTORIAL_FOR_CHURN_USER_TYPE";
    /**
     * Tutorial and churn user types whose values are the lower-case form of their field names.
     */
    public static final String FIRST_TUTORIAL_USER = "first_tutorial_user";
    public static final String NORMAL_CHURN_USER = "normal_churn_user";
    public static final String CHURN_SURVEY_USER = "churn_survey_user";
    public static final String CHURN_TUTORIAL_NOT_SCROLL_TO_DAILY = "churn_tutorial_not_scroll_to_daily";
    public static final String CHURN_TUTORIAL_NOT_DAILY_CLICK = "churn_tutorial_not_daily_click";
    public static final String CHURN_TUTORIAL_NOT_CATEGORY_CLICK = "churn_tutorial_not_category_click";
    public static final String CHURN_TUTORIAL_NOT_DAILY_AND_CATEGORY_CLICK = "churn_tutorial_not_daily_and_category_click";
}
