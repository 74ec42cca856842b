/*
 * Fills one current-weather page row of the main pager from a ResponseData snapshot, then rewrites
 * that row whenever a category button is picked. populate runs a fixed sequence: fine-dust card,
 * location and temperature or message text, entry animation or immediate visibility, header icons
 * and click listeners, then page dots. If any step throws, an error layout is used instead and the
 * hourly animation is still started. populate__weatherInformation_clickedCategoryButtonType later
 * rewrites the same views for temperature, feels-like, UV, precipitation, wind or humidity, and
 * uses currentButtonType to decide which changes are animated. hasFineDustData and mFineDustLayout
 * are shared state: the layout is assigned only while the flag is true, and the error branch can
 * later clear the flag, which turns off every later fine-dust step.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.a_current_main

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.calretix.app.weather.R
import com.calretix.app.weather.a_abtest_manager.AbTestManager
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_animation.AnimationAPI
import com.calretix.app.weather.api.api_animation.transition.A_TransitionAPI
import com.calretix.app.weather.api.api_common.CurrentPageAPI
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.api.api_common.GpsPermissionAPI
import com.calretix.app.weather.api.api_common.ThreadAPI
import com.calretix.app.weather.api.api_common.VibrateAPI
import com.calretix.app.weather.api.api_error_handle.ErrorHandleAPI
import com.calretix.app.weather.api.api_guide.tutorial.TutorialAPI
import com.calretix.app.weather.api.api_share.CustomShareAPI
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.dialog.Dialog_MapServiceWillBeSoon
import com.calretix.app.weather.firebase.PerformanceAPI
import com.calretix.app.weather.`object`.data.LocationInformation
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.misemise_data.OverallValue
import com.calretix.app.weather.`object`.weather_data.a_weather_data.A_CurrentCondition
import com.calretix.app.weather.page.b_main_activity.MainActivity
import com.calretix.app.weather.page.c_main_fragment.A_MainFragment
import com.calretix.app.weather.page.c_main_fragment.MainAnimationFinishListener
import com.calretix.app.weather.page.c_main_fragment.populator.a_category.CategoryButtonRow.ButtonType
import com.calretix.app.weather.page.c_main_fragment.populator.d_a_current_main_banner.AdmobPopulaterManager
import com.calretix.app.weather.page.c_main_fragment.populator.d_a_current_main_banner.D_CurrentMainAdPopulator
import com.calretix.app.weather.page.c_main_fragment.populator.misemise_view.MisemiseDialogFragment
import com.calretix.app.weather.page.m_map_activity.A_MapsActivity
import com.calretix.app.weather.shared_preference.UpdateExplanation_SharedPreference

/**
 * 애니메이션은 runOnUiThreadAfterBackgroundThreadPriorityIsDefault 를 사용해서 UI 스레드에서 실행한다.
 */
class A_CurrentMain_Populator(private val mContext: Context, private val mainFragment: A_MainFragment, private val currentMainRow: View, private val data: ResponseData, private val position: Int, private val animationFinishListener: MainAnimationFinishListener) {

    /**
     * Current-conditions part of the response. Every category setter reads its values from here.
     */
    private var mCurrentCondition: A_CurrentCondition = data.weatherData.data.currentCondition
    /**
     * The cast means the populator only works when the context is a MainActivity. Any other
     * context throws ClassCastException when the object is built.
     */
    private val mMainActivity: MainActivity = mContext as MainActivity
    /**
     * True only when the air-quality payload is present. The status-code branch of
     * initCurrentWeatherStatus can set it to false afterwards. That stops the card from being
     * revealed or animated, and false is then passed to the ad populator.
     */
    private var hasFineDustData = data.airQualityData?.data != null
    /**
     * Built eagerly and kept public. It is used only by
     * populateCurrentMainAdAccordingToHasFineDustData, which passes it this row's ad container.
     */
    var mCurrentMainAdPopulator: D_CurrentMainAdPopulator = D_CurrentMainAdPopulator()
    /**
     * Assigned by setButton_MiseMiseButton only when hasFineDustData was true at that moment. The
     * !! dereferences elsewhere are each guarded by that flag, and in this class the flag only
     * ever goes from true to false.
     */
    private var mFineDustLayout: View? = null
    private var mLocationInformation: LocationInformation = data.locationInformation
    /**
     * Category currently on screen. It starts at TEMPERATURE to match the initial populate. It is
     * compared with the clicked button before being overwritten, so a repeated click skips the
     * status-text animation.
     */
    private var currentButtonType = ButtonType.TEMPERATURE

    fun populate() {
        try {
            // Must run first, because setStartAnimationForBigIconAndFineDustButton dereferences
            // mFineDustLayout, which this call assigns.
            setButton_MiseMiseButton() //먼지 버튼은 off 인 경우, gone 으로 해서 다른 뷰에 영향을 minimize
            initCurrentWeatherStatus()
            setStartAnimationForBigIconAndFineDustButton()
            setImageButtonUsingGlide()
            setButtonClickListener()
            // adapter.count is the number of pages, so one dot is shown per page and the dot at
            // this row's position is filled.
            createPageIndicator(mMainActivity.adapter.count, position)
        } catch (e: Exception) {
            // Any exception from the steps above lands here, such as an empty daily-forecast list
            // or a child view that is not an ImageView. The row is then handed to the error
            // handler.
            e.printStackTrace() //데이터 관련 에러가 나는 경우 에러 처리한다.
            ErrorHandleAPI().errorHandleForCurrentMain(mContext, currentMainRow)
            // The hourly animation is normally started from startAnimationWhenMainPageViewPost,
            // which may not have been reached. It is queued on the row so it runs on the UI thread
            // after the current work.
            currentMainRow.post { mMainActivity.startHourlyForcastAnimation_onCreateCurrentPage(position) }
        }
    }

