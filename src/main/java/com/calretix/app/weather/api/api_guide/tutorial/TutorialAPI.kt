/*
 * Runs the main fragment's tutorial, either for a first-time user or for a returning user whose
 * type picks the starting step. Each entry point stores the fragment, response data and context,
 * finds or inflates the tutorial container, and hands it to one step populator (0 to 3). Every
 * populator is built with this instance and one shared transition helper. The user type is held in
 * the companion object, so every instance shares it, and step 2 reads it when it is built.
 */
package com.calretix.app.weather.api.api_guide.tutorial

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.calretix.app.weather.R
import com.calretix.app.weather.a_abtest_manager.AbTestManager
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_animation.transition.A_TransitionAPI
import com.calretix.app.weather.api.api_localization.LanguageCode
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.customized_view.SwipeRefreshLayout_HorizontalScrollViewSupported
import com.calretix.app.weather.dialog.tutorial.Dialog_TutorialForChurnUser
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.page.b_main_activity.MainActivity
import com.calretix.app.weather.page.c_main_fragment.A_MainFragment
import com.calretix.app.weather.page.c_main_fragment.B_MainFragmentPopulator
import com.calretix.app.weather.shared_preference.NumberOfVisit_SharedPreference

class TutorialAPI {

    /**
     * These fields are set only by populateForFirstUser or
     * populateForChurnUserAccordingToUserType. Calling a populateStep or settings method before
     * either of them throws UninitializedPropertyAccessException.
     */
    private lateinit var mMainFragment: A_MainFragment
    private lateinit var mResponseData: ResponseData
    private lateinit var mContext: Context
    /**
     * One transition helper is created per instance and passed to every step populator.
     */
    private val mTransitionAPI = A_TransitionAPI()

    companion object {
        // Starts as the first-user type; both entry points overwrite it, and populateStep2 passes
        // on the last value written.
        var mUserType: String = Constant.FIRST_TUTORIAL_USER

        fun showTutorialTarget(context: Context): Boolean {
            val isFirstUser: Boolean = NumberOfVisit_SharedPreference.isFirstUser(context)
            val languageCode: String = LocalizationAPI.getLanguageCode()

            val isJapanese: Boolean = LanguageCode.LANGUAGE_JAPANESE.contains(languageCode)
            val isKorean: Boolean = LanguageCode.LANGUAGE_KOREAN.contains(languageCode)

            val showTutorialVer1: Boolean = AbTestManager.showTutorialVer1()

            // All three conditions must hold: a first visit according to
            // NumberOfVisit_SharedPreference, a language code matched by the Japanese or Korean
            // entries, and the AbTestManager flag. A first-time Korean user outside the test group
            // therefore gets false.
            return isFirstUser && (isJapanese || isKorean) && showTutorialVer1
        }

        // Only creates the dialog through newInstance with the activity's support fragment manager
        // and a fixed tag; it reads and writes no TutorialAPI state.
        fun showChurnTutorialDialog(
            mainActivity: MainActivity,
            userType: String
        ) {
            val activity = mainActivity as Activity
            val fragmentManager = mainActivity.supportFragmentManager

            Dialog_TutorialForChurnUser.newInstance(
                activity,
                fragmentManager,
                userType,
                "Dialog_TutorialForChurnUser"
            )
        }
    }

    fun populateForFirstUser(mainFragment: A_MainFragment, responseData: ResponseData) {
        this.mMainFragment = mainFragment
        this.mResponseData = responseData
        this.mContext = mainFragment.mContext

        // For a non-target user nothing further runs: no event, no scroll, no inflation, and
        // mUserType keeps its previous value.
        if (showTutorialTarget(mContext)) {
            mUserType = Constant.FIRST_TUTORIAL_USER
            WeatherAnalyticsAPI.setEvent(
                mContext,
                "tutorial__seen_first_user",
                Bundle()
            )

            mMainFragment.requireView().findViewById<ScrollView>(R.id.mainScrollView)
                .smoothScrollTo(0, 0)

            populateStep0(inflateTutorialContainer())
        }
    }

