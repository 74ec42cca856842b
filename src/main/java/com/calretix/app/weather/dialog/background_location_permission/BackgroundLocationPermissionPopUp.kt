/*
 * Shows a bottom sheet asking the user to grant background location, either through the system
 * permission request or the app settings page. newInstanceWithDelay builds the fragment with its
 * argument bundle and dismiss listener, then shows it 500 ms later if the activity is still alive.
 * onCreate records the show and reads the flag, onCreateDialog inflates the binding, and
 * onActivityCreated loads the icon, wires the buttons and logs an event. goesToPermissionScreen is
 * shared between the positive button and onDismiss, so the listener runs only when the user did
 * not take the permission path.
 */
package com.calretix.app.weather.dialog.background_location_permission

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.AppSettingAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_common.VibrateAPI
import com.calretix.app.weather.api.api_location.requestBackgroundLocationPermission
import com.calretix.app.weather.databinding.DDialogBottomSheetBackgroundLocationPermissionBinding
import com.calretix.app.weather.dialog.BaseBottomSheetDialogFragment
import com.calretix.app.weather.shared_preference.background_location_permission.BackgroundLocation_SharedPreference
import com.calretix.internal_weather_helper.FlutterNative_SharedPreference

class BackgroundLocationPermissionPopUp : BaseBottomSheetDialogFragment() {

    private lateinit var binding: DDialogBottomSheetBackgroundLocationPermissionBinding
    /**
     * Set to true only by the positive button; onDismiss reads it to decide whether to call the
     * listener.
     */
    private var goesToPermissionScreen: Boolean = false
    /**
     * Held only in memory, not in the arguments bundle; newInstanceWithDelay assigns it before
     * showing.
     */
    var onDismissWithoutActionListener: (() -> Unit)? = null
    /**
     * Stays true when no arguments bundle exists; showLocationPermissionPage uses it to choose the
     * runtime request or the settings page.
     */
    private var isDirectPermissionPage = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called on every fragment creation, before the arguments are read.
        BackgroundLocation_SharedPreference(requireContext()).setShowCount()
        arguments?.let {
            isDirectPermissionPage = it.getBoolean(IS_DIRECT_PERMISSION_PAGE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        setStatusBarTransparent(dialog)
        // The binding is created here, so setImageView and setButtonClickListener must run after
        // this, which onActivityCreated does.
        binding = DDialogBottomSheetBackgroundLocationPermissionBinding.inflate(requireActivity().layoutInflater, null, false)
        dialog.setContentView(binding.root)
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setImageView()
        setButtonClickListener()
        WeatherAnalyticsAPI.setEvent(requireContext(), "background_location__dialog_seen", null)
    }

    private fun setImageView() {
        // Skips the image load when there is no dialog or Glide rejects the activity.
        if (dialog != null && GlideAPI.isValidContextForGlide(activity)) {
            Glide.with(requireActivity())
                .load(R.drawable.icon_background_location_permssion)
                .into(binding.locationIcon)
        }
    }

    private fun setButtonClickListener() {
        if (dialog != null) {
            binding.positiveButton.setOnClickListener {
                // Set before dismissAllowingStateLoss so that onDismiss sees true and skips the
                // listener.
                goesToPermissionScreen = true
                WeatherAnalyticsAPI.setEvent(requireActivity(), "background_location__dialog_positive", null)
                FlutterNative_SharedPreference(requireActivity()).setBooleanValue("backgroundLocationDialogPositiveButtonClicked", true)
                showLocationPermissionPage()
                dismissAllowingStateLoss()
            }

            // Unless the preference allows it, the negative button keeps its layout visibility and
            // gets no click listener.
            if (BackgroundLocation_SharedPreference(requireActivity()).isShowDoNotShowAgainButton()) {
                binding.negativeButton.visibility = View.VISIBLE
                binding.negativeButton.setOnClickListener {
                    WeatherAnalyticsAPI.setEvent(requireActivity(), "background_location__dialog_negative", null)
                    // This path leaves goesToPermissionScreen false, so onDismiss still calls the
                    // listener.
                    BackgroundLocation_SharedPreference(requireActivity()).doNotShowAgain()
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Covers every dismissal except the positive button, for example the negative button, back
        // press or outside tap.
        if (goesToPermissionScreen.not()) {
            onDismissWithoutActionListener?.invoke()
        }
    }

    private fun showLocationPermissionPage() {
        // If the activity is already gone in the direct branch, nothing is requested.
        if (isDirectPermissionPage) {
            activity?.let {
                requestBackgroundLocationPermission(it)
            }
        } else {
            // open app setting page
            AppSettingAPI.openAppSettingPage(activity)
        }
    }

    /**
     * Used by onCreateDialog when it builds the BottomSheetDialog.
     */
    override fun getTheme(): Int {
        return R.style.sendWeatherAppDialogTheme
    }

    companion object {
        const val IS_DIRECT_PERMISSION_PAGE = "IS_DIRECT_PERMISSION_PAGE"

        /**
         * Lets Java callers omit the listener argument.
         */
        @JvmOverloads
        fun newInstanceWithDelay(activity: Activity?, fragmentManager: FragmentManager, isDirectPermissionPage: Boolean, onDismissWithoutAction: (() -> Unit)? = null) {
            val bottomSheetFragment = BackgroundLocationPermissionPopUp()
            val bundle = Bundle()
            bundle.putBoolean(IS_DIRECT_PERMISSION_PAGE, isDirectPermissionPage)
            bottomSheetFragment.arguments = bundle
            bottomSheetFragment.onDismissWithoutActionListener = onDismissWithoutAction
            // The fragment is built at once but shown after 500 ms on the main thread. The
            // activity state is checked only when the delay ends.
            Handler(Looper.getMainLooper()).postDelayed({
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    VibrateAPI.vibrate(activity, 20)

                    bottomSheetFragment.show(fragmentManager, "BackgroundLocationPermissionPopUp")
                }
            }, 500)
        }
    }
}
