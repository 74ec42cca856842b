/*
 * Builds the rows of a navigation drawer menu and turns a tapped row position into an action, for
 * three layouts: Korean with fine-dust entries, Korean without them, and English. Each list
 * builder pairs a title array with an icon array by index. The matching getStartActivityIntent
 * method switches on the same positions, so a list and its dispatcher must be edited together. A
 * dispatcher either returns an Intent for the caller to start, or acts itself (shows a dialog,
 * sends feedback) and returns null. Each handled position logs an analytics event, and the private
 * helpers read location or weather data from the context when it is a MainActivity.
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
import com.calretix.app.weather.page.s_search_and_set_location.FavoriteSettingActivity;
import com.calretix.app.weather.shared_preference.main_refresh_time_stamp.MainRefreshTimeStamp_SharedPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no state, so the methods can be called in any order. Each call
 * rebuilds its list or Intent from the Context it is given.
 */
class GetNavigationDrawerMenuItem {

    /**
     * Returns eleven rows. Positions 4 and 7 get an empty title and icon id 0. The matching
     * dispatcher has no case for them, so tapping either one returns null and logs nothing.
     */
    public static List<NavigationDrawerMenuItem> getNavigationDrawerMenuItem__includeMiseMiseDataAndLanguageIsKorean(Context context) {
        List<NavigationDrawerMenuItem> navigationDrawerMenuItemList = new ArrayList<>();

        // Must keep the same length and order as menuIconIntegerArray. The loop below reads the
        // icon array with the title index, so a shorter icon array throws
        // ArrayIndexOutOfBoundsException and a longer one silently drops its tail.
        String[] menuStringArray = new String[]{
                context.getString(R.string.navigation_drawer_menu_add_and_remove_favorites),
                context.getString(R.string.navigation_drawer_menu_snow_and_rain_alarm),
                context.getString(R.string.navigation_drawer_menu_fine_dust_alarm),
                context.getString(R.string.navigation_drawer_menu_national_map),
                "",
                context.getString(R.string.navigation_drawer_menu_fine_dust_WHO_standard),
                context.getString(R.string.navigation_drawer_menu_fine_dust_8_step_mode),
                "",
                context.getString(R.string.navigation_drawer_menu_tell_someone_you_care_about),
                context.getString(R.string.navigation_drawer_menu_send_feedback),
                context.getString(R.string.navigation_drawer_menu_settings)
        };

        // The two 0 entries line up with the two empty titles at positions 4 and 7.
        int[] menuIconIntegerArray = new int[]{
                R.drawable.navigation_icon__favorite,
                R.drawable.navigation_icon__alarm__rain_and_snow_ver1,
                R.drawable.navigation_icon__alarm__fine_dust_ver2,
                R.drawable.navigation_icon__map_ver1,
                0,
                R.drawable.navigation_icon__who_standard,
                R.drawable.navigation_icon__eight_level,
                0,
                R.drawable.navigation_icon__recommend_to_lovers,
                R.drawable.navigation_icon__feedback_ver3,
                R.drawable.navigation_icon__setting
        };

        // Walks the title array and copies the title and icon at the same index into a new item.
        // For example, index 5 yields the WHO standard title with navigation_icon__who_standard.
        // The list order is the position order the dispatcher expects.
        for (int index = 0; index < menuStringArray.length; index++) {
            NavigationDrawerMenuItem navigationDrawerMenuItem = new NavigationDrawerMenuItem();
            navigationDrawerMenuItem.iconId = menuIconIntegerArray[index];
            navigationDrawerMenuItem.title = menuStringArray[index];
            navigationDrawerMenuItemList.add(navigationDrawerMenuItem);
        }

        return navigationDrawerMenuItemList;
    }

