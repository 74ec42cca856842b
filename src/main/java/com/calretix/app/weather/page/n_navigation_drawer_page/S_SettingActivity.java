/*
 * Lets the user set the temperature, wind-speed and precipitation unit modes and turn the
 * status-bar notification on or off. onCreate first restores each radio group and the switch from
 * stored preferences and attaches listeners only afterwards, so restoring the state neither writes
 * it back nor starts or stops the status bar. Every later change is saved at once: a radio
 * button's String tag becomes the stored mode, and the switch also starts or stops the status bar
 * with the ResponseData from the launching intent. Leaving through the back button or system back
 * sends the unit modes to the server.
 */
package com.calretix.app.weather.page.n_navigation_drawer_page;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretix.app.weather.R;
import com.calretix.app.weather.application.BaseActivity;
import com.calretix.app.weather.application.Constant;
import com.calretix.app.weather.network.c_alarm.AlarmSettingDataToServer;
import com.calretix.app.weather.object.data.ResponseData;
import com.calretix.app.weather.shared_preference.weather_settings.WeatherSettings__Precipitation_SharedPreference;
import com.calretix.app.weather.shared_preference.weather_settings.WeatherSettings__Temperature_SharedPreference;
import com.calretix.app.weather.shared_preference.weather_settings.WeatherSettings__WindSpeed_SharedPreference;
import com.calretix.app.weather.status_bar.StatusBar_SetterAndCanceller;
import com.calretix.app.weather.status_bar.shared_preference.StatusBarEnabled_SharedPreference;

public class S_SettingActivity extends BaseActivity {

    /**
     * Drives the status-bar enabled preference and the starting and stopping of the status bar;
     * see setCheckedChangeListener__StatusBarEnabled.
     */
    @BindView(R.id.alarmNotVibrateAndSoundSwitch)
    SwitchCompat alarmNotVibrateAndSoundSwitch;

    @BindView(R.id.backButton)
    ImageButton backButton;

    @BindView(R.id.temperatureModeToggle)
    RadioGroup temperatureModeToggle;

    @BindView(R.id.windSpeedModeToggle)
    RadioGroup windSpeedModeToggle;

    @BindView(R.id.precipitationModeToggle)
    RadioGroup precipitationModeToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_s_activity_settings);
        ButterKnife.bind(this);

        // The radio state is restored before setCheckedChangeListener attaches the listeners; with
        // the order reversed, restoring would fire them.
        initializedTag_radioButton();
        initialized_statusBarSwitch();
        setCheckedChangeListener();
        onClickListener_backButton();
    }

    /**
     * Each RadioButton's tag holds the mode string that the matching preference stores. The button
     * whose tag equals the saved mode is checked; if no tag matches, the group is left with
     * nothing checked.
     */
    private void initializedTag_radioButton() {
        String selected_TempetureMode = new WeatherSettings__Temperature_SharedPreference(this).getTemperatureMode();
        String selected_WindSpeedMode = new WeatherSettings__WindSpeed_SharedPreference(this).getWindSpeedMode();
        String selected_PrecipitationMode = new WeatherSettings__Precipitation_SharedPreference(this).getPrecipitationMode();

        // The temperature and precipitation loops cast every child, so those groups must hold only
        // RadioButtons. The wind-speed loop skips non-RadioButton children through its instanceof
        // check.
        for (int i = 0; i < temperatureModeToggle.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) temperatureModeToggle.getChildAt(i);
            if(selected_TempetureMode.equals((String)radioButton.getTag())){
                radioButton.setChecked(true);
            }
        }

        for (int i = 0; i < windSpeedModeToggle.getChildCount(); i++) {
            if(windSpeedModeToggle.getChildAt(i) instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) windSpeedModeToggle.getChildAt(i);
                if(selected_WindSpeedMode.equals((String)radioButton.getTag())) {
                    radioButton.setChecked(true);
                }
            }
        }

        for (int i = 0; i < precipitationModeToggle.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) precipitationModeToggle.getChildAt(i);
            if(selected_PrecipitationMode.equals((String)radioButton.getTag())){
                radioButton.setChecked(true);
            }
        }
    }

    private void setCheckedChangeListener() {
        setCheckedChangeListener__TemperatureToggle();
        setCheckedChangeListener__WindSpeedModeToggle();
        setCheckedChangeListener__PrecipitationModeToggle();
    }

    private void setCheckedChangeListener__TemperatureToggle() {
        temperatureModeToggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The checked id is looked up in the activity's view tree, and that button's tag
                // is saved as the new temperature mode.
                RadioButton checkedRadioButton = (RadioButton) findViewById(checkedId);

                String tag = (String) checkedRadioButton.getTag();
                new WeatherSettings__Temperature_SharedPreference(S_SettingActivity.this).setTemperatureMode(tag);
            }
        });
    }

    private void setCheckedChangeListener__WindSpeedModeToggle() {
        windSpeedModeToggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Same pattern as the temperature group: the checked button's tag becomes the
                // stored wind-speed mode.
                RadioButton checkedRadioButton = (RadioButton) findViewById(checkedId);
                String tag = (String) checkedRadioButton.getTag();
                new WeatherSettings__WindSpeed_SharedPreference(S_SettingActivity.this).setWindSpeedMode(tag);
            }
        });
    }

    private void setCheckedChangeListener__PrecipitationModeToggle() {
        precipitationModeToggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Same pattern as the temperature group: the checked button's tag becomes the
                // stored precipitation mode.
                RadioButton checkedRadioButton = (RadioButton) findViewById(checkedId);
                String tag = (String) checkedRadioButton.getTag();
                new WeatherSettings__Precipitation_SharedPreference(S_SettingActivity.this).setPrecipitationMode(tag);
            }
        });
    }

    private void initialized_statusBarSwitch() {
        // Stays null when the launching intent has no extras. Whatever value ends up here is
        // captured by the switch listener and handed to startStatusBar.
        ResponseData valueOfWeatherData_Intext = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            valueOfWeatherData_Intext = (ResponseData) getIntent().getSerializableExtra(Constant.WEATHERDATA_KEY);
        }
        // The saved value is applied before the listener is attached, so restoring it doesn't
        // start or stop the status bar.
        alarmNotVibrateAndSoundSwitch.setChecked(new StatusBarEnabled_SharedPreference(this).getStatusBarEnabled());
        setCheckedChangeListener__StatusBarEnabled(valueOfWeatherData_Intext);
    }

    private void setCheckedChangeListener__StatusBarEnabled(final ResponseData responseData) {
        alarmNotVibrateAndSoundSwitch.setOnCheckedChangeListener((compoundButton,isChecked) -> {
            // When switched on, it stores true and then starts the status bar with the intent's
            // ResponseData, which may be null. When switched off, it stores false and then stops
            // the status bar.
            if(isChecked) {
                new StatusBarEnabled_SharedPreference(S_SettingActivity.this).setStatusBarEnabled(S_SettingActivity.this, true);
                StatusBar_SetterAndCanceller.Companion.startStatusBar(S_SettingActivity.this, responseData);
            }else {
                new StatusBarEnabled_SharedPreference(S_SettingActivity.this).setStatusBarEnabled(S_SettingActivity.this, false);
                StatusBar_SetterAndCanceller.Companion.stopStatusBar(S_SettingActivity.this);
            }
        });

    }

    private void onClickListener_backButton() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through the overridden onBackPressed, so the back button also sends the
                // unit modes to the server.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so both the back button and system back send the stored
        // unit modes to the server as the screen closes.
        AlarmSettingDataToServer.INSTANCE.updateDynamoDB__WeatherSetting__UnitMode(this);
    }
}
