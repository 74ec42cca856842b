/*
 * Shows the first tutorial step inside the given container and wires it to move on to step 2.
 * populate inflates or reuses the step layout, reveals it, fills it, and attaches its click
 * handler, in that order. The scroll arrow gets a translucent tint from the response's neutral
 * color, an image loaded through Glide, and a running ripple. The title then switches from the
 * first text to the second. Clicking the arrow's container hides this step and passes the same
 * container to TutorialAPI for step 2.
 */
package com.calretix.app.weather.api.api_guide.tutorial

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_animation.transition.A_TransitionAPI
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_common.VibrateAPI
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.page.c_main_fragment.A_MainFragment
import com.skyfishjy.library.RippleBackground

class TutorialStep1Populator (
  private val mTutorialAPI: TutorialAPI,
  private val mMainFragment: A_MainFragment,
  private val mResponseData: ResponseData,
  private val mContext: Context, private val mTutorialContainer: View,
  private val mTransitionAPI: A_TransitionAPI
) {
  
  /**
   * Inflation must come first because every later step looks up child views inside the returned
   * layout.
   */
  fun populate () {
    val tutorialStep1 = inflateTutorialStep1()
    appearTutorialStep1Animation(tutorialStep1)
    populateTutorialStep1 (tutorialStep1)
    setTutorialStep1ClickListener(tutorialStep1)
  }
  
  private fun inflateTutorialStep1 () : View {
    
    // An inflated ViewStub removes itself from the hierarchy, so a null lookup means it was
    // already inflated and the layout is found by its own id.
    return if (mTutorialContainer.findViewById<ViewStub>(R.id.viewStub_tutorialStep1) != null) {
      mTutorialContainer.findViewById<ViewStub>(R.id.viewStub_tutorialStep1).inflate()
    } else { // the stub is already inflated after the first time
      mTutorialContainer.findViewById<ConstraintLayout>(R.id.tutorialStep1)
    }
  }
  
  private fun appearTutorialStep1Animation (tutorialStep1: View) {
    // Below API 19 the step is shown at once at full opacity, with no transition.
    if (Build.VERSION.SDK_INT >= 19) { // KitKat+
      mTransitionAPI.startTransitionAnimation_tutorialStart (tutorialStep1)
    } else {
      tutorialStep1.alpha = 1f
      tutorialStep1.visibility = View.VISIBLE
    }
  }
  
  /**
   * The tint prepends alpha CC to the neutral color without its first character, so "#336699"
   * becomes "#CC336699", about 80% opacity; this relies on a "#RRGGBB" value.
   */
  private fun populateTutorialStep1(tutorialStep1: View) {
    
    // Populates the Scroll Tutorial Arrow/Image
    (tutorialStep1.findViewById<ImageView>(R.id.scrollTutorialArrowImage).background as GradientDrawable)
      .setColor(Color.parseColor("#CC" +
        mResponseData.weatherData.appColor.neutralColor.substring(1)))
    
    // If the context fails the Glide check, the arrow keeps only its tinted background.
    if (GlideAPI.isValidContextForGlide(mContext)) {
      Glide.with(mContext)
        .load(R.drawable.icon_arrow_scroll_tutorial)
        .into(tutorialStep1.findViewById<ImageView>(R.id.scrollTutorialArrowImage))
    }
    
    tutorialStep1.findViewById<RippleBackground>(R.id.scrollTutorialArrowImageRipple).startRippleAnimation()
    
    // Switches from the first title to the second title
    if (Build.VERSION.SDK_INT >= 19) { // KitKat+
      mTransitionAPI.startTransitionAnimation_tutorialTitleText (tutorialStep1.findViewById(R.id.tutorialVer1_title1),
        tutorialStep1.findViewById(R.id.tutorialVer1_title2), null)
    } else { // Older Phones
      // Handler() binds to the calling thread's looper, and the swap runs after 3300 ms.
      Handler().postDelayed({
        tutorialStep1.findViewById<TextView>(R.id.tutorialVer1_title1).visibility = View.INVISIBLE
        tutorialStep1.findViewById<TextView>(R.id.tutorialVer1_title2).visibility = View.VISIBLE
      }, 3250 + 50)
    }
  }
  
  private fun setTutorialStep1ClickListener (tutorialStep1: View) {
    tutorialStep1.findViewById<CardView>(R.id.scrollTutorialArrowImageRippleContainer)
      .setOnClickListener {
        // The step is set to GONE before step 2 is populated in the same container.
        VibrateAPI.vibrate (mContext, 10)
        WeatherAnalyticsAPI.setEvent (mContext, "tutorial__click_scroll_button", Bundle())
        tutorialStep1.visibility = View.GONE
        mTutorialAPI.populateStep2WithScrollToDailyForecast (mTutorialContainer)
      }
  }
  
}
