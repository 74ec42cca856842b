/*
 * Shows air-quality data in a bottom-sheet dialog. The factory stores a ResponseData in the
 * arguments. onCreateDialog inflates and binds the layout and copies the needed parts of that data
 * into fields. onActivityCreated then fills the header, builds three horizontal lists and wires
 * the buttons. Three section buttons switch between the current, hourly and daily lists, and
 * changeButtonColorAndItemList keeps exactly one list visible with matching button colors. When a
 * preloaded native ad view exists, it is moved into the ad container and revealed after a short
 * delay through a main-thread handler; onPause removes that pending callback just before the
 * dialog dismisses itself.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.misemise_view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calretix.app.weather.R;
import com.calretix.app.weather.advertisement.PreLoad_Top_MiseMise_NativeAd;
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI;
import com.calretix.app.weather.api.api_animation.AnimationAPI;
import com.calretix.app.weather.api.api_common.DrawableAPI;
import com.calretix.app.weather.api.api_common.EmoticonAPI;
import com.calretix.app.weather.api.api_common.VibrateAPI;
import com.calretix.app.weather.api.api_share.CustomShareAPI;
import com.calretix.app.weather.application.Constant;
import com.calretix.app.weather.dialog.BaseBottomSheetDialogFragment;
import com.calretix.app.weather.dialog.Dialog_MiseMise_OpenOrDownload;
import com.calretix.app.weather.object.data.LocationInformation;
import com.calretix.app.weather.object.data.ResponseData;
import com.calretix.app.weather.object.misemise_data.CurrentValue;
import com.calretix.app.weather.object.misemise_data.DailyForecast;
import com.calretix.app.weather.object.misemise_data.HourlyForecast;
import com.calretix.app.weather.object.misemise_data.OverallValue;

import java.util.ArrayList;

/**
 * ButterKnife.bind in setContentView_with_bindView fills the annotated view fields below, and
 * unbinder clears them in onDestroyView. They are null before binding and after unbinding.
 */
public class MisemiseDialogFragment extends BaseBottomSheetDialogFragment {
    private final String LOG = MisemiseDialogFragment.class.getSimpleName();
    public Unbinder unbinder;

    @BindView(R.id.nativeAdLayout) ConstraintLayout misemiseNativeAdLayout;
    @BindView(R.id.misemiseFragmentShadowImage) ImageView misemiseFragmentShadowImage;
    @BindView(R.id.misemiseLayout) ConstraintLayout misemiseLayout;
    @BindView(R.id.currentLocationName) TextView currentLocationName;
    @BindView(R.id.currentEmotionIconLayout) FrameLayout currentEmotionIconLayout;
    @BindView(R.id.currentEmotionIcon) ImageView currentEmotionIcon;
    @BindView(R.id.currentState) TextView currentState;
    @BindView(R.id.currentDescription) TextView currentDescription;

    @BindView(R.id.listViewContainer) NestedScrollView listViewContainer;
    @BindView(R.id.currentDetailListView) RecyclerView currentDetailListView;
    @BindView(R.id.hourlyForecastListView) RecyclerView hourlyForecastListView;
    @BindView(R.id.dailyForecastListView) RecyclerView dailyForecastListView;

    @BindView(R.id.currentButton) FrameLayout currentButton;
    @BindView(R.id.currentButtonText) TextView currentButtonText;
    @BindView(R.id.hourlyButton) FrameLayout hourlyButton;
    @BindView(R.id.hourlyButtonText) TextView hourlyButtonText;
    @BindView(R.id.dailyButton) FrameLayout dailyButton;
    @BindView(R.id.dailyButtonText) TextView dailyButtonText;
    @BindView(R.id.miseMiseShareButton) ImageView miseMiseShareButton;
    @BindView(R.id.miseMiseMapButton) ImageView miseMiseMapButton;
    @BindView(R.id.currentDetailDivider) View currentDetailDivider;
    @BindView(R.id.dailyDivider) View dailyDivider;


    /**
     * Milliseconds between adding the ad view and starting its appear animation, as passed to
     * Handler.postDelayed.
     */
    private final long DELAY_APPEAR_NATIVE_AD = 300;
    private ArrayList<CurrentValue> mCurrentValue;
    private ArrayList<HourlyForecast> mHourlyForecast;
    private ArrayList<DailyForecast> mDailyForecast;
    private LocationInformation mLocationInformation;
    private OverallValue mOverallValue;
    /**
     * Created on the main looper in onActivityCreated, so the ad reveal runs on the UI thread.
     * onPause uses it to cancel a reveal that is still pending.
     */
    private Handler appearNativeAdHandler;
    /**
     * Color strings from the response are parsed with Color.parseColor each time they are applied,
     * so they must be in a form it accepts, such as "#3A7BD5". statusBarColor marks the unselected
     * section buttons; foregroundColor marks the selected one and the list background.
     */
    private String statusBarColor, backgroundColor, foregroundColor;


