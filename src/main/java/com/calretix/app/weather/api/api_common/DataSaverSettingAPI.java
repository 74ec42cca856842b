/*
 * Reads Android's Data Saver status for this app through ConnectivityManager and turns it into a
 * boolean, a user-facing explanation in Korean or English, or a settings intent.
 * getDataSaverSetting is the one reader the other two methods use, and it folds unknown statuses
 * and a missing service into -1.
 */
package com.calretix.app.weather.api.api_common;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import com.calretix.app.weather.api.api_localization.LocalizationAPI;

public class DataSaverSettingAPI {
    public static boolean isNetworkDisabledInTheBackground(Context context) {
        // Only the ENABLED status counts. WHITELISTED and DISABLED both give false, because
        // background network use is then at least partly allowed.
        if (getDataSaverSetting(context) == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED) {
            return true;
        } else {
            return false;
        }
    }

    public static Intent getIntentForAskUser__ignoreToDataSaverMode(Context context) {
        Intent intent = new Intent();
        String packageName = context.getPackageName();
        intent.setAction(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS);
        // NEW_TASK lets the settings screen start from a context that is not an Activity, such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package URI points the settings screen at this app's own entry.
        intent.setData(Uri.parse("package:" + packageName));
        return intent;
    }

    public static String getDataSaverSettingToExplanation(Context context) {
        int dataSaverSetting = getDataSaverSetting(context);
        boolean isKorean = LocalizationAPI.INSTANCE.isKorean();
        switch (dataSaverSetting) {
            case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED:
                return isKorean ? "데이터 세이버가 비활성화 되었습니다. [백그라운드 실행 중인 앱에서 네트워크 사용 가능]" : "RESTRICT_BACKGROUND_STATUS_DISABLED [Background Network Usage is Possible]";

            case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED:
                return isKorean ? "데이터 세이버를 활성화했지만 허용목록에 추가되어 있습니다. [백그라운드 실행 중인 앱에서 네트워크 사용 일부 가능]" : "RESTRICT_BACKGROUND_STATUS_WHITELISTED [Background Network Some Usage is Possible]";

            case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED:
                return isKorean ? "데이터 세이버가 활성화 되었습니다. [백그라운드 실행 중인 앱에서 네트워크 사용 제한]" : "RESTRICT_BACKGROUND_STATUS_ENABLED [Background Network Limit]";

            // The -1 returned for a missing service or an unknown status gives an empty
            // explanation.
            default:
                return "";
        }
    }

    /**
     * [Data saver setting]
     * Value of Network Limitation.
     * RESTRICT_BACKGROUND_STATUS_ENABLED = 3
     * RESTRICT_BACKGROUND_STATUS_WHITELISTED = 2
     * RESTRICT_BACKGROUND_STATUS_DISABLED = 1
     * default value is -1
     */
    public static int getDataSaverSetting(Context context) {
        int NO_SETTINGS = -1;
        int settings = NO_SETTINGS;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            // Each known status maps to itself; any other value leaves settings at -1.
            switch (connManager.getRestrictBackgroundStatus()) {
                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED: //1
                    settings = ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED;
                    break;

                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED: //2
                    settings = ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED;
                    break;

                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED: //3
                    settings = ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
                    break;

                default:
                    break;
            }
        }

        // Logged at error level on every call, including the calls made by the two methods above.
        Log.e("getDataSaverSetting", String.valueOf(settings));
        return settings;
    }
}