    fun populateForChurnUserAccordingToUserType(
        mainFragment: A_MainFragment,
        responseData: ResponseData,
        userType: String
    ) {
        mMainFragment = mainFragment
        mResponseData = responseData
        mContext = mainFragment.mContext
        mUserType = userType

        WeatherAnalyticsAPI.setEvent(
            mContext,
            "churn_tutorial__$userType",
            Bundle()
        )

        // A userType matching none of the four constants is still stored and logged, but no
        // container is inflated and no tutorial is shown. Both types involving the daily click
        // scroll to the daily forecast and start at step 2, while the category-only type jumps
        // straight to step 3.
        when (userType) {
            Constant.CHURN_TUTORIAL_NOT_SCROLL_TO_DAILY -> {
                populateTutorialForNotScrollToDailyUser()
            }
            Constant.CHURN_TUTORIAL_NOT_DAILY_AND_CATEGORY_CLICK -> {
                populateTutorialForNotClickDailyAndCategoryUser()
            }
            Constant.CHURN_TUTORIAL_NOT_DAILY_CLICK -> {
                populateTutorialForNotClickDailyUser()
            }
            Constant.CHURN_TUTORIAL_NOT_CATEGORY_CLICK -> {
                populateTutorialForNotClickCategoryUser()
            }
        }
    }

    private fun populateTutorialForNotScrollToDailyUser() {
        mMainFragment.requireView().findViewById<ScrollView>(R.id.mainScrollView)
            .smoothScrollTo(0, 0)
        populateStep0(inflateTutorialContainer())
    }

    private fun populateTutorialForNotClickDailyAndCategoryUser() {
        populateStep2WithScrollToDailyForecast(inflateTutorialContainer())
    }

    private fun populateTutorialForNotClickDailyUser() {
        populateStep2WithScrollToDailyForecast(inflateTutorialContainer())
    }

    private fun populateTutorialForNotClickCategoryUser() {
        populateStep3(inflateTutorialContainer())
    }

    /**
     * Returns the tutorial container and inflates it on the first call. Later calls find it by the
     * tutorialContainer id, so the inflated layout must carry that id.
     */
    private fun inflateTutorialContainer(): View {
        val tutorialContainer: View

        val tutorialContainerViewstubHolder: ViewStub? = mMainFragment.requireView()
            .findViewById(R.id.viewStub_tutorialContainer)

        // The stub is still present only before its first inflation
        if (tutorialContainerViewstubHolder != null) {
            // Before inflating, this marks the swipe layout as in-tutorial and disables the
            // category buttons.
            changeSettingOfTutorialStart()

            tutorialContainer = mMainFragment.requireView()
                .findViewById<ViewStub>(R.id.viewStub_tutorialContainer)
                .inflate()
        } else {
            // On a repeat call the finish settings are applied instead: the swipe layout flag is
            // cleared and the category buttons are enabled before the existing container is
            // returned.
            changeSettingOfTutorialFinish()

            tutorialContainer = mMainFragment.requireView()
                .findViewById<ConstraintLayout>(R.id.tutorialContainer)
        }

        return tutorialContainer
    }

    fun changeSettingOfTutorialStart() {
        mMainFragment.requireView().findViewById<SwipeRefreshLayout_HorizontalScrollViewSupported>(
            R.id.swipeToRefreshLayout
        ).mTutorialInProgress = true

        categoryButtonEnabled(false)
    }

    fun changeSettingOfTutorialFinish() {
        mMainFragment.requireView().findViewById<SwipeRefreshLayout_HorizontalScrollViewSupported>(
            R.id.swipeToRefreshLayout
        ).mTutorialInProgress = false

        categoryButtonEnabled(true)
    }

    private fun categoryButtonEnabled(enabled: Boolean) {
        val mainFragmentPopulator: B_MainFragmentPopulator? = mMainFragment.mainFragmentPopulator

        // If the populator is null or its category row is not yet initialized, the call does
        // nothing.
        if (mainFragmentPopulator != null && mainFragmentPopulator.isInitializedCategoryButtonRow()) {
            mainFragmentPopulator.mCategoryButtonRow.enabledCategoryButton(enabled)
        }
    }