    /**
     * Returns six rows with no fine-dust entries and no empty rows, so positions 0 to 5 are all
     * handled by getStartActivityIntent_withoutMiseMiseDataAndLanguageIsKorean. Position 3 here is
     * the recommend entry, which opens F_RecommendToFriendActivity.
     */
    public static List<NavigationDrawerMenuItem> getNavigationDrawerMenuItem__withoutMiseMiseDataAndLanguageIsKorean(Context context) {
        List<NavigationDrawerMenuItem> navigationDrawerMenuItemList = new ArrayList<>();

        String[] menuStringArray = new String[]{
                context.getString(R.string.navigation_drawer_menu_add_and_remove_favorites),
                context.getString(R.string.navigation_drawer_menu_snow_and_rain_alarm),
                context.getString(R.string.navigation_drawer_menu_national_map),
                context.getString(R.string.navigation_drawer_menu_tell_someone_you_care_about),
                context.getString(R.string.navigation_drawer_menu_send_feedback),
                context.getString(R.string.navigation_drawer_menu_settings),
        };

        int[] menuIconIntegerArray = new int[]{
                R.drawable.navigation_icon__favorite,
                R.drawable.navigation_icon__alarm__rain_and_snow_ver1,
                R.drawable.navigation_icon__map_ver1,
                R.drawable.navigation_icon__recommend_to_lovers,
                R.drawable.navigation_icon__feedback_ver3,
                R.drawable.navigation_icon__setting,
        };

        for (int index = 0; index < menuStringArray.length; index++) {
            NavigationDrawerMenuItem navigationDrawerMenuItem = new NavigationDrawerMenuItem();
            navigationDrawerMenuItem.iconId = menuIconIntegerArray[index];
            navigationDrawerMenuItem.title = menuStringArray[index];
            navigationDrawerMenuItemList.add(navigationDrawerMenuItem);
        }

        return navigationDrawerMenuItemList;
    }

    /**
     * Returns five rows and leaves out the recommend entry, so feedback moves to position 3 and
     * settings to position 4, matching getStartActivityIntent_LanguageIsEnglish.
     */
    public static List<NavigationDrawerMenuItem> getNavigationDrawerMenuItem__LanguageIsEnglish(Context context) {
        List<NavigationDrawerMenuItem> navigationDrawerMenuItemList = new ArrayList<>();

        String[] menuStringArray = new String[]{
                context.getString(R.string.navigation_drawer_menu_add_and_remove_favorites),
                context.getString(R.string.navigation_drawer_menu_snow_and_rain_alarm),
                context.getString(R.string.navigation_drawer_menu_national_map),
                context.getString(R.string.navigation_drawer_menu_send_feedback),
                context.getString(R.string.navigation_drawer_menu_settings),
        };

        int[] menuIconIntegerArray = new int[]{
                R.drawable.navigation_icon__favorite,
                R.drawable.navigation_icon__alarm__rain_and_snow_ver1,
                R.drawable.navigation_icon__map_ver1,
                R.drawable.navigation_icon__feedback_ver3,
                R.drawable.navigation_icon__setting,
        };

        for (int index = 0; index < menuStringArray.length; index++) {
            NavigationDrawerMenuItem navigationDrawerMenuItem = new NavigationDrawerMenuItem();
            navigationDrawerMenuItem.iconId = menuIconIntegerArray[index];
            navigationDrawerMenuItem.title = menuStringArray[index];
            navigationDrawerMenuItemList.add(navigationDrawerMenuItem);
        }

        return navigationDrawerMenuItemList;
    }

