/*
 * Groups the AdMob steps used by the current-weather main screen: preloading the banner and native
 * ads, reading and writing the daily-visibility and click-count preferences, and reacting when the
 * native ad finishes loading. Every method is static and the class keeps no state of its own.
 * Shared state lives in the ad preloaders and the two shared-preference helpers. The bus observer
 * lets the populator add the main banner only after a loaded-or-failed signal for the native ad
 * has been posted.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.d_a_current_main_banner;

import android.content.Context;

import com.calretix.app.weather.advertisement.PreLoadAd_Big_Middle_Banner;
import com.calretix.app.weather.advertisement.PreLoad_Top_MiseMise_NativeAd;
import com.calretix.app.weather.advertisement.main_admob.PreLoadAd_Native_CurrentMain;
import com.calretix.app.weather.api.api_localization.LanguageCode;
import com.calretix.app.weather.api.api_localization.LocalizationAPI;
import com.calretix.app.weather.application.BaseApplication;
import com.calretix.app.weather.object.native_ad.Signal_CurrentMainAd_OnLoadedOrOnFailed;
import com.calretix.app.weather.page.c_main_fragment.B_MainFragmentPopulator;
import com.calretix.app.weather.shared_preference.admob.Admob_DailyVisibility_SharedPreference;
import com.calretix.app.weather.shared_preference.admob.Admob_NumberOfAdClicked_SharedPreference;
import com.calretix.app.weather.util.DLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AdmobPopulaterManager {

    /**
     * Starts the big middle banner preload for every language. The native current-main ad is
     * preloaded only when the current language code is contained in LANGUAGE_KOREAN. Nothing is
     * returned or awaited here, so both preloads are fire-and-forget from the caller's side.
     */
    public static void preLoadAdmobMiddleBannerIfNotAbTestSubjectAndMainBanner(Context context){

        // pre load the big middle banner for every language
        PreLoadAd_Big_Middle_Banner.preLoadAll_BigMiddleBanner(context);

        // load native AD : KOREAN ONLY.
        if (LanguageCode.LANGUAGE_KOREAN.contains(LocalizationAPI.INSTANCE.getLanguageCode())){
            PreLoadAd_Native_CurrentMain.preLoadAll_CurrentMain_NativeAd(context);
        }
    }

    /**
     * Only delegates to the top native ad preloader. Nothing here switches threads, so the thread
     * it runs on is whatever the caller uses.
     */
    public static void preLoadTopMiseMiseNativeAdRunOnBackgroundThread(Context context){
        PreLoad_Top_MiseMise_NativeAd.preLoadAll_TopMiseMiseNativeBanner(context);
    }

    /**
     * Returns whatever the daily-visibility preference reports, and only reads state.
     */
    public static boolean showAdmob__ifNotInvisibleOnDay(){
        return Admob_DailyVisibility_SharedPreference.showDailyAdmob();
    }

    /**
     * Both preference writes run on every call, with no check of the current visibility first.
     */
    public static void clickAdmob__invisibleOnDay(Context context){
        // admob clicked + 1
        Admob_NumberOfAdClicked_SharedPreference.set(context);
        // admob is invisible
        Admob_DailyVisibility_SharedPreference.setAdmob__DailyVisibility();
    }

    // adds the current main banner once the native ad has loaded or failed
    public static void observed__onLoaded_currentMainNativeAd(Context context,
                                                              B_MainFragmentPopulator b_mainFragmentPopulator,
                                                              CompositeDisposable compositeDisposable){
        // The subscription is stored in the caller's CompositeDisposable, so disposing or clearing
        // that container is what stops this listener.
        compositeDisposable.add(
                ((BaseApplication)context.getApplicationContext())
                        .bus()
                        .toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            // Events are taken off the bus on an io thread and delivered on the
                            // main thread, so the populator touches views on the UI thread. Every
                            // other event type on the bus is ignored.
                            if (o instanceof Signal_CurrentMainAd_OnLoadedOrOnFailed){
                                b_mainFragmentPopulator.addCurrentMainBannerRunOnImmediately();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // In RxJava an error ends the subscription, so after this log no
                                // further signals reach the populator.
                                DLog.e("observed__onLoaded_currentMainNativeAd error : " + throwable.toString());
                            }
                        })
        );
    }
}