    /**
     * Each step method builds a fresh populator from the current fields on every call; the only
     * thing shared between steps is the transition helper.
     */
    fun populateStep0(tutorialContainer: View) {
        val tutorialStep0Populator = TutorialStep0Populator(
            this,
            mMainFragment,
            mResponseData,
            mContext,
            tutorialContainer,
            mTransitionAPI
        )
        tutorialStep0Populator.populate()
    }

    fun populateStep1(tutorialContainer: View) {
        val tutorialStep1Populator = TutorialStep1Populator(
            this,
            mMainFragment,
            mResponseData,
            mContext,
            tutorialContainer,
            mTransitionAPI
        )
        tutorialStep1Populator.populate()
    }

    /**
     * Animates the main scroll view's scrollY from its current value to the computed target over
     * 400 ms with ease-in-out. It then waits another 300 ms after the animation ends before
     * building step 2, using a Handler bound to the calling thread's looper.
     */
    fun populateStep2WithScrollToDailyForecast(tutorialContainer: View) {
        val scrollY: ObjectAnimator = ObjectAnimator.ofInt(
            mMainFragment.requireView().findViewById<ScrollView>(R.id.mainScrollView),
            "scrollY",
            getPositionYForScrollAnimation()
        )
        scrollY.duration = 400
        scrollY.interpolator = AccelerateDecelerateInterpolator()

        scrollY.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                val handler = Handler()
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        populateStep2(tutorialContainer)
                    }
                }, 300)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })

        scrollY.start()
    }

    /**
     * Computes the target scroll offset as the card's Y, plus the element container's Y inside the
     * card, plus the Y of the container's second child, minus 0.45 of the swipe layout's measured
     * height. For example, 1200 + 40 + 150 - 720 (0.45 of 1600) gives 670. Each float Y is
     * truncated to an Int before summing.
     */
    private fun getPositionYForScrollAnimation(): Int {
        val dailyForecastLayoutContainerCardView: CardView = mMainFragment
            .requireView()
            .findViewById(R.id.dailyForecastLayoutContainer)

        val dailyForecastLayoutContainerCardViewY: Int = dailyForecastLayoutContainerCardView.getY().toInt()

        val activatedDailyElement: LinearLayout = dailyForecastLayoutContainerCardView
            .findViewById(R.id.dailyElementContainer)

        val activatedDailyElementY: Int = activatedDailyElement.getY().toInt()

        val dailyElementContainer: LinearLayout = dailyForecastLayoutContainerCardView
            .findViewById(R.id.dailyElementContainer)

        // getChildAt(1) needs at least two children in dailyElementContainer, and Y values are
        // only meaningful after layout, so this must run after the views have been measured.
        val swipeRefreshLayoutPartialBottomY: Int = dailyElementContainer.getChildAt(1).getY().toInt()

        val srl = mMainFragment
            .requireView()
            .findViewById<SwipeRefreshLayout_HorizontalScrollViewSupported>(R.id.swipeToRefreshLayout)

        return (dailyForecastLayoutContainerCardViewY + activatedDailyElementY
                + swipeRefreshLayoutPartialBottomY - (srl.getMeasuredHeight() * 0.45f).toInt())
    }

    /**
     * Step 2 is the only step given mUserType, and it reads the value at construction time.
     */
    fun populateStep2(tutorialContainer: View) {
        val mTutorialStep2Populator = TutorialStep2Populator(
            this,
            mMainFragment,
            mResponseData,
            mContext,
            tutorialContainer,
            mTransitionAPI,
            mUserType
        )
        mTutorialStep2Populator.populate()
    }

    fun populateStep3(tutorialContainer: View) {
        val tutorialStep3Populator = TutorialStep3Populator(
            this,
            mMainFragment,
            mResponseData,
            mContext,
            tutorialContainer,
            mTransitionAPI
        )
        tutorialStep3Populator.populate()
    }
}