    /**
     * Writes the location label and either a status-code message or the normal status and
     * temperature. A code message also switches off the fine-dust card.
     */
    private fun initCurrentWeatherStatus() {
        currentMainRow.findViewById<TextView>(R.id.currentMainRow_locationName).text = mLocationInformation.displayName //지역명 set
        // Only the first page, and only with location permission, gets the GPS label. Every other
        // page hides it with INVISIBLE, which keeps the label's space in the layout.
        if (position == 0 && GpsPermissionAPI.isGpsPermissionGranted(mContext)) { //only first row, 즉, 현재 위치 gps 인 경우만 실행한다.
            // The recent-location wording needs all three: permission granted, location services
            // off, and a latitude that is not the not-initiated marker. For example, services off
            // with a real cached latitude gives recent, while services on gives current.
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_isGpsLocation).text = if (GpsPermissionAPI.isGpsPermissionAllowedAndLocationServiceDisabled(mContext) && mLocationInformation.latitude != Constant.LATITUDE_WHEN_GPS_IS_ON_BUT_NOT_INITIATED)
                "(" + mContext.getString(R.string.recent_location_text) + ")" //gps,permission o + location_service x + recent gps = 위치 정보가 없어 기기가 최근 캐시한 위치로 조회
            else
                "(" + mContext.getString(R.string.current_location_text) + ")" //그 외에는 "현재 위치 (Current Location)"를 표시
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_isGpsLocation).visibility = View.VISIBLE
        } else
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_isGpsLocation).visibility = View.INVISIBLE

        // Temperatures at or below -10000 are status codes, not readings. -10000 through -10003
        // each pick a message string. A lower value matches no branch and leaves the temperature
        // text unchanged.
        if (mCurrentCondition.temperature <= -10000) {
            // This runs after setButton_MiseMiseButton may already have inflated the card.
            // Clearing the flag means the later reveal, animation and ad steps treat the row as
            // having no card.
            hasFineDustData = false // 위치 권한이 없거나, 서버에러거나, 앱 업데이트가 필요한 경우 먼지 버튼도 가린다
            when (mCurrentCondition.temperature) {
                -10000 -> currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperature).text = mContext.getString(R.string.gps_off_text)
                -10001 -> currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperature).text = mContext.getString(R.string.gps_failure_text)
                -10002 -> currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperature).text = mContext.getString(R.string.app_update_text)
                -10003 -> currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperature).text = mContext.getString(R.string.server_error)
            }
            // This branch fills the same secondary lines as setCurrentMain__Temperature, but puts
            // a message where the number would go.
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperatureCompareYesterday).text = WeatherAPI.getTemperatureDifference24HourInWord(mContext, mCurrentCondition.temperature24HourDifference) //날씨 중 어제 날씨 대비 오늘 날씨
            windDirectionVisibleIsGone(currentMainRow) //바람 방향 아이콘을 gone한다.

            // Index 0 of the daily min and max lists is read directly. An empty list throws, and
            // populate falls back to the error layout.
            val minTemperature = data.weatherData.data.dailyForecast.temperatureMin[0]
            val maxTemperature = data.weatherData.data.dailyForecast.temperatureMax[0]
            // With max 25 and min 14 this gives "<max label> 25°/ <min label> 14°". The slash is
            // followed by a space but not preceded by one.
            val maxAndMinText = mContext.getString(R.string.maximum_temperature) + " " + maxTemperature + "°" + "/ " + mContext.getString(R.string.minimum_temperature) + " " + minTemperature + "°"
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentMaxAndLowTemperature).text = maxAndMinText
            // The unit is hidden because the temperature view holds a message, not a number.
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperatureUnit).visibility = View.GONE

            // A null icon number falls back to the not-available large icon.
            if (mCurrentCondition.iconNumber != null) //아이콘이 없는 경우 icon not available 아이콘을 보여준다.
                Glide.with(mContext).load(WeatherAPI.getLargeWeatherIconName(mContext, mCurrentCondition.iconNumber)).into(currentMainRow.findViewById<ImageView>(R.id.currentMainRow_icon))
            else
                Glide.with(mContext).load(R.drawable.weather_icon__large__not_available).into(currentMainRow.findViewById<ImageView>(R.id.currentMainRow_icon))
        } else {
            // The status text is set only on this normal path. The status-code path leaves it as
            // it was.
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_status).text = mCurrentCondition.iconPhrase //날씨 상태
            // currentButtonType is still TEMPERATURE here, so the setter writes the number
            // directly without the counting animation.
            setCurrentMain__Temperature()
        }
    }

    /**
     * 1. 유저가 보고 있는 페이지에서는 애니메이션 효과를 보여주고, 나머지 페이지에서는 애니메이션 효과를 보여주지 않는다.
     */
    fun setStartAnimationForBigIconAndFineDustButton() {
        // Only the page the user is viewing gets the pop-out entry. Every other page shows the
        // icon and the fine-dust card immediately.
        if (CurrentPageAPI.getUserIsCurrentlySeeingThisPage(mContext, position)) { //유저가 이 order page 를 보고 있는 경우
            // Both global flags are reset only by the page being viewed, so they are consumed by
            // that page's populate.
            if (Constant.ADDED_NEW_FAVORITE)
                Constant.ADDED_NEW_FAVORITE = false
            if (Constant.ADDED_NEW_GPS)
                Constant.ADDED_NEW_GPS = false
            // The icon is hidden so the pop-out animation can reveal it. The fine-dust card is not
            // made visible on this path.
            currentMainRow.findViewById<ImageView>(R.id.currentMainRow_icon).visibility = View.INVISIBLE
            // View.post runs the block on the UI thread once the row is attached, after the
            // current pass. The dialog check and the entry animations therefore start from a
            // laid-out row.
            currentMainRow.post {
                showTerminatedGlobalServicePopup()
                startAnimationWhenMainPageViewPost()
            }
        } else { //유저가 이 order page 를 보고 있지 않는 경우, 뷰를 바로 보이게 한다.
            currentMainRow.findViewById<ImageView>(R.id.currentMainRow_icon).visibility = View.VISIBLE
            if (hasFineDustData)
                // The !! holds because a true flag means setButton_MiseMiseButton assigned the
                // layout.
                mFineDustLayout!!.findViewById<CardView>(R.id.fineDustSummaryLayout).visibility = View.VISIBLE
        }
    }

    private fun showTerminatedGlobalServicePopup() {
        // -9999 is the only value that opens the service notice dialog. Any other temperature,
        // including the -10000 status codes, shows nothing.
        if (mCurrentCondition.temperature != null && mCurrentCondition.temperature == -9999) { //온도가 -9999 인 경우 서비스 안내 팝업을 띄운다.
            Dialog_MapServiceWillBeSoon.newInstance(mMainActivity, mMainActivity.supportFragmentManager, "global_service", "Dialog_MapServiceWillBeSoon")
        }
    }

    /**
     * Order: scroll guide, big-icon pop-out, hourly pop-out, optional tutorial. The app-open trace
     * is finished last, after all of these have been started.
     */
    private fun startAnimationWhenMainPageViewPost() {
        showScrollGuide()
        animateBigIconPopOutAnimation()
        animateHourlyForecastIconPopOutAnimation()
        showTutorialIfNotSeenFirstInstallPopUp()
        PerformanceAPI.finishAppOpenTrace(mContext)
    }

    private fun showScrollGuide() {
        mMainActivity.populateScrollGuide()
    }

    fun animateBigIconPopOutAnimation() {
        // Below KitKat the view-animation fallback is used. Both paths are given the icon layout,
        // the icon and animationFinishListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) //KitKat 이상은 transition 애니메이션을 쓴다.
            A_TransitionAPI().startTransitionAnimation_popOutAnimation_CurrentMain(mContext, currentMainRow.findViewById<FrameLayout>(R.id.currentMainRow_iconLayout), currentMainRow.findViewById<ImageView>(R.id.currentMainRow_icon), animationFinishListener)
        else
            AnimationAPI.startCurrentPage_PopOutAnimation(mContext, currentMainRow.findViewById<FrameLayout>(R.id.currentMainRow_iconLayout), currentMainRow.findViewById<ImageView>(R.id.currentMainRow_icon), animationFinishListener)
    }

    /**
     * 1. 백그라운드 스레드 우선순위가 기본으로 돌아온 후 UI 스레드에서 큰 아이콘 회전 애니메이션을 실행한다.
     */
    fun animateBigIconRotateAnimationIsNotCurrentPageRunOnBackgroundThread() {
        // The rotation is applied to the icon layout, not the image, using the same KitKat split
        // as the pop-out.
        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, Runnable {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) //KitKat 이상은 transition 애니메이션을 쓴다.
                A_TransitionAPI().startTransitionAnimation_RotateCurrentMainBigIcon(currentMainRow.findViewById<FrameLayout>(R.id.currentMainRow_iconLayout))
            else
                AnimationAPI.rotateBackAndForthInfinitely(mContext, currentMainRow.findViewById<FrameLayout>(R.id.currentMainRow_iconLayout))
        })
    }

    fun animateHourlyForecastIconPopOutAnimation() {
        // Delegates to the activity with this page's position. populate's error path queues the
        // same call.
        mMainActivity.startHourlyForcastAnimation_onCreateCurrentPage(position)
    }

    /**
     * 1. 첫 사용자 팝업이 뜨지 않는 경우에만 튜토리얼을 보여준다.
     */
    fun showTutorialIfNotSeenFirstInstallPopUp() {
        // The tutorial is skipped whenever either source says a first-install popup is due: the
        // A/B test manager or the stored preference.
        val appearFirstInstallDialog = AbTestManager.appearFirstInstallDialog()
        val showFirstInstallPopUp = UpdateExplanation_SharedPreference.showFirstInstallPopUp()
        if (!appearFirstInstallDialog && !showFirstInstallPopUp)
            TutorialAPI().populateForFirstUser(mainFragment, data)
    }

    /**
     * Four fixed drawables for the header buttons. They do not depend on the response data.
     */
    private fun setImageButtonUsingGlide() {
        Glide.with(mContext).load(R.drawable.menu_icon_navigation_drawer).into(currentMainRow.findViewById<ImageView>(R.id.currentMainRow_navigationDrawerMenuButton))
        Glide.with(mContext).load(R.drawable.menu_icon_add_location).into(currentMainRow.findViewById<ImageView>(R.id.currentMainRow_favoriteSettingButton))
        Glide.with(mContext).load(R.drawable.btn_share_android).into(currentMainRow.findViewById<ImageView>(R.id.shareThisScreenButton))
        Glide.with(mContext).load(R.drawable.btn_map_white_ver1).into(currentMainRow.findViewById<ImageView>(R.id.mapButton))
    }

    private fun setButtonClickListener() {
        setShareScreenButtonClickListener()
        setMapsButtonListener()
        // Taps on the big icon are handed to EmoticonAPI along with both the image and its layout.
        onClickBigIcon_bigRandomFunnyFaces()
    }

    private fun setShareScreenButtonClickListener() {
        currentMainRow.findViewById<ImageView>(R.id.shareThisScreenButton).setOnClickListener {
            // The fragment's scroll view is returned to the top before the share runs. view!!
            // throws if the fragment has no view at click time.
            mainFragment.view!!.findViewById<ScrollView>(R.id.mainScrollView).smoothScrollTo(0, 0) //1. 공유하기 버튼 클릭시 바로 맨 위로 scroll to top
            VibrateAPI.vibrate(mContext, 10)
            // The row's root view is passed, so the share covers the whole window hierarchy, not
            // just this row.
            CustomShareAPI.execute(mContext, currentMainRow.rootView)
            WeatherAnalyticsAPI.setEvent(mContext, "share_screenshot_begin", Bundle())
            // Alongside the one-off event, a user property records that the share button has been
            // used.
            WeatherAnalyticsAPI.setUserProperty(mContext, "has_clicked_share_button", "true")
        }
    }

    private fun setMapsButtonListener() {
        currentMainRow.findViewById<ImageView>(R.id.mapButton).setOnClickListener {
            VibrateAPI.vibrate(mContext, 10)
            WeatherAnalyticsAPI.setEvent(mContext, "click_map_button", Bundle())
            val intent = Intent(mContext, A_MapsActivity::class.java)
            // The LatLng is wrapped in a Bundle under MAPS_POSITION_LATLNG, and that Bundle is put
            // on the intent under MAPS_POSITION_LATLNG_BUNDLE. The map activity has to read both
            // keys to get the coordinates.
            val latitudeAndLongitude = LatLng(mLocationInformation.latitude, mLocationInformation.longitude)
            val bundle = Bundle()
            bundle.putParcelable(Constant.MAPS_POSITION_LATLNG, latitudeAndLongitude)
            intent.putExtra(Constant.MAPS_POSITION_LATLNG_BUNDLE, bundle)
            // mContext is the MainActivity, so the activity is started from an activity context
            // and needs no new-task flag.
            mContext.startActivity(intent)
        }
    }

    private fun onClickBigIcon_bigRandomFunnyFaces() {
        val bigIconImageView = currentMainRow.findViewById<ImageView>(R.id.currentMainRow_icon)
        val bigIconLayout = currentMainRow.findViewById<FrameLayout>(R.id.currentMainRow_iconLayout)
        EmoticonAPI.makeImageViewClickableForRandomBigFunnyFaces(mContext, bigIconImageView, bigIconLayout)
    }

    /**
     * Resets every dot slot to an unfilled, hidden dot, shows the first totalPageNumber slots, and
     * fills the one at position. Example: 5 slots, 3 pages, position 1 shows slots 0 to 2, fills
     * slot 1 and hides slots 3 and 4. If there are more pages than slots, getChildAt returns null
     * for the extra indexes and the ?. calls skip them.
     */
    private fun createPageIndicator(totalPageNumber: Int, position: Int) {
        for (i in 0 until currentMainRow.findViewById<LinearLayout>(R.id.pageIndicator).childCount) { //1. 전부 다 빈 indicator 로 만들고 gone 한다, 그리고 나서 아래 로직에서 totalPageNumber 갯수만큼만 표출한다.
            val childView = currentMainRow.findViewById<LinearLayout>(R.id.pageIndicator).getChildAt(i)
            if (childView != null) {
                // Each child is cast to ImageView. Any other view type throws, and populate
                // catches it.
                Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, "indicator_unfilled")).into(childView as ImageView)
                currentMainRow.findViewById<LinearLayout>(R.id.pageIndicator)?.getChildAt(i)?.visibility = View.GONE
            }
        }
        for (index in 0 until totalPageNumber) { //1. 페이지 갯수만큼만 visible 되게끔 만든다.
            currentMainRow.findViewById<LinearLayout>(R.id.pageIndicator)?.getChildAt(index)?.visibility = View.VISIBLE
        }
        // A position outside the slot range gives null, and no dot is filled.
        val positionPageIndicatorImageView = currentMainRow.findViewById<LinearLayout>(R.id.pageIndicator).getChildAt(position) //1. position page 에 있는 indicator 는 채워진 indicator 로 만든다.
        if (positionPageIndicatorImageView != null)
            Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, "indicator_filled")).into(positionPageIndicatorImageView as ImageView)
    }

    /**
     * The ViewStub is only present until its first inflate, after which its CardView takes its
     * place. Finding the stub therefore tells whether this row view was already populated once.
     */
    private fun setButton_MiseMiseButton() {
        if (hasFineDustData) {
            mFineDustLayout = if (currentMainRow.findViewById<ViewStub>(R.id.viewStub_fineDustSummaryLayout) != null) //viewstub 이 아직 inflate 되지 않았으면 inflate 한다.
                // inflate returns the inflated view, which becomes mFineDustLayout. Later lookups
                // of fineDustSummaryLayout search inside it, and findViewById also matches the
                // view itself.
                currentMainRow.findViewById<ViewStub>(R.id.viewStub_fineDustSummaryLayout).inflate()
            else
                currentMainRow.findViewById<CardView>(R.id.fineDustSummaryLayout)
            initMiseMiseButton()
            setMiseMiseButtonClickListener()
        } else {
            // Without data, the stub is hidden uninflated, or the card from an earlier populate is
            // hidden. GONE means neither takes any space.
            if (currentMainRow.findViewById<ViewStub>(R.id.viewStub_fineDustSummaryLayout) != null)
                currentMainRow.findViewById<ViewStub>(R.id.viewStub_fineDustSummaryLayout).visibility = View.GONE
            else
                currentMainRow.findViewById<CardView>(R.id.fineDustSummaryLayout).visibility = View.GONE
        }
    }
    private fun initMiseMiseButton() {
        // The !! relies on hasFineDustData, which was derived from airQualityData?.data being
        // non-null. The status string and grade drive the caption and the small emoticon.
        val miseMiseOverallValue: OverallValue = data.airQualityData!!.data.overallValue
        mFineDustLayout!!.findViewById<TextView>(R.id.currentMain_fineDust_status).text = miseMiseOverallValue.status
        val fineDustDrawable = EmoticonAPI.getMiseMiseSmallEmotionDrawable(miseMiseOverallValue.grade)
        Glide.with(mContext).load(fineDustDrawable).into(mFineDustLayout!!.findViewById<ImageView>(R.id.currentMain_fineDust_icon))
    }

    private fun setMiseMiseButtonClickListener() {
        mFineDustLayout!!.findViewById<CardView>(R.id.fineDustSummaryLayout).setOnClickListener {
            // A native ad is preloaded when the card is clicked, before the dialog is shown.
            AdmobPopulaterManager.preLoadTopMiseMiseNativeAdRunOnBackgroundThread(mContext)
            VibrateAPI.vibrate(mContext, 10)
            val misemiseDialogFragment = MisemiseDialogFragment.newInstance(data)
            val manager = mainFragment.childFragmentManager
            // The dialog is shown on the fragment's child manager, so it belongs to this fragment.
            misemiseDialogFragment.show(manager, misemiseDialogFragment.tag)
            WeatherAnalyticsAPI.setEvent(mContext, "click_particulate_popup", Bundle())
        }
    }


    /**
     * 1. 클릭된 카테고리 버튼에 맞게 현재 날씨 정보를 다시 populate 한다.
     */
    fun populate__weatherInformation_clickedCategoryButtonType(buttonType: ButtonType) {
        // The status-text animation runs only when the category actually changes. The value setter
        // runs every time, including repeated clicks of the same button.
        when (buttonType) {
            ButtonType.TEMPERATURE -> {
                if (currentButtonType != ButtonType.TEMPERATURE)
                    startStatusTextAnimationWhenClickCategoryButtonRunOnBackgroundThread(mCurrentCondition.iconPhrase)
                setCurrentMain__Temperature()
            }
            ButtonType.TEMPERATURE_FEELS_LIKE -> {
                if (currentButtonType != ButtonType.TEMPERATURE_FEELS_LIKE)
                    startStatusTextAnimationWhenClickCategoryButtonRunOnBackgroundThread(mCurrentCondition.iconPhrase)
                setCurrentMain__Temperature_Feels_Like()
            }
            ButtonType.UV -> {
                if (currentButtonType != ButtonType.UV)
                    startStatusTextAnimationWhenClickCategoryButtonRunOnBackgroundThread(mContext.getString(R.string.current_main_uv_text))
                setCurrentMain__Uv()
            }
            ButtonType.PRECIPITATION -> {
                if (currentButtonType != ButtonType.PRECIPITATION)
                    startStatusTextAnimationWhenClickCategoryButtonRunOnBackgroundThread(mContext.getString(R.string.current_main_precipitation_text))
                setCurrentMain__Precipitation()
            }
            ButtonType.WIND -> {
                if (currentButtonType != ButtonType.WIND)
                    startStatusTextAnimationWhenClickCategoryButtonRunOnBackgroundThread(mContext.getString(R.string.current_main_wind_text))
                setCurrentMain__Wind()
            }
            ButtonType.HUMIDITY -> {
                if (currentButtonType != ButtonType.HUMIDITY)
                    startStatusTextAnimationWhenClickCategoryButtonRunOnBackgroundThread(mContext.getString(R.string.current_main_humidity_text))
                setCurrentMain__Humidity()
            }
            // The moon category has no current value of its own.
            else -> {}
        }
        // Stored only after the setter has run, because the temperature and feels-like setters
        // read the previous type to decide whether to count from the old number.
        currentButtonType = buttonType
        // The small bounce runs on every click, including a repeat of the current category.
        startBigIconLittleBounceAnimationWhenClickCategoryButtonRunOnBackgroundThread()
    }

    /**
     * 1. user 가 현재 뷰를 보고 있으면 애니메이션으로, 아니면 애니메이션 없이 status 텍스트를 바꾼다.
     */
    private fun startStatusTextAnimationWhenClickCategoryButtonRunOnBackgroundThread(statusText: String) {
        // When the row has been scrolled out of view, the text is set directly with no animation.
        if (isUserLookingCurrentView()) {
            ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, Runnable {
                AnimationAPI.startAnimation_statusText__disappearAlphaAnimation_and_appearBounceDownAnimation(
                        currentMainRow.findViewById<TextView>(R.id.currentMainRow_status), statusText)
            })
        } else {
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_status).text = statusText
        }
    }

    private fun startBigIconLittleBounceAnimationWhenClickCategoryButtonRunOnBackgroundThread() {
        if (isUserLookingCurrentView()) {
            ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, Runnable {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) //KitKat 이상은 transition 애니메이션을 쓴다.
                    A_TransitionAPI().startTransitionAnimation_bounceLowIcon(currentMainRow.findViewById<FrameLayout>(R.id.currentMainRow_iconLayout))
                else
                    AnimationAPI.startAnimation_bounceLowIcon_when_clickedCategory(mContext, currentMainRow.findViewById<FrameLayout>(R.id.currentMainRow_iconLayout))
            })
        }
    }

    /**
     * The row counts as visible while its bottom edge is at or below the scroll offset. Example:
     * bottom 900 with scrollY 400 gives true, and scrollY 950 gives false. view!! throws if the
     * fragment view is gone.
     */
    private fun isUserLookingCurrentView(): Boolean {
        return (mainFragment.view!!.findViewById<ScrollView>(R.id.mainScrollView) != null && (currentMainRow.bottom >= mainFragment.view!!.findViewById<ScrollView>(R.id.mainScrollView).scrollY)) //1. 유저가 현재 view 를 scroll down 으로 벗어나지 않았는지 확인한다.
    }

    /**
     * Negative readings are written as their absolute value, with a separate below-zero label. The
     * number text therefore never holds a minus sign, and toInt can read it back. Example: -7
     * shows the label and 7.
     */
    private fun setCurrentMain__Temperature() {
        var currentTemperature = mCurrentCondition.temperature
        if (currentTemperature < 0) {
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_belowZeroText).visibility = View.VISIBLE
            currentTemperature = -currentTemperature
        } else
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_belowZeroText).visibility = View.GONE

        //체감 온도 --> 온도 클릭 (애니메이션 o), 그 외 (애니메이션x).
        if (currentButtonType == ButtonType.TEMPERATURE_FEELS_LIKE) {
            val currentTemperatureInText = currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperature).text.toString()
            // The four message strings are excluded because the status-code branch writes them
            // into this view, and toInt would throw on them.
            if (currentTemperatureInText != mContext.getString(R.string.gps_off_text) && currentTemperatureInText != mContext.getString(R.string.gps_failure_text) &&
                    currentTemperatureInText != mContext.getString(R.string.app_update_text) && currentTemperatureInText != mContext.getString(R.string.server_error)) { //오류 문구가 표시된 경우는 숫자가 아니므로 애니메이션하지 않는다.
                // Example: "3" left by feels-like and a temperature of 5 counts from 3 to 5. Equal
                // values skip the animation.
                val beforeTemperature = currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperature).text.toString().toInt()
                if (beforeTemperature != currentTemperature) { //값 변화가 생길 때만 애니메이션 한다.
                    AnimationAPI.startAnimation_temperatureOrFeelslike_temperatureCountingAnimation(currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperature), beforeTemperature, currentTemperature)
                }
            }
        } else
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperature).text = currentTemperature.toString()
        currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperature).text = currentTemperature.toString()

        currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperatureCompareYesterday).text = WeatherAPI.getTemperatureDifference24HourInWord(mContext, mCurrentCondition.temperature24HourDifference) //날씨 중 어제 날씨 대비 오늘 날씨
        windDirectionVisibleIsGone(currentMainRow) //바람 방향 아이콘을 gone한다.

        val minTemperature = data.weatherData.data.dailyForecast.temperatureMin[0]
        val maxTemperature = data.weatherData.data.dailyForecast.temperatureMax[0]
        val maxAndMinText = mContext.getString(R.string.maximum_temperature) + " " + maxTemperature + "°" + "/ " + mContext.getString(R.string.minimum_temperature) + " " + minTemperature + "°"
        currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentMaxAndLowTemperature).text = maxAndMinText

        if (mCurrentCondition.iconNumber != null) //아이콘이 없는 경우 icon not available 아이콘을 보여준다.
            Glide.with(mContext).load(WeatherAPI.getLargeWeatherIconName(mContext, mCurrentCondition.iconNumber)).into(currentMainRow.findViewById<ImageView>(R.id.currentMainRow_icon))
        else
            Glide.with(mContext).load(R.drawable.weather_icon__large__not_available).into(currentMainRow.findViewById<ImageView>(R.id.currentMainRow_icon))
        // true selects the temperature layout: number, unit and max/min shown, description text
        // hidden.
        visibleOfAccordingToCategoryButtonType(true)
    }

    private fun setCurrentMain__Temperature_Feels_Like() {
        // The feels-like caption is shown and animated in only when arriving from another
        // category. A repeated click leaves it unchanged.
        if (currentButtonType != ButtonType.TEMPERATURE_FEELS_LIKE) {
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_feelsLikeTextWhenClickedCategory).visibility = View.VISIBLE
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_feelsLikeTextWhenClickedCategory).text = ""
            AnimationAPI.startAnimation_statusText__disappearAlphaAnimation_and_appearBounceDownAnimation(currentMainRow.findViewById<TextView>(R.id.currentMainRow_feelsLikeTextWhenClickedCategory), mContext.getString(R.string.current_main_temperature_feels_like_text) + " : ")
        }
        // Same absolute-value handling and below-zero label as the temperature setter.
        var currentTemperatureFeelsLike = mCurrentCondition.temperatureRealFeel
        if (currentTemperatureFeelsLike < 0) {
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_belowZeroText).visibility = View.VISIBLE
            currentTemperatureFeelsLike = -currentTemperatureFeelsLike
        } else
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_belowZeroText).visibility = View.GONE

        //온도 --> 체감 온도 클릭 (애니메이션 o), 그 외 (애니메이션x).
        if (currentButtonType == ButtonType.TEMPERATURE) {
            // Only a switch from temperature counts from the displayed number. Every other
            // previous category gets the value written directly.
            val currentTemperatureInText = currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperature).text.toString()
            if (currentTemperatureInText != mContext.getString(R.string.gps_off_text) && currentTemperatureInText != mContext.getString(R.string.gps_failure_text) &&
                    currentTemperatureInText != mContext.getString(R.string.app_update_text) && currentTemperatureInText != mContext.getString(R.string.server_error)) { //오류 문구가 표시된 경우는 숫자가 아니므로 애니메이션하지 않는다.
                val beforeTemperature = currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperature).text.toString().toInt()
                if (beforeTemperature != currentTemperatureFeelsLike)
                    AnimationAPI.startAnimation_temperatureOrFeelslike_temperatureCountingAnimation(currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperature), beforeTemperature, currentTemperatureFeelsLike)
            }
        } else
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperature).text = currentTemperatureFeelsLike.toString()
        // The compare-yesterday line keeps the temperature wording here too, and the wind arrow is
        // hidden.
        currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperatureCompareYesterday).text = WeatherAPI.getTemperatureDifference24HourInWord(mContext, mCurrentCondition.temperature24HourDifference) //날씨 중 어제 날씨 대비 오늘 날씨
        windDirectionVisibleIsGone(currentMainRow) //바람 방향 아이콘을 gone한다.
        if (mCurrentCondition.iconNumber != null)
            Glide.with(mContext).load(WeatherAPI.getLargeWeatherIconName(mContext, mCurrentCondition.iconNumber)).into(currentMainRow.findViewById<ImageView>(R.id.currentMainRow_icon))
        else
            Glide.with(mContext).load(R.drawable.weather_icon__large__not_available).into(currentMainRow.findViewById<ImageView>(R.id.currentMainRow_icon))
        visibleOfAccordingToCategoryButtonType(true)
    }

    /**
     * Non-temperature categories put their description in the separate description view. They
     * reuse the compare-yesterday line for a readout, e.g. uvIndex 6 gives "<uv label> <value
     * label>: 6".
     */
    private fun setCurrentMain__Uv() {
        currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentWeatherInformationExceptTemperature).text = UvAPI.getUvDescriptionForCurrentMain(mContext, mCurrentCondition.uvIndex)
        currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperatureCompareYesterday).text = mContext.getString(R.string.current_main_uv_text) + " " + mContext.getString(R.string.current_main_uv_numerical_value_text) + ": " + mCurrentCondition.uvIndex.toString()
        windDirectionVisibleIsGone(currentMainRow)
        Glide.with(mContext).load(UvAPI.getLargeUvIconDrawable(mContext, mCurrentCondition.uvIndexIcon)).into(currentMainRow.findViewById<ImageView>(R.id.currentMainRow_icon))
        visibleOfAccordingToCategoryButtonType(false)
    }

    private fun setCurrentMain__Precipitation() {
        currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentWeatherInformationExceptTemperature).text = PrecipitationAPI.getPrecipitationDescriptionForCurrentMain(mContext, mCurrentCondition.precipitationAmount)
        // The amount is followed by a unit that PrecipitationAPI chooses from the weather setting
        // mode.
        currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperatureCompareYesterday).text = mContext.getString(R.string.current_main_precipitation_text) + ": " + mCurrentCondition.precipitationAmount.toString() + PrecipitationAPI.getPrecipitationUnit_toWeatherSettingMode(mContext)
        windDirectionVisibleIsGone(currentMainRow)
        Glide.with(mContext).load(PrecipitationAPI.getLargePrecipitationIconDrawable(mContext, mCurrentCondition.precipitationAmountIcon)).into(currentMainRow.findViewById<ImageView>(R.id.currentMainRow_icon))
        visibleOfAccordingToCategoryButtonType(false)
    }

    private fun setCurrentMain__Wind() {
        currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentWeatherInformationExceptTemperature).text = WindAPI.getWindDescriptionForCurrentMain(mContext, mCurrentCondition.windSpeed)
        // Wind is the only category that leaves the direction arrow visible. Every other setter
        // hides it.
        setWindDirection(currentMainRow)
        Glide.with(mContext).load(WindAPI.getLargeWindIconDrawable(mContext, mCurrentCondition.windSpeedIcon)).into(currentMainRow.findViewById<ImageView>(R.id.currentMainRow_icon))
        visibleOfAccordingToCategoryButtonType(false)
    }

    private fun setCurrentMain__Humidity() {
        currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentWeatherInformationExceptTemperature).text = HumidityAPI.getHumidityDescriptionForCurrentMain(mContext, mCurrentCondition.relativeHumidity)
        // Example: relativeHumidity 65 gives "<humidity label>: 65%".
        currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperatureCompareYesterday).text = mContext.getString(R.string.current_main_humidity_text) + ": " + mCurrentCondition.relativeHumidity + "%"
        windDirectionVisibleIsGone(currentMainRow) //바람 방향 아이콘을 gone한다.
        Glide.with(mContext).load(HumidityAPI.getLargeHumidityIconDrawable(mContext, mCurrentCondition.relativeHumidityIcon)).into(currentMainRow.findViewById<ImageView>(R.id.currentMainRow_icon))
        visibleOfAccordingToCategoryButtonType(false)
    }

    /**
     * Toggles between two layouts that share the same area. INVISIBLE keeps a hidden view's space,
     * while GONE removes it. The below-zero label is hidden only in the description case, because
     * in the temperature case the setters have already set it.
     */
    private fun visibleOfAccordingToCategoryButtonType(isRelativeTemp: Boolean) {
        if (isRelativeTemp) {
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperature).visibility = View.VISIBLE
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentWeatherInformationExceptTemperature).visibility = View.INVISIBLE
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperatureUnit).visibility = View.VISIBLE
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_feelsLikeTextWhenClickedCategory).visibility = View.GONE
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentMaxAndLowTemperature).visibility = View.VISIBLE
        } else {
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperature).visibility = View.INVISIBLE
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentWeatherInformationExceptTemperature).visibility = View.VISIBLE
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperatureUnit).visibility = View.GONE
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_feelsLikeTextWhenClickedCategory).visibility = View.GONE
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_belowZeroText).visibility = View.GONE
            currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentMaxAndLowTemperature).visibility = View.INVISIBLE
        }
    }


    private fun setWindDirection(currentMainRow: View) {
        // The line reads "<wind label>: <speed><unit> · <direction text> ", with the unit taken
        // from the weather setting mode.
        currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperatureCompareYesterday).text = mContext.getString(R.string.current_main_wind_text) + ": " + mCurrentCondition.windSpeed.toString() + WindAPI.getWindSpeedUnit_toWeatherSettingMode(mContext) + " · " + mCurrentCondition.windDirectionText + " "
        Glide.with(mContext).load(R.drawable.ic_small__wind_direction_white_for_hourly).into(currentMainRow.findViewById<ImageView>(R.id.currentMainRow_currentWindDirection))
        // The numeric wind direction is converted to a rotation for the arrow icon by WindAPI.
        currentMainRow.findViewById<ImageView>(R.id.currentMainRow_currentWindDirection).rotation = WindAPI.getRotateDegreeOfWindDirection(mCurrentCondition.windDirection.toFloat())
        currentMainRow.findViewById<ImageView>(R.id.currentMainRow_currentWindDirection).visibility = View.VISIBLE
    }

    private fun windDirectionVisibleIsGone(currentMainRow: View) {
        currentMainRow.findViewById<ImageView>(R.id.currentMainRow_currentWindDirection).visibility = View.GONE
    }

    /**
     * Guarded by hasFineDustData, so nothing animates when there is no card or when the
     * status-code branch cleared the flag.
     */
    fun startFineDustAnimationIfHasFineDustData() {
        if (hasFineDustData)
            AnimationAPI.startAnimation_fineDustAppearAlphaAnimation(mContext, mFineDustLayout!!.findViewById<CardView>(R.id.fineDustSummaryLayout))
    }


    fun populateCurrentMainAdAccordingToHasFineDustData(isAlphaAppearAnimation: Boolean) {
        val mainAdViewContainer = currentMainRow.findViewById<CardView>(R.id.mainAdViewContainer)
        // Receives this row's container, the fine-dust flag as it stands now (false after a status
        // code), the page position and the response's app color.
        mCurrentMainAdPopulator.populate(mContext, hasFineDustData, isAlphaAppearAnimation, position, mainAdViewContainer, data.weatherData.appColor)
    }
}
