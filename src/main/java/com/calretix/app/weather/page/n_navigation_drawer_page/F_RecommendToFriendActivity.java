/*
 * Shows the recommend-to-friends screen under a transparent status bar. Its share action opens the
 * share flow from ShareIntentAPI and then records analytics, but only when the stored
 * share-counter check passes.
 */
package com.calretix.app.weather.page.n_navigation_drawer_page;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretix.app.weather.R;
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI;
import com.calretix.app.weather.api.api_common.ShareIntentAPI;
import com.calretix.app.weather.api.api_common.StatusBarAPI;
import com.calretix.app.weather.application.BaseActivity;
import com.calretix.app.weather.shared_preference.firebase_analytics.NumberCountOfFirebase_SharedPreference;
import com.calretix.app.weather.util.DLog;

public class F_RecommendToFriendActivity extends BaseActivity {

    @BindView(R.id.statusBar)
    View statusBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_f_recommend_activity);
        ButterKnife.bind(this);

        StatusBarAPI.makeStatusBarTransparent(this);
        setStatusBarHeight(statusBar);
    }

    /**
     * Public with a single View parameter, which is the shape that Android's android:onClick
     * layout attribute calls.
     */
    public void onClick_KakaoLink(View view) {
        DLog.d("Share!!!!");

        ShareIntentAPI.share(this);

        /**
         * 구글 Firebase Analytics : 공유 이벤트 기록 및 사용자 속성 num_of_share 설정
         */
        if(NumberCountOfFirebase_SharedPreference.Companion.checkFirebaseNumberOfCount(this,"num_of_share")) {
            // The begin and complete events are both sent right after share is called, each with
            // an empty Bundle. num_of_share is then set to the count read back from the stored
            // counter, as a string.
            WeatherAnalyticsAPI.Companion.setEvent(this,"share_to_lover_begin",new android.os.Bundle());
            WeatherAnalyticsAPI.Companion.setEvent(this,"share_to_lover_complete",new android.os.Bundle());
            WeatherAnalyticsAPI.Companion.setUserProperty(this,"num_of_share",String.valueOf(NumberCountOfFirebase_SharedPreference.Companion.getNumberOfCount(this,"num_of_share")));
        }
    }
}