    /**
     * Maps a position from the eleven-row Korean list to an action. It returns null for position 2
     * (dialog), for position 9 (feedback), and for any index without a case, such as 4, 7 or a
     * negative value. A caller that starts the result must therefore check for null.
     */
    public static Intent getStartActivityIntent_includeMiseMiseDataAndLanguageIsKorean(int menuItemIndex, Context context) {
        Intent startActivityIntent = null;
        switch (menuItemIndex) {
            case 0:
                startActivityIntent = getFavoriteSettingIntentWithWeatherData(context);
                // The favorites entry and the settings entry (case 10) both call resetRefreshTime
                // after building their Intent. The other entries leave the time stamp alone.
                MainRefreshTimeStamp_SharedPreference.Companion.resetRefreshTime();

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_favorite_setting", new Bundle());
                break;
            case 1:
                startActivityIntent = new Intent(context, C_AlarmActivity.class);

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_weather_alarm", new Bundle());
                break;
            case 2:
                // Casts the context to Activity to reach the framework fragment manager, so a
                // non-Activity context throws ClassCastException here. No Intent is assigned, so
                // after the dialog is shown the method returns null.
                Dialog_MiseMise_OpenOrDownload.Companion
                        .newInstance("click_open_misemise_dialog_for_alarm")
                        .show(((Activity) context).getFragmentManager(), "Dialog_MiseMise_OpenOrDownload");

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_fine_dust_alarm", new Bundle());
                break;
            case 3:
                // This helper casts the context to MainActivity without an instanceof check.
                // Calling this case from any other context throws, unlike the favorites and
                // settings helpers, which fall back to a bare Intent.
                startActivityIntent = getMapsActivityIntent_withCurrentPageLocationLatLng(context);

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_map", new Bundle());
                break;
            // Starts at 5 because positions 4 and 7 are the empty rows in the matching list.
            case 5:
                startActivityIntent = new Intent(context, D_MiseMiseUsesWhoStandard.class);

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_who_standard_doc", new Bundle());
                break;
            case 6:
                startActivityIntent = new Intent(context, E_MiseMiseUsesEightLevel.class);

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_eight_level_doc", new Bundle());
                break;
            case 8:
                startActivityIntent = new Intent(context, F_RecommendToFriendActivity.class);

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_share_to_lover_begin", new Bundle());
                break;
            case 9:
                // Sends feedback directly instead of returning an Intent, so startActivityIntent
                // stays null for this position.
                FeedbackByEmailAPI.Companion.sendFeedback(
                        context,
                        context.getString(R.string.feedback_navigation_drawer_menu_send_feedback_subject),
                        "Menu");

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_send_feedback", new Bundle());
                break;
            case 10:
                startActivityIntent = new Intent(context, S_SettingActivity.class);
                // Adds the first weather response to the settings Intent when one exists, then
                // resets the refresh time stamp as the favorites case does.
                setResponseDataDeliverSettingActivity(context, startActivityIntent);
                MainRefreshTimeStamp_SharedPreference.Companion.resetRefreshTime();

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_settings", new Bundle());
                break;
        }
        return startActivityIntent;
    }

    /**
     * Uses the same actions as the eleven-row dispatcher but shifted to the six-row list. The map
     * is at 2 instead of 3, recommend at 3, feedback at 4 and settings at 5. Only position 4 and
     * unmatched indices return null.
     */
    public static Intent getStartActivityIntent_withoutMiseMiseDataAndLanguageIsKorean(int menuItemIndex, Context context) {
        Intent startActivityIntent = null;
        switch (menuItemIndex) {
            case 0:
                startActivityIntent = getFavoriteSettingIntentWithWeatherData(context);
                MainRefreshTimeStamp_SharedPreference.Companion.resetRefreshTime();

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_favorite_setting", new Bundle());
                break;
            case 1:
                startActivityIntent = new Intent(context, C_AlarmActivity.class);

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_weather_alarm", new Bundle());
                break;
            case 2:
                // Needs a MainActivity context, for the same reason as the map entry in the
                // eleven-row dispatcher.
                startActivityIntent = getMapsActivityIntent_withCurrentPageLocationLatLng(context);

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_map", new Bundle());
                break;
            case 3:
                startActivityIntent = new Intent(context, F_RecommendToFriendActivity.class);

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_share_to_lover_begin", new Bundle());
                break;
            case 4:
                FeedbackByEmailAPI.Companion.sendFeedback(
                        context,
                        context.getString(R.string.feedback_navigation_drawer_menu_send_feedback_subject),
                        "Menu");

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_send_feedback", new Bundle());
                break;
            case 5:
                startActivityIntent = new Intent(context, S_SettingActivity.class);
                setResponseDataDeliverSettingActivity(context, startActivityIntent);
                MainRefreshTimeStamp_SharedPreference.Companion.resetRefreshTime();

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_settings", new Bundle());
                break;
        }
        return startActivityIntent;
    }

