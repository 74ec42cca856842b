package com.calretix.app.weather.page.a_base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.OverviewScreenAPI
import com.calretix.app.weather.api.api_common.StatusBarAPI
import com.calretix.app.weather.page.c_main_fragment.populator.d_a_current_main_banner.AdmobPopulaterManager

/**
 * Contain everything related to the activity
 */
abstract class BaseActivity : AppCompatActivity() {

    lateinit var mContext: Context
    lateinit var mActivity: Activity

    /**
     * If the variable is TRUE, using the default transition
     * for closing the activity
     */
    var isUsingDefaultTransition = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be set before setNavigationBarColor, which reads mContext.
        mContext = this
        mActivity = this

        //Set the overview screen design
        OverviewScreenAPI().setAndroidOverviewScreenWithCustomizedDesign(this)

        /**
         * Setup the navigation color
         */
        setNavigationBarColor()

    }


    /**
     * For the UI/TV back button
     */
    fun onClickNavigateBack(view: View?) {
        onBackPressed()
    }


    override fun onBackPressed() {
        // The transition is set after super so it applies to the closing animation that super
        // starts.
        super.onBackPressed()
        if (isUsingDefaultTransition) {
            overridePendingTransition(R.anim.transition_slide_in_from_left, R.anim.transition_slide_out_to_right)
        }
    }


    /**
     * Change the color of the navigation bar based on the (BRIGHT/DARK)MODE
     */
    private fun setNavigationBarColor() {
        var color = ContextCompat.getColor(mContext, R.color.navigationBarLightColor)

        //Only supported on api level 26 (O+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Masking keeps only the night bits of uiMode, since the raw value also holds the UI
            // mode type and would never equal UI_MODE_NIGHT_YES by itself. Below API 26 the light
            // color is kept even in night mode.
            if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                color = ContextCompat.getColor(mContext, R.color.navigationBarDarkColor)
            }
        }

        window.navigationBarColor = color
    }


    /**
     * Set the status bar height on the given view and make the status bar transparent
     */
    fun initializedStatusBar(view: View) {
        StatusBarAPI.setStatusBarHeight(this, view)
        StatusBarAPI.makeStatusBarTransparent(this)
    }


    /**
     * Set the status bar height on the given view
     */
    fun setStatusBarHeight(view: View) {
        StatusBarAPI.setStatusBarHeight(this, view)
    }


    /**
     * Start loading the middle banners (and, in Korean, the current-main native ad) before the main screen needs them
     */
    fun preLoadAdmobMiddleBannerAndMainBanner() {
        AdmobPopulaterManager.preLoadAdmobMiddleBannerIfNotAbTestSubjectAndMainBanner(applicationContext)
    }


    /**
     * Start the app again from its launcher screen in a new task, closing this one
     */
    fun restartApp() {
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }


    /**
     * Change the color of the status bar
     */
    fun setStatusBarColor(color: Int) {
        val currentWindow: Window = window
        // statusBarColor only shows when system bar backgrounds are drawn and translucent status
        // is off.
        currentWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        currentWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        currentWindow.statusBarColor = color
    }


    /**
     * Use dark status bar icons over a transparent status bar
     */
    fun changeStyleStatusBarIcon() {
        val decorView = window.decorView
        // Assignment replaces every earlier visibility flag. LIGHT_STATUS_BAR gives dark icons,
        // and LAYOUT_FULLSCREEN draws content under the status bar.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }


    /**
     * Use light status bar icons over a transparent status bar
     */
    fun clearLightStatusBar() {
        val decorView = window.decorView
        // Leaving out LIGHT_STATUS_BAR clears it, so the icons turn light.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

}
