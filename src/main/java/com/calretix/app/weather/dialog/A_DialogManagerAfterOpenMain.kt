/*
 * After the main screen opens, this code picks at most one dialog to present, tested in a fixed
 * order: the background-restriction prompt, then the update explanation, then the app review
 * request. The context is cast directly to MainActivity, so callers must pass that activity. The
 * tooltip and location-denied pop-up are hidden before the update or review dialog, but not before
 * the delayed background prompt. The update explanation is shown only when the A/B test check
 * passes; otherwise it is marked read without being shown.
 */
package com.calretix.app.weather.dialog

import android.content.Context
import com.calretix.app.weather.a_abtest_manager.AbTestManager
import com.calretix.app.weather.page.b_main_activity.MainActivity
import com.calretix.app.weather.shared_preference.AppReview_SharedPreference
import com.calretix.app.weather.shared_preference.UpdateExplanation_SharedPreference
import com.calretix.app.weather.shared_preference.restrict_background_dialog.RestrictBackgroundDialog_SharedPreference

class A_DialogManagerAfterOpenMain {

    companion object {

        fun showDialogIfAvailable(context: Context) {

            // The unchecked cast throws ClassCastException if any other Context is passed.
            val mainActivity = context as MainActivity
            val updateExplanationToShow: String = UpdateExplanation_SharedPreference.getUpdateExplanation(context)
            val needRunBackground = RestrictBackgroundDialog_SharedPreference.needRunBackgroundIfRestrictedBackground(context)

            // The else-if order is the priority: if the background prompt is needed and an
            // explanation is pending, only the prompt is scheduled and the explanation is left
            // unread for a later call.
            if (needRunBackground) {
                Dialog_RestrictedBackgroundSetting_EnableMode.newInstanceWithDelay(mainActivity, mainActivity.supportFragmentManager, "Dialog_RestrictBackgroundSetting")
            } else if (updateExplanationToShow != "") {
                mainActivity.hideTooltipAndLocationServiceDeniedPopUp()
                showUpdateExplanationDialogIfNotAbTestSubject(mainActivity)
            } else if (AppReview_SharedPreference().showAppReviewDialogIfUserHasUsedOurAppSeveralTimes(context)) {
                mainActivity.hideTooltipAndLocationServiceDeniedPopUp()
                Dialog_AppReview().show_preventCrashByWorkingInBackground(mainActivity, mainActivity.fragmentManager, "Dialog_AppReview")
            }
        }

        fun showUpdateExplanationDialogIfNotAbTestSubject(activity: MainActivity) {
            // When the check is false, the explanation is consumed silently, so this branch has
            // nothing to show on later calls.
            if (AbTestManager.appearFirstInstallDialog()) {
                Dialog_AppUpdateExplanation().show_preventCrashByWorkingInBackground(activity, activity.fragmentManager, "Dialog_AppUpdateExplanation")
            } else {
                UpdateExplanation_SharedPreference.setUpdateExplanationAsRead()
            }
        }
    }
}
