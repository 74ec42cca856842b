/*
 * Connects the daily-forecast row holder's fields to its views. Time, icon and status are typed
 * lookups, mainLayout is cast to ConstraintLayout, and divider stays a plain View with no cast.
 * Each lookup fails at once, naming the field, if the id is missing from the row. unbind clears
 * the target reference first and then every field.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.misemise_view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.app.weather.R;

public class DailyForecastListAdapter$DailyListViewHolder_ViewBinding implements Unbinder {
  private DailyForecastListAdapter.DailyListViewHolder target;

  public DailyForecastListAdapter$DailyListViewHolder_ViewBinding(DailyForecastListAdapter.DailyListViewHolder target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", ConstraintLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    DailyForecastListAdapter.DailyListViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.iconImageView = null;
    target.status = null;
    target.mainLayout = null;
    target.divider = null;
  }
}
