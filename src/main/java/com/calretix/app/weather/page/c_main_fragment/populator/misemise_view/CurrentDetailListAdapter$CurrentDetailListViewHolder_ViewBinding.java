/*
 * Connects the current-detail row holder's four view fields to the views inside one inflated row.
 * The constructor looks up each view by id in the source view and casts it to the field's type; a
 * missing or mistyped view fails there, naming the field. unbind may run once.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.misemise_view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.app.weather.R;

public class CurrentDetailListAdapter$CurrentDetailListViewHolder_ViewBinding implements Unbinder {
  private CurrentDetailListAdapter.CurrentDetailListViewHolder target;

  public CurrentDetailListAdapter$CurrentDetailListViewHolder_ViewBinding(
      CurrentDetailListAdapter.CurrentDetailListViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.dustValue = Utils.findRequiredViewAsType(source, R.id.dustValue, "field 'dustValue'", TextView.class);
  }

  @Override
  public void unbind() {
    CurrentDetailListAdapter.CurrentDetailListViewHolder target = this.target;
    // target is set to null before the fields are cleared, so this check makes a second unbind
    // call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iconImageView = null;
    target.status = null;
    target.dustValue = null;
  }
}
