/*
 * Persists one flag, set but never cleared by this class, recording that a permission request was
 * marked do-not-ask-again. Reads and writes go through the application context, so callers need no
 * Context.
 */
package com.calretix.app.weather.shared_preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.calretix.app.weather.application.BaseApplication;

public class DoNotAskAgainPermission_SharedPreference {

    private static String CLASS_NAME = "DoNotAskAgainPermission";

    private static String DO_NOT_ASK_AGAIN_PERMISSION = "DO_NOT_ASK";

    public static void checkedDoNotAskAgainPermission() {

        SharedPreferences.Editor editor = DoNotAskAgainPermission_SharedPreference.getEditor();
        editor.putBoolean(DO_NOT_ASK_AGAIN_PERMISSION, true);
        // apply() updates the in-memory value at once, so a following
        // getCheckedDoNotAskAgainPermission sees true before the disk write finishes.
        editor.apply();

    }

    /**
     * Returns false until checkedDoNotAskAgainPermission has been called at least once.
     */
    public static boolean getCheckedDoNotAskAgainPermission() {
        return getSharedPreference().getBoolean(DO_NOT_ASK_AGAIN_PERMISSION, false);
    }

    public static SharedPreferences getSharedPreference() {
        return BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor() {
        return getSharedPreference().edit();
    }

}
