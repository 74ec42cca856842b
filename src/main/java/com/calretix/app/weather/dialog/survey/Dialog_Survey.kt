/*
 * Shows a survey popup whose text, analytics event names and exit behavior depend on a user type
 * carried in the fragment arguments. newInstance stores the type and adds the fragment, and
 * onCreate reads the type back. onViewCreated then styles the window, fills the text and icon,
 * wires the buttons and logs a "seen" event. The positive button opens SurveyActivity and
 * dismisses the dialog; the negative button closes the task for "churn" users and only dismisses
 * for others. The button handlers share isNotFinishApp with onDismiss: for "churn", a dismissal
 * that no button flagged calls finishAffinity, except during a configuration change.
 */
package com.calretix.app.weather.dialog.survey

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_common.ToastAPI
import com.calretix.app.weather.page.w_survey.SurveyActivity

class Dialog_Survey : DialogFragment() {

    /**
     * The button handlers set this to true just before dismissing, so onDismiss treats that
     * dismissal as deliberate and leaves the app open.
     */
    private var isNotFinishApp = false
    /**
     * Kept when the arguments have no "user_type" string, so a missing type behaves as "churn". It
     * also prefixes every analytics event name.
     */
    private var userType = "churn"

    companion object {

        /**
         * Adds the fragment itself and returns nothing. The add is skipped when the activity is
         * null, finishing or destroyed. commitAllowingStateLoss lets the add go through after
         * state was saved, accepting that it may be lost on restore.
         */
        fun newInstance(activity: Activity?,
                        fragmentManager: FragmentManager,
                        userType: String,
                        tag: String
        ) {
            val dialogFragment = Dialog_Survey()

            val bundle = Bundle()
            bundle.putString("user_type", userType)
            dialogFragment.arguments = bundle


            if (activity != null && !activity.isFinishing) {
                // isDestroyed exists only from API 17, so older devices skip that check.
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

        // The arguments bundle is kept across fragment recreation, so the type is read from it on
        // every onCreate.
        val bundle = arguments
        if (bundle != null) {
            val userType = bundle.getString("user_type")
            userType?.let {
                this.userType = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.d_dialog_survey, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAnimation()
        setSurveyDescription()
        setSurveyIcon()
        setButtonClickListener()


        // set analytics
        context?.let {
            // For a "loyal" type this logs "loyal_survey__popup_seen".
            WeatherAnalyticsAPI.setEvent(it, "${userType}_survey__popup_seen", Bundle())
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
            // A transparent window background leaves only the inflated layout visible.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            window.attributes.windowAnimations = R.style.FromDrawerListMenuAnimation
        }
    }

    private fun setSurveyDescription() {
        view?.let {
            val surveyDescription = it.findViewById<TextView>(R.id.surveyDescription)
            // Only the exact string "churn" selects the churn text; any other type gets the loyal
            // text.
            val surveyDescriptionText = if (userType == "churn") {
                activity!!.getString(R.string.dialog_survey_description_for_churn)
            } else {
                activity!!.getString(R.string.dialog_survey_description_for_loyal)
            }
            surveyDescription.text = surveyDescriptionText
        }
    }

    private fun setSurveyIcon() {
        view?.let {
            val activity = activity
            // Returns before Glide.with, which rejects an activity that is already destroyed.
            val isActivityValid = GlideAPI.isValidContextForGlide(activity)
            if (!isActivityValid) {
                return
            }
            Glide.with(activity!!)
                .load(R.drawable.survey_icon)
                .into(it.findViewById<ImageView>(R.id.surveyIconImageView))
        }
    }

    private fun setButtonClickListener() {
        view?.let {

            it.findViewById<Button>(R.id.positiveButton).setOnClickListener {
                WeatherAnalyticsAPI.setEvent(activity!!, "${userType}_survey__click_positive", Bundle())

                // The flag must be set before dismissAllowingStateLoss, because dismissing
                // triggers onDismiss, which reads it.
                startSurveyActivity()

                isNotFinishApp = true
                dismissAllowingStateLoss()
            }


            it.findViewById<Button>(R.id.negativeButton).setOnClickListener {
                WeatherAnalyticsAPI.setEvent(activity!!, "${userType}_survey__click_negative", Bundle())


                // For "churn", finishAffinity closes this activity and those below it in the task
                // that share its affinity; other types only dismiss the dialog.
                if (userType == "churn") {
                    activity?.finishAffinity()
                } else {
                    isNotFinishApp = true
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun startSurveyActivity() {
        val intent = Intent(activity, SurveyActivity::class.java)
        intent.putExtra("user_type", userType)
        activity?.startActivity(intent)
        // Replaces the default animation of the activity start made on the previous line.
        activity?.overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A rotation tears the dialog down and dismisses it; returning here keeps that from
        // closing the app.
        if (activity?.isChangingConfigurations == true) return

        // Example: a churn user who cancels with Back leaves isNotFinishApp false, so the task
        // finishes. A loyal user never reaches finishAffinity here.
        if (userType == "churn" && !isNotFinishApp) {
            activity?.finishAffinity()
        }
    }

    private fun showToastForFeedback() {
        activity?.let {
            ToastAPI.showToast(it, it.getString(R.string.toast_thanks_for_survey_message))
        }
    }
}
