/*
 * Fills the extra-information row of the main screen from one ResponseData: a sunrise and sunset
 * block, lines of titles with their values, an optional note, and a guide button. populate runs
 * three steps in order: it shows or hides the sun block depending on the A/B test flag, writes the
 * extra text, then sets up the guide button. The same flag that hides the sun block is the one
 * that allows the guide button to appear. A SunRiseAndSetGuideAPI is built on the first click and
 * reused on later clicks, so all clicks share one guide instance.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.f_extra_information

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.a_abtest_manager.AbTestManager
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_guide.SunRiseAndSetGuideAPI
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.page.c_main_fragment.B_MainFragmentPopulator
import com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide.AbTest_NeverClickedSunRiseAndSetButton_SharedPreference

class F_ExtraInformation_Populator(private val mContext: Context, private val mainFragmentPopulator: B_MainFragmentPopulator, private val extraInformationRowView: View, private val scrollView: ScrollView, private val data: ResponseData) {

    private val currentCondition = data.weatherData.data.currentCondition
    private var extraInformation = data.weatherData.data.extraInformation
    /**
     * Stays uninitialised until the guide button is first clicked; the click listener checks
     * isInitialized before use.
     */
    private lateinit var mSunRiseAndSetGuideAPI: SunRiseAndSetGuideAPI

    fun populate(){

        //Sun rise and set is hidden when the sun and moon button is shown.
        if(AbTestManager.showSunAndMoonButton()){
            // Each branch sets all four sun views explicitly, so the result does not depend on
            // what visibility the layout had before.
            hideSunRiseAndSet()
        }else{
            showSunRiseAndSet()
        }

        populateExtraInformation()

        initSunRiseAndSetGuideButton()

    }

    private fun showSunRiseAndSet(){

        //Populate Sun Time Icon.
        Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, "icon_sun_rise")).into(extraInformationRowView.findViewById<ImageView>(R.id.sunRiseIcon))
        // Icons are looked up by drawable resource name through DrawableAPI and then loaded by
        // Glide.
        Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, "icon_sun_set")).into(extraInformationRowView.findViewById<ImageView>(R.id.sunSetIcon))

        //Populate Sun Rise and Sun Set Time.
        data.weatherData.data.dailyForecast.sunriseTime.firstOrNull()?.let {
            val textView:TextView = extraInformationRowView.findViewById(R.id.sunRiseValue)
            textView.text = DateFormatAPI.getSunRiseAndSunSet(mContext, it)
        }

        data.weatherData.data.dailyForecast.sunsetTime.firstOrNull()?.let {
            val textView:TextView = extraInformationRowView.findViewById(R.id.sunSetValue)
            textView.text = DateFormatAPI.getSunRiseAndSunSet(mContext, it)
        }

        //Make sure sun rise and set layout is visible.
        extraInformationRowView.findViewById<View>(R.id.sunInformation_horizontalLine).visibility = View.VISIBLE
        extraInformationRowView.findViewById<View>(R.id.sunInformation_verticalLine).visibility = View.VISIBLE
        extraInformationRowView.findViewById<ConstraintLayout>(R.id.sunRiseLayout).visibility = View.VISIBLE
        extraInformationRowView.findViewById<ConstraintLayout>(R.id.sunSetLayout).visibility = View.VISIBLE

    }

    private fun hideSunRiseAndSet(){
        //Make sure sun rise and set layout is not visible.
        extraInformationRowView.findViewById<View>(R.id.sunInformation_horizontalLine).visibility = View.GONE
        extraInformationRowView.findViewById<View>(R.id.sunInformation_verticalLine).visibility = View.GONE
        extraInformationRowView.findViewById<ConstraintLayout>(R.id.sunRiseLayout).visibility = View.GONE
        extraInformationRowView.findViewById<ConstraintLayout>(R.id.sunSetLayout).visibility = View.GONE

    }

    private fun populateExtraInformation(){

        //Reset to GONE and empty.
        val extraInformationText:TextView = extraInformationRowView.findViewById(R.id.extraInformationText)
        // Clearing the text first means that when there are no titles, the view stays hidden and
        // empty.
        extraInformationText.visibility = View.GONE
        extraInformationText.text = ""

        //Show titles with their values.
        if(extraInformation.title.isNotEmpty()){
            extraInformationText.visibility = View.VISIBLE

            val stringBuilder = StringBuilder()
            // The value at each title's index is read, so value needs at least as many entries as
            // title or the lookup throws. For example, titles [UV, Wind] with values [3, Low] give
            // "UV : 3" and "Wind : Low" on two lines.
            for(index in extraInformation.title.indices){
                if(index > 0) stringBuilder.append("\n")
                stringBuilder.append("${extraInformation.title[index]} : ${extraInformation.value[index]}")
            }

            extraInformationText.text = stringBuilder.toString()
        }

        //Populate Note Information.
        extraInformation.note?.let {
            // A null note skips this block, so the note view is left as it was; it is never reset
            // to hidden here.
            val extraInformationNote:TextView = extraInformationRowView.findViewById(R.id.extraInformationNote)
            extraInformationNote.text = it
            extraInformationNote.visibility = View.VISIBLE
        }

    }

    /********************
    *
    * Sun Rise and Set Guide Button Function.
    *
    *********************/

    private fun initSunRiseAndSetGuideButton(){

        //Make sure we can show the button.
        if(AbTestManager.showSunAndMoonButton() && AbTest_NeverClickedSunRiseAndSetButton_SharedPreference().showSunRiseAndSeGuideAnimation()){
            // Visible only when the sun and moon button is enabled and the shared preference still
            // allows the guide animation.
            extraInformationRowView.findViewById<Button>(R.id.sunRiseAndSetButtonGuideButton).visibility = View.VISIBLE
        }else{
            extraInformationRowView.findViewById<Button>(R.id.sunRiseAndSetButtonGuideButton).visibility = View.GONE
        }

        //Set the button for action.
        setSunRiseAndSetGuideButtonClickListener()

    }

    /**
     * The listener is attached even when the button is GONE; it can only fire once the button
     * becomes visible.
     */
    private fun setSunRiseAndSetGuideButtonClickListener(){
        extraInformationRowView.findViewById<Button>(R.id.sunRiseAndSetButtonGuideButton).setOnClickListener{

            // The first click builds the guide with the page's neutral colour and the scroll view;
            // later clicks reuse that instance.
            if(!::mSunRiseAndSetGuideAPI.isInitialized){
                mSunRiseAndSetGuideAPI =
                    SunRiseAndSetGuideAPI(mainFragmentPopulator, mContext, data.weatherData.appColor.neutralColor, scrollView)
            }

            mSunRiseAndSetGuideAPI.showSunRiseAndSetButton()
        }
    }

}
