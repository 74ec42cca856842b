/*
 * Builds the navigation drawer's menu entries and turns a tapped entry position into an action, in
 * three variants: Korean with fine-dust entries, Korean without them, and English. Each list
 * method pairs a title array with an icon array by index. The matching intent method switches on
 * that same index, so the two must stay in the same order. An intent method either returns an
 * Intent for the caller to start, or does the action itself (dialog, home-icon pin, feedback mail)
 * and returns null. Helpers cast the context to MainActivity or Activity, so the caller must pass
 * the hosting activity.
 */
package com.calretix.app.weather.page.n_navigation_drawer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;
import com.calretix.app.weather.R;
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI;
import com.calretix.app.weather.api.api_common.FeedbackByEmailAPI;
import com.calretix.app.weather.api.api_shortcuts.PinnedShortcutsAPI;
import com.calretix.app.weather.application.Constant;
import com.calretix.app.weather.dialog.Dialog_MiseMise_OpenOrDownload;
import com.calretix.app.weather.object.NavigationDrawerMenuItem;
import com.calretix.app.weather.object.data.ResponseData;
import com.calretix.app.weather.page.b_main_activity.MainActivity;
import com.calretix.app.weather.page.m_map_activity.A_MapsActivity;
import com.calretix.app.weather.page.n_navigation_drawer_page.C_AlarmActivity;
import com.calretix.app.weather.page.n_navigation_drawer_page.D_MiseMiseUsesWhoStandard;
import com.calretix.app.weather.page.n_navigation_drawer_page.E_MiseMiseUsesEightLevel;
import com.calretix.app.weather.page.n_navigation_drawer_page.F_RecommendToFriendActivity;
import com.calretix.app.weather.page.n_navigation_drawer_page.S_SettingActivity;
import com.calretix.app.weather.page.renewal.navigation.navigation_page.W_WidgetActivity;
import com.calretix.app.weather.page.s_search_and_set_location.FavoriteSettingActivity;
import com.calretix.app.weather.shared_preference.main_refresh_time_stamp.MainRefreshTimeStamp_SharedPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private holder of static methods only; it keeps no state between calls, so each call
 * rebuilds its arrays and intents from the given context.
 */
class GetNavigationDrawerMenuItemWithWidgetAndHomeIcon {

    /*
     * 네비게이션 드로어 메뉴 아이템 가져오기.
     */

    /**
     * 미세 미세 정보를 포함하고, 언어가 한국어인 경우.
     * @param context -
     * @return 아이템들
     */
    public static List<NavigationDrawerMenuItem> getNavigationDrawerMenuItem__includeMiseMiseDataAndLanguageIsKorean(Context context) {
        // A fresh list is built on every call, so callers may modify the result without affecting
        // later calls.
        List<NavigationDrawerMenuItem> navigationDrawerMenuItems = new ArrayList<>();

        // Thirteen titles; the empty entries at index 6 and index 9 are divider rows, which is why
        // the matching intent switch has no case 6 or 9 and returns null for them.
        String[] menuTitle = new String[]{
                context.getString(R.string.navigation_drawer_menu_add_and_remove_favorites),
                context.getString(R.string.navigation_drawer_menu_snow_and_rain_alarm),
                context.getString(R.string.navigation_drawer_menu_fine_dust_alarm),
                context.getString(R.string.navigation_drawer_menu_national_map),
                context.getString(R.string.navigation_drawer_menu_widget),
                context.getString(R.string.navigation_drawer_menu_home_icon),

                "",     // 구분선

                context.getString(R.string.navigation_drawer_menu_fine_dust_WHO_standard),
                context.getString(R.string.navigation_drawer_menu_fine_dust_8_step_mode),

                "",     // 구분선

                context.getString(R.string.navigation_drawer_menu_tell_someone_you_care_about),
                context.getString(R.string.navigation_drawer_menu_send_feedback),
                context.getString(R.string.navigation_drawer_menu_settings)
        };

        // Must have exactly as many entries as menuTitle in the same order; a shorter array throws
        // ArrayIndexOutOfBoundsException in the loop below, and a longer one silently drops its
        // extra icons. The divider rows carry icon 0 here.
        int[] navigationDrawerMenuIcon = new int[]{
                R.drawable.navigation_icon__favorite,
                R.drawable.navigation_icon__alarm__rain_and_snow_ver1,
                R.drawable.navigation_icon__alarm__fine_dust_ver2,
                R.drawable.navigation_icon__map_ver1,
                R.drawable.navigation_icon__widget,
                R.drawable.navigation_icon__pinned_home_icon,

                0,     // 구분선

                R.drawable.navigation_icon__who_standard,
                R.drawable.navigation_icon__eight_level,

                0,     // 구분선

                R.drawable.navigation_icon__recommend_to_lovers,
                R.drawable.navigation_icon__feedback_ver3,
                R.drawable.navigation_icon__setting
        };

        // Index i of both arrays becomes the i-th item, so the list position equals the
        // drawerMenuType later passed to the intent method; for example, i = 7 yields the
        // WHO-standard title and icon, handled by case 7.
        for (int i = 0; i < menuTitle.length; i++) {
            // A new item is created per index, so no two list positions share an item object.
            final NavigationDrawerMenuItem navigationDrawerMenuItem = new NavigationDrawerMenuItem();

            navigationDrawerMenuItem.iconId = navigationDrawerMenuIcon[i];
            navigationDrawerMenuItem.title = menuTitle[i];
            navigationDrawerMenuItems.add(navigationDrawerMenuItem);
        }

        return navigationDrawerMenuItems;
    }

