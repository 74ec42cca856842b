/*
 * Shows the user's saved favorite locations in an editable list, plus a row for the GPS location,
 * and lets the user add, reorder, check and delete favorites or turn on location permission.
 * Weather data passed in the launching intent fills the GPS row and the adapter, and list edits
 * live in the adapter until they are written to Favorite_SharedPreference. Leaving always runs
 * through onBackPressed, which saves the list and then restarts the app after deletions or points
 * the main pager at a new favorite or the GPS page, using flags shared through Constant. Edit
 * mode, tracked by the edit button's text, attaches an ItemTouchHelper and shows the delete bar
 * when rows are checked.
 */
package com.calretix.app.weather.page.s_search_and_set_location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.calretix.app.weather.R;
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI;
import com.calretix.app.weather.api.api_animation.AnimationAPI;
import com.calretix.app.weather.api.api_app_specific.FavoriteAPI;
import com.calretix.app.weather.api.api_common.AppSettingAPI;
import com.calretix.app.weather.api.api_common.GlideAPI;
import com.calretix.app.weather.api.api_common.GpsPermissionAPI;
import com.calretix.app.weather.api.api_common.StatusBarAPI;
import com.calretix.app.weather.api.api_common.ToastAPI;
import com.calretix.app.weather.api.api_weather_category.WeatherAPI;
import com.calretix.app.weather.application.BaseActivity;
import com.calretix.app.weather.application.Constant;
import com.calretix.app.weather.dialog.Dialog_NotEnoughFavoriteSpace;
import com.calretix.app.weather.object.data.ResponseData;
import com.calretix.app.weather.object.favorite.Favorite;
import com.calretix.app.weather.object.weather_data.a_weather_data.A_CurrentCondition;
import com.calretix.app.weather.page.s_search_and_set_location.drag_and_swipe_recycler_view.SimpleItemTouchHelperCallback;
import com.calretix.app.weather.shared_preference.Favorite_SharedPreference;
import com.calretix.app.weather.shared_preference.ViewPagerPosition_SharedPreference;
import com.calretix.app.weather.shared_preference.firebase_analytics.NumberOfAddedNewFavorite_SharedPreference;
import com.calretix.app.weather.util.DLog;

import java.util.ArrayList;

