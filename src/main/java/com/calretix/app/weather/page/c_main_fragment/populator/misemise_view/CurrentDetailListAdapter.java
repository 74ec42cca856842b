/*
 * Feeds a RecyclerView with current-value rows, one row per CurrentValue in the list given to the
 * constructor. Each row shows an icon found by drawable name, a title, a status and a value, and
 * EmoticonAPI makes the icon clickable. The icon pops in with an animation the first time a
 * position higher than any earlier one is bound.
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
import com.calretix.app.weather.object.misemise_data.CurrentValue;
import com.calretix.app.weather.util.DLog;

import java.util.ArrayList;

public class CurrentDetailListAdapter extends RecyclerView.Adapter<CurrentDetailListAdapter.CurrentDetailListViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied: getItemCount and onBind both read this same list, so changes
     * the caller makes to it show on the next count or bind.
     */
    private ArrayList<CurrentValue> mCurrentValue;

    /**
     * Highest position bound so far, shared by every holder of this adapter. Starting at -1 lets
     * position 0 animate on its first bind. For example, binds of 0, 1 and 2 animate, but a later
     * rebind of 1 does not.
     */
    private int lastPosition = -1;

    CurrentDetailListAdapter(Context context, ArrayList<CurrentValue> currentValue){
        this.mContext = context;
        this.mCurrentValue = currentValue;
    }

    @NonNull
    @Override
    public CurrentDetailListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_misemise_current_detail_layout,parent,false);
        return new CurrentDetailListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrentDetailListViewHolder holder, int position) {
        // Any exception while filling the row, such as an index past the end of the list, is
        // logged and not rethrown, so one faulty item does not stop the list.
        try {
            holder.onBind(position);
        }catch (Exception e){
            DLog.e("CurrentDetailList Exception : " + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mCurrentValue.size();
    }



    class CurrentDetailListViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.title) TextView title;
        @BindView(R.id.dustValue) TextView dustValue;
        @BindView(R.id.iconImageView) ImageView iconImageView;
        @BindView(R.id.status) TextView status;
        CurrentDetailListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onBind(int position){

            CurrentValue currentValue = mCurrentValue.get(position);
            iconImageView.setImageResource(DrawableAPI.getDrawableUsingStringName(mContext,currentValue.icon));
            EmoticonAPI.Companion.makeImageViewClickableForSmallFunnyFaces(mContext,iconImageView);
            title.setText(currentValue.title);
            status.setText(currentValue.status);
            dustValue.setText(currentValue.value);


            // animation: only run when scrolling down
            if (position > lastPosition) {
                // Because lastPosition belongs to the adapter, each position animates at most once
                // for the adapter's lifetime, even after scrolling back up and down again.
                lastPosition = position;
                AnimationAPI.startAnimation_popOutAnimation_for_MiseMiseModal(mContext,iconImageView);
            }
        }

    }
}
