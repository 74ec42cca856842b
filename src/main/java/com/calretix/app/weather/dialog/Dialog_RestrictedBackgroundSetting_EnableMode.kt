/*
 * A DialogFragment that asks the user to lift the system's background restriction for the app.
 * newInstanceWithDelay posts to the main looper and, after DELAY_TIME (2000 ms), adds the fragment
 * only if the activity is still alive. Once the view exists, the buttons are wired and the window
 * is given a transparent background and custom animation. After 300 ms the device vibrates, but
 * only if the dialog is still showing. The positive button (API 28+) shows a toast and opens the
 * settings screen 800 ms later; the negative button records the opt-out. Every dismissal then asks
 * showCustomView_AfterDismissDialog to restore main-screen elements.
 */
package com.calretix.app.weather.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.RestrictBackgroundSettingAPI
import com.calretix.app.weather.api.api_common.ToastAPI
import com.calretix.app.weather.api.api_common.VibrateAPI
import com.calretix.app.weather.shared_preference.restrict_background_dialog.RestrictBackgroundDialog_SharedPreference

class Dialog_RestrictedBackgroundSetting_EnableMode : DialogFragment() {

    companion object {
        /**
         * The delay is in milliseconds; the private setter keeps other code from changing it.
         */
        var DELAY_TIME: Long = 2000
            private set

        // Shows the dialog after DELAY_TIME, only if the activity is still alive by then
        fun newInstanceWithDelay(activity: Activity?, fragmentManager: FragmentManager, tag: String) {
            // The instance is created at once but added only when the posted runnable runs, and
            // the Handler holds the activity and fragment manager references until then.
            val dialogFragment = Dialog_RestrictedBackgroundSetting_EnableMode()
            Handler(Looper.getMainLooper()).postDelayed({
                // Liveness is checked inside the runnable, not before posting, because the
                // activity can finish during the 2000 ms wait.
                if (activity != null && !activity.isFinishing
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed)) {

                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.add(dialogFragment, tag)
                    fragmentTransaction.commitAllowingStateLoss()
                }
            }, DELAY_TIME)

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.d_dialog_restricted_background_setting_enabled_mode, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setButtons()
        setAnimationAndVibrate()
    }

    private fun setAnimationAndVibrate() {
        val dialog = dialog
        if (dialog != null) {
            setAnimation(dialog)
            setVibrate(dialog)
        }
    }

    private fun setAnimation(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes.windowAnimations = R.style.FromDrawerListMenuAnimation
        }
    }

    // Short vibration once the dialog is on screen, skipped if the activity has gone away
    private fun setVibrate(dialog: Dialog) {
        // At the 300 ms mark, all three conditions must hold: the fragment still has an activity,
        // that activity is alive (isDestroyed only from API 17) and the dialog is showing.
        Handler(Looper.getMainLooper()).postDelayed({
            if (activity != null) {
                if (!activity!!.isFinishing && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity!!.isDestroyed)) {
                    if (dialog.isShowing) {
                        VibrateAPI.vibrate(activity!!, 10)
                    }
                }
            }
        }, 300)
    }

    private fun setButtons() {
        // Called from onViewCreated, so view is already set when this runs.
        view!!.findViewById<Button>(R.id.dialog_restrictBackgroundPositiveButton).setOnClickListener {
            val activity: Activity? = this.activity

            // Below API 28 the tap does nothing and the dialog stays open; the local val makes the
            // delayed runnable use the same Activity even if the fragment detaches meanwhile.
            if (activity != null && Build.VERSION.SDK_INT >= 28) {
                ToastAPI.showCustomToast_for_restrictBackgroundActivity(
                            activity, activity.getString(R.string.toast_start_allow_background_activity_setting_view))

                // The settings intent starts 800 ms after the toast, and the dialog is dismissed
                // only after startActivity is called.
                Handler(Looper.getMainLooper()).postDelayed({
                    activity.startActivity(RestrictBackgroundSettingAPI.getIntentForAskUser__unLockToBackgroundRestrict(activity))
                    dismissAllowingStateLoss()
                }, 800)
            }
        }

        view!!.findViewById<Button>(R.id.dialog_restrictBackgroundNegativeButton).setOnClickListener {
            // The opt-out is written before dismissing, so it is stored even though onDismiss then
            // runs.
            RestrictBackgroundDialog_SharedPreference.doNotShowRestrictBackgroundDialog()
            dismissAllowingStateLoss()
        }
    }

    /**
     * DialogFragment routes cancel through dismiss as well, so this runs for both buttons and the
     * back key alike.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // activity may already be null here if the fragment is detached; it is passed on
        // unchecked.
        showCustomView_AfterDismissDialog.showAndAnimate_LocationServiceDeniedPopUp(activity)
        showCustomView_AfterDismissDialog.restartAnimationCurrentMainPageBigIcon(activity)
    }
}
