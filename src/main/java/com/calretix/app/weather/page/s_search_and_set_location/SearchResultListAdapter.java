/*
 * Shows search results as a list of address rows and turns a tapped row into a Favorite handed
 * back to SearchLocationActivity. Four parallel lists hold the address, display name, latitude and
 * longitude for each position. swapData replaces them with the caller's lists and clearData
 * empties them, each followed by a full refresh. The row count comes from the address list alone,
 * so a click on a row fails if any of the other three lists is shorter.
 */
package com.calretix.app.weather.page.s_search_and_set_location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretix.app.weather.R;
import com.calretix.app.weather.api.api_common.ToastAPI;
import com.calretix.app.weather.object.favorite.Favorite;

import java.util.ArrayList;

public class SearchResultListAdapter extends RecyclerView.Adapter<SearchResultListAdapter.SearchResultViewHolder> {

    public String LOG_TAG = "SearchResultListAdapter";

    /**
     * Must be a SearchLocationActivity, since row clicks cast it to that type.
     */
    private Context mContext;

    private ArrayList<String> addressList = new ArrayList<>();
    private ArrayList<String> displayNameList = new ArrayList<>();
    private ArrayList<Double> latitudeList = new ArrayList<>();
    private ArrayList<Double> longitudeList = new ArrayList<>();

    class SearchResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView locationName;

        public SearchResultViewHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            locationName = v.findViewById(R.id.locationName);
        }

        public void onBind() {
            // Reads the holder's current adapter position rather than the position passed to
            // onBindViewHolder.
            String addressName = addressList.get(getAdapterPosition());
            locationName.setText(addressName);
        }

        @Override
        public void onClick(View v) {

            // NO_POSITION means the row is not tied to data right now, as happens between
            // notifyDataSetChanged and the next layout pass, so a retry toast is shown instead of
            // guessing an index.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                String address = addressList.get(getAdapterPosition());
                String displayName = displayNameList.get(getAdapterPosition());
                // The Double values unbox here, so a null coordinate in either list would throw.
                double latitude = latitudeList.get(getAdapterPosition());
                double longitude = longitudeList.get(getAdapterPosition());

                SearchLocationActivity searchLocationActivity = (SearchLocationActivity) mContext;

                // return Favorite created from the selected search result
                searchLocationActivity.returnFavoriteResultAndExitActivity(
                        new Favorite(false, displayName, address, latitude, longitude)
                );

            } else {
                ToastAPI.showToast(mContext, mContext.getString(R.string.search_location_retry));
            }
        }
    }

    public SearchResultListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.c_search_result_row, parent, false);
        return new SearchResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchResultViewHolder holder, int position) {
        holder.onBind();
    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    public void swapData(
            ArrayList<String> addressList,
            ArrayList<String> displayNameList,
            ArrayList<Double> latitudeList,
            ArrayList<Double> longitudeList) {
        // Keeps references to the given lists, so a later clearData also empties the lists that
        // the caller passed in.
        this.addressList = addressList;
        this.displayNameList = displayNameList;
        this.latitudeList = latitudeList;
        this.longitudeList = longitudeList;
        notifyDataSetChanged();
    }

    public void clearData() {
        this.addressList.clear();
        this.displayNameList.clear();
        this.latitudeList.clear();
        this.longitudeList.clear();
        notifyDataSetChanged();
    }
}
