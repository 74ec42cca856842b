/*
 * Runs the settings screen for one home-screen widget. It reads the widget id from the launching
 * intent and restores that widget's saved transparency, background and text colors, font size,
 * extra weather type and location choice into the controls. It also keeps a preview, supplied by a
 * subclass, in step as the user edits. The location is either GPS or a fixed place, whose name and
 * coordinates are kept as view tags on the set-location button and filled from the search screen's
 * result. Leaving by the back button or system back first checks that a location is complete, then
 * stores every setting under the widget id and passes a Favorite to the subclass's addWidget.
 * initializeConfigureActivity must run before onResume, because binding is assigned only there and
 * onResume already reads it.
 */
package com.calretix.app.weather.widget.configuration

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_animation.AnimationAPI
import com.calretix.app.weather.api.api_common.AppSettingAPI
import com.calretix.app.weather.api.api_common.ToastAPI
import com.calretix.app.weather.api.api_location.BackgroundLocationPermissionAPI
import com.calretix.app.weather.api.api_location.askUserForLocationPermission
import com.calretix.app.weather.api.api_location.hasGpsPermissionGranted
import com.calretix.app.weather.api.api_location.hasNotBackgroundLocationPermissionGranted
import com.calretix.app.weather.api.api_location.internal.permission.LocationPermission
import com.calretix.app.weather.api.api_location.internal.permission.PermissionManager
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.databinding.WWidgetConfigureActivityBinding
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.page.a_base.BaseActivity
import com.calretix.app.weather.page.renewal.search_location.NewSearchLocationActivity
import com.calretix.app.weather.shared_preference.background_location_permission.BackgroundLocation_SharedPreference
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.configuration.preview.A_BasePreviewPopulator
import com.calretix.app.weather.widget.shared_preference.WidgetBackgroundColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTextColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTransparency_SharedPreference
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference

import org.json.JSONObject

abstract class A_BaseWidgetConfigureActivity : BaseActivity() {
    /**
     * Assigned only in initializeConfigureActivity; any access before that throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: WWidgetConfigureActivityBinding
    /**
     * Request code that onActivityResult matches to recognise the result of the location search
     * started by onClick_setLocation.
     */
    private val SEARCH_AND_SET_LOCATION_REQUEST: Int = 5000
    /**
     * Starts at 0 and is replaced in onCreate by the launching intent's EXTRA_APPWIDGET_ID. Every
     * preference read and write below is keyed by it, so the settings of different widgets stay
     * apart.
     */
    var mAppWidgetId = 0
    var mAppWidgetManager : AppWidgetManager? = null
    /**
     * Supplied by subclasses through setWidgetPreviewPopulator. Every preview update goes through
     * a safe call, so with no populator the controls still work and only the preview stays
     * unchanged.
     */
    var widgetPreviewPopulator : A_BasePreviewPopulator? = null

    var numberOfWidgetsAllowed = 6
    /**
     * Called by onClick_SaveWidget after all settings are stored. It receives either a GPS
     * Favorite or the fixed place rebuilt from the button tags.
     */
    abstract fun addWidget(favorite: Favorite?)
    /**
     * Run from onCreate after the widget id has been read from the intent, so an implementation
     * already sees the real mAppWidgetId.
     */
    abstract fun checkNumberOfWidgetsAllowed(context: Context)

    /**
     * Permission level captured in onCreate and refreshed whenever onResume sees a change;
     * checkChangeAlwaysLocationPermissionOnScreenResume compares against it.
     */
    private lateinit var prevLocationPermissionStatus: LocationPermission

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged before the extras are read, so this always prints the initial 0.
        DLog.d("mAppWidgetId: ${mAppWidgetId}")
        mAppWidgetManager = AppWidgetManager.getInstance(this)
        // Setting CANCELED first means the host treats the placement as cancelled on any exit that
        // does not go through wrapUpTheWork, which replaces it with RESULT_OK.
        setResult(RESULT_CANCELED)
        
