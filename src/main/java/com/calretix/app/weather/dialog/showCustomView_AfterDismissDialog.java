/*
 * Static helpers that a dialog calls with its host activity after it is dismissed. Each one checks
 * the activity's type and forwards to one MainActivity method. A null activity fails instanceof,
 * so it causes no call.
 */
package com.calretix.app.weather.dialog;

import android.app.Activity;

import com.calretix.app.weather.page.b_main_activity.MainActivity;

/**
 * What the native main screen shows again once a dialog over it is dismissed. Each step does
 * nothing unless the dialog was shown over page/b_main_activity/MainActivity.
 */
public class showCustomView_AfterDismissDialog {

    public static void showAndAnimate_LocationServiceDeniedPopUp(Activity activity) {
        if (activity instanceof MainActivity) ((MainActivity) activity).showLocationServiceDeniedPopUp();
    }

    public static void restartAnimationCurrentMainPageBigIcon(Activity activity) {
        if (activity instanceof MainActivity) ((MainActivity) activity).animateCurrentMainPageAnimation();
    }

    public static void startTutorial(Activity activity) {
        if (activity instanceof MainActivity) ((MainActivity) activity).startTutorial();
    }
}
