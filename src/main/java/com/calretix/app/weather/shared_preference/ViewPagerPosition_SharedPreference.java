/*
 * Instance-based store of one int in a private preferences file. getLatestViewPagerPosition
 * returns 0 until a position has been set, so a fresh install opens at the first page.
 */
package com.calretix.app.weather.shared_preference;

import android.content.Context;

// 마지막으로 보던 view pager 페이지 position 을 저장한다.
public class ViewPagerPosition_SharedPreference {

    private String CLASS_NAME = "ViewPagerPosition_SharedPreference";

    private String LATEST_VIEW_PAGER_PAGE_POSITION = "LATEST_VIEW_PAGER_PAGE_POSITION";

    public int getLatestViewPagerPosition(Context context) {
        return context.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE).getInt(LATEST_VIEW_PAGER_PAGE_POSITION, 0);
    }

    /**
     * The value is stored as given, with no range check against the pager's page count.
     */
    public void setLatestViewPagerPosition(Context context, int latestViewPagerPosition) {
        context.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE).edit()
                .putInt(LATEST_VIEW_PAGER_PAGE_POSITION, latestViewPagerPosition)
                .apply();
    }

}
