/*
 * Fills the navigation drawer's RecyclerView with a menu list, draws each entry as an icon row or
 * a divider, and turns a tap on a row into an activity launch. The list comes from one of six
 * prebuilt lists, chosen by the widget-setting flag, whether the locale is Korean, and
 * hasMiseMiseData. getData and the holder's getStartActivityIntent follow the same branches, so a
 * tapped position resolves to the intent that belongs to the list on screen. hasMiseMiseData
 * starts false, and updateNavigationDrawerList switches it on and rebuilds the list.
 */
package com.calretix.app.weather.page.n_navigation_drawer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calretix.app.weather.R;
import com.calretix.app.weather.a_abtest_manager.AbTestManager;
import com.calretix.app.weather.api.api_localization.LanguageCode;
import com.calretix.app.weather.api.api_localization.LocalizationAPI;
import com.calretix.app.weather.application.Constant;
import com.calretix.app.weather.object.NavigationDrawerMenuItem;

import java.util.Collections;
import java.util.List;

public class NavigationDrawerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for icon rows; getItemViewType gives it to every item whose iconId is nonzero.
     */
    private final int VIEW_TYPE__MENU = 0;
    /**
     * View type for separator rows; getItemViewType picks it when an item's iconId is 0.
     */
    private final int VIEW_TYPE__DIVIDER = 1;

    public String LOG_TAG =  Constant.APP_NAME + NavigationDrawerListAdapter.class.getSimpleName();

    private LayoutInflater inflater;
    /**
     * Starts as an empty list so getItemCount returns 0 until the constructor assigns the real
     * list.
     */
    List<NavigationDrawerMenuItem> data = Collections.emptyList();

    private Context mContext;

    /**
     * Picks between the two Korean list variants and is read only when the locale is Korean. Once
     * set to true it stays true, because nothing here resets it.
     */
    private boolean hasMiseMiseData;

    public NavigationDrawerListAdapter(Context context) {
        this.mContext = context;
        this.hasMiseMiseData = false;
        inflater = LayoutInflater.from(context);
        data = getData();
    }

    /**
     * The flag must be set before getData runs so that the rebuilt list is the variant with the
     * extra entries; notifyDataSetChanged then redraws every row.
     */
    public void updateNavigationDrawerList() {
        this.hasMiseMiseData = true;
        data =  this.getData();
        notifyDataSetChanged();
    }

    /**
     * With the widget-setting flag on, the WithWidgetAndHomeIcon lists are used, otherwise the
     * plain ones. Within either group, a locale contained in LANGUAGE_KOREAN chooses between the
     * two Korean variants by hasMiseMiseData, and any other locale gets the English list. For
     * example, an English locale returns the English list whatever hasMiseMiseData holds.
     */
    public List<NavigationDrawerMenuItem> getData() {
        String language =LocalizationAPI.INSTANCE.getSystemLocale();
        if(AbTestManager.INSTANCE.showWidgetSetting()) {
            if(LanguageCode.LANGUAGE_KOREAN.contains(language)) {
                if(hasMiseMiseData) {
                    return GetNavigationDrawerMenuItemWithWidgetAndHomeIcon.getNavigationDrawerMenuItem__includeMiseMiseDataAndLanguageIsKorean(this.mContext);
                }else {
                    return GetNavigationDrawerMenuItemWithWidgetAndHomeIcon.getNavigationDrawerMenuItem__withoutMiseMiseDataAndLanguageIsKorean(this.mContext);
                }
            }else {
                return GetNavigationDrawerMenuItemWithWidgetAndHomeIcon.getNavigationDrawerMenuItem__LanguageIsEnglish(this.mContext);
            }
        }else {
            if(LanguageCode.LANGUAGE_KOREAN.contains(language)) {
                if(hasMiseMiseData) {
                    return GetNavigationDrawerMenuItem.getNavigationDrawerMenuItem__includeMiseMiseDataAndLanguageIsKorean(this.mContext);
                }else {
                    return GetNavigationDrawerMenuItem.getNavigationDrawerMenuItem__withoutMiseMiseDataAndLanguageIsKorean(this.mContext);
                }
            }else {
                return GetNavigationDrawerMenuItem.getNavigationDrawerMenuItem__LanguageIsEnglish(this.mContext);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        View view;

        switch (viewType) {
            case VIEW_TYPE__MENU:
                view = inflater.inflate(R.layout.n_navigation_drawer_row, parent, false);
                holder = new MenuViewHolder(view);
                break;
            case VIEW_TYPE__DIVIDER:
                view = inflater.inflate(R.layout.n_navigation_drawer_divider, parent, false);
                holder = new DividerViewHolder(view);
                break;
            // An unknown view type falls back to a menu row.
            default:
                view = inflater.inflate(R.layout.n_navigation_drawer_row, parent, false);
                holder = new MenuViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        // Divider rows have nothing to bind; every other row has its icon loaded through Glide
        // from iconId and its title set from the item.
        if(viewType != VIEW_TYPE__DIVIDER)  {
            NavigationDrawerMenuItem current= data.get(position);
            Glide.with(this.mContext).load(current.iconId).into(((MenuViewHolder)holder).image);
            ((MenuViewHolder)holder).title.setText(current.title);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Items without an icon are dividers
        return (data.get(position).iconId == 0) ? VIEW_TYPE__DIVIDER : VIEW_TYPE__MENU;
    }

    /**
     * Registers itself as the row view's click listener, so a tap anywhere on the row reaches
     * onClick.
     */
    class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView image;
        TextView title;

        public MenuViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            image = (ImageView) itemView.findViewById(R.id.navigationDrawerMenuIcon);
            title = (TextView) itemView.findViewById(R.id.navigationDrawerMenuTitle);
        }

        @Override
        public void onClick(View v) {
            Intent intent = getStartActivityIntent();
            // A null intent means the tapped position launches nothing. The context is cast to
            // Activity to apply the slide transition, so the adapter must be built with an
            // Activity.
            if(intent!=null) {
                mContext.startActivity(intent);
                ((Activity)mContext).overridePendingTransition(R.anim.transition_slide_in_from_right, R.anim.transition_slide_out_to_left);
            }
        }

        /**
         * Uses the same branch tree as getData and passes getAdapterPosition, so the position is
         * resolved against the list that produced the row. A change to one tree has to be made in
         * the other as well.
         */
        private Intent getStartActivityIntent() {
            String language = LocalizationAPI.INSTANCE.getSystemLocale();
            if(AbTestManager.INSTANCE.showWidgetSetting()) {
                if(LanguageCode.LANGUAGE_KOREAN.contains(language)) {
                    if(hasMiseMiseData) {
                        return GetNavigationDrawerMenuItemWithWidgetAndHomeIcon.getStartActivityIntent_includeMiseMiseDataAndLanguageIsKorean(getAdapterPosition(), mContext);
                    }else {
                        return GetNavigationDrawerMenuItemWithWidgetAndHomeIcon.getStartActivityIntent_withoutMiseMiseDataAndLanguageIsKorean(getAdapterPosition(), mContext);
                    }
                }else {
                    return GetNavigationDrawerMenuItemWithWidgetAndHomeIcon.getStartActivityIntent_LanguageIsEnglish(getAdapterPosition(), mContext);
                }
            }else {
                if(LanguageCode.LANGUAGE_KOREAN.contains(language)) {
                    if(hasMiseMiseData) {
                        return GetNavigationDrawerMenuItem.getStartActivityIntent_includeMiseMiseDataAndLanguageIsKorean(getAdapterPosition(), mContext);
                    }else {
                        return GetNavigationDrawerMenuItem.getStartActivityIntent_withoutMiseMiseDataAndLanguageIsKorean(getAdapterPosition(), mContext);
                    }
                }else {
                    return GetNavigationDrawerMenuItem.getStartActivityIntent_LanguageIsEnglish(getAdapterPosition(), mContext);
                }
            }
        }


    }

    /**
     * Holder for separator rows; it keeps no view references and handles no clicks.
     */
    static class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(View view) {
            super(view);

        }
    }

}
