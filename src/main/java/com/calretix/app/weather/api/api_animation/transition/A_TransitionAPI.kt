/*
 * Starts one-shot view animations for the weather screens and the tutorial using the framework
 * transition system. Each method sets a start value on a view's scale, alpha, translation,
 * rotation, scroll or height, calls TransitionManager.go with a Scene rooted at the view's parent,
 * then sets the end value. The transition records the first state at go() and the second before
 * the next frame, and animates between the two. The Transition subclasses used here decide
 * duration, curve and any extra views they touch; this class only picks the transition and the two
 * states. Only the current-main pop-out and the daily expand take a finish listener.
 */
package com.calretix.app.weather.api.api_animation.transition

import android.content.Context
import android.transition.Fade
import android.transition.Scene
import android.transition.Transition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.cardview.widget.CardView

import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_animation.transition.tutorial.FadeInTransitionForTutorial
import com.calretix.app.weather.api.api_animation.transition.tutorial.FadeTitleTransitionForTutorial
import com.calretix.app.weather.api.api_animation.transition.tutorial.FadeWithTranslateYTransitionForTutorial
import com.calretix.app.weather.api.api_animation.transition.tutorial.ScaleTransitionForTutorial
import com.calretix.app.weather.page.b_main_activity.MainActivity
import com.calretix.app.weather.page.c_main_fragment.MainAnimationFinishListener
import com.calretix.app.weather.page.c_main_fragment.populator.c_daily_forecast.C_A_DailyForecast_Populator
import com.calretix.app.weather.page.c_main_fragment.populator.c_daily_forecast.ExpandAnimationFinishListener
import com.calretix.app.weather.util.DLog

/**
 * Holds no state, so one instance can serve any number of calls; every call builds its own
 * Transition objects.
 */
class A_TransitionAPI {
    /**
     * Pops the current-weather icon in: its layout grows from 30% to full scale while a 200 ms
     * fade-in and a rotation run together with the scale transition.
     */
    fun startTransitionAnimation_popOutAnimation_CurrentMain(
        context: Context,
        currentMainRowIconLayout: FrameLayout,
        currentMainRowIcon: ImageView,
        mainAnimationFinishListener: MainAnimationFinishListener
    ) {
        currentMainRowIconLayout.scaleX = 0.3f
        currentMainRowIconLayout.scaleY = 0.3f
        val customTransition: Transition = ScaleTransition()
        val rotateTransition = RotateTransition()
        val fade = Fade(Fade.IN)
        fade.duration = 200
        val transitionSet = TransitionSet()
        transitionSet.ordering = TransitionSet.ORDERING_TOGETHER
        transitionSet.addTransition(fade)
        transitionSet.addTransition(customTransition)
        transitionSet.addTransition(rotateTransition)
        // Only the scale transition carries the listener, so onFinished follows its end, not the
        // end of the fade or rotation; cancel, pause and resume do nothing, so a cancelled run
        // never calls onFinished.
        customTransition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
                DLog.d("animation current Main")
            }

            override fun onTransitionEnd(transition: Transition) {
                mainAnimationFinishListener.onFinished()
            }

