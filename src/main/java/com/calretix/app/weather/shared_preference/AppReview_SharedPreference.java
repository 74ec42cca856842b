/*
 * Counts app launches in a private preferences file and decides whether the current launch should
 * show a review prompt.
 */
package com.calretix.app.weather.shared_preference;

import android.content.Context;

public class AppReview_SharedPreference {

    private String CLASS_NAME = "AppReview_SharedPreference";
    private String NUMBER_OF_VISIT = "NUMBER_OF_VISIT";

    public boolean showAppReviewDialogIfUserHasUsedOurAppSeveralTimes(Context context) {
        // The count is read before it is incremented. The first call sees the default 0; a stored
        // count of 20 (the 21st call) or 50 (the 51st call) returns true, and every other count
        // returns false.
        int numberOfVisit = getNumberOfVisit(context);
        incrementNumberOfVisit(context);
        return (numberOfVisit == 20 || numberOfVisit == 50);
    }

    private int getNumberOfVisit(Context context) {
        return context.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE).getInt(NUMBER_OF_VISIT, 0);
    }

    private void incrementNumberOfVisit(Context context) {
        int numberOfVisit = getNumberOfVisit(context);
        context.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE).edit()
                .putInt(NUMBER_OF_VISIT, numberOfVisit + 1)
                .apply();
    }
}
