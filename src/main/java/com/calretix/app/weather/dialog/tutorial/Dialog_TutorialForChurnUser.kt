/*
 * Shows a tutorial prompt to churned users and closes the app unless they accept it. newInstance
 * stores a user type in the arguments and adds the fragment, onCreate reads the type back, and
 * onViewCreated styles the window, wires the buttons and logs a "seen" event. The positive button
 * asks TutorialAPI to show a tutorial on MainActivity's current main fragment and then dismisses.
 * The negative button, or any dismissal that no button flagged, calls finishAffinity. Unlike the
 * survey dialog, the exit rule ignores the user type, which is only passed on to TutorialAPI.
 */
package com.calretix.app.weather.dialog.tutorial

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_guide.tutorial.TutorialAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.page.b_main_activity.MainActivity

class Dialog_TutorialForChurnUser : DialogFragment() {

    /**
     * Only the positive button sets this to true, which is the sole way onDismiss leaves the app
     * running.
     */
    private var isNotFinishApp = false
    /**
     * Stays empty when the arguments lack the Constant.DIALOG_TUTORIAL_FOR_CHURN_USER_TYPE entry;
     * it is never compared here, only handed to TutorialAPI.
     */
    private var userType = ""

    companion object {

        /**
         * Adds the fragment only while the activity is neither finishing nor destroyed, and checks
         * isDestroyed from API 17. commitAllowingStateLoss allows the add after state has been
         * saved.
         */
        fun newInstance(activity: Activity?,
                        fragmentManager: FragmentManager,
                        userType: String,
                        tag: String
        ) {
            val dialogFragment = Dialog_TutorialForChurnUser()

            val bundle = Bundle()
            bundle.putString(Constant.DIALOG_TUTORIAL_FOR_CHURN_USER_TYPE, userType)
            dialogFragment.arguments = bundle


            if (activity != null && !activity.isFinishing) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed) {
                    val ft = fragmentManager.beginTransaction()

                    ft.add(dialogFragment, tag)
                    ft.commitAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments
        if (bundle != null) {
            val userType = bundle.getString(Constant.DIALOG_TUTORIAL_FOR_CHURN_USER_TYPE)
            userType?.let {
                this.userType = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.d_dialog_tutorial_churn_user, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAnimation()
        setButtonClickListener()


        // set analytics
        context?.let {
            // The event name is fixed and carries no user-type prefix.
            WeatherAnalyticsAPI.setEvent(it, "churn_tutorial__dialog_seen", Bundle())
        }
    }

    private fun setAnimation() {

        dialog?.let {
            setAnimation(it)
        }
    }

    private fun setAnimation(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // The window animation style is applied through the attributes object before the
            // dialog is shown.
            window.attributes.windowAnimations = R.style.FromDrawerListMenuAnimation
        }
    }

    private fun setButtonClickListener() {
        view?.let {

            it.findViewById<TextView>(R.id.churnTutorialDialogPositiveButton).setOnClickListener {
                WeatherAnalyticsAPI.setEvent(activity!!, "churn_tutorial__dialog_positive", Bundle())

                // The tutorial call runs before the dialog is dismissed, while activity is still
                // attached.
                showTutorialAccordingToUserType()

                // This must be set before dismissing, or onDismiss would finish the app.
                isNotFinishApp = true
                dismissAllowingStateLoss()
            }


            // The negative control is a ConstraintLayout, so the whole area takes the click.
            it.findViewById<ConstraintLayout>(R.id.churnTutorialDialogNegativeButton).setOnClickListener {
                WeatherAnalyticsAPI.setEvent(activity!!, "churn_tutorial__dialog_negative", Bundle())

                activity?.finishAffinity()
            }
        }
    }

    private fun showTutorialAccordingToUserType() {
        // Assumes the host is MainActivity; the nullable cast yields null only when activity is
        // null, and throws for any other activity type.
        val activity = activity as MainActivity?
        activity?.let {
            val fragment = activity.currentMainFragment
            val responseData = fragment?.getResponseData()

            // With no current fragment or no response data, no tutorial is shown, but the dialog
            // is still dismissed and the app stays open.
            if (fragment != null && responseData != null) {
                TutorialAPI().populateForChurnUserAccordingToUserType(fragment, responseData, userType)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A configuration change dismisses and recreates the dialog; returning keeps that from
        // closing the app.
        if (activity?.isChangingConfigurations == true) return

        // Example: Back or a tap outside leaves the flag false, so finishAffinity closes the task.
        if (!isNotFinishApp) {
            activity?.finishAffinity()
        }
    }
}