    /**
     * 미세 미세 정보를 포함하지 않고, 언어가 한국어인 경우.
     * @param context -
     * @return 아이템들
     */
    public static List<NavigationDrawerMenuItem> getNavigationDrawerMenuItem__withoutMiseMiseDataAndLanguageIsKorean(Context context) {
        // Same construction as the fine-dust variant but with no dividers, so every position from
        // 0 to 7 is a real menu entry.
        List<NavigationDrawerMenuItem> navigationDrawerMenuItems = new ArrayList<>();

        // Eight titles without the fine-dust alarm, the two fine-dust guide entries and the
        // dividers; positions shift, so home icon is index 4 and settings index 7.
        String[] menuTitle = new String[]{
                context.getString(R.string.navigation_drawer_menu_add_and_remove_favorites),
                context.getString(R.string.navigation_drawer_menu_snow_and_rain_alarm),
                context.getString(R.string.navigation_drawer_menu_national_map),
                context.getString(R.string.navigation_drawer_menu_widget),
                context.getString(R.string.navigation_drawer_menu_home_icon),
                context.getString(R.string.navigation_drawer_menu_tell_someone_you_care_about),
                context.getString(R.string.navigation_drawer_menu_send_feedback),
                context.getString(R.string.navigation_drawer_menu_settings)
        };

        // The home-icon row uses the launcher mipmap here rather than the pinned-home-icon
        // drawable used by the fine-dust variant; keep this array aligned with menuTitle index by
        // index.
        int[] navigationDrawerMenuIcon = new int[]{
                R.drawable.navigation_icon__favorite,
                R.drawable.navigation_icon__alarm__rain_and_snow_ver1,
                R.drawable.navigation_icon__map_ver1,
                R.drawable.navigation_icon__widget,
                R.mipmap.icon_launcher_android,
                R.drawable.navigation_icon__recommend_to_lovers,
                R.drawable.navigation_icon__feedback_ver3,
                R.drawable.navigation_icon__setting
        };

        // Pairs title and icon by index as in the other list builders; the result's positions
        // match the cases of getStartActivityIntent_withoutMiseMiseDataAndLanguageIsKorean.
        for (int i = 0; i < menuTitle.length; i++) {
            final NavigationDrawerMenuItem navigationDrawerMenuItem = new NavigationDrawerMenuItem();

            navigationDrawerMenuItem.iconId = navigationDrawerMenuIcon[i];
            navigationDrawerMenuItem.title = menuTitle[i];
            navigationDrawerMenuItems.add(navigationDrawerMenuItem);
        }

        return navigationDrawerMenuItems;
    }

