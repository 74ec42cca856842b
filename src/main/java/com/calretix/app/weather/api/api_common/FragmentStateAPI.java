/*
 * Checks that an activity and one of its fragments are both still active before work uses them.
 */
package com.calretix.app.weather.api.api_common;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class FragmentStateAPI {
    public static boolean isAliveFragment(Activity mAppCompatActivity, Fragment mFragment) {

        // A null activity short-circuits to false before the fragment is touched; otherwise the
        // fragment must be non-null.
        return mAppCompatActivity != null && !mAppCompatActivity.isFinishing() && mFragment.isAdded() && !mFragment.isRemoving();
    }
}
