/*
 * Feeds a RecyclerView with hourly forecast rows, one per HourlyForecast in the constructor's
 * list. Each row shows the item's title in the time view, an icon found by drawable name, and a
 * status. As in the other two adapters in this package, binding errors are logged rather than
 * thrown. The icon pop animation runs only when a position higher than any bound before appears.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.misemise_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretix.app.weather.R;
import com.calretix.app.weather.api.api_animation.AnimationAPI;
import com.calretix.app.weather.api.api_common.DrawableAPI;
import com.calretix.app.weather.api.api_common.EmoticonAPI;
import com.calretix.app.weather.object.misemise_data.HourlyForecast;
import com.calretix.app.weather.util.DLog;

import java.util.ArrayList;

public class HourlyForecastListAdapter extends RecyclerView.Adapter<HourlyForecastListAdapter.HourlyListViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, so getItemCount always reflects the caller's list as it is now.
     */
    private ArrayList<HourlyForecast> mHourlyForecast;


    /**
     * Shared by every holder; starting at -1 makes position 0 animate. After binds 0 to 5, a
     * recycled rebind of position 3 shows no animation.
     */
    private int lastPosition = -1;
    HourlyForecastListAdapter(Context context, ArrayList<HourlyForecast> hourlyForecast){
        this.mContext = context;
        this.mHourlyForecast = hourlyForecast;
    }

    @NonNull
    @Override
    public HourlyListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_misemise_hourly_forecast_layout,parent,false);
        return new HourlyListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull HourlyListViewHolder holder, int position) {
        // An exception from onBind, such as an index past the end, is logged and not rethrown, so
        // the RecyclerView goes on laying out the other rows.
        try {
            holder.onBind(position);
        }catch (Exception e){
            DLog.e("HourlyForecast Exception : " + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mHourlyForecast.size();
    }



    class HourlyListViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.time) TextView time;
        @BindView(R.id.iconImageView) ImageView iconImageView;
        @BindView(R.id.status) TextView status;

        HourlyListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onBind(int position){
            HourlyForecast hourlyForecast = mHourlyForecast.get(position);
            iconImageView.setImageResource(DrawableAPI.getDrawableUsingStringName(mContext,hourlyForecast.icon));
            EmoticonAPI.Companion.makeImageViewClickableForSmallFunnyFaces(mContext,iconImageView);
            // The item's title field fills the time view; there is no separate time value.
            time.setText(hourlyForecast.title);
            status.setText(hourlyForecast.status);

            // animation: only run when scrolling down
            if (position > lastPosition) {
                lastPosition = position;
                AnimationAPI.startAnimation_popOutAnimation_for_MiseMiseModal(mContext,iconImageView);
            }
        }

    }
}
