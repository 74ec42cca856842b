package com.calretix.app.weather.shared_preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.calretix.app.weather.R;
import com.calretix.app.weather.application.BaseApplication;

/**
 * Tracks the newest explanation version the user has read. -1 means none, which is treated as a
 * first install.
 */
public class UpdateExplanation_SharedPreference {

    // 중요! currentExplanationVersion 을 변경하면, 업데이트 설명을 보여주는 기준이 '달라짐'.
    private static int currentExplanationVersion = 199; // ex) "1.9.9" => 199
    /**
     * Must match currentExplanationVersion. Raising that number makes the three getters below
     * return update text again for anyone who read an older one.
     */
    private static String currentExplanationVersionString = "1.9.9";

    private static String CLASS_NAME = "UpdateExplanation_SharedPreference";

    private static String LATEST_READ_VERSION = "LATEST_READ_VERSION";

    // 최초 실행 시에는 최초 설치 설명, 읽은 버전이 currentExplanationVersion 보다 작으면 업데이트 설명, 그 외에는 '' 를 전달합니다.

    public static int getLatestReadVersion() {
        // -1 until setUpdateExplanationAsRead is first called.
        return getSharedPreference().getInt(LATEST_READ_VERSION, -1);
    }

    public static boolean showFirstInstallPopUp() {
        int latestReadVersion = getLatestReadVersion();
        return latestReadVersion == -1;
    }

    /**
     * getTitle, getAppVersionNumber and getUpdateExplanation share the same three-way branch and
     * must stay in agreement. Example: stored 198 gives update text, stored 199 gives "".
     */
    public static String getTitle(Context context) {
        int latestReadVersion = getLatestReadVersion();
        if (latestReadVersion == -1) {
            return context.getResources().getString(R.string.dialog_update_explanation_app_first_install_title);
        } else if (latestReadVersion < currentExplanationVersion) {
            // 최초실행 아닌데다가 읽은 버전이 타겟 버전 규모보다 작은 경우 -> 업데이트 PopUp_VersionUp
            return context.getResources().getString(R.string.dialog_update_explanation_app_update_title);
        }
        // A stored version above current (e.g. 200 vs 199) also ends here with "".
        return "";
    }

    private static String appFirstInstallTitle = "\'날씨날씨\'의 장점";
    private static String updateTitle = "업데이트 상세 내용";
    /**
     * Static fields initialize top to bottom. currentExplanationVersionString is declared above,
     * so it is already set here. Moving it below would make this "Ver null".
     */
    private static String appVersionNumber = "Ver " + currentExplanationVersionString;


    public static String getAppVersionNumber() { // 현재 read version 이랑 current explanation 이랑 비교해서 맞으면 '', 아니면 string 리턴
        int latestReadVersion = getSharedPreference().getInt(LATEST_READ_VERSION, -1);
        if (latestReadVersion == -1) {
            return appVersionNumber;
        } else if (latestReadVersion < currentExplanationVersion) {
            // 최초실행 아닌데다가 읽은 버전이 타겟 버전 규모보다 작은 경우 -> 업데이트 PopUp_VersionUp
            return appVersionNumber;
        }
        return "";
    }

    public static String getUpdateExplanation(Context context) {
        int latestReadVersion = getSharedPreference().getInt(LATEST_READ_VERSION, -1);
        if (latestReadVersion == -1) {
            // 최초실행 업데이트 내역 읽어오기
            return context.getResources().getString(R.string.dialog_update_explanation_app_first_install_explanation);
        } else if (latestReadVersion < currentExplanationVersion) {
            // 최초실행 아닌데다가 읽은 버전이 타겟 버전 규모보다 작은 경우 -> 업데이트 PopUp_VersionUp
            return context.getResources().getString(R.string.dialog_update_explanation_app_update_explanation_emergency);
        }
        return "";
    }

    private static String appFirstInstallExplanation =
            "* 1. 가장 정확한 데이터 *\n" +
                    "\n" +
                    "* 2. 미세먼지 WHO 기준 *\n" +
                    "\n" +
                    "* 3. 비/눈 알림 *\n" +
                    "\n" +
                    "* 4. 편리한 위젯 *\n" +
                    "\n" +
                    "* 5. 전국 지도 *\n" +
                    "\n\n" +
                    "세부 내용은 메뉴에서 보실 수 있습니다.\n" +
                    "오늘도 건강한 하루 보내세요~\n";

    private static String updateExplanation =
            "* 1. 현재 상태 추가 *\n" +
                    "온도, 체감, 자외선, 강수, 바람, 습도를\n" +
                    "클릭하면 현재 상태를 볼 수 있어요~\n" +
                    "\n" +
                    "* 2. WHO 기준 변경 가능 *\n" +
                    "\n" +
                    "* 3. 위젯 추가 *\n" +
                    "\n\n" +
                    "날씨날씨를 이용해주셔서 진심으로 감사드립니다. 항상 건강하세요!";

    // currentExplanationVersion 과 같은 값으로 shared preference 를 업데이트 해서
    // 다음번부터는 업데이트 설명이 나오지 않도록 만듭니다 (저장).
    public static void setUpdateExplanationAsRead() {
        // Stores the current number, not the installed app version, so the popup comes back only
        // when currentExplanationVersion is raised.
        getEditor().putInt(LATEST_READ_VERSION, currentExplanationVersion).apply();
    }

    private static SharedPreferences getSharedPreference() {
        return BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor() {
        return getSharedPreference().edit();
    }

}