    /**
     * 언어가 영어인 경우.
     * @param context -
     * @return 아이템들
     */
    public static List<NavigationDrawerMenuItem> getNavigationDrawerMenuItem__LanguageIsEnglish(Context context) {
        // English list with seven entries; it has no fine-dust entries, no dividers and no
        // recommend-to-friend row.
        List<NavigationDrawerMenuItem> navigationDrawerMenuItems = new ArrayList<>();

        // With the recommend row absent, send-feedback moves to index 5 and settings to index 6,
        // matching the English intent switch.
        String[] menuTitle = new String[]{
                context.getString(R.string.navigation_drawer_menu_add_and_remove_favorites),
                context.getString(R.string.navigation_drawer_menu_snow_and_rain_alarm),
                context.getString(R.string.navigation_drawer_menu_national_map),
                context.getString(R.string.navigation_drawer_menu_widget),
                context.getString(R.string.navigation_drawer_menu_home_icon),
                context.getString(R.string.navigation_drawer_menu_send_feedback),
                context.getString(R.string.navigation_drawer_menu_settings)
        };

        // Seven icons aligned with the seven titles above; the home-icon row again uses the
        // launcher mipmap.
        int[] navigationDrawerMenuIcon = new int[]{
                R.drawable.navigation_icon__favorite,
                R.drawable.navigation_icon__alarm__rain_and_snow_ver1,
                R.drawable.navigation_icon__map_ver1,
                R.drawable.navigation_icon__widget,
                R.mipmap.icon_launcher_android,
                R.drawable.navigation_icon__feedback_ver3,
                R.drawable.navigation_icon__setting
        };

        // Builds one item per title; position i here corresponds to case i in
        // getStartActivityIntent_LanguageIsEnglish.
        for (int i = 0; i < menuTitle.length; i++) {
            final NavigationDrawerMenuItem navigationDrawerMenuItem = new NavigationDrawerMenuItem();

            navigationDrawerMenuItem.iconId = navigationDrawerMenuIcon[i];
            navigationDrawerMenuItem.title = menuTitle[i];
            navigationDrawerMenuItems.add(navigationDrawerMenuItem);
        }

        return navigationDrawerMenuItems;
    }

    /*
     * 액티비티 Intent 가져오기.
     */

