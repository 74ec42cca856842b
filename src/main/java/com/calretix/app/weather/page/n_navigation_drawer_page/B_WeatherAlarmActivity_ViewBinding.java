/*
 * Links B_WeatherAlarmActivity's statusBar field to the view with id statusBar. When no source
 * view is given, it searches the window's decor view.
 */
package com.calretix.app.weather.page.n_navigation_drawer_page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.app.weather.R;

public class B_WeatherAlarmActivity_ViewBinding implements Unbinder {
  private B_WeatherAlarmActivity target;

  @UiThread
  public B_WeatherAlarmActivity_ViewBinding(B_WeatherAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public B_WeatherAlarmActivity_ViewBinding(B_WeatherAlarmActivity target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    B_WeatherAlarmActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws. Clearing statusBar
    // drops the activity's reference to the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
  }
}
