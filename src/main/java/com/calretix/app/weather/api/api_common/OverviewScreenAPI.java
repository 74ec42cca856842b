/*
 * Sets this activity's entry in the recent-apps screen to the app's primary color and a drawable
 * resource as its icon.
 */
package com.calretix.app.weather.api.api_common;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.calretix.app.weather.R;

public class OverviewScreenAPI {
    @SuppressWarnings("deprecation")
    public void setAndroidOverviewScreenWithCustomizedDesign(Activity activity) {
        // Uses the getColor that takes no theme, which is deprecated; hence the suppression above.
        int primaryColor = activity.getResources().getColor(R.color.colorPrimary);

        Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.weather_icon__small__small_sun_and_cloud);

        ActivityManager.TaskDescription taskDesc = new ActivityManager.TaskDescription(null, icon, primaryColor);

        activity.setTaskDescription(taskDesc);

        // The bitmap is recycled right after setTaskDescription receives it.
        icon.recycle();
    }
}
