/*
 * Shows a two-stage feedback dialog for users flagged as likely to churn: a good/not-good prompt
 * first, then a list of reason buttons. newInstance adds the fragment through a transaction.
 * onViewCreated wires both panels' listeners, then styles the window and schedules a short
 * vibration. Choosing good, or any reason except the last, shows a toast and finishes the
 * activity's affinity, either directly or through onDismiss. The last reason passes the feedback
 * to FeedbackByEmailAPI instead. Each step logs a WeatherAnalyticsAPI event, and reasons are
 * tagged by their list position.
 */
package com.calretix.app.weather.dialog.feedback

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.FeedbackByEmailAPI
import com.calretix.app.weather.api.api_common.ToastAPI
import com.calretix.app.weather.api.api_common.VibrateAPI

class Dialog_FeedbackForChurnUser : DialogFragment() {

    companion object {

        /**
         * Returns nothing: it builds the fragment and adds it by tag with no container, the same
         * form DialogFragment.show uses. The add is skipped when activity is null or finishing, or
         * on API 17 and up, where isDestroyed exists, when it is destroyed.
         * commitAllowingStateLoss lets the add go through even after the activity has saved its
         * state.
         */
        fun newInstance(activity: Activity?, fragmentManager: FragmentManager, tag: String) {
            val fragment = Dialog_FeedbackForChurnUser()
            if (activity != null && !activity.isFinishing) {
                if (Build.VERSION.SDK_INT <17 || !activity.isDestroyed ) {
                    val ft = fragmentManager.beginTransaction()
                    ft.add(fragment, tag)
                    ft.commitAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {

        return inflater.inflate(R.layout.d_dialog_feedback_churn_user, container , false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment's view is already set at this point, so this.view and requireView() inside
        // these setup calls return the inflated layout.
        setHowAboutWeatherWeatherPopUpLayoutButtons()
        setBadReasonPopUpButtons()
        setAnimationAndVibrate()

        // Logged once per view creation, so a recreated view logs another seen event.
        context?.let { context ->
            // popup seen event
            WeatherAnalyticsAPI.setEvent(context, "churn_predict__popup_seen", Bundle())
        }



    }


    private fun setAnimationAndVibrate() {
        val dialog = dialog
        // dialog is null when the fragment is not shown as a dialog; styling and vibration are
        // then skipped.
        if (dialog != null) {
            setAnimation(dialog)
            setVibrate(dialog)
        }
    }

    private fun setAnimation(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so no default window background is drawn
            // behind the layout.
            window.setBackgroundDrawable(ColorDrawable(0))
            val wlp = window.attributes
            wlp.windowAnimations = R.style.FromDrawerListMenuAnimation
        }
    }

    private fun setVibrate(dialog: Dialog) {
        val handler = Handler(Looper.getMainLooper())
        // Runs 100 ms later on the main thread, when the dialog may already be gone. It vibrates
        // only if the activity is still alive and the dialog is showing.
        handler.postDelayed({
            activity?.let {
                if (!it.isFinishing) {
                    if (Build.VERSION.SDK_INT >= 17 && it.isDestroyed) {
                        return@postDelayed
                    }
                    if (dialog.isShowing) {
                        VibrateAPI.vibrate(it, 10)
                    }
                }
            }
        }, 100) // Delay in milliseconds
    }
    // set How About Weather Weather PopUp Layout Buttons. set Click Listener
    private fun setHowAboutWeatherWeatherPopUpLayoutButtons() {

        // The good button shows the toast and then dismisses, which runs onDismiss and finishes
        // the affinity. Not good swaps the first panel for the reason list.
        this.view?.let { view ->

            // set Good PopUp Button

            view.findViewById<LinearLayout>(R.id.howAboutWeatherWeatherPopUp_goodButton).setOnClickListener {
                // event happen
                WeatherAnalyticsAPI.setEvent(view.context, "churn_predict__popup_good_click", Bundle())

                // Show Toast
                showToastForFeedback()

                // dimiss Dialog
                this.dismissAllowingStateLoss()
            }

            // set Not Good PopUp Button
            view.findViewById<LinearLayout>(R.id.howAboutWeatherWeatherPopUp_notGoodButton).setOnClickListener {

                // event happen
                WeatherAnalyticsAPI.setEvent(view.context, "churn_predict__popup_not_good_click", Bundle())

                // HowAboutWeatherWeatherPopUp Invisible
                invisibleAndDisabledHowAboutWeatherWeatherPopUp()

                // BadReason PopUp Visible with Animation
                visibleWithAnimationBadReasonPopUp()

            }

        }
    }
    // show Toast For Feedback
    private fun showToastForFeedback() {
        // Uses the activity rather than context, and shows nothing once the fragment is detached.
        activity?.let {
            val toast = it.getString(R.string.toast_feedback_for_churn)
            ToastAPI.showToast(it, toast)
        }
    }

    // invisible And Disabled HowAboutWeatherWeatherPopUp
    private fun invisibleAndDisabledHowAboutWeatherWeatherPopUp() {
        // INVISIBLE hides the first panel while keeping its layout space. Disabling both buttons
        // keeps them from reacting while hidden.
        requireView().findViewById<ConstraintLayout>(R.id.howAboutWeatherWeatherPopUpLayout).visibility = View.INVISIBLE

        requireView().findViewById<LinearLayout>(R.id.howAboutWeatherWeatherPopUp_goodButton).isEnabled = false
        requireView().findViewById<LinearLayout>(R.id.howAboutWeatherWeatherPopUp_notGoodButton).isEnabled = false


    }

    // visible BadReasonPopUp with Animation
    private fun visibleWithAnimationBadReasonPopUp() {
        requireView().findViewById<ConstraintLayout>(R.id.badReasonPopUpLayout).visibility = View.VISIBLE


        // Layout Animation
        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_anim_feedback_bad_reason)
        // The controller animates the list's children in turn. startLayoutAnimation runs it on the
        // next layout pass, after the list has been made visible.
        requireView().findViewById<LinearLayout>(R.id.badReasonListView).layoutAnimation = controller
        requireView().findViewById<LinearLayout>(R.id.badReasonListView).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.badReasonListView).startLayoutAnimation()

    }



    // set BadReasonPopUp Buttons
    private fun setBadReasonPopUpButtons() {

        // Reason buttons are identified by their position i in badReasonListView. Each child must
        // be a CardView, or the cast inside the listener throws.
        for (i in 0 until requireView().findViewById<LinearLayout>(R.id.badReasonListView).childCount) {
            // The last child sends a fixed message by email and does not dismiss the dialog. Every
            // other child shows the toast and finishes the activity's affinity at once.
            requireView().findViewById<LinearLayout>(R.id.badReasonListView).getChildAt(i).setOnClickListener {
            // Fire Churn Event
            fireChurnEvent(i)
            // Perform Click on the first child of the Card View
            (it as CardView).getChildAt(0).performClick()

            // If Last Button, Send Feedback to Developer by Email
            if(i == requireView().findViewById<LinearLayout>(R.id.badReasonListView).childCount - 1){

                // Send Feedback by Email
                context?.let { context ->
                    // get subject
                    val subject = context.getString(R.string.feedback_for_churn)

                    // get message
                    val message = "So-so Reason"

                    // send feedback
                    FeedbackByEmailAPI.sendFeedback(context, subject, message)
                }
            }else{
                // else if not Last Button, Show Toast and finish Parent Activity
                // Show Toast
                showToastForFeedback()
                // finish Parent Activity
                activity?.finishAffinity()


            }
        }
        }
    }

    // Fire Churn Event
    private fun fireChurnEvent(i: Int) {

        // bundle
        val bundle = Bundle()

        // reason type
        val reasonType = when (i){
            // Position maps to a reason label: tapping the fourth card (i = 3) logs reason_type
            // "advertisement", and any position past 6 logs an empty string.
            0 -> {
               // not accurate
                "not_accurate"
            }

            1 -> {
                // language
                "language"
            }
            2 -> {
                // design
                "design"
            }
            3 -> {
                // advertisement
                "advertisement"
            }
            4 -> {
                // location
                "location"
            }
            5 -> {
                // map
                "map"
            }
            6 -> {
                // others
                "others"
            }
            else -> {
                ""
            }
        }


        bundle.putString("reason_type", reasonType)



        // fire Churn Event
        WeatherAnalyticsAPI.setEvent(context!!, "churn_predict__reason", bundle)

    }


    /**
     * Every dismissal, including the good button, closes the activity and those below it in the
     * same affinity, except teardown during a configuration change.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A null activity makes this check false and turns finishAffinity into a no-op, so a
        // detached fragment finishes nothing.
        if (activity?.isChangingConfigurations == true) return
        // finish Parent Activity
        activity?.finishAffinity()
    }
}
