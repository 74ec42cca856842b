/*
 * Shows a static screen under a transparent status bar. The layout is set and bound first because
 * setStatusBarHeight needs the statusBar view that ButterKnife.bind fills in.
 */
package com.calretix.app.weather.page.n_navigation_drawer_page;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretix.app.weather.R;
import com.calretix.app.weather.api.api_common.StatusBarAPI;
import com.calretix.app.weather.application.BaseActivity;

public class B_WeatherAlarmActivity extends BaseActivity {

    @BindView(R.id.statusBar)
    View statusBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_d_misemise_uses_who_standard);
        ButterKnife.bind(this);

        StatusBarAPI.makeStatusBarTransparent(this);
        setStatusBarHeight(statusBar);
    }
}