    /**
     * Dispatches for the five-row English list. There is no recommend case, so feedback is at 3
     * and settings at 4. Null comes back for position 3 and for any index outside 0 to 4.
     */
    public static Intent getStartActivityIntent_LanguageIsEnglish(int menuItemIndex, Context context) {
        Intent startActivityIntent = null;
        switch (menuItemIndex) {
            case 0:
                startActivityIntent = getFavoriteSettingIntentWithWeatherData(context);
                MainRefreshTimeStamp_SharedPreference.Companion.resetRefreshTime();

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_favorite_setting", new Bundle());
                break;
            case 1:
                startActivityIntent = new Intent(context, C_AlarmActivity.class);

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_weather_alarm", new Bundle());
                break;
            case 2:
                startActivityIntent = getMapsActivityIntent_withCurrentPageLocationLatLng(context);

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_map", new Bundle());
                break;
            case 3:
                // Sends feedback directly, so no Intent is built and the method returns null for
                // this position.
                FeedbackByEmailAPI.Companion.sendFeedback(
                        context,
                        context.getString(R.string.feedback_navigation_drawer_menu_send_feedback_subject),
                        "Menu");

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_send_feedback", new Bundle());
                break;
            case 4:
                startActivityIntent = new Intent(context, S_SettingActivity.class);
                setResponseDataDeliverSettingActivity(context, startActivityIntent);
                MainRefreshTimeStamp_SharedPreference.Companion.resetRefreshTime();

                WeatherAnalyticsAPI.Companion.setEvent(context, "menu_settings", new Bundle());
                break;
        }
        return startActivityIntent;
    }

    /**
     * Builds the map Intent from the location of the main screen's current page. The context must
     * be a MainActivity, because the cast below is unchecked.
     */
    private static Intent getMapsActivityIntent_withCurrentPageLocationLatLng(Context context) {
        Intent startMapsActivityIntent = new Intent(context, A_MapsActivity.class);

        LatLng currentPositionPageLocationLatLng = ((MainActivity) context).getLatLng_currentPositionPage();

        Bundle bundle = new Bundle();
        // The LatLng is Parcelable, so it is stored in a nested Bundle rather than as a direct
        // extra. The receiving activity must first read the Bundle extra under
        // MAPS_POSITION_LATLNG_BUNDLE, then read the LatLng inside it under MAPS_POSITION_LATLNG.
        bundle.putParcelable(Constant.MAPS_POSITION_LATLNG, currentPositionPageLocationLatLng);
        startMapsActivityIntent.putExtra(Constant.MAPS_POSITION_LATLNG_BUNDLE, bundle);
        return startMapsActivityIntent;
    }

    /**
     * Changes the given Intent in place and returns nothing. If the context is not a MainActivity,
     * or its response list is null or empty, the Intent is left unchanged and settings opens with
     * no weather extra.
     */
    private static void setResponseDataDeliverSettingActivity(Context context, Intent startSettingActivityIntent) {
        if (context instanceof MainActivity) {
            ArrayList<ResponseData> responseDataList = ((MainActivity) context).getResponseDataList();
            if (responseDataList != null && !responseDataList.isEmpty()) {
                Bundle bundle = new Bundle();
                // Only the element at index 0 is passed, as a top-level extra under
                // WEATHERDATA_KEY. For example, a list of three responses sends just the first
                // one.
                bundle.putSerializable(Constant.WEATHERDATA_KEY, responseDataList.get(0));
                startSettingActivityIntent.putExtras(bundle);
            }
        }
    }

    /**
     * Unlike the settings helper, this passes the whole response list under
     * BUNDLE_WEATHER_DATA_KEY. For a non-MainActivity context, or a null or empty list, it returns
     * a plain FavoriteSettingActivity Intent with no extras.
     */
    private static Intent getFavoriteSettingIntentWithWeatherData(Context context) {
        Intent intent = new Intent(context, FavoriteSettingActivity.class);

        if (context instanceof MainActivity) {
            ArrayList<ResponseData> responseDataList = ((MainActivity) context).getResponseDataList();
            if (responseDataList != null && !responseDataList.isEmpty()) {
                Bundle bundle = new Bundle();
                // ArrayList is Serializable, and ResponseData is also stored with putSerializable
                // in the settings helper. That lets the list travel as one extra without
                // converting its elements.
                bundle.putSerializable(Constant.BUNDLE_WEATHER_DATA_KEY, responseDataList);
                intent.putExtras(bundle);
            }
            // Both this branch and the final return give back the same Intent. The only difference
            // is whether the weather list was attached.
            return intent;
        }
        return intent;
    }
}
