/*
 * Bottom-sheet dialog that promotes the status-bar feature, showing a Korean or English image
 * chosen by the system locale. Once shown, it marks itself as seen in preferences and logs an
 * analytics event. The activate button enables the status bar, starts it from the main activity's
 * first response when that list exists, and then dismisses. Every dismissal, whether by button or
 * otherwise, runs the next main-page steps: the location-denied popup and the restart of the
 * big-icon animation.
 */
package com.calretix.app.weather.status_bar.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_localization.LanguageCode
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.dialog.BaseBottomSheetDialogFragment
import com.calretix.app.weather.dialog.showCustomView_AfterDismissDialog
import com.calretix.app.weather.page.b_main_activity.MainActivity
import com.calretix.app.weather.status_bar.StatusBar_SetterAndCanceller
import com.calretix.app.weather.status_bar.shared_preference.StatusBarEnabled_SharedPreference
import com.calretix.app.weather.status_bar.shared_preference.StatusBar_ShowUpdateDialog_SharedPreference

class StatusBarUpdateDialog() : BaseBottomSheetDialogFragment() {

    /**
     * Shows a new dialog instance, not this one, 1800 ms later on the main thread. It skips
     * showing if the activity is null or finishing by then. The fragmentManager is captured now
     * and used at that later time.
     */
    fun newInstanceWithDelay(activity: Activity?, fragmentManager: FragmentManager, tag: String) {

        val dialog = StatusBarUpdateDialog()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (activity != null && activity.isFinishing == false) {
                    dialog.show(fragmentManager, tag)
                }
            }
        }, 1800)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), getTheme())
        setStatusBarTransparent(dialog)
        // Inflates with a null parent straight into the dialog; getActivity()!! throws if the
        // fragment is detached.
        dialog.setContentView(getActivity()!!.layoutInflater.inflate(R.layout.d_dialog_statusbar_update, null))

        // Only an exact match with the Korean code gets the Korean image; every other locale falls
        // back to English.
        if (LocalizationAPI.getSystemLocale() == LanguageCode.LANGUAGE_KOREAN) {
            Glide.with(getActivity()!!).load(R.drawable.img_ko_status_bar).into(dialog.findViewById<ImageView>(R.id.dialog_statusBarUpdateImage)!!)
        } else {
            Glide.with(getActivity()!!).load(R.drawable.img_en_status_bar).into(dialog.findViewById<ImageView>(R.id.dialog_statusBarUpdateImage)!!)
        }

        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateDialog has set the content view, which the findViewById lookups in
        // setButtons need.
        setButtons()
        // The flag is cleared as soon as the dialog appears, so the dialog is not offered again
        // even if the user closes it without choosing.
        StatusBar_ShowUpdateDialog_SharedPreference.setShowStatusBarUpdateDialog(false)
        WeatherAnalyticsAPI.setEvent(getActivity()!!, "update_user_show_sb_update_dialog", Bundle())
    }

    private fun setButtons() {
        val dialog = getDialog()
        if (dialog != null) {
            dialog.findViewById<ImageView>(R.id.dialog_statusBarUpdateCloseButton)!!
                .setOnClickListener(View.OnClickListener {
                    this.dismissAllowingStateLoss()
                })


            dialog.findViewById<FrameLayout>(R.id.dialog_activeStatusBarButton)!!
                .setOnClickListener(View.OnClickListener {
                    WeatherAnalyticsAPI.setEvent(getActivity()!!, "update_user_click_active_statusbar", Bundle())
                    StatusBarEnabled_SharedPreference(getActivity()!!).setStatusBarEnabled(getActivity()!!, true)
                    if (getActivity() is MainActivity) {
                        // The first response in the list starts the status bar; when the list is
                        // null, only the enabled flag is saved.
                        val responseDataList = (getActivity() as? MainActivity)?.responseDataList
                        if (responseDataList != null) {
                            StatusBar_SetterAndCanceller.startStatusBar(getActivity()!!, responseDataList.first())
                        }
                    }
                    this.dismissAllowingStateLoss()
                })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // After ShowStatusBarUpdate, do next step
        showCustomView_AfterDismissDialog.showAndAnimate_LocationServiceDeniedPopUp(getActivity() as Activity?)
        showCustomView_AfterDismissDialog.restartAnimationCurrentMainPageBigIcon(getActivity() as Activity?)
    }

    override fun getTheme(): Int = R.style.StatusBarUpdateDialogTheme
}
