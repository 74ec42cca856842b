/*
 * Shows a static screen with a transparent status bar. Each time the screen resumes, it also shows
 * the settings snackbar from SnackBar_SettingForMiseMiseWhoStandard.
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

public class D_MiseMiseUsesWhoStandard extends BaseActivity {

    @BindView(R.id.statusBar)
    View statusBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_d_misemise_uses_who_standard);
        // Binding has to follow setContentView so that statusBar exists before setStatusBarHeight
        // uses it.
        ButterKnife.bind(this);

        StatusBarAPI.makeStatusBarTransparent(this);
        setStatusBarHeight(statusBar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen shows the snackbar again; 300 is
        // passed as its delay.
        showWhoStandardSetting();
    }

    public void showWhoStandardSetting() {
        new SnackBar_SettingForMiseMiseWhoStandard().showSnackBarWithDelay(this,getSupportFragmentManager(),300);
    }
}
