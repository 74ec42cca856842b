/*
 * Feeds a RecyclerView with daily forecast rows, one per DailyForecast in the list given to the
 * constructor. An item titled "divider" renders as a separator line instead of a forecast row, and
 * the item at the last index is hidden entirely. Other rows get their title with a suffix swapped,
 * an icon found by drawable name, and a status text. Icons pop in the first time a position beyond
 * any earlier one is bound.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.misemise_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretix.app.weather.R;
import com.calretix.app.weather.api.api_animation.AnimationAPI;
import com.calretix.app.weather.api.api_common.DrawableAPI;
import com.calretix.app.weather.api.api_common.EmoticonAPI;
import com.calretix.app.weather.object.misemise_data.DailyForecast;
import com.calretix.app.weather.util.DLog;

import java.util.ArrayList;

public class DailyForecastListAdapter extends RecyclerView.Adapter<DailyForecastListAdapter.DailyListViewHolder> {

    private Context mContext;
    private ArrayList<DailyForecast> mDailyForecast;

    /**
     * Highest position bound so far, shared by every holder; starting at -1 lets position 0
     * animate.
     */
    private int lastPosition = -1;
    private int lastDividerPosition = 0;

    DailyForecastListAdapter(Context context, ArrayList<DailyForecast> dailyForecast){
        DLog.e("daily : " + dailyForecast.toString());
        this.mContext = context;
        this.mDailyForecast = dailyForecast;

        // Fixed when the adapter is built: for 5 items it is 4. An empty list gives -1, which no
        // position matches, so nothing is hidden.
        lastDividerPosition = dailyForecast.size() - 1;
    }

    @NonNull
    @Override
    public DailyListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_misemise_daily_forecast_layout,parent,false);
        return new DailyListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DailyListViewHolder holder, int position) {
        // Errors while binding, such as a null title reaching equals or replace, are logged and
        // not rethrown.
        try {
            holder.onBind(position);
        }catch (Exception e){
            DLog.e("DailyListViewHolder Exception : " + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mDailyForecast.size();
    }



    class DailyListViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.time) TextView time;
        @BindView(R.id.iconImageView) ImageView iconImageView;
        @BindView(R.id.status) TextView status;
        @BindView(R.id.mainLayout) ConstraintLayout mainLayout;
        @BindView(R.id.divider) View divider;

        DailyListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onBind(int position){

            DailyForecast dailyForecast = mDailyForecast.get(position);

            //Check if this dailyforecast item is a "divider type"
            // Response will be "divider" if the responsed item is supposed to be a seperate custom divider.

            if (dailyForecast.title.equals("divider")){
                // Both visibilities are set in each branch because holders are recycled. A holder
                // last used for a divider, or for the hidden last row, must have its forecast
                // layout shown again.
                mainLayout.setVisibility(View.GONE);
                divider.setVisibility(View.VISIBLE);
            }else {
                // Replace the weekday suffix with ' ·'
                String newTitle = dailyForecast.title.replace("요일", " ·");
                time.setText(newTitle);
                mainLayout.setVisibility(View.VISIBLE);
                divider.setVisibility(View.GONE);
            }
            // Icon and status are filled even for divider rows, whose forecast layout is hidden.
            iconImageView.setImageResource(DrawableAPI.getDrawableUsingStringName(mContext,dailyForecast.icon));
            EmoticonAPI.Companion.makeImageViewClickableForSmallFunnyFaces(mContext,iconImageView);
            status.setText(dailyForecast.status);

            // Hide the last item entirely.
            // Prevent an extra divider at the bottom

            if (position == lastDividerPosition){
                // This check comes after the divider branch, so it overrides whatever visibility
                // that branch set. With 5 items, position 4 ends with both mainLayout and divider
                // gone.
                mainLayout.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }

            // animation: only run when scrolling down
            if (position > lastPosition) {
                lastPosition = position;
                AnimationAPI.startAnimation_popOutAnimation_for_MiseMiseModal(mContext,iconImageView);
            }
        }

    }
}
