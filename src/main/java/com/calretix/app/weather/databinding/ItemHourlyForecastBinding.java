/*
 * Binds the item_hourly_forecast layout: a LinearLayout root plus two ImageViews and six
 * TextViews, all required. The inflate overloads inflate the layout and pass the root to bind,
 * which looks up the eight views one by one in a fixed order and builds the binding only when
 * every lookup succeeds. The first missing id stops the search and is reported by resource name in
 * a NullPointerException, so every public field of a built binding refers to a real view. Changing
 * a view's id or type in the layout needs the matching lookup and field changed here.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

public final class ItemHourlyForecastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHourlyItemIcon;

  @NonNull
  public final ImageView ivHourlyItemUmbrella;

  @NonNull
  public final TextView tvHourlyItemDayLabel;

  @NonNull
  public final TextView tvHourlyItemPrecip;

  @NonNull
  public final TextView tvHourlyItemTemp;

  @NonNull
  public final TextView tvHourlyItemTempDegree;

  @NonNull
  public final TextView tvHourlyItemTempMinus;

  @NonNull
  public final TextView tvHourlyItemTime;

  private ItemHourlyForecastBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHourlyItemIcon, @NonNull ImageView ivHourlyItemUmbrella,
      @NonNull TextView tvHourlyItemDayLabel, @NonNull TextView tvHourlyItemPrecip,
      @NonNull TextView tvHourlyItemTemp, @NonNull TextView tvHourlyItemTempDegree,
      @NonNull TextView tvHourlyItemTempMinus, @NonNull TextView tvHourlyItemTime) {
    this.rootView = rootView;
    this.ivHourlyItemIcon = ivHourlyItemIcon;
    this.ivHourlyItemUmbrella = ivHourlyItemUmbrella;
    this.tvHourlyItemDayLabel = tvHourlyItemDayLabel;
    this.tvHourlyItemPrecip = tvHourlyItemPrecip;
    this.tvHourlyItemTemp = tvHourlyItemTemp;
    this.tvHourlyItemTempDegree = tvHourlyItemTempDegree;
    this.tvHourlyItemTempMinus = tvHourlyItemTempMinus;
    this.tvHourlyItemTime = tvHourlyItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHourlyForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHourlyForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the root's layout params here; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.item_hourly_forecast, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHourlyForecastBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call; id is
    // set before each lookup, so after a break it holds exactly the view that was missing.
    missingId: {
      id = R.id.ivHourlyItemIcon;
      // Null means no view under the root has this id; a view with the id but not an ImageView
      // throws ClassCastException on assignment, and the same holds for every lookup below.
      ImageView ivHourlyItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHourlyItemIcon == null) {
        break missingId;
      }

      id = R.id.ivHourlyItemUmbrella;
      ImageView ivHourlyItemUmbrella = ViewBindings.findChildViewById(rootView, id);
      if (ivHourlyItemUmbrella == null) {
        break missingId;
      }

      id = R.id.tvHourlyItemDayLabel;
      TextView tvHourlyItemDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyItemDayLabel == null) {
        break missingId;
      }

      // Example: if the layout lacks tvHourlyItemPrecip, the icon, umbrella and day label lookups
      // succeed, id becomes R.id.tvHourlyItemPrecip, this lookup returns null, and the break makes
      // the message name that id while later views are never searched.
      id = R.id.tvHourlyItemPrecip;
      TextView tvHourlyItemPrecip = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyItemPrecip == null) {
        break missingId;
      }

      id = R.id.tvHourlyItemTemp;
      TextView tvHourlyItemTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyItemTemp == null) {
        break missingId;
      }

      id = R.id.tvHourlyItemTempDegree;
      TextView tvHourlyItemTempDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyItemTempDegree == null) {
        break missingId;
      }

      id = R.id.tvHourlyItemTempMinus;
      TextView tvHourlyItemTempMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyItemTempMinus == null) {
        break missingId;
      }

      id = R.id.tvHourlyItemTime;
      TextView tvHourlyItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyItemTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemHourlyForecastBinding((LinearLayout) rootView, ivHourlyItemIcon,
          ivHourlyItemUmbrella, tvHourlyItemDayLabel, tvHourlyItemPrecip, tvHourlyItemTemp,
          tvHourlyItemTempDegree, tvHourlyItemTempMinus, tvHourlyItemTime);
    }
    // Only the first missing id is reported, even when several are absent, because the lookups
    // stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