    /**
     * 미세 미세 정보를 포함하고, 언어가 한국어인 경우.
     * @param drawerMenuType - 메뉴 타입
     * @param context -
     * @return 액티비티 인텐트
     */
    public static Intent getStartActivityIntent_includeMiseMiseDataAndLanguageIsKorean(int drawerMenuType, Context context) {
        // drawerMenuType is the list position from the Korean fine-dust list. Cases 2, 5 and 11
        // act immediately and break, and the divider positions 6 and 9 or any out-of-range value
        // match no case, so all of these end in the null return below.
        switch (drawerMenuType) {
            case 0:
                // 즐겨찾기 추가 및 삭제
                final Intent intent_0 = getFavoriteSettingIntentWithWeatherData(context);

                // 갱신 타임스탬프를 초기화.
                MainRefreshTimeStamp_SharedPreference.Companion.resetRefreshTime();

                // Every branch logs its own analytics event with an empty Bundle after its work,
                // so the event fires even when the caller later fails to start the intent.
                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_favorite_setting", new Bundle());

                return intent_0;
            case 1:

                // 눈/비 알림 설정 액티비티 이동.
                final Intent intent_1 = new Intent(context, C_AlarmActivity.class);

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_weather_alarm", new Bundle());

                return intent_1;
            case 2:
                // 미세 미세 앱 열기/다운로드 다이얼로그를 띄운다.
                final Dialog_MiseMise_OpenOrDownload dialog_miseMise_openOrDownload =
                        Dialog_MiseMise_OpenOrDownload.Companion.newInstance("click_open_misemise_dialog_for_alarm");
                // Casts the context to Activity and shows the dialog through the framework
                // fragment manager; a non-Activity context throws ClassCastException here. No
                // intent is returned, so the caller starts nothing for this entry.
                dialog_miseMise_openOrDownload.show(((Activity) context).getFragmentManager(), "Dialog_MiseMise_OpenOrDownload");

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_fine_dust_alarm", new Bundle());

                break;
            case 3:
                // 맵 액티비티로 이동.
                final Intent intent_3 = getMapsActivityIntent_withCurrentPageLocationLatLng(context);

                // The map intent helper casts the context to MainActivity without a check, so this
                // entry works only when the drawer is hosted by MainActivity.
                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_map", new Bundle());

                return intent_3;
            case 4:
                // 위젯 설정 액티비티로 이동.
                final Intent intent_4 = getWidgetSettingActivityIntent(context);
                // The widget intent carries no extras; only the analytics event differs from a
                // plain activity start.
                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_widget_setting", new Bundle());
                return intent_4;
            case 5:
                // 홈 아이콘 바탕화면에 추가
                startAddPinnedHomeIcon(context);

                // The pin request has already been made by startAddPinnedHomeIcon, so the method
                // falls through to return null.
                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_pinned_home_icon", new Bundle());

                break;
            // Cases 7 and 8 exist only in this variant because only the fine-dust list has guide
            // entries at these positions.
            case 7:
                // 미세 먼지, 세계 보건기구 기준에 대해서
                final Intent intent_7 = new Intent(context, D_MiseMiseUsesWhoStandard.class);
                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_who_standard_doc", new Bundle());
                return intent_7;
            case 8:
                // 미세 먼지, 8단계 기준에 대해서
                Intent intent_8 = new Intent(context, E_MiseMiseUsesEightLevel.class);
                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_eight_level_doc", new Bundle());
                return intent_8;
            case 10:
                // 친구에게 추천하기
                final Intent intent_10 = new Intent(context, F_RecommendToFriendActivity.class);
                
                // The recommend screen is opened with a bare intent; no weather data is attached.
                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_share_to_lover_begin", new Bundle());
                return intent_10;
            case 11:
                // 피드백 전달

                FeedbackByEmailAPI.Companion.sendFeedback(
                        context,
                        context.getString(R.string.feedback_navigation_drawer_menu_send_feedback_subject),
                        "Menu");

                // The feedback mail is sent directly with the subject from resources and the tag
                // "Menu", then break leads to a null return.
                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_send_feedback", new Bundle());
                break;
            case 12:
                // 앱 설정 액티비티로 이동
                final Intent intent_12 = new Intent(context, S_SettingActivity.class);

                // Attaches the first weather data item when the context is MainActivity and its
                // list is non-empty; otherwise the settings intent goes out without it.
                setResponseDataDeliverSettingActivity(context, intent_12);

                // 갱신 타임스탬프를 초기화.
                MainRefreshTimeStamp_SharedPreference.Companion.resetRefreshTime();

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_settings", new Bundle());
                return intent_12;
        }

        // Reached by divider positions, unknown types and entries that act in place, so callers
        // must check for null before starting an activity.
        return null;
    }

