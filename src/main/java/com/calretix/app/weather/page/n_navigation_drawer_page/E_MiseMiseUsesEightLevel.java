/*
 * Shows the eight-level mode screen under a transparent status bar. On every resume it also shows
 * the same settings snackbar as the WHO standard screen.
 */
package com.calretix.app.weather.page.n_navigation_drawer_page;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretix.app.weather.R;
import com.calretix.app.weather.api.api_common.StatusBarAPI;
import com.calretix.app.weather.application.BaseActivity;
import com.calretix.app.weather.dialog.snackbar.SnackBar_SettingForMiseMiseWhoStandard;

public class E_MiseMiseUsesEightLevel extends BaseActivity {

    @BindView(R.id.statusBar)
    View statusBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_e_eight_level_mode);
        // Binding has to follow setContentView so that statusBar exists before setStatusBarHeight
        // uses it.
        ButterKnife.bind(this);

        StatusBarAPI.makeStatusBarTransparent(this);
        setStatusBarHeight(statusBar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so coming back to this screen shows the snackbar again, with 300
        // passed as its delay.
        showWhoStandardSetting();
    }

    public void showWhoStandardSetting() {
        new SnackBar_SettingForMiseMiseWhoStandard().showSnackBarWithDelay(this,getSupportFragmentManager(),300);

    }
}