    /**
     * Puts the whole response in the arguments bundle under Constant.MISEMISE_DATA, which requires
     * ResponseData to be Serializable. Reading it back from the arguments instead of a field lets
     * the data come back when the fragment is recreated.
     */
    public static MisemiseDialogFragment newInstance(ResponseData responseData) {
        MisemiseDialogFragment fragment = new MisemiseDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constant.MISEMISE_DATA, responseData);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built with getTheme(), so the style returned at the bottom of this class
        // applies to it.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), getTheme());
        setStatusBarTransparent(bottomSheetDialog);
        // Views are bound and data is copied here, before onActivityCreated, which uses both the
        // bound views and the copied fields.
        setContentView_with_bindView(R.layout.fragment_misemise, bottomSheetDialog);
        getMiseMiseData();
        return bottomSheetDialog;
    }


    public void setContentView_with_bindView(int initialLayout, Dialog bottomSheetDialog) {
        if (getActivity() != null) {
            // Inflated with no parent; BottomSheetDialog.setContentView then places it in the
            // sheet.
            View contentView = getActivity().getLayoutInflater().inflate(initialLayout, null);
            bottomSheetDialog.setContentView(contentView);
            unbinder = ButterKnife.bind(this, contentView);
        }
    }

    private void getMiseMiseData() {
        // Missing arguments or a null payload skip the copy, which leaves every data field and
        // color string null.
        if (getArguments() != null) {
            ResponseData responseData = (ResponseData) getArguments().getSerializable(Constant.MISEMISE_DATA);
            if (responseData != null) getAirQualityData(responseData);
        }
    }

    private void getAirQualityData(ResponseData responseData) {
        // Reads through responseData.airQualityData.data and airQualityData.appColor, so both
        // nested objects must be present for the copy to complete.
        mLocationInformation    = responseData.locationInformation;
        mOverallValue           = responseData.airQualityData.data.overallValue;
        mCurrentValue           = responseData.airQualityData.data.currentValue;
        mHourlyForecast         = responseData.airQualityData.data.hourlyForecast;
        mDailyForecast          = responseData.airQualityData.data.dailyForecast;

        statusBarColor    = responseData.airQualityData.appColor.android_statusBar;
        backgroundColor   = responseData.airQualityData.appColor.android_background;
        foregroundColor   = responseData.airQualityData.appColor.android_foreground;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler must exist before addAndAnimateNativeAdView posts to it, and onPause also
        // expects it to be set.
        appearNativeAdHandler = new Handler(Looper.getMainLooper());

        // Any exception while filling the header, such as a color string that Color.parseColor
        // rejects, is swallowed so that the lists, listeners and ad below are still set up. In
        // that case the initial section selection may not have been applied.
        try {
            populateCurrentMiseMiseData();
        } catch (Exception ignored) {
        }

        setListView();
        setCurrent_HourlyAndDailyForecastButtonClickListener();
        setShareButtonListener();
        setMiseMiseMapButtonListener();
        addAndAnimateNativeAdView();
    }

    private void populateCurrentMiseMiseData() {
        // Selects the current section first, so the dialog opens on the current detail list with
        // the current button highlighted.
        changeButtonColorAndItemList(Constant.CURRENT);

        ((GradientDrawable) misemiseLayout.getBackground()).setColor(Color.parseColor(backgroundColor));
        // The statement above casts the layout background to GradientDrawable, so that background
        // must be a shape drawable. The list area takes foregroundColor, the same color that
        // highlights the selected button.
        listViewContainer.setBackgroundColor(Color.parseColor(foregroundColor));

        // set misemise data
        currentEmotionIcon.setImageResource(DrawableAPI.getDrawableUsingStringName(getActivity(), mOverallValue.icon));
        currentLocationName.setText(mLocationInformation.shortDisplayName);
        currentState.setText(mOverallValue.status);
        currentDescription.setText(mOverallValue.description);

        // set animation
        startEmotionAnimation();
        // Runs after the icon image is set, so the repeating bounce and the tap handling apply to
        // the final image.
        makeFunEmoticon(getActivity(), currentEmotionIcon);
    }

    private void startEmotionAnimation() {
        // The icon is hidden first and animated from a posted runnable, so the entrance animation
        // starts only after the current setup finishes. It is skipped if isAliveFragment() reports
        // false by then.
        currentEmotionIconLayout.setVisibility(View.INVISIBLE);
        currentEmotionIconLayout.post(new Runnable() {
            @Override
            public void run() {
                if (isAliveFragment()) {
                    AnimationAPI.doHighBounceAnimationForView(getContext(), currentEmotionIconLayout);
                }
            }
        });
    }

    private void makeFunEmoticon(Context context, ImageView emoticonImage) {
        // Both effects are attached only while isAliveFragment() holds; otherwise the icon stays
        // still.
        if (isAliveFragment()) {
            AnimationAPI.doBouncingAnimationForViewForEveryFewSeconds(context, emoticonImage);
            EmoticonAPI.Companion.makeImageViewClickableForBigFunnyFaces(context, emoticonImage);
        }
    }

    /**
     * Each list gets its own adapter over the list copied in getAirQualityData. All three are
     * built even though only one is visible at a time.
     */
    private void setListView() {
        populateCurrentDetailList();
        populateHourlyForecastList();
        populateDailyForecastList();
    }

    private void populateCurrentDetailList() {
        CurrentDetailListAdapter adapter = new CurrentDetailListAdapter(getContext(), mCurrentValue);
        currentDetailListView.setAdapter(adapter);
        // The horizontal layout has vertical scrolling and nested scrolling turned off, so
        // vertical drags are left to the enclosing NestedScrollView while the row scrolls
        // sideways.
        currentDetailListView.setNestedScrollingEnabled(false);
        currentDetailListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        });
    }


    private void populateHourlyForecastList() {
        HourlyForecastListAdapter adapter = new HourlyForecastListAdapter(getContext(), mHourlyForecast);
        hourlyForecastListView.setAdapter(adapter);
        // Same horizontal, non-nested setup as the current detail list.
        hourlyForecastListView.setNestedScrollingEnabled(false);
        hourlyForecastListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        });
    }

    private void populateDailyForecastList() {
        DailyForecastListAdapter adapter = new DailyForecastListAdapter(getContext(), mDailyForecast);
        dailyForecastListView.setAdapter(adapter);
        // Same horizontal, non-nested setup as the current detail list.
        dailyForecastListView.setNestedScrollingEnabled(false);
        dailyForecastListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        });
    }

    /**
     * Each button switches sections through the same method used at startup and logs its own
     * analytics event with an empty bundle.
     */
    private void setCurrent_HourlyAndDailyForecastButtonClickListener() {
        currentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeButtonColorAndItemList(Constant.CURRENT);
                WeatherAnalyticsAPI.Companion.setEvent(getContext(), "particulate_section_clicked__current", new Bundle());
            }
        });

        hourlyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeButtonColorAndItemList(Constant.HOURLY);
                WeatherAnalyticsAPI.Companion.setEvent(getContext(), "particulate_section_clicked__hourly", new Bundle());
            }
        });
        dailyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeButtonColorAndItemList(Constant.DAILY);
                WeatherAnalyticsAPI.Companion.setEvent(getContext(), "particulate_section_clicked__daily", new Bundle());
            }
        });
    }

    /**
     * Sets the state of the three sections. The chosen button gets full text alpha and
     * foregroundColor, the other two get alpha 0.5 and statusBarColor. Only the matching list is
     * VISIBLE; the other two are GONE, so they take no space. Any value other than Constant.HOURLY
     * or Constant.DAILY falls into the last branch, so Constant.CURRENT and unknown values behave
     * the same.
     */
    private void changeButtonColorAndItemList(int whichSection) {

        if (whichSection == Constant.HOURLY) {

            // Divider states differ by section: hourly hides both dividers, daily shows only
            // currentDetailDivider, and current shows only dailyDivider.
            currentDetailDivider.setVisibility(View.INVISIBLE);
            dailyDivider.setVisibility(View.INVISIBLE);

            currentButtonText.setAlpha(0.5f);
            dailyButtonText.setAlpha(0.5f);
            hourlyButtonText.setAlpha(1f);

            currentButton.setBackgroundColor(Color.parseColor(statusBarColor));
            dailyButton.setBackgroundColor(Color.parseColor(statusBarColor));
            hourlyButton.setBackgroundColor(Color.parseColor(foregroundColor));

            currentDetailListView.setVisibility(View.GONE);
            hourlyForecastListView.setVisibility(View.VISIBLE);
            dailyForecastListView.setVisibility(View.GONE);
        } else if (whichSection == Constant.DAILY) {

            currentDetailDivider.setVisibility(View.VISIBLE);
            dailyDivider.setVisibility(View.INVISIBLE);

            currentButtonText.setAlpha(0.5f);
            dailyButtonText.setAlpha(1f);
            hourlyButtonText.setAlpha(0.5f);

            currentButton.setBackgroundColor(Color.parseColor(statusBarColor));
            dailyButton.setBackgroundColor(Color.parseColor(foregroundColor));
            hourlyButton.setBackgroundColor(Color.parseColor(statusBarColor));

            currentDetailListView.setVisibility(View.GONE);
            hourlyForecastListView.setVisibility(View.GONE);
            dailyForecastListView.setVisibility(View.VISIBLE);
        } else {

            currentDetailDivider.setVisibility(View.INVISIBLE);
            dailyDivider.setVisibility(View.VISIBLE);

            currentButtonText.setAlpha(1f);
            dailyButtonText.setAlpha(0.5f);
            hourlyButtonText.setAlpha(0.5f);

            currentButton.setBackgroundColor(Color.parseColor(foregroundColor));
            dailyButton.setBackgroundColor(Color.parseColor(statusBarColor));
            hourlyButton.setBackgroundColor(Color.parseColor(statusBarColor));

            currentDetailListView.setVisibility(View.VISIBLE);
            hourlyForecastListView.setVisibility(View.GONE);
            dailyForecastListView.setVisibility(View.GONE);
        }
    }

    private void setShareButtonListener() {
        miseMiseShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Vibrates briefly, then hands the activity and the whole misemiseLayout to
                // CustomShareAPI. The analytics event and user property are recorded after the
                // share call returns.
                VibrateAPI.vibrate(getActivity(), 10);

                CustomShareAPI.execute(getActivity(), misemiseLayout);
                WeatherAnalyticsAPI.Companion.setEvent(getContext(), "share_screenshot_particulate_section_begin", new Bundle());
                WeatherAnalyticsAPI.Companion.setUserProperty(getContext(), "share_screenshot_particulate_section_button", "true");
            }
        });
    }

    private void setMiseMiseMapButtonListener() {
        miseMiseMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibrateAPI.vibrate(getActivity(), 10);
                WeatherAnalyticsAPI.Companion.setEvent(getContext(), "particulate_section_clicked_map_icon", new Bundle());
                // Shown through the activity's framework FragmentManager, not this fragment's
                // child manager.
                Dialog_MiseMise_OpenOrDownload.Companion.newInstance("click_open_misemise_dialog_for_particulate").show(getActivity().getFragmentManager(), "Dialog_MiseMise_OpenOrDownload");
            }
        });
    }

    /**
     * Posted by addAndAnimateNativeAdView. It makes the shadow visible, then animates the ad
     * container in only while isAliveFragment() holds.
     */
    private Runnable appearNativeAdRunnable = new Runnable() {
        @Override
        public void run() {
            misemiseFragmentShadowImage.setVisibility(View.VISIBLE);
            if (isAliveFragment())
                AnimationAPI.startAppearNativeAdAnimation(getContext(), misemiseNativeAdLayout);
        }
    };

    private void addAndAnimateNativeAdView() {
        // Only the first preloaded ad view is used. When none is preloaded, the container stays
        // empty and no reveal is posted.
        if (PreLoad_Top_MiseMise_NativeAd.isNotEmpty__TopMiseMiseNativeBanner()) {
            UnifiedNativeAdView nativeAdView = PreLoad_Top_MiseMise_NativeAd.mTopMiseMiseNativeBanner.get(0);
            // A view can have only one parent, and addView throws if it already has one. The ad is
            // therefore detached from wherever it was last shown before it is added here. It is
            // then revealed after DELAY_APPEAR_NATIVE_AD, which is 300 ms.
            if (nativeAdView.getParent() != null)
                ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
            misemiseNativeAdLayout.addView(nativeAdView);

            // after all preparation, appear native ad with animation
            appearNativeAdHandler.postDelayed(appearNativeAdRunnable, DELAY_APPEAR_NATIVE_AD);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Cancels a reveal still waiting in the handler, then closes the dialog, so any pause of
        // the host closes the sheet. dismissAllowingStateLoss lets the dismissal go through even
        // if the host's state has already been saved.
        appearNativeAdHandler.removeCallbacks(appearNativeAdRunnable);
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view reference through the binding's unbind. A second call throws, so
        // it must run only once per bind.
        unbinder.unbind();
    }

    @Override
    public int getTheme() {
        // onCreateDialog passes this style to the BottomSheetDialog it constructs.
        return R.style.misemiseDialogTheme;
    }
}