            override fun onTransitionCancel(transition: Transition) {}
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
        })
        // The parent is used as the scene root, so the layout must be attached; the cast throws if
        // the parent is null.
        TransitionManager.go(Scene(currentMainRowIconLayout.parent as ViewGroup), transitionSet)
        // Making the icon visible after go() is what lets Fade(IN) see it as an appearing view; if
        // it were already visible at go(), both recorded states would show it visible.
        currentMainRowIcon.visibility = View.VISIBLE
        currentMainRowIconLayout.scaleX = 1f
        currentMainRowIconLayout.scaleY = 1f
    }

    /**
     * Same grow-and-fade pop-in as the current-main version, for one hourly-forecast view, with no
     * rotation and no finish listener.
     */
    fun startTransitionAnimation_popOutAnimation_HourlyForecast(context: Context, view: View) {
        view.scaleX = 0.3f
        view.scaleY = 0.3f
        val customTransition: Transition = ScaleTransition()
        val fade = Fade(Fade.IN)
        fade.duration = 200
        val transitionSet = TransitionSet()
        transitionSet.ordering = TransitionSet.ORDERING_TOGETHER
        transitionSet.addTransition(fade)
        transitionSet.addTransition(customTransition)
        TransitionManager.go(Scene(view.parent as ViewGroup), transitionSet)
        view.visibility = View.VISIBLE
        view.scaleX = 1f
        view.scaleY = 1f
    }

    /**
     * translationY goes from 0 to 0.1 px; the visible bounce comes from
     * TranslateYTransitionForBounceLow, and the tiny end offset makes the two recorded states
     * differ.
     */
    fun startTransitionAnimation_bounceLowIcon(view: View) {
        view.translationY = 0f
        val customTransition: Transition = TranslateYTransitionForBounceLow()
        TransitionManager.go(Scene(view.parent as ViewGroup), customTransition)
        view.translationY = 0.1f
    }

    /**
     * The rotation waits 880 ms before it starts; rotationX goes from 0.01 to 0, so the recorded
     * states differ while the view ends unrotated.
     */
    fun startTransitionAnimation_RotateCurrentMainBigIcon(currentMainRowIconLayout: FrameLayout) {
        currentMainRowIconLayout.rotationX = 0.01f
        val transitionRotate = RotateTransition()
        transitionRotate.startDelay = 880
        TransitionManager.go(
            Scene(currentMainRowIconLayout.parent as ViewGroup),
            transitionRotate
        )
        currentMainRowIconLayout.rotationX = 0f
    }

    /**
     * translationY goes from 0.1 to 0, so the container ends where it started once the guide
     * animation is done.
     */
    fun startTransitionAnimation_categoryClickGuide(categoryButtonContainer: View) {
        categoryButtonContainer.translationY = 0.1f
        val customTransition: Transition = CategoryClickGuideTransition()
        TransitionManager.go(
            Scene(categoryButtonContainer.parent as ViewGroup),
            customTransition
        )
        categoryButtonContainer.translationY = 0f
    }

    /**
     * Alpha goes from 0.01 to 0, so the recorded end state leaves the scroll guide hidden.
     */
    fun startTransitionAnimation_scrollGuideVer1(
        context: Context,
        scrollGuideVer1View: View
    ) {
        scrollGuideVer1View.alpha = 0.01f
        val customTransition: Transition =
            TranslateYTransitionForScrollGuideVer1(context)
        TransitionManager.go(
            Scene(scrollGuideVer1View.parent as ViewGroup),
            customTransition
        )
        scrollGuideVer1View.alpha = 0f
    }

    /**
     * Alpha goes from 0.01 to 1, so the recorded end state leaves the example view fully visible.
     */
    fun startTransitionAnimation_experienceOfExample(experienceOfExampleView: View) {
        experienceOfExampleView.alpha = 0.01f
        val customTransition: Transition =
            BlinkTransitionForExperienceOfExample()
        TransitionManager.go(
            Scene(experienceOfExampleView.parent as ViewGroup),
            customTransition
        )
        experienceOfExampleView.alpha = 1f
    }

    /**
     * Like the click guide, translationY goes from 0.1 to 0; the context is handed to the
     * transition.
     */
    fun startTransitionAnimation_focusOnCategoryIfScrollToBottom(
        context: Context,
        categoryButtonContainer: View
    ) {
        categoryButtonContainer.translationY = 0.1f
        val customTransition: Transition =
            TranslateYTransitionForFocusOnCategoryScrollToBottom(context)
        TransitionManager.go(
            Scene(categoryButtonContainer.parent as ViewGroup),
            customTransition
        )
        categoryButtonContainer.translationY = 0f
    }

    /**
     * Requires the context to be MainActivity, or the cast throws. The container ends shifted down
     * by 70% of the category background height: for a 200 px background it starts at 140.01 and
     * ends at 140.
     */
    fun startTransitionAnimation_focusOnCategoryIfAppOpen(
        context: Context,
        categoryButtonContainer: View
    ) {
        val expectedY: Float =
            (context as MainActivity).mLayoutSizeDesigner.categoryButtonContainerBackgroundHeight * 0.7f
        categoryButtonContainer.translationY = 0.01f + expectedY
        val customTransition: Transition =
            TranslateYTransitionForFocusOnCategoryAppOpen(context)
        TransitionManager.go(
            Scene(categoryButtonContainer.parent as ViewGroup),
            customTransition
        )
        categoryButtonContainer.translationY = expectedY
    }

    /**
     * Alpha goes from 0.1 to 0, so the recorded end state is a hidden tooltip.
     */
    fun startTransitionAnimation_dailyClickTooltip(tooltip: View) {
        tooltip.alpha = 0.1f
        val customTransition: Transition =
            ScaleAndInfiniteTransitionForDailyClickToolTip()
        TransitionManager.go(Scene(tooltip.parent as ViewGroup), customTransition)
        tooltip.alpha = 0f
    }

    /**
     * Alpha goes from 0.9 to 1; the scale animation itself is set by the transition.
     */
    fun startTransitionAnimation_appearYesterdayWeather(yesterdayWeatherElement: View) {
        yesterdayWeatherElement.alpha = 0.9f
        val transition: ScaleTransitionForAppearYesterdayWeather =
            ScaleTransitionForAppearYesterdayWeather()
        TransitionManager.go(Scene(yesterdayWeatherElement.parent as ViewGroup), transition)
        yesterdayWeatherElement.alpha = 1f
    }

    /**
     * scaleY goes from 1 to 0, so the recorded end state collapses the element vertically.
     */
    fun startTransitionAnimation_disappearYesterdayWeather(yesterdayWeatherElement: View) {
        yesterdayWeatherElement.scaleY = 1f
        val transition: ScaleTransitionForDisAppearYesterdayWeather =
            ScaleTransitionForDisAppearYesterdayWeather()
        TransitionManager.go(Scene(yesterdayWeatherElement.parent as ViewGroup), transition)
        yesterdayWeatherElement.scaleY = 0f
    }

    fun startTransitionAnimation_expandDailyElement(
        animationFinishListener: ExpandAnimationFinishListener,
        dailyExpandElementListContainer: View,
        dailyExpandElementList: LinearLayout,
        hourlyUnitButtonTouchAreaContainer: View,
        hourlyUnitButtonTextContainer: View
    ) {
        // Measures the container at its parent's exact width and with no height limit, to get the
        // full height the expanded list needs. The parent must already be laid out, or its width
        // is 0.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            (dailyExpandElementListContainer.parent as View).width,
            View.MeasureSpec.EXACTLY
        )
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        dailyExpandElementListContainer.measure(widthSpec, heightSpec)
        val measuredHeight: Int = dailyExpandElementListContainer.measuredHeight
        // Alpha goes from 0.1 here to 1 after go(), which gives the transition a changed value to
        // record.
        dailyExpandElementListContainer.alpha = 0.1f
        //일주일 상세를 펼치기 위해 layout_Height를 1로 초기화
        dailyExpandElementListContainer.layoutParams.height = 1
        // Counts only VISIBLE rows, so GONE and INVISIBLE rows don't lengthen the animation. For
        // example, 12 visible rows give 400 ms, while exactly 10 give 300 ms because the test is
        // strictly greater than 10.
        var visibleChildCount = 0
        val itemCount: Int = dailyExpandElementList.childCount
        for (i in 0 until itemCount) {
            val thisChild = dailyExpandElementList.getChildAt(i)
            if (thisChild.visibility == View.VISIBLE) {
                ++visibleChildCount
            }
        }
        val duration_ms: Long
        duration_ms = if (visibleChildCount > 10) {
            400
        } else {
            300
        }
        // The transition gets the measured full height as its target, the two hourly-unit button
        // containers, the chosen duration and the finish listener, and it handles them itself.
        val customTransition: Transition =
            ExpandDailyElementTransition(
                hourlyUnitButtonTouchAreaContainer,
                hourlyUnitButtonTextContainer,
                measuredHeight,
                duration_ms,
                animationFinishListener
            )
        TransitionManager.go(
            Scene(dailyExpandElementListContainer.parent as ViewGroup),
            customTransition
        )
        dailyExpandElementListContainer.alpha = 1f
    }

    /**
     * Alpha goes from 0 to 1, so the tutorial overlay fades in as a whole.
     */
    fun startTransitionAnimation_tutorialStart(tutorialView: View) {
        tutorialView.alpha = 0f
        val customTransition: Transition = FadeInTransitionForTutorial()
        TransitionManager.go(Scene(tutorialView.parent as ViewGroup), customTransition)
        tutorialView.alpha = 1f
    }

    /**
     * Alpha goes from 0 to 1; the vertical shift comes from translateValue inside the transition,
     * not from a property set here.
     */
    fun startTransitionAnimation_tutorialStep0TranslateY(
        tutorialCurrentMainLayoutContainer: CardView,
        translateValue: Float
    ) {
        tutorialCurrentMainLayoutContainer.alpha = 0f
        val customTransition: Transition =
            FadeWithTranslateYTransitionForTutorial(translateValue)
        TransitionManager.go(
            Scene(tutorialCurrentMainLayoutContainer.parent as ViewGroup),
            customTransition
        )
        tutorialCurrentMainLayoutContainer.alpha = 1f
    }

    /**
     * Only the first title's alpha is set here, from 0.9 to 1. The second title and the
     * click-guide view are passed to the transition, and the click-guide view may be null.
     */
    fun startTransitionAnimation_tutorialTitleText(
        tutorialTitle1: View,
        tutorialTitle2: View,
        clickGuideLottie: View?
    ) {
        tutorialTitle1.alpha = 0.9f
        val customTransition: Transition = FadeTitleTransitionForTutorial(
            tutorialTitle2,
            clickGuideLottie
        )
        TransitionManager.go(Scene(tutorialTitle1.parent as ViewGroup), customTransition)
        tutorialTitle1.alpha = 1f
    }

    /**
     * Scale goes from 0.98 to 1.05, so the daily image ends slightly enlarged.
     */
    fun startTransitionAnimation_tutorialStep2FocusDailyElement(dailyForecastTutorialImageRippleContainer: View) {
        dailyForecastTutorialImageRippleContainer.scaleX = 0.98f
        dailyForecastTutorialImageRippleContainer.scaleY = 0.98f
        val customTransition: Transition = ScaleTransitionForTutorial()
        TransitionManager.go(
            Scene(dailyForecastTutorialImageRippleContainer.parent as ViewGroup),
            customTransition
        )
        dailyForecastTutorialImageRippleContainer.scaleX = 1.05f
        dailyForecastTutorialImageRippleContainer.scaleY = 1.05f
    }

    /**
     * Scale goes from 1 to 1.2, so the category row ends enlarged by 20%.
     */
    fun startTransitionAnimation_tutorialStep3FocusCategoryRow(categoryButtonContainer: View) {
        categoryButtonContainer.scaleX = 1f
        categoryButtonContainer.scaleY = 1f
        val customTransition: Transition = ScaleTransitionForTutorial()
        TransitionManager.go(
            Scene(categoryButtonContainer.parent as ViewGroup),
            customTransition
        )
        categoryButtonContainer.scaleX = 1.2f
        categoryButtonContainer.scaleY = 1.2f
    }

    /**
     * Does nothing unless the scroll view is within the top 10% of its measured height; for a 2000
     * px view, scrollY must be under 200.
     */
    fun startTransitionAnimation_ahhaMomentOfScrollToDailyForecast(
        scrollView: ScrollView,
        dailyForecastPopulator: C_A_DailyForecast_Populator
    ) {
        if (scrollView.scrollY < scrollView.measuredHeight * 0.1f) {
            val scrollYBackUp = scrollView.scrollY
            //스크롤 위치를 1만큼 바꿔 트랜지션 시작값을 만든 뒤, 주간예보의 y값을 근거로 scrollDown 범위를 정함.
            scrollView.scrollY = scrollYBackUp + 1
            val weeklyScrollViewContainer: CardView =
                scrollView.findViewById(R.id.dailyForecastLayoutContainer)
            // The target scroll leaves the daily-forecast card 12% of the view's height below the
            // top. For a card at y 1500 in a 2000 px view, this gives 1500 − 240 = 1260.
            val expectedScrollDownY =
                (weeklyScrollViewContainer.y - scrollView.measuredHeight * 0.12f).toInt()
            val customTransition: Transition =
                ScrollYTransitionForFirstAhHaMoment(
                    expectedScrollDownY,
                    dailyForecastPopulator
                )
            TransitionManager.go(Scene(scrollView.parent as ViewGroup), customTransition)
            // Putting scrollY back makes the original position the recorded end state; the
            // downward scroll target reaches the transition only through expectedScrollDownY.
            scrollView.scrollY = scrollYBackUp
        }
    }
}