public class FavoriteSettingActivity extends BaseActivity implements FavoriteSettingListAdapter.OnDragStartListener
        , FavoriteSettingListAdapter.OnCheckedDeleteFavoritesListener {
    public String LOG_TAG = "SearchAndSetLocationActivity";

    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.favoriteRecyclerView)
    RecyclerView favoriteRecyclerView;
    @BindView(R.id.gpsFavoriteOnOffSwitch)
    Switch gpsFavoriteOnOffSwitch;
    @BindView(R.id.editFavoritesListButton)
    RelativeLayout editFavoritesListButton;
    @BindView(R.id.editFavoritesText)
    TextView editFavoritesText;
    @BindView(R.id.deleteFavoriteListContainer)
    RelativeLayout deleteFavoriteListContainer;
    @BindView(R.id.checkedFavoriteItemNumberText)
    TextView checkedFavoriteItemNumberText;
    @BindView(R.id.deleteFavoritesButton)
    LinearLayout deleteFavoritesButton;
    @BindView(R.id.gpsFavoriteWeatherIcon)
    ImageView gpsFavoriteWeatherIcon;
    @BindView(R.id.gpsFavoriteTemperatureContainer)
    RelativeLayout gpsFavoriteTemperatureContainer;
    @BindView(R.id.gpsFavoriteTemperatureText)
    TextView gpsFavoriteTemperatureText;
    @BindView(R.id.gpsFavoriteMaxAndMinTemperatureText)
    TextView gpsFavoriteMaxAndMinTemperatureText;

    /**
     * Starts empty and is replaced by the intent's weather list, which can leave it null if the
     * extra is absent; populateGpsFavoriteWeatherData checks for both.
     */
    private ArrayList<ResponseData> mResponseData = new ArrayList<>();

    private FavoriteSettingListAdapter favoriteListAdapter;
    private ItemTouchHelper mItemTouchHelper;
    private Toast toast;
    private String editText, cancelText;

    boolean SHOW_MAIN_ACTIVITY_RIGHT_AFTER_ADDING_LOCATION = false;
    /**
     * Set only by the delete button; onBackPressed then restarts the app instead of simply
     * finishing.
     */
    private boolean restartAppOfFavoriteRemove;
    /**
     * Set only when the switch sends the user to app settings, so onResume can tell a return from
     * there apart from any other resume.
     */
    private boolean startOpenAppSettingPageForGpsPermission = false;

    /**
     * Request code that onActivityResult matches to recognise the search screen's answer.
     */
    static final int SEARCH_LOCATION_REQUEST = 10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ab_test__c_favorite_list_activity);
        ButterKnife.bind(this);

        // Order matters: the intent data must be loaded before the GPS row and the adapter read
        // it, and the views must be bound before listeners are set.
        initializedFavoriteSetting();
        populateGpsFavoriteWeatherData();
        setClickListener();

        // When a favorite is required before going on, the search screen opens at once, as if the
        // add button had been pressed.
        if(new FavoriteAPI().mustAddFavoriteToProceed(this)) {
            SHOW_MAIN_ACTIVITY_RIGHT_AFTER_ADDING_LOCATION = true;
            onClick_addFavorite(null);
        }
    }

    /**
     * Index 0 of the response list is read as the GPS location's data, e.g. temperature 12 with
     * daily max 18 and min 9 shows "12°" and "18°/9°". Without permission, or with no data,
     * nothing is changed and the icon and temperature keep their layout visibility.
     */
    private void populateGpsFavoriteWeatherData() {
        if(GpsPermissionAPI.isGpsPermissionGranted(this)) {
            if(mResponseData == null || mResponseData.isEmpty()) return;

            A_CurrentCondition currentCondition = mResponseData.get(0).weatherData.data.currentCondition;
            gpsFavoriteTemperatureText.setText(currentCondition.temperature+"°");

            int minTemp = mResponseData.get(0).weatherData.data.dailyForecast.temperatureMin.get(0);
            int maxTemp = mResponseData.get(0).weatherData.data.dailyForecast.temperatureMax.get(0);
            gpsFavoriteMaxAndMinTemperatureText.setText(maxTemp+"°/"+minTemp+"°");

            // Glide is only started when the context is still valid for it; the icon and container
            // are still made visible either way.
            if (GlideAPI.Companion.isValidContextForGlide(this)) {
                Glide.with(this)
                        .load(WeatherAPI.getLargeWeatherIconName__whiteColorTheme(this, currentCondition.iconNumber))
                        .into(gpsFavoriteWeatherIcon);
            }

            gpsFavoriteWeatherIcon.setVisibility(View.VISIBLE);
            gpsFavoriteTemperatureContainer.setVisibility(View.VISIBLE);
        }
    }

    /////////////////////// 01.STARTING FAVORITE SETTING /////////////////////////////////////

    private void initializedFavoriteSetting() {
        initStatusBar();
        initEditStatus();

        initResponseDataIfExist();

        initializeRecyclerView();
    }

    private void initResponseDataIfExist() {
        if(getIntent() != null && getIntent().getExtras() != null) {
            mResponseData = (ArrayList<ResponseData>) getIntent().getSerializableExtra(Constant.BUNDLE_WEATHER_DATA_KEY);
        }
    }

    private void initStatusBar() {
        StatusBarAPI.makeStatusBarTransparent(this);
        setStatusBarHeight(statusBar);
    }

    private void initEditStatus() {
        // Clears the shared flag at each start so an earlier visit's addition does not make
        // onBackPressed move the pager again.
        Constant.ADDED_NEW_FAVORITE = false;

        editText = mContext.getString(R.string.favorite_edit_favorite_button_text);
        cancelText = mContext.getString(R.string.favorite_cancel_favorite_button_text);

    }

    // 앱 설정 화면에서 돌아오는 경우도 있으므로 onResume 에 등록
    @Override
    protected void onResume() {
        super.onResume();
        initializeGpsFavoriteOnOffSwitch();
    }

    private void initializeRecyclerView() {
        favoriteListAdapter = new FavoriteSettingListAdapter(this, this, this);

        favoriteRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        favoriteRecyclerView.setAdapter(favoriteListAdapter);

        ArrayList<Favorite> allFavoritesList = Favorite_SharedPreference.getAllStoredFavorites(this);
        // Gives the adapter both the stored favorites and the weather list, which may be empty or
        // null here.
        favoriteListAdapter.swapData(allFavoritesList, mResponseData);
    }

    /**
     * Without permission the switch is shown unchecked so the user can request it; with permission
     * it is hidden and checked, which also lets onBackPressed accept leaving with no favorites.
     */
    private void initializeGpsFavoriteOnOffSwitch() {
        if (!GpsPermissionAPI.isGpsPermissionGranted(this)) {
            gpsFavoriteOnOffSwitch.setVisibility(View.VISIBLE);

        } else {
            gpsFavoriteOnOffSwitch.setVisibility(View.GONE);
            gpsFavoriteOnOffSwitch.setChecked(true);
            // Only when this screen sent the user to app settings does a granted permission close
            // it; otherwise the switch is just checked and hidden.
            if (startOpenAppSettingPageForGpsPermission) {
                // Tells the rest of the app that GPS was just enabled, which makes onBackPressed
                // point the pager at position 0.
                Constant.ADDED_NEW_GPS = true;
                onBackPressed();
            }
        }
    }

    /////////////////////// 02. SET CLICK LISTENER /////////////////////////////////////

    private void setClickListener() {
        setGpsFavoriteOnOffSwitchListener();
        setEditFavoritesListButtonListener();
        setDeleteCheckedFavoritesListButtonListener();
    }

    public void setGpsFavoriteOnOffSwitchListener() {
        // The initial state is set before the listener is attached, so it does not fire the
        // listener.
        gpsFavoriteOnOffSwitch.setChecked(GpsPermissionAPI.isGpsPermissionGranted(this));
        gpsFavoriteOnOffSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only turning the switch on without permission acts: the user is sent to app
                // settings and the switch is put back to off. That setChecked(false) calls the
                // listener again with isChecked false, which does nothing.
                if (isChecked && !GpsPermissionAPI.isGpsPermissionGranted(mContext)) {
                    startOpenAppSettingPageForGpsPermission = true;

                    AppSettingAPI.openAppSettingPage(mContext);
                    gpsFavoriteOnOffSwitch.setChecked(false);
                    ToastAPI.showLongToast(mContext, getString(R.string.favorite_toast_click_permission_and_turn_on_location));
                }
            }
        });
    }

    private void setEditFavoritesListButtonListener() {
        editFavoritesListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own text serves as the edit state: showing editText means not
                // editing, so a click starts edit mode; otherwise it cancels.
                if (editFavoritesText.getText().equals(editText)) { // START EDIT ROW
                    WeatherAnalyticsAPI.Companion.setEvent(mContext, "favorite_edit", new Bundle());

                    startEditFavoritesList();
                } else { // CANCEL EDIT ROW
                    finishEditFavoritesList();
                }
            }
        });
    }

    private void startEditFavoritesList() {
        // A new ItemTouchHelper is attached each time editing starts and is detached again in
        // finishEditFavoritesList.
        setEnableRecyclerViewRowSwipableAndDraggable();
        editFavoritesText.setText(cancelText);
        favoriteListAdapter.setStatus__editItem_favoriteList(Constant.STATUS_EDIT_FAVORITE_ITEM);
    }

    private void finishEditFavoritesList() {
        setDisableRecyclerViewRowSwipableAndDraggable();

        editFavoritesText.setText(editText);
        favoriteListAdapter.setStatus__editItem_favoriteList(Constant.STATUS_CANCEL_FAVORITE_ITEM);

        // Disabling the delete button together with hiding the bar means no delete can run outside
        // edit mode.
        deleteFavoritesButton.setEnabled(false);
        if (deleteFavoriteListContainer.getVisibility() == View.VISIBLE) {
            AnimationAPI.startAnimation__hideDeleteFavoriteContainer(deleteFavoriteListContainer);
        }
    }

    private void setDeleteCheckedFavoritesListButtonListener() {
        deleteFavoritesButton.setEnabled(false);
        deleteFavoritesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order: the flag marks that a restart is due, the adapter removes its checked
                // rows, edit mode closes, and the shortened list is saved at once rather than only
                // on leaving.
                restartAppOfFavoriteRemove = true;
                favoriteListAdapter.deleteData();
                finishEditFavoritesList();
                saveAndEditFavoriteList_atFavorite_SharedPreference();
            }
        });
    }

    public void onClick_addFavorite(View view) {
        WeatherAnalyticsAPI.Companion.setEvent(mContext, "favorite_add_location", new Bundle());

        // The limit is checked against the adapter's current rows, which can include unsaved
        // edits.
        int numberOfCurrentFavorites = favoriteListAdapter.getItemCount();
        if (new FavoriteAPI().noMoreFavoritesAllowed(numberOfCurrentFavorites)) {
            new Dialog_NotEnoughFavoriteSpace().show(getFragmentManager(), "Dialog_NotEnoughFavoriteSpace");
        } else {
            Intent searchLocationIntent = new Intent(this, SearchLocationActivity.class);
            startActivityForResult(searchLocationIntent, SEARCH_LOCATION_REQUEST);

            overridePendingTransition(R.anim.transition_slide_in_from_right, R.anim.transition_slide_out_to_left);
            // Starting the search ends any open edit so the delete bar is not left showing on
            // return.
            if (deleteFavoriteListContainer.getVisibility() == View.VISIBLE) { // 즐겨 찾기 삭제 컨테이너가 보이면 안 보이게 만듬
                finishEditFavoritesList();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SEARCH_LOCATION_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // The search screen returns the new favorite as a JSON string, which Gson turns
                // back into a Favorite.
                String favoriteCreatedBySearch = data.getStringExtra(Constant.FAVORITE_CREATED_BY_SEARCH);
                Favorite addedFavorite = new Gson().fromJson(favoriteCreatedBySearch, Favorite.class);

                favoriteListAdapter.addData(addedFavorite);

                Constant.ADDED_NEW_FAVORITE = true;
                // Leaving right away runs the save and pager-position steps in onBackPressed, so
                // the added favorite is stored and shown.
                onBackPressed();
            }
        }
    }

    public void onClick_navigateBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // While the delete bar is open, back only leaves edit mode; a second back press is needed
        // to leave the screen.
        if (deleteFavoriteListContainer.getVisibility() == View.VISIBLE) {
            finishEditFavoritesList();
        } else {
            // The list is saved on every exit path below, including the restart and the case where
            // leaving is refused.
            saveAndEditFavoriteList_atFavorite_SharedPreference();

            if (restartAppOfFavoriteRemove) {
                restartApp();

            } else if (Constant.ADDED_NEW_FAVORITE) { // 뒤로가기 버튼 클릭시 ViewPager 가 새로 추가한 즐겨 찾기를 가리키도록 한다
                NumberOfAddedNewFavorite_SharedPreference.Companion.incrementNumberOfVisit(this);

                // The count returned here, which includes the GPS page when it is in use, is
                // stored as the pager position for the main screen.
                int numberOfFavoritesWithTheNewlyAddedOne = Favorite_SharedPreference.getNumberOfAllFavoritesIncludingGpsPageIfGpsIsBeingUsed(this);
                new ViewPagerPosition_SharedPreference().setLatestViewPagerPosition(this, numberOfFavoritesWithTheNewlyAddedOne);

                super.onBackPressed();
            } else {
                if (Constant.ADDED_NEW_GPS) { // 뒤로가기 버튼 클릭시 ViewPager 가 GPS 를 가리키도록 한다
                    new ViewPagerPosition_SharedPreference().setLatestViewPagerPosition(this, 0);
                }

                // Leaving is refused only when the GPS switch is off and the list is empty, e.g.
                // no permission and zero favorites shows the toast and stays.
                if (!(gpsFavoriteOnOffSwitch.isChecked() || (!favoriteListAdapter.getData().isEmpty()))) {
                    showToastCancelAlreadyShowing(getString(R.string.favorite_toast_please_add_gps_or_favorite));
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * Clearing before writing replaces the stored favorites with the adapter's list, so removals
     * and the new drag order are both kept.
     */
    private void saveAndEditFavoriteList_atFavorite_SharedPreference() {
        Favorite_SharedPreference.deleteAllStoredFavorites(this);
        Favorite_SharedPreference.addFavorites(this, favoriteListAdapter.getData());
    }

    /**
     * Cancelling the previous toast keeps repeated back presses from queueing several copies of
     * the same message.
     */
    public void showToastCancelAlreadyShowing(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    ///////////////////// ------------------------------------- /////////////////////////////////////
    ///////////////////// Change FavoriteSetting By Drag & Drop /////////////////////////////////////
    ///////////////////// ------------------------------------- /////////////////////////////////////

    public void setEnableRecyclerViewRowSwipableAndDraggable() {
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(favoriteListAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(favoriteRecyclerView);
    }

    public void setDisableRecyclerViewRowSwipableAndDraggable() {
        // The helper is null until edit mode has been started once, so finishing edit mode before
        // that does nothing here.
        if (mItemTouchHelper != null) {
            mItemTouchHelper.attachToRecyclerView(null);
        }
    }

    @Override
    public void onDragStarted(RecyclerView.ViewHolder viewHolder) {
        // Uses the helper made by setEnableRecyclerViewRowSwipableAndDraggable, so a drag can only
        // start while edit mode is on.
        mItemTouchHelper.startDrag(viewHolder);
    }


    ///////////////////// ---------------------------------------------- /////////////////////////////////////
    ///////////////////// END Change FavoriteSetting By Drag & Drop /////////////////////////////////////
    ///////////////////// ---------------------------------------------- /////////////////////////////////////

    ///////////////////// ---------------------------------------------- /////////////////////////////////////
    ///////////////// START DELETE_FAVORITE_CONTAINER MANAGEMENT /////////////////////////////////////
    ///////////////////// ---------------------------------------------- /////////////////////////////////////

    @Override
    public void onCheckedDeleteFavorites() {
        DLog.d("onCheckedDeleteFavorites : starts");

        showDeleteFavoriteListContainer__checkedFavoritesItem();
    }

    private void showDeleteFavoriteListContainer__checkedFavoritesItem() {
        // The adapter calls back after each check change, and the bar follows the count: e.g. 3
        // checked rows show "3 " plus the label and enable the button, while 0 hides the bar and
        // disables it.
        ArrayList<Favorite> checkedFavoritesList = favoriteListAdapter.getCheckedFavoritesList();
        if (!checkedFavoritesList.isEmpty()) {

            DLog.d("checkedFavoritesList.isEmpty() : false");
            int checkedItemNum = checkedFavoritesList.size();
            checkedFavoriteItemNumberText.setText(checkedItemNum + " " + mContext.getString(R.string.favorite_checked_delete_favorite_text));
            deleteFavoritesButton.setEnabled(true);

            AnimationAPI.startAnimation__showDeleteFavoriteContainer(deleteFavoriteListContainer);

        } else { // empty 일 경우 삭제 버튼 제거

            DLog.d("checkedFavoritesList.isEmpty() : true");
            deleteFavoritesButton.setEnabled(false);

            AnimationAPI.startAnimation__hideDeleteFavoriteContainer(deleteFavoriteListContainer);
        }
    }
}
