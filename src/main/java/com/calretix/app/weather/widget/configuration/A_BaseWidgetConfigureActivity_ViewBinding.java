/*
 * Connects the widget configuration screen's fields to views in its layout and later clears them,
 * under Butter Knife's Unbinder contract. The constructor looks up each view id under the source
 * view and stores the view in the matching field of the target. It fails when a view is absent or
 * has the wrong type. unbind nulls those same fields and may run only once, so the field lists in
 * the constructor and in unbind must stay in step.
 */
package com.calretix.app.weather.widget.configuration;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.app.weather.R;
import com.xw.repo.BubbleSeekBar;

public class A_BaseWidgetConfigureActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between binding and unbind; unbind sets it to null so that a second
   * call can be detected.
   */
  private A_BaseWidgetConfigureActivity target;

  /**
   * Form for an activity that searches from the window's decor view, so it needs the activity's
   * content view to be in place already, or the required lookups below fail.
   */
  public A_BaseWidgetConfigureActivity_ViewBinding(A_BaseWidgetConfigureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public A_BaseWidgetConfigureActivity_ViewBinding(A_BaseWidgetConfigureActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is not found under source, and the quoted text names the
    // field in that error message.
    target.widgetConfigureBackground = Utils.findRequiredView(source, R.id.widgetConfigureBackground, "field 'widgetConfigureBackground'");
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    // findRequiredViewAsType also casts to the given class, so changing a view's type in the
    // layout shows up here as an error at bind time rather than later.
    target.locationRadioGroup = Utils.findRequiredViewAsType(source, R.id.locationRadioGroup, "field 'locationRadioGroup'", RadioGroup.class);
    target.locationRadioButton_gps = Utils.findRequiredViewAsType(source, R.id.locationRadioButton_gps, "field 'locationRadioButton_gps'", RadioButton.class);
    target.locationRadioButton_fixed = Utils.findRequiredViewAsType(source, R.id.locationRadioButton_fixed, "field 'locationRadioButton_fixed'", RadioButton.class);
    target.setLocationButton_fixed = Utils.findRequiredViewAsType(source, R.id.setLocationButton_fixed, "field 'setLocationButton_fixed'", TextView.class);
    target.misemiseAppSettingLayout = Utils.findRequiredViewAsType(source, R.id.misemiseAppSettingLayout, "field 'misemiseAppSettingLayout'", RelativeLayout.class);
    // The transparency slider is a third-party seek bar, so the layout must declare that exact
    // widget class for the cast to succeed.
    target.transparencySlider = Utils.findRequiredViewAsType(source, R.id.transparencySlider, "field 'transparencySlider'", BubbleSeekBar.class);
    target.backgroundColorRadioGroup = Utils.findRequiredViewAsType(source, R.id.backgroundColorRadioGroup, "field 'backgroundColorRadioGroup'", RadioGroup.class);
    target.backgroundColorButton_White = Utils.findRequiredViewAsType(source, R.id.backgroundColorButton_White, "field 'backgroundColorButton_White'", RadioButton.class);
    target.backgroundColorButton_Black = Utils.findRequiredViewAsType(source, R.id.backgroundColorButton_Black, "field 'backgroundColorButton_Black'", RadioButton.class);
    target.textColorRadioGroup = Utils.findRequiredViewAsType(source, R.id.textColorRadioGroup, "field 'textColorRadioGroup'", RadioGroup.class);
    target.textColorButton_White = Utils.findRequiredViewAsType(source, R.id.textColorButton_White, "field 'textColorButton_White'", RadioButton.class);
    target.textColorButton_Black = Utils.findRequiredViewAsType(source, R.id.textColorButton_Black, "field 'textColorButton_Black'", RadioButton.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.locationText, "field 'locationText'", TextView.class);
    // Dividers, like the background and the status bar, are kept as plain View, so no type check
    // is done for them.
    target.locationTextDivider = Utils.findRequiredView(source, R.id.locationTextDivider, "field 'locationTextDivider'");
    target.transparencyText = Utils.findRequiredViewAsType(source, R.id.transparencyText, "field 'transparencyText'", TextView.class);
    target.transparencyTextDivider = Utils.findRequiredView(source, R.id.transparencyTextDivider, "field 'transparencyTextDivider'");
    target.backgroundText = Utils.findRequiredViewAsType(source, R.id.backgroundText, "field 'backgroundText'", TextView.class);
    target.backgroundTextDivider = Utils.findRequiredView(source, R.id.backgroundTextDivider, "field 'backgroundTextDivider'");
    target.textColorText = Utils.findRequiredViewAsType(source, R.id.textColorText, "field 'textColorText'", TextView.class);
    target.textColorTextDivider = Utils.findRequiredView(source, R.id.textColorTextDivider, "field 'textColorTextDivider'");
    target.AppSettingText = Utils.findRequiredViewAsType(source, R.id.AppSettingText, "field 'AppSettingText'", TextView.class);
    target.widgetConfigureTitle = Utils.findRequiredViewAsType(source, R.id.widgetConfigureTitle, "field 'widgetConfigureTitle'", TextView.class);
    target.widgetPreviewContainer = Utils.findRequiredViewAsType(source, R.id.widgetPreviewContainer, "field 'widgetPreviewContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    A_BaseWidgetConfigureActivity target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer holds the activity, and so that a
    // repeat call meets the check above.
    this.target = null;

    // Nulls every field the constructor set, letting the activity's views be released; any code
    // that reads these fields afterwards gets null.
    target.widgetConfigureBackground = null;
    target.statusBar = null;
    target.locationRadioGroup = null;
    target.locationRadioButton_gps = null;
    target.locationRadioButton_fixed = null;
    target.setLocationButton_fixed = null;
    target.misemiseAppSettingLayout = null;
    target.transparencySlider = null;
    target.backgroundColorRadioGroup = null;
    target.backgroundColorButton_White = null;
    target.backgroundColorButton_Black = null;
    target.textColorRadioGroup = null;
    target.textColorButton_White = null;
    target.textColorButton_Black = null;
    target.backButton = null;
    target.locationText = null;
    target.locationTextDivider = null;
    target.transparencyText = null;
    target.transparencyTextDivider = null;
    target.backgroundText = null;
    target.backgroundTextDivider = null;
    target.textColorText = null;
    target.textColorTextDivider = null;
    target.AppSettingText = null;
    target.widgetConfigureTitle = null;
    target.widgetPreviewContainer = null;
  }
}
