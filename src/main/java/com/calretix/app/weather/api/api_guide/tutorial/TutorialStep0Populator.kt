/*
 * Puts the first tutorial screen over the main fragment, showing a copy of the current-weather row
 * so the tutorial can point at it. populate inflates the step-0 layout at once and does everything
 * else one second later on a Handler: it animates the screen in, sizes and places the copy to
 * match the live row, colors the confirm button and starts its ripple, then wires the button to
 * step 1. All state is the constructor fields, read-only; views are looked up by id each time.
 * Sizing must come before the translate animation, because the animation moves a container whose
 * top margin the sizing step has just set.
 */
package com.calretix.app.weather.api.api_guide.tutorial

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_animation.transition.A_TransitionAPI
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI.Companion.setEvent
import com.calretix.app.weather.api.api_common.AndroidPixelAPI.Companion.pxToDp
import com.calretix.app.weather.api.api_common.GlideAPI.Companion.isValidContextForGlide
import com.calretix.app.weather.api.api_common.VibrateAPI.vibrate
import com.calretix.app.weather.api.api_weather_category.WeatherAPI.getLargeWeatherIconName
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.page.c_main_fragment.A_MainFragment
import com.skyfishjy.library.RippleBackground

/**
 * populate is the only entry point; every other method is private and runs inside populate's
 * delayed Runnable, in a fixed order.
 */
class TutorialStep0Populator(private val mTutorialAPI: TutorialAPI, private val mMainFragment: A_MainFragment, private val mResponseData: ResponseData, private val mContext: Context, private val mTutorialContainer: View, private val mTransitionAPI: A_TransitionAPI) {

    /**
     * Handler() with no Looper binds to the calling thread's Looper, so populate must run on a
     * thread that has one, in practice the main thread; the one-second delay is 1000 ms.
     */
    fun populate() {
        val tutorialStep0: View = inflateTutorialStep0()
        Handler().postDelayed(object : Runnable {
            override fun run() {
                appearTutorialStep0Animation(tutorialStep0)
                populateTutorialStep0(tutorialStep0)
                setTutorialStep0ClickListener(tutorialStep0)
            }
        }, 1000)
    }

    /**
     * If neither the ViewStub nor a view with id tutorialStep0 exists in the container, the second
     * branch hands back null and the first use of it throws.
     */
    private fun inflateTutorialStep0(): View {
        return if (mTutorialContainer.findViewById<ViewStub>(R.id.viewStub_tutorialStep0) != null) { // 아직 ViewStub 인플레이트가 안되었을 때                 => findViewById<ViewStub>(R.id.viewStub_tutorialStep0)이 null이 아님.
            mTutorialContainer.findViewById<ViewStub>(R.id.viewStub_tutorialStep0).inflate()
        } else { // ViewStub 인플레이트 이미 되었을 때 => findViewById<ViewStub>(R.id.viewStub_tutorialStep0) 가 null임 .
            mTutorialContainer.findViewById<ConstraintLayout>(R.id.tutorialStep0)
        }
    }

