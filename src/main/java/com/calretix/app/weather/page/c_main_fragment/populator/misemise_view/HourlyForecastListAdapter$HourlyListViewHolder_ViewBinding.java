/*
 * Connects the hourly row holder's time, icon and status fields to the views with matching ids in
 * one row. It fails with the field name if any view is missing or of the wrong type. unbind drops
 * the target before clearing the three fields, so a second call finds null and throws
 * IllegalStateException.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.misemise_view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.app.weather.R;

public class HourlyForecastListAdapter$HourlyListViewHolder_ViewBinding implements Unbinder {
  private HourlyForecastListAdapter.HourlyListViewHolder target;

  public HourlyForecastListAdapter$HourlyListViewHolder_ViewBinding(HourlyForecastListAdapter.HourlyListViewHolder target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    HourlyForecastListAdapter.HourlyListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.iconImageView = null;
    target.status = null;
  }
}