        val extras = intent.extras
        if (extras != null) {
            // A missing extra yields INVALID_APPWIDGET_ID. With no extras at all the id stays at
            // its initial 0, which equals INVALID_APPWIDGET_ID, so both cases reach the check
            // below.
            mAppWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID)
        }

        val intentAction: String? = intent.action
        // Only intents carrying this action log the refresh-click event; a plain placement from
        // the launcher logs nothing here.
        if(intentAction != null && intentAction == "goToSettingFromWidget") {
            WeatherAnalyticsAPI.setEvent(this, "widget_refresh_clicked", null)
        }

        // finish() only schedules the close, so the remaining steps of onCreate still run after
        // it.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
        }

        DLog.d("A_BaseWidgetConfigureActivity checkNumberOfWidgetsAllowed")
        checkNumberOfWidgetsAllowed(this)

        // Baseline for checkChangeAlwaysLocationPermissionOnScreenResume. It must be set here
        // because onResume reads it, and an unset lateinit would throw.
        prevLocationPermissionStatus = PermissionManager().checkPermission(this)
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on every resume, because the user may have granted or revoked background
        // location in system settings while away.
        showBackgroundLocationPermissionDescription()
        checkChangeAlwaysLocationPermissionOnScreenResume()
    }

    /**
     * The order of steps matters. initializedLocation toggles the location radio before
     * setUpLocationRadioGroupListener attaches its listener, so restoring a saved GPS choice does
     * not fire the permission request. The background-location popup check comes after both, since
     * it looks only at whether GPS ended up checked.
     */
    fun initializeConfigureActivity(currentFavorite: Favorite?) {
        binding = WWidgetConfigureActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val statusBarView = binding.statusBar
        initializedStatusBar(statusBarView)
        setClickListeners()
        initializedLocation(currentFavorite)
        initializedAdditionalWeatherTypeSpinner(this)
        initializedColorSetting(this)
        initializedFontSizeSetting(this)
        setUpLocationRadioGroupListener()

        showBackgroundLocationPermissionPopUp()
        setMoreSettingButtonClickListener()
    }

    private fun setMoreSettingButtonClickListener() {
        val context = this
        // The button hides itself once tapped, so the extra settings are revealed a single time.
        // The container turns visible when the slide-down animation starts rather than before it.
        binding.moreSettingButton.setOnClickListener { v ->
            v.visibility = View.GONE

            val slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_slide_down)

            context.binding.moreSettingContainer.startAnimation(slideDownAnimation)

            slideDownAnimation.interpolator = AccelerateDecelerateInterpolator()
            slideDownAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    binding.moreSettingContainer.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(p0: Animation?) {
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }
            })
        }
    }

    /**
     * Handles three cases: no saved favorite, a saved GPS favorite, or a saved fixed place. With
     * no favorite, GPS is preselected when foreground location is already granted; otherwise the
     * search screen opens at once so the user must pick a place. A fixed favorite fills all four
     * tags that saving and back-press later require.
     */
    private fun initializedLocation(currentFavorite: Favorite?) {
        val setLocationButton = binding.setLocationButtonFixed

        if(currentFavorite == null) {
            setLocationButton.text = getString(R.string.widget_please_set_location_before_proceeding)

            if(hasGpsPermissionGranted(this)) {
                binding.locationRadioButtonGps.toggle() // 체크박스 체크

                setLocationButton.text = getString(R.string.widget_please_set_location_before_proceeding)

                setLocationButton.visibility = View.GONE
            } else {
                onClick_setLocation(binding.locationRadioButtonFixed)
            }
        } else if(currentFavorite.isGpsLocation) {
            binding.locationRadioButtonGps.toggle() // 체크박스 체크

            setLocationButton.text = getString(R.string.widget_please_set_location_before_proceeding)

            setLocationButton.visibility = View.GONE
        } else {
            binding.locationRadioButtonFixed.toggle() // 체크박스 체크

            setLocationButton.text = currentFavorite.displayName

            // Both name tags receive displayName, as onActivityResult also does, so the
            // locationName later saved for the widget equals its display name.
            setLocationButton.setTag(R.string.widget_fixed_location_tag__display_name, currentFavorite.displayName)
            setLocationButton.setTag(R.string.widget_fixed_location_tag__location_name, currentFavorite.displayName)
            setLocationButton.setTag(R.string.widget_fixed_location_tag__latitude, currentFavorite.latitude)
            setLocationButton.setTag(R.string.widget_fixed_location_tag__longitude, currentFavorite.longitude)

            setLocationButton.visibility = View.VISIBLE
        }
    }

    private fun initializedAdditionalWeatherTypeSpinner(context : Context) {
        // The returned value is a string-array resource id, which createFromResource turns into
        // the spinner items.
        val TYPES = Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherTypeForArrays()
        val arrayAdapter = ArrayAdapter.createFromResource(this, TYPES, R.layout.widget_additional_weather_type_spinner_textview)
        arrayAdapter.setDropDownViewResource(R.layout.additional_weather_type_spinner_drop_down_textview)

        val additionalWeatherTypeSpinner = binding.additionalWeatherTypeSpinner
        additionalWeatherTypeSpinner.setAdapter(arrayAdapter)
        // The index saved for this widget restores the earlier choice on reopening. It only lines
        // up if the stored index follows the same array order loaded above.
        additionalWeatherTypeSpinner.setSelection(Widget_AdditionalWeatherType_SharedPreference(context).getIndexOfAdditionWeatherType(mAppWidgetId))
    }

    private fun initializedColorSetting(context : Context) {
        val transparency = WidgetTransparency_SharedPreference(context).getTransparency(mAppWidgetId)
        // The stored progress is shown as-is, and onClick_SaveWidget writes the slider's progress
        // back unchanged.
        binding.transparencySlider.progress = transparency

        // radioGroup__color.checkedRadioButtonId__backgroundColor
        val backgroundColor = WidgetBackgroundColor_SharedPreference(context).getWidgetBackgroundColor(mAppWidgetId)
        // Any stored value other than Constant.WHITE selects the black button.
        if (backgroundColor == Constant.WHITE) {
            binding.backgroundColorButtonWhite.toggle()
        } else {
            binding.backgroundColorButtonBlack.toggle()
        }

        // radioGroup__color.checkedRadioButtonId__textColor
        val textColor = WidgetTextColor_SharedPreference(context).getWidgetTextColor(mAppWidgetId)
        // The text color also sets this screen's own theme through setTheme__byTextColor, so the
        // screen matches the widget's look as soon as it opens.
        if (textColor == Constant.WHITE) {
            binding.textColorButtonWhite.toggle()
            setTheme__byTextColor(Constant.WHITE)
        } else {
            binding.textColorButtonBlack.toggle()
            setTheme__byTextColor(Constant.BLACK)
        }
    }

    private fun initializedFontSizeSetting(context: Context) {
        // 0. 저장된 값을 가져온다.
        val savedFontSize = WidgetFontSize_SharedPreference(context).getFontSizeOfString(mAppWidgetId)
        // 1. 저장된 값으로 그 텍스트에 체크 하고 크기 변경
        when(savedFontSize) {
            "very_small" -> {
                binding.widgetFontSeekBar.progress = 0
                setFocusedWidgetFontText(0)
            }
            "default" -> {
                binding.widgetFontSeekBar.progress = 2
                setFocusedWidgetFontText(2)
            }
            "small" -> {
                binding.widgetFontSeekBar.progress = 1
                setFocusedWidgetFontText(1)
            }
            "large" -> {
                binding.widgetFontSeekBar.progress = 3
                setFocusedWidgetFontText(3)
            }
            "very_large" -> {
                binding.widgetFontSeekBar.progress = 4
                setFocusedWidgetFontText(4)
            }
        }
        // 3. 이벤트 셋팅
        binding.widgetFontSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                setFocusedWidgetFontText(progress)
                // 1. 미리보기 뷰 처리
                widgetPreviewPopulator?.updateFontSize(mContext, progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * Child i is highlighted when i equals focusIndex, which assumes the labels sit in the same
     * order as the seek-bar steps. For example, focusIndex 2 makes the third label bold in the
     * primary color and resets the others to white, normal weight. A child that is not a TextView
     * makes the cast throw.
     */
    fun setFocusedWidgetFontText(focusIndex : Int) {
        val linearLayout = binding.widgetFontTextContainer

        for (i in 0 until linearLayout.childCount) {
            val child = linearLayout.getChildAt(i)

            val t = child as TextView

            if (i == focusIndex) {
                t.setTextColor(ContextCompat.getColor(mContext, R.color.misemiseColorPrimary))
                t.setTypeface(t.typeface, Typeface.BOLD)
            } else {
                t.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                t.setTypeface(t.typeface, Typeface.NORMAL)
            }
        }
    }

    fun setClickListeners() {
        setClickListeners__backButton()
        setClickListeners__locationRadioButton_fixed()
        setClickListeners__locationPermissionButton()
    }

    fun setClickListeners__backButton() {
        val context = this
        // Works as save-and-close. It refuses to save until GPS is chosen, or a fixed place with
        // all four tags, and unlike onBackPressed it does not call the default back handling
        // afterwards.
        binding.backButton.setOnClickListener { v: View? ->
            // 위젯이 설치되지 않도록 한다.
            if (context.binding.locationRadioGroup.checkedRadioButtonId == -1) {
                // Case 0. checked X
                ToastAPI.showLongToast(context, getString(R.string.widget_failure_message_must_select_gps_or_fixed_position))
                return@setOnClickListener
            } else if (context.binding.locationRadioGroup.checkedRadioButtonId == R.id.locationRadioButton_fixed) {
                // Case 1. checked ON, but not set Location(fixedPosition)
                if (context.binding.setLocationButtonFixed.getTag(R.string.widget_fixed_location_tag__display_name) == null) {
                    ToastAPI.showLongToast(context, getString(R.string.widget_failure_message_must_select_fixed_position))
                    return@setOnClickListener
                }
                if (context.binding.setLocationButtonFixed.getTag(R.string.widget_fixed_location_tag__location_name) == null) {
                    ToastAPI.showLongToast(context, getString(R.string.widget_failure_message_must_select_fixed_position))
                    return@setOnClickListener
                }
                if (context.binding.setLocationButtonFixed.getTag(R.string.widget_fixed_location_tag__latitude) == null) {
                    ToastAPI.showLongToast(context, getString(R.string.widget_failure_message_must_select_fixed_position))
                    return@setOnClickListener
                }
                if (context.binding.setLocationButtonFixed.getTag(R.string.widget_fixed_location_tag__longitude) == null) {
                    ToastAPI.showLongToast(context, getString(R.string.widget_failure_message_must_select_fixed_position))
                    return@setOnClickListener
                }
            }
            DLog.d("setClickListeners__backButton onClick_SaveWidget")
            onClick_SaveWidget(context)
        }
    }

    fun setClickListeners__locationRadioButton_fixed() {
        val context = this

        // Opens the search only while the button still shows the placeholder text, meaning no
        // place has been chosen. After a place is set, tapping this radio just switches back to
        // that place.
        binding.locationRadioButtonFixed.setOnClickListener { v: View? ->
            if (context.binding.setLocationButtonFixed.text == context.getString(R.string.widget_please_set_location_before_proceeding)) {
                context.onClick_setLocation(binding.locationRadioButtonFixed)
            }
        }
    }

    fun setClickListeners__locationPermissionButton() {
        val context = this
        // Logs the tap with its source screen, then asks for the always-allow location level.
        binding.locationPermissionButton.setOnClickListener { v: View? ->
            var jsonObject = JSONObject()
            jsonObject.put("how_to_open", "widget_setting")
            WeatherAnalyticsAPI.setEvent(context, "click_location_allow_permission_button", jsonObject)

            PermissionManager().requestLocationAlwaysPermission(context)
        }
    }

    /**
     * Stores every setting under mAppWidgetId before handing the location to addWidget, so
     * anything addWidget triggers can already read them. If neither location radio is checked,
     * addWidget is not called; both callers check for that first.
     */
    fun onClick_SaveWidget(context: Context) {
        // 0. 설정 값 저장 / 추출
        // WidgetTransparency - SharedPreference
        val widgetTransparencySharedPreference = WidgetTransparency_SharedPreference(context)
        widgetTransparencySharedPreference.setTransparency(binding.transparencySlider.progress, mAppWidgetId)

        // WidgetBackgroundColor - SharedPreference
        if (binding.backgroundColorRadioGroup.checkedRadioButtonId == R.id.backgroundColorButton_Black) {
            WidgetBackgroundColor_SharedPreference(context).setWidgetBackgroundColor(Constant.BLACK, mAppWidgetId)
        } else {
            WidgetBackgroundColor_SharedPreference(context).setWidgetBackgroundColor(Constant.WHITE, mAppWidgetId)
        }

        // WidgetTextColor - SharedPreference
        if (binding.textColorRadioGroup.checkedRadioButtonId == R.id.textColorButton_Black) {
            WidgetTextColor_SharedPreference(context).setWidgetTextColor(Constant.BLACK, mAppWidgetId)
        } else {
            WidgetTextColor_SharedPreference(context).setWidgetTextColor(Constant.WHITE, mAppWidgetId)
        }

        // WidgetFontSize - SharedPreference
        WidgetFontSize_SharedPreference(context).setFontSize(mContext, mAppWidgetId, binding.widgetFontSeekBar.progress)

        // AdditionalWeatherType
        Widget_AdditionalWeatherType_SharedPreference(context).setAdditionalWeatherType(mAppWidgetId, binding.additionalWeatherTypeSpinner.selectedItemPosition)

        // 1. GPS Location - 현재 위치 되도록
        if (binding.locationRadioGroup.checkedRadioButtonId == R.id.locationRadioButton_gps) {
            // A GPS widget carries no place: the flag is true, both names are empty and both
            // coordinates are 0.0.
            val gpsLocation = Favorite(true, "", "", 0.0, 0.0)
            DLog.d("onClick_SaveWidget addWidget")
            addWidget(gpsLocation)
            return
        // 2. Fixed Location - 선택한 위치로 되도록 한다.
        } else if (binding.locationRadioGroup.checkedRadioButtonId == R.id.locationRadioButton_fixed) {
            // The tags come from initializedLocation or onActivityResult. These casts require
            // displayName to be stored as a String and the coordinates as Doubles.
            val displayName = binding.setLocationButtonFixed.getTag(R.string.widget_fixed_location_tag__display_name) as String
            val locationName = binding.setLocationButtonFixed.getTag(R.string.widget_fixed_location_tag__location_name) as String
            val latitude = binding.setLocationButtonFixed.getTag(R.string.widget_fixed_location_tag__latitude) as Double
            val longitude = binding.setLocationButtonFixed.getTag(R.string.widget_fixed_location_tag__longitude) as Double
            val fixedLocation = Favorite(false, displayName, locationName, latitude, longitude)
            addWidget(fixedLocation)
            return
        }
    }

    /**
     * Logs one install event holding every chosen setting. It then returns RESULT_OK with the
     * widget id, which replaces the CANCELED result from onCreate, and closes the screen.
     */
    fun wrapUpTheWork(widgetEventType : String) {
        val jsonObject = JSONObject()
        jsonObject.put("how_to_install", "launcher")
        jsonObject.put("widget_type", widgetEventType)
        jsonObject.put("is_gps_location", binding.locationRadioGroup.checkedRadioButtonId == R.id.locationRadioButton_gps)
        val widgetAdditionalWeatherTypeArray = Widget_AdditionalWeatherType_SharedPreference(this).getHasMiseArray()
        // Indexed by spinner position, so this array has to be at least as long as the spinner's
        // list and in the same order.
        jsonObject.put("additional_weather_type", widgetAdditionalWeatherTypeArray[binding.additionalWeatherTypeSpinner.selectedItemPosition])

        jsonObject.put("font_size", WidgetFontSize_SharedPreference(this).getFontSizeConvertString(binding.widgetFontSeekBar.progress))

        jsonObject.put("text_color", if (binding.textColorRadioGroup.checkedRadioButtonId == R.id.textColorButton_Black) "black" else "white")
        jsonObject.put("background_color", if (binding.backgroundColorRadioGroup.checkedRadioButtonId == R.id.backgroundColorButton_Black) "black" else "white")
        jsonObject.put("transparency", binding.transparencySlider.progress)
        // Recorded only on Android 10 and later, where background location is a separate
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            jsonObject.put("background_location_granted", !hasNotBackgroundLocationPermissionGranted(mActivity))
        }
        

        WeatherAnalyticsAPI.setEvent(this, "complete_widget_install", jsonObject)

        val result = Intent()
        result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId)
        setResult(RESULT_OK, result)
        finish()
    }

    fun onClick_setLocation(view: View?) {
        val searchAndSetLocationIntent = Intent(this, NewSearchLocationActivity::class.java)
        searchAndSetLocationIntent.putExtra(Constant.TRANSFER_DATA_WHEN_ACTIVITY_FINISH, false)
        // The chosen place comes back through onActivityResult under
        // SEARCH_AND_SET_LOCATION_REQUEST.
        startActivityForResult(searchAndSetLocationIntent, SEARCH_AND_SET_LOCATION_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SEARCH_AND_SET_LOCATION_REQUEST) {
            when (resultCode) {
                RESULT_OK -> {
                    // The search screen returns the Favorite as JSON in the
                    // FAVORITE_CREATED_BY_SEARCH extra, which Gson parses back into an object.
                    val extraString = data?.getStringExtra(Constant.FAVORITE_CREATED_BY_SEARCH)
                    val favoriteCreatedBySearch = Gson().fromJson(extraString, Favorite::class.java)

                    binding.setLocationButtonFixed.text = favoriteCreatedBySearch.displayName
                    // toggle() checks the fixed radio if it was unchecked, which fires the group
                    // listener and shows the button. If the radio was already checked, it stays
                    // checked.
                    binding.locationRadioButtonFixed.toggle() // 체크박스 체크

                    binding.setLocationButtonFixed.setTag(R.string.widget_fixed_location_tag__display_name, favoriteCreatedBySearch.displayName)
                    binding.setLocationButtonFixed.setTag(R.string.widget_fixed_location_tag__location_name, favoriteCreatedBySearch.displayName)
                    binding.setLocationButtonFixed.setTag(R.string.widget_fixed_location_tag__latitude, favoriteCreatedBySearch.latitude)
                    binding.setLocationButtonFixed.setTag(R.string.widget_fixed_location_tag__longitude, favoriteCreatedBySearch.longitude)
                }
                RESULT_CANCELED -> {
                    // A cancel while the placeholder is still shown means no place was ever
                    // chosen. The button is then hidden and both radios are unchecked, so saving
                    // stays blocked until a choice is made. A cancel after an earlier pick keeps
                    // that pick.
                    if (binding.setLocationButtonFixed.text == getString(R.string.widget_please_set_location_before_proceeding)) {
                        binding.setLocationButtonFixed.visibility = View.GONE

                        clearCheckLocationRadioGroup() // 라디오 그룹의 체크 상태를 모두 해제합니다.
                    }
                }
            }
        }
    }

    fun setUpLocationRadioGroupListener() {
        val context = this
        // Choosing GPS asks for location permission and hides the fixed-place button. Any other
        // checkedId, including fixed, shows the button again.
        binding.locationRadioGroup.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            if (checkedId == R.id.locationRadioButton_gps) { // 토글 버튼이 바뀜.
                DLog.d("setUpLocationRadioGroupListener: gpsButtonSelected")
                askUserForLocationPermission(context)
                showBackgroundLocationPermissionDescription()
                binding.setLocationButtonFixed.visibility = View.GONE
            } else {
                showBackgroundLocationPermissionDescription()
                binding.setLocationButtonFixed.visibility = View.VISIBLE
            }
        })
    }

    private fun showBackgroundLocationPermissionDescription() {
        val radioGroupGPS = binding.locationRadioButtonGps
        val radioGroupGPSStatus = radioGroupGPS.isChecked
        // The description shows only while GPS is checked and the API reports that background
        // location still needs to be requested.
        val result = BackgroundLocationPermissionAPI(this).ifNeedToRequestBackgroundLocationPermission()
        if (radioGroupGPSStatus && result) {
            binding.locationAlwaysPermissionDescription.visibility = View.VISIBLE
        } else {
            binding.locationAlwaysPermissionDescription.visibility = View.GONE
        }
    }

    /**
     * Only a change from WhileInUse to Always is logged, but the baseline follows every change.
     * For example: WhileInUse at start, the user picks Always in settings and returns, one event
     * is logged, the baseline becomes Always, and later resumes log nothing.
     */
    private fun checkChangeAlwaysLocationPermissionOnScreenResume() { //위치 권한 설정 화면 갔다 돌아 왔을 때
        val newLocationPermissionStatus = PermissionManager().checkPermission(this)
        if (newLocationPermissionStatus != prevLocationPermissionStatus) {
            if (prevLocationPermissionStatus == LocationPermission.WhileInUse && newLocationPermissionStatus == LocationPermission.Always) {
                val jsonObject = JSONObject()
                jsonObject.put("page", "widget_setting")
                WeatherAnalyticsAPI.setEvent(this, "location_changed_to_always_allow", jsonObject)
            }
            prevLocationPermissionStatus = newLocationPermissionStatus
        }
    }

    /**
     * Considered only when GPS is checked after initializedLocation, and only if the widget flag
     * is still set and the user has not turned popups off. doNotShowAgainForWidget is stored
     * before the popup is shown.
     */
    private fun showBackgroundLocationPermissionPopUp() {
        if (binding.locationRadioButtonGps.isChecked) {
            val ifShowForWidget = BackgroundLocation_SharedPreference(this).isShowForWidget()
            val isNotShowPopUp = BackgroundLocation_SharedPreference(this).isNotShowPopUp()
            if (ifShowForWidget && !isNotShowPopUp) {
                BackgroundLocation_SharedPreference(this).doNotShowAgainForWidget()
                val jsonObject = JSONObject()
                jsonObject.put("how_to_open", "widget_setting")
                jsonObject.put("popupType", "inapp") //설정 시: inapp, 다이얼로그: dialog
                WeatherAnalyticsAPI.setEvent(this, "location_allow_popup__seen", jsonObject)

                BackgroundLocationPermissionAPI(this).showPopUpIfNeedToRequestBackgroundLocationPermission()
            }
        }
    }

    /**
     * Runs for any permission result, whatever the request code. If foreground location is
     * granted, the app-settings hint is hidden. Otherwise the location choice is cleared so GPS
     * cannot stay selected without permission, and the hint pointing to app settings is shown.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        DLog.d("onRequestPermissionsResult: $requestCode - $permissions - $grantResults")
        val checkGPS = hasGpsPermissionGranted(this)
        if (checkGPS) {
            binding.misemiseAppSettingLayout.visibility = View.GONE
        } else {
            clearCheckLocationRadioGroup() // 라디오 그룹의 체크 상태를 모두 해제합니다.
            binding.misemiseAppSettingLayout.visibility = View.VISIBLE
        }
    }

    fun onClick_openAppSettingForGps(view: View?) {
        // Sends the user to the system settings page for this app, where location can be granted
        // after the prompt was refused.
        AppSettingAPI.openAppSettingPage(this)
    }

    private fun clearCheckLocationRadioGroup() {
        // 리스너를 잠시 해제 - 라디오 그룹의 체크 상태를 모두 해제하면, setOnCheckedChangeListener 가 실행되므로 아무 의미가 없다.
        binding.locationRadioGroup.setOnCheckedChangeListener(null)
        // 라디오 그룹의 체크 상태를 모두 해제합니다.
        binding.locationRadioGroup.clearCheck()
        // The listener is attached again so that later taps by the user are handled.
        setUpLocationRadioGroupListener()
    }

    // The callers' form of assigning widgetPreviewPopulator; the JVM name keeps it apart from that property's own setter.
    @JvmName("usePreviewPopulator")
    fun setWidgetPreviewPopulator(populator: A_BasePreviewPopulator) {
        widgetPreviewPopulator = populator
    }

    fun setWidgetPreviewPopulator() {
        // 1. 미리 보기 설정
        widgetPreviewPopulator?.populate(mAppWidgetId, binding.widgetPreviewContainer)
    }

    /**
     * Connects each control to the preview. The font seek bar is not included because
     * initializedFontSizeSetting already updates the preview.
     */
    fun setChangeListeners__previewSetting() {
        setChangeListener__weatherType()
        setChangeListener__backgroundColor()
        setChangeListener__backgroundTransparent()
        setChangeListener__textColor()
    }

    fun setChangeListener__weatherType() {
        binding.additionalWeatherTypeSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner position is passed through unchanged, the same index that
                // onClick_SaveWidget stores.
                widgetPreviewPopulator?.updateWeatherType(mContext, mAppWidgetId, position)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    fun setChangeListener__backgroundTransparent() {
        binding.transparencySlider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                widgetPreviewPopulator?.updateTransparency(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    fun setChangeListener__backgroundColor() {
        binding.backgroundColorRadioGroup.setOnCheckedChangeListener { _, i ->
            val backgroundColor = if (i == binding.backgroundColorButtonBlack.id) Constant.BLACK else Constant.WHITE
            // The current transparency goes along with the color, so the preview redraws the
            // background with both together.
            widgetPreviewPopulator?.updateBackgroundColor(backgroundColor, binding.transparencySlider.progress)
        }
    }

    fun setChangeListener__textColor() {
        binding.textColorRadioGroup.setOnCheckedChangeListener { _, i ->
            val textColor = if (i == binding.textColorButtonBlack.id) Constant.BLACK else Constant.WHITE
            // The current font step is passed as well, so the preview can redraw its text in the
            // new color without losing its size.
            widgetPreviewPopulator?.updateTextColor(mContext, textColor, binding.widgetFontSeekBar.progress)
            // The text color also flips this screen's light or dark theme.
            setTheme__byTextColor(textColor)
        }
    }

    /**
     * Black text means the widget is light, so this screen takes the light theme; white text takes
     * the dark theme. Each branch runs the base class's status-bar helper, animates the screen
     * background in opposite directions, and gives the fixed-place and permission buttons the
     * other theme's colors so they stand out. The shared labels are then recolored in one place at
     * the end.
     */
    fun setTheme__byTextColor(textColor : Int) {
        val textThemeColor: Int
        if (textColor == Constant.BLACK) { // 배경 = 화이트 => 텍스트 = 블랙
            changeStyleStatusBarIcon()

            val backgroundThemeColor = ContextCompat.getColor(this, R.color.widgetConfigureWhiteThemeBackgroundColor)
            textThemeColor = ContextCompat.getColor(this, R.color.widgetConfigureWhiteThemeTextColor)
            AnimationAPI.startAnimation_backgroundColorEvaluator(binding.widgetConfigureBackground, 1f, 0f)

            binding.setLocationButtonFixed.setTextColor(backgroundThemeColor)
            binding.setLocationButtonFixed.setBackgroundColor(ContextCompat.getColor(this, R.color.widgetConfigureBlackThemeBackgroundColor))
            binding.locationPermissionDescription.setTextColor(backgroundThemeColor)
            binding.locationPermissionButton.setTextColor(backgroundThemeColor)
            (binding.locationPermissionButton.background as GradientDrawable).setColor(ContextCompat.getColor(this, R.color.widgetConfigureBlackThemeBackgroundColor))
        } else { // 배경 = 블랙 => 텍스트 = 화이트
            clearLightStatusBar()

            val backgroundThemeColor = ContextCompat.getColor(this, R.color.widgetConfigureBlackThemeBackgroundColor)
            textThemeColor = ContextCompat.getColor(this, R.color.widgetConfigureBlackThemeTextColor)
            AnimationAPI.startAnimation_backgroundColorEvaluator(binding.widgetConfigureBackground, 0f, 1f)

            binding.setLocationButtonFixed.setTextColor(backgroundThemeColor)
            binding.setLocationButtonFixed.setBackgroundColor(ContextCompat.getColor(this, R.color.widgetConfigureWhiteThemeBackgroundColor))
            binding.locationPermissionDescription.setTextColor(backgroundThemeColor)
            binding.locationPermissionButton.setTextColor(backgroundThemeColor)
            (binding.locationPermissionButton.background as GradientDrawable).setColor(ContextCompat.getColor(this, R.color.widgetConfigureWhiteThemeBackgroundColor))
        }

        setTextColor__WidgetConfigureActivityTheme(textThemeColor)
    }

    /**
     * Applies one color to the back-icon tint, the section labels, the radio texts, three of the
     * font labels and the five divider lines. During initializeConfigureActivity this runs before
     * initializedFontSizeSetting, so setFocusedWidgetFontText then gives every font label its own
     * white or primary color. Those three labels take the theme color again only on a later
     * text-color change.
     */
    fun setTextColor__WidgetConfigureActivityTheme(textThemeColor : Int) {
        binding.backButton.setColorFilter(textThemeColor, PorterDuff.Mode.SRC_IN)
        binding.locationText.setTextColor(textThemeColor)
        binding.locationRadioButtonGps.setTextColor(textThemeColor)
        binding.locationRadioButtonFixed.setTextColor(textThemeColor)
        binding.AppSettingText.setTextColor(textThemeColor)
        binding.widgetConfigureTitle.setTextColor(textThemeColor)
        binding.backgroundText.setTextColor(textThemeColor)
        binding.backgroundColorButtonWhite.setTextColor(textThemeColor)
        binding.backgroundColorButtonBlack.setTextColor(textThemeColor)
        binding.textColorText.setTextColor(textThemeColor)
        binding.textColorButtonWhite.setTextColor(textThemeColor)
        binding.textColorButtonBlack.setTextColor(textThemeColor)
        binding.transparencyText.setTextColor(textThemeColor)
        binding.weatherTypeText.setTextColor(textThemeColor)
        binding.fontSizeText.setTextColor(textThemeColor)
        binding.widgetFontVerySmallText.setTextColor(textThemeColor)
        binding.widgetFontDefaultText.setTextColor(textThemeColor)
        binding.widgetFontVeryLargeText.setTextColor(textThemeColor)
        binding.line1.setBackgroundColor(textThemeColor)
        binding.line2.setBackgroundColor(textThemeColor)
        binding.line3.setBackgroundColor(textThemeColor)
        binding.line4.setBackgroundColor(textThemeColor)
        binding.line5.setBackgroundColor(textThemeColor)
    }

    override fun onBackPressed() {
        // Uses the same location checks as the back button, since onClick_SaveWidget depends on
        // them.
        if (binding.locationRadioGroup.checkedRadioButtonId == -1) {
            ToastAPI.showLongToast(this, getString(R.string.widget_failure_message_must_select_gps_or_fixed_position))
            return
        } else if (binding.locationRadioGroup.checkedRadioButtonId == R.id.locationRadioButton_fixed) {
            if (binding.setLocationButtonFixed.getTag(R.string.widget_fixed_location_tag__display_name) == null) {
                ToastAPI.showLongToast(this, getString(R.string.widget_failure_message_must_select_fixed_position))
                return
            }
            if (binding.setLocationButtonFixed.getTag(R.string.widget_fixed_location_tag__location_name) == null) {
                ToastAPI.showLongToast(this, getString(R.string.widget_failure_message_must_select_fixed_position))
                return
            }
            if (binding.setLocationButtonFixed.getTag(R.string.widget_fixed_location_tag__latitude) == null) {
                ToastAPI.showLongToast(this, getString(R.string.widget_failure_message_must_select_fixed_position))
                return
            }
            if (binding.setLocationButtonFixed.getTag(R.string.widget_fixed_location_tag__longitude) == null) {
                ToastAPI.showLongToast(this, getString(R.string.widget_failure_message_must_select_fixed_position))
                return
            }
        }
        DLog.d("onBackPressed onClick_SaveWidget")
        // Settings are saved before the default back handling runs. The CANCELED result from
        // onCreate still stands unless wrapUpTheWork has already replaced it.
        onClick_SaveWidget(this)
        super.onBackPressed()
    }
}
