/*
 * Assigns the favorite settings screen's twelve views to the activity's bound fields by ID and
 * nulls them again on unbind, implementing ButterKnife's Unbinder. These assignments are what fill
 * the activity's @BindView fields, so each ID and type here must match the layout the activity
 * sets.
 */
package com.calretix.app.weather.page.s_search_and_set_location;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.app.weather.R;

public class FavoriteSettingActivity_ViewBinding implements Unbinder {
  private FavoriteSettingActivity target;

  /**
   * Searches the window's decor view, so the content view must be set first; the activity calls
   * ButterKnife.bind right after setContentView.
   */
  public FavoriteSettingActivity_ViewBinding(FavoriteSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FavoriteSettingActivity_ViewBinding(FavoriteSettingActivity target, View source) {
    this.target = target;

    // statusBar is only needed as a View, so this lookup has no type check, unlike the others,
    // which throw if the found view is not of the given class.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.favoriteRecyclerView = Utils.findRequiredViewAsType(source, R.id.favoriteRecyclerView, "field 'favoriteRecyclerView'", RecyclerView.class);
    target.gpsFavoriteOnOffSwitch = Utils.findRequiredViewAsType(source, R.id.gpsFavoriteOnOffSwitch, "field 'gpsFavoriteOnOffSwitch'", Switch.class);
    target.editFavoritesListButton = Utils.findRequiredViewAsType(source, R.id.editFavoritesListButton, "field 'editFavoritesListButton'", RelativeLayout.class);
    target.editFavoritesText = Utils.findRequiredViewAsType(source, R.id.editFavoritesText, "field 'editFavoritesText'", TextView.class);
    target.deleteFavoriteListContainer = Utils.findRequiredViewAsType(source, R.id.deleteFavoriteListContainer, "field 'deleteFavoriteListContainer'", RelativeLayout.class);
    target.checkedFavoriteItemNumberText = Utils.findRequiredViewAsType(source, R.id.checkedFavoriteItemNumberText, "field 'checkedFavoriteItemNumberText'", TextView.class);
    target.deleteFavoritesButton = Utils.findRequiredViewAsType(source, R.id.deleteFavoritesButton, "field 'deleteFavoritesButton'", LinearLayout.class);
    target.gpsFavoriteWeatherIcon = Utils.findRequiredViewAsType(source, R.id.gpsFavoriteWeatherIcon, "field 'gpsFavoriteWeatherIcon'", ImageView.class);
    target.gpsFavoriteTemperatureContainer = Utils.findRequiredViewAsType(source, R.id.gpsFavoriteTemperatureContainer, "field 'gpsFavoriteTemperatureContainer'", RelativeLayout.class);
    target.gpsFavoriteTemperatureText = Utils.findRequiredViewAsType(source, R.id.gpsFavoriteTemperatureText, "field 'gpsFavoriteTemperatureText'", TextView.class);
    target.gpsFavoriteMaxAndMinTemperatureText = Utils.findRequiredViewAsType(source, R.id.gpsFavoriteMaxAndMinTemperatureText, "field 'gpsFavoriteMaxAndMinTemperatureText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying and clearing target first makes a second unbind throw instead of running again;
    // after it, every view field of the activity is null and must not be used by its listeners.
    FavoriteSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.favoriteRecyclerView = null;
    target.gpsFavoriteOnOffSwitch = null;
    target.editFavoritesListButton = null;
    target.editFavoritesText = null;
    target.deleteFavoriteListContainer = null;
    target.checkedFavoriteItemNumberText = null;
    target.deleteFavoritesButton = null;
    target.gpsFavoriteWeatherIcon = null;
    target.gpsFavoriteTemperatureContainer = null;
    target.gpsFavoriteTemperatureText = null;
    target.gpsFavoriteMaxAndMinTemperatureText = null;
  }
}
