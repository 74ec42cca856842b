/*
 * Looks up the settings screen's three unit radio groups, back button and alarm switch by ID,
 * assigns them to the activity's fields, and clears those fields again on unbind. The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be
 * set. Each lookup throws if its view is missing or has the wrong type, and the quoted field name
 * is used in that error.
 */
package com.calretix.app.weather.page.n_navigation_drawer_page;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.app.weather.R;

public class S_SettingActivity_ViewBinding implements Unbinder {
  private S_SettingActivity target;

  public S_SettingActivity_ViewBinding(S_SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public S_SettingActivity_ViewBinding(S_SettingActivity target, View source) {
    this.target = target;

    target.temperatureModeToggle = Utils.findRequiredViewAsType(source, R.id.temperatureModeToggle, "field 'temperatureModeToggle'", RadioGroup.class);
    target.windSpeedModeToggle = Utils.findRequiredViewAsType(source, R.id.windSpeedModeToggle, "field 'windSpeedModeToggle'", RadioGroup.class);
    target.precipitationModeToggle = Utils.findRequiredViewAsType(source, R.id.precipitationModeToggle, "field 'precipitationModeToggle'", RadioGroup.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageButton.class);
    target.alarmNotVibrateAndSoundSwitch = Utils.findRequiredViewAsType(source, R.id.alarmNotVibrateAndSoundSwitch, "field 'alarmNotVibrateAndSoundSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    // unbind works only once: target is copied and nulled before the fields are cleared, so a
    // second call throws instead of touching a released activity.
    S_SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.temperatureModeToggle = null;
    target.windSpeedModeToggle = null;
    target.precipitationModeToggle = null;
    target.backButton = null;
    target.alarmNotVibrateAndSoundSwitch = null;
  }
}