    /**
     * 미세 미세 정보를 포함하지 않고, 언어가 한국어인 경우.
     * @param drawerMenuType - 메뉴 타입
     * @param context -
     * @return 액티비티 인텐트
     */
    public static Intent getStartActivityIntent_withoutMiseMiseDataAndLanguageIsKorean(int drawerMenuType, Context context) {
        // Positions follow the Korean list without fine-dust data, so the same number means
        // something else than in the fine-dust switch: 2 opens the map here but shows the
        // fine-dust dialog there.
        switch (drawerMenuType) {
            case 0:
                // 즐겨찾기 추가 및 삭제
                final Intent intent_0 = getFavoriteSettingIntentWithWeatherData(context);

                // 갱신 타임스탬프를 초기화.
                MainRefreshTimeStamp_SharedPreference.Companion.resetRefreshTime();

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_favorite_setting", new Bundle());

                return intent_0;
            case 1:
                // 눈/비 알림 설정 액티비티 이동.
                final Intent intent_1 = new Intent(context, C_AlarmActivity.class);
                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_weather_alarm", new Bundle());
                return intent_1;
            case 2:
                // 맵 액티비티로 이동.
                final Intent intent_2 = getMapsActivityIntent_withCurrentPageLocationLatLng(context);

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_map", new Bundle());

                return intent_2;
            case 3:
                // 위젯 설정 액티비티로 이동.
                final Intent intent_3 = getWidgetSettingActivityIntent(context);
                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_widget_setting", new Bundle());
                return intent_3;
            case 4:
                // 홈 아이콘 바탕화면에 추가
                startAddPinnedHomeIcon(context);

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_pinned_home_icon", new Bundle());
                break;
            case 5:
                // 친구에게 추천하기
                final Intent intent_5 = new Intent(context, F_RecommendToFriendActivity.class);

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_share_to_lover_begin", new Bundle());

                return intent_5;
            case 6:
                // 피드백 전달

                FeedbackByEmailAPI.Companion.sendFeedback(
                        context,
                        context.getString(R.string.feedback_navigation_drawer_menu_send_feedback_subject),
                        "Menu");

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_send_feedback", new Bundle());
                break;
            case 7:
                // 앱 설정 액티비티로 이동
                final Intent intent_7 = new Intent(context, S_SettingActivity.class);

                setResponseDataDeliverSettingActivity(context, intent_7);

                // 갱신 타임스탬프를 초기화.
                MainRefreshTimeStamp_SharedPreference.Companion.resetRefreshTime();

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_settings", new Bundle());
                return intent_7;
        }

        // Null for the pin (4) and feedback (6) entries and for any type outside 0 to 7.
        return null;
    }

    /**
     * 언어가 영어인 경우.
     * @param drawerMenuType - 메뉴 타입
     * @param context -
     * @return 액티비티 인텐트
     */
    public static Intent getStartActivityIntent_LanguageIsEnglish(int drawerMenuType, Context context) {
        // Positions follow the seven-entry English list; there is no recommend case, so 5 is
        // feedback and 6 is settings.
        switch (drawerMenuType) {
            case 0:
                // 즐겨찾기 추가 및 삭제
                final Intent intent_0 = getFavoriteSettingIntentWithWeatherData(context);

                // 갱신 타임스탬프를 초기화.
                MainRefreshTimeStamp_SharedPreference.Companion.resetRefreshTime();

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_favorite_setting", new Bundle());

                return intent_0;
            case 1:
                // 눈/비 알림 설정 액티비티 이동.
                final Intent intent_1 = new Intent(context, C_AlarmActivity.class);

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_weather_alarm", new Bundle());

                return intent_1;
            case 2:
                // 맵 액티비티로 이동.
                final Intent intent_2 = getMapsActivityIntent_withCurrentPageLocationLatLng(context);

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_map", new Bundle());
                return intent_2;
            case 3:
                // 위젯 설정 액티비티로 이동.
                final Intent intent_3 = getWidgetSettingActivityIntent(context);

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_widget_setting", new Bundle());
                return intent_3;
            case 4:
                // 홈 아이콘 바탕화면에 추가
                startAddPinnedHomeIcon(context);

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_pinned_home_icon", new Bundle());

                break;
            case 5:
                // 피드백 전달

                FeedbackByEmailAPI.Companion.sendFeedback(
                        context,
                        context.getString(R.string.feedback_navigation_drawer_menu_send_feedback_subject),
                        "Menu");

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_send_feedback", new Bundle());
                break;
            case 6:
                // 앱 설정 액티비티로 이동
                final Intent intent_6 = new Intent(context, S_SettingActivity.class);
                setResponseDataDeliverSettingActivity(context, intent_6);

                // 갱신 타임스탬프를 초기화.
                MainRefreshTimeStamp_SharedPreference.Companion.resetRefreshTime();

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_settings", new Bundle());
                return intent_6;
        }

        // Null for the pin (4) and feedback (5) entries and for any type outside 0 to 6.
        return null;
    }