    /**
     * From KitKat on, the transition API animates the screen in; older versions skip the animation
     * and show it fully opaque at once.
     */
    private fun appearTutorialStep0Animation(tutorialStep0: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mTransitionAPI.startTransitionAnimation_tutorialStart(tutorialStep0)
        } else {
            tutorialStep0.alpha = 1f
            tutorialStep0.visibility = View.VISIBLE
        }
    }

    private fun populateTutorialStep0(tutorialStep0: View) {
        setCorrectSizeOfTutorialCurrentMain(tutorialStep0)
        animateTutorialCurrentMain(tutorialStep0)
        val confirmButton: TextView = tutorialStep0.findViewById(R.id.confirmButton)
        val backgroundDrawable: Drawable = confirmButton.background
        val gradientDrawable = backgroundDrawable as GradientDrawable
        // The first character, taken to be '#', is dropped and the alpha byte CC is put in front,
        // so "#336699" becomes "#CC336699", about 80% opaque (204/255). neutralColor must be
        // six-digit #RRGGBB; an eight-digit value would give parseColor ten hex digits, and it
        // throws IllegalArgumentException.
        gradientDrawable.setColor(Color.parseColor("#CC" + mResponseData.weatherData!!.appColor!!.neutralColor!!.substring(1)))
        val rippleObj: RippleBackground = tutorialStep0.findViewById(R.id.confirmButtonRipple)
        rippleObj.startRippleAnimation() // start ripple animation
        animateTutorialStep1Title(tutorialStep0)
        tutorialStep0.visibility = View.VISIBLE
    }

    private fun animateTutorialStep1Title(tutorialStep0: View) {

        // <!----------------- set animate title ----------------->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later, both title TextViews go to the transition API with null as the
            // third argument; what it does with them is up to that API.
            mTransitionAPI.startTransitionAnimation_tutorialTitleText(tutorialStep0.findViewById(R.id.tutorialVer0_title1), tutorialStep0.findViewById(R.id.tutorialVer0_title2), null)
        } else {
            val handler = Handler()
            // Pre-KitKat fallback: after 1800 + 1500 = 3300 ms, title1 is hidden and title2 is
            // shown in its place, with no animation.
            handler.postDelayed(object : Runnable {
                override fun run() {
                    tutorialStep0.findViewById<TextView>(R.id.tutorialVer0_title1).setVisibility(View.INVISIBLE)
                    tutorialStep0.findViewById<TextView>(R.id.tutorialVer0_title2).setVisibility(View.VISIBLE)
                }
            }, 1800 + 1500)
        }
        // <!----------------- set animate title ----------------->
    }

    private fun animateTutorialCurrentMain(tutorialStep0: View) {

        // <!------------------ set right margin(y) ------------------>
        val TUTORIAL_STEP_0_MARGIN_BOTTOM = mContext.resources.getDimension(R.dimen.tutorial_step_0_margin_bottom)
        // <!------------------ set right margin(y) ------------------>


        // <!------------------- animate Stating ------------------->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A new A_TransitionAPI instance is made here; the injected mTransitionAPI is not used
            // for this animation.
            val transitionAPI = A_TransitionAPI()
            transitionAPI.startTransitionAnimation_tutorialStep0TranslateY(tutorialStep0.findViewById(R.id.tutorialCurrentMainLayoutContainer), TUTORIAL_STEP_0_MARGIN_BOTTOM)
        } else {
            tutorialStep0.findViewById<CardView>(R.id.tutorialCurrentMainLayoutContainer).alpha = 1f
            tutorialStep0.findViewById<CardView>(R.id.tutorialCurrentMainLayoutContainer).visibility = View.VISIBLE
        }
        // <!------------------- animate Stating ------------------->
    }


    private fun setCorrectSizeOfTutorialCurrentMain(tutorialContainer: View) {

        // <!-------------------- CurrentMain 과 tutorialCurrentMain의 prop 을 calibrate --------------------------->
        // 1. currentMain 은 y 값을 구한다.
        // 2. 그 y 값을 tutorialCurrentMain 의 margin 에 설정해준다. = currentMain 의 y 값 - tutorialCurrentMain 의 container 의 margin topp
        // 3. tutorialCurrentMain 의 각 텍스트들의 폰트크기를 currentMain 의 폰트크기로 설정하고
        // 4. 텍트스들의 text 도 currentMain 의 text로 설정한다.
        // 5. 아이콘은 currentMain 의 아이콘 사진으로 glide 해준다.
        val currentMainView = mMainFragment.view!!.findViewById<ConstraintLayout>(R.id.currentMainLayout)
        val paramsTutorialContainer = tutorialContainer.findViewById<CardView>(R.id.tutorialCurrentMainLayoutContainer).layoutParams as ViewGroup.MarginLayoutParams
        // y is the status TextView's position within its own parent, so the copy lines up only
        // when that parent and the tutorial card share a vertical origin. Example: status y 240
        // px, inner layout top margin 40 px, so the card's top margin is 200 and the inner layout
        // starts at 240.
        paramsTutorialContainer.topMargin = currentMainView.findViewById<TextView>(R.id.currentMainRow_status).y.toInt() - (tutorialContainer.findViewById<LinearLayout>(R.id.tutorialCurrentMainLayout).layoutParams as ViewGroup.MarginLayoutParams).topMargin
        tutorialContainer.findViewById<CardView>(R.id.tutorialCurrentMainLayoutContainer).setCardBackgroundColor(Color.parseColor(mResponseData.weatherData!!.appColor!!.neutralColor))

        // textSize is read in pixels but set with the DIP unit, so the copy matches the live row
        // only if pxToDp divides by display density: 48 px at density 2 becomes 24 dp, which
        // renders at 48 px again.
        tutorialContainer.findViewById<TextView>(R.id.tutorialCurrentMainRow_status).setTextSize(TypedValue.COMPLEX_UNIT_DIP, pxToDp(mContext, currentMainView.findViewById<TextView>(R.id.currentMainRow_status).textSize))
        tutorialContainer.findViewById<TextView>(R.id.tutorialCurrentMainRow_status).setText(currentMainView.findViewById<TextView>(R.id.currentMainRow_status).text)
        tutorialContainer.findViewById<TextView>(R.id.tutorialCurrentMainRow_currentTemperature).setTextSize(TypedValue.COMPLEX_UNIT_DIP, pxToDp(mContext, currentMainView.findViewById<TextView>(R.id.currentMainRow_currentTemperature).textSize))
        tutorialContainer.findViewById<TextView>(R.id.tutorialCurrentMainRow_currentTemperature).setText(currentMainView.findViewById<TextView>(R.id.currentMainRow_currentTemperature).text)
        // The temperature unit copies only its size; its text stays as set in the tutorial layout.
        tutorialContainer.findViewById<TextView>(R.id.tutorialCurrentMainRow_currentTemperatureUnit).setTextSize(TypedValue.COMPLEX_UNIT_DIP, pxToDp(mContext, currentMainView.findViewById<TextView>(R.id.currentMainRow_currentTemperatureUnit).textSize))

        tutorialContainer.findViewById<TextView>(R.id.tutorialCurrentMainRow_belowZeroText).setTextSize(TypedValue.COMPLEX_UNIT_DIP, pxToDp(mContext, currentMainView.findViewById<TextView>(R.id.currentMainRow_belowZeroText).textSize))
        // Only size and visibility are copied for the below-zero text, so it shows or hides
        // exactly when the live one does.
        tutorialContainer.findViewById<TextView>(R.id.tutorialCurrentMainRow_belowZeroText).visibility = currentMainView.findViewById<TextView>(R.id.currentMainRow_belowZeroText).visibility

        tutorialContainer.findViewById<TextView>(R.id.tutorialCurrentMainRow_currentTemperatureCompareYesterday).setTextSize(TypedValue.COMPLEX_UNIT_DIP, pxToDp(mContext, currentMainView.findViewById<TextView>(R.id.currentMainRow_currentTemperatureCompareYesterday).textSize))
        tutorialContainer.findViewById<TextView>(R.id.tutorialCurrentMainRow_currentTemperatureCompareYesterday).setText(currentMainView.findViewById<TextView>(R.id.currentMainRow_currentTemperatureCompareYesterday).text)

        tutorialContainer.findViewById<TextView>(R.id.tutorialCurrentMainRow_currentMaxAndLowTemperature).setTextSize(TypedValue.COMPLEX_UNIT_DIP, pxToDp(mContext, currentMainView.findViewById<TextView>(R.id.currentMainRow_currentMaxAndLowTemperature).textSize))
        tutorialContainer.findViewById<TextView>(R.id.tutorialCurrentMainRow_currentMaxAndLowTemperature).setText(currentMainView.findViewById<TextView>(R.id.currentMainRow_currentMaxAndLowTemperature).text)

        val tutorialIcon: ImageView = tutorialContainer.findViewById(R.id.tutorialCurrentMainRow_icon)
        // Width and height are copied raw, so MATCH_PARENT or WRAP_CONTENT constants carry over as
        // constants rather than measured sizes.
        tutorialIcon.layoutParams.width = currentMainView.findViewById<ImageView>(R.id.currentMainRow_icon).layoutParams.width
        tutorialIcon.layoutParams.height = currentMainView.findViewById<ImageView>(R.id.currentMainRow_icon).layoutParams.height
        // If Glide cannot use the context, nothing is loaded and the icon keeps whatever image the
        // layout gives it.
        if (isValidContextForGlide(mContext)) { // <!--------- 가능하면 glide 적용하지만 stringResource 로 바로 setImageResource 해주어도 무방함 --------->
            // Any null link in the weatherData to iconNumber chain throws NullPointerException
            // here, inside the delayed Runnable.
            Glide.with(mContext).load(getLargeWeatherIconName(mContext, mResponseData.weatherData!!.data!!.currentCondition!!.iconNumber!!.toInt())).into(tutorialIcon)
        }

        // Copying both top and bottom margins keeps the icon at the same vertical offset as the
        // live row.
        val tutorialIconLayout: FrameLayout = tutorialContainer.findViewById(R.id.tutorialCurrentMainRow_iconLayout)
        (tutorialIconLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = (currentMainView.findViewById<FrameLayout>(R.id.currentMainRow_iconLayout).layoutParams as ViewGroup.MarginLayoutParams).topMargin
        (tutorialIconLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = (currentMainView.findViewById<FrameLayout>(R.id.currentMainRow_iconLayout).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin

    }

    private fun setTutorialStep0ClickListener(tutorialStep0: View) {
        // <!-------------------- 클릭 리스너 적용  -------------------->
        (tutorialStep0.findViewById<View>(R.id.confirmButtonRippleContainer) as CardView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The second argument is the vibration time, here 10.
                vibrate(mContext, 10) // time == vibrate 될 시간임
                val firebaseParams = Bundle()
                // The analytics event is sent with an empty Bundle, so only the event name is
                // recorded.
                setEvent(mContext, "tutorial__click_current_main", firebaseParams)
                // Step 0 is hidden before step 1 is built in the same container, so the two
                // screens never show at once.
                tutorialStep0.visibility = View.GONE
                mTutorialAPI.populateStep1(mTutorialContainer)
            }
        }
        )

    }
}