    // 맵 액티비티로 이동시 현재 페이지 위치를 전달.
    private static Intent getMapsActivityIntent_withCurrentPageLocationLatLng(final Context context) {
        // 현재 페이지 위치를 맵 액티비티로 전달.
        final Intent intent = new Intent(context, A_MapsActivity.class);

        // MainActivity 페이지에서 현재 위치 위/경도를 가져오기.
        final LatLng currentLatLng = ((MainActivity) context).getLatLng_currentPositionPage();

        // 위/경도를 번들에 담기.
        final Bundle currentLatLngBundle = new Bundle();
        // The position from MainActivity is nested inside its own Bundle, so the map screen must
        // first read the Bundle under MAPS_POSITION_LATLNG_BUNDLE and then the LatLng under
        // MAPS_POSITION_LATLNG.
        currentLatLngBundle.putParcelable(Constant.MAPS_POSITION_LATLNG, currentLatLng);

        // 번들을 인텐트에 담기.
        intent.putExtra(Constant.MAPS_POSITION_LATLNG_BUNDLE, currentLatLngBundle);

        // Because the helper casts context to MainActivity without an instanceof check, any other
        // context throws ClassCastException before this return.
        return intent;
    }

    // 액티비티로 이동시 날씨 데이터 전달.
    private static void setResponseDataDeliverSettingActivity(Context context, Intent startActivityIntent) {
        // Unlike the map helper, this guard keeps a non-MainActivity context from failing; the
        // intent is then left without weather extras.
        if (context instanceof MainActivity) {

            // MainActivity 페이지에서 날씨 데이터 가져오기.
            final ArrayList<ResponseData> responseDataList = ((MainActivity) context).getResponseDataList();

            // Both a null list and an empty list skip the extras, so index 0 below is only read
            // when at least one item exists.
            if (responseDataList != null && !responseDataList.isEmpty()) {
                // 설정 액티비티로 첫 번째 데이터 전달.
                final Bundle bundle = new Bundle();
                // Only the first ResponseData goes to settings, stored under WEATHERDATA_KEY; with
                // items for pages A and B, only A's data is sent.
                bundle.putSerializable(Constant.WEATHERDATA_KEY, responseDataList.get(0));
                // putExtras merges into the intent's existing extras rather than replacing them.
                startActivityIntent.putExtras(bundle);
            }
        }
    }

    // 즐겨찾기 설정 액티비티로 페이지 이동시 날씨 데이터 전달.
    private static Intent getFavoriteSettingIntentWithWeatherData(Context context) {
        // 즐겨찾기 설정 화면으로 이동시 날씨 데이터 전달.
        final Intent startActivityInstance = new Intent(context, FavoriteSettingActivity.class);

        // Same MainActivity guard as the settings helper; other contexts get a bare
        // FavoriteSettingActivity intent.
        if (context instanceof MainActivity) {
            // MainActivity 페이지에서 날씨 데이터 가져옴.
            final ArrayList<ResponseData> responseDataList = ((MainActivity) context).getResponseDataList();

            // A null or empty list leaves the intent without weather data.
            if (responseDataList != null && !responseDataList.isEmpty()) {

                // 즐겨찾기 설정 액티비티로 데이터 전달.
                final Bundle bundle = new Bundle();
                // Here the whole list is passed, not just its first element, and under
                // BUNDLE_WEATHER_DATA_KEY, a different key from the one the settings helper uses.
                bundle.putSerializable(Constant.BUNDLE_WEATHER_DATA_KEY, responseDataList);
                startActivityInstance.putExtras(bundle);
            }
        }

        return startActivityInstance;
    }

    // 위젯 설정.
    private static Intent getWidgetSettingActivityIntent(Context context) {
        // Plain intent with no extras; shared by all three intent switches so the widget screen
        // opens the same way in every variant.
        return new Intent(context, W_WidgetActivity.class);
    }

    // 홈 아이콘 바탕화면에 추가.
    private static void startAddPinnedHomeIcon(Context context) {
        // A new PinnedShortcutsAPI is created on each call; no instance is kept between taps.
        final PinnedShortcutsAPI pinnedShortcutsAPI = new PinnedShortcutsAPI();
        // The pin request is made here at tap time, which is why the callers break and return null
        // rather than an intent.
        pinnedShortcutsAPI.showPinnedHomeIcon(context);
    }
}
