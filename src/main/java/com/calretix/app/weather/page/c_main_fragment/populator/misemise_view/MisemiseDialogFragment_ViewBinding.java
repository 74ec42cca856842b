/*
 * Connects MisemiseDialogFragment's view fields to its inflated layout. The constructor looks up
 * each view id in the given root and assigns it to the matching field, and unbind sets every one
 * of those fields back to null. The fragment gets this binding as the Unbinder from
 * ButterKnife.bind, so the binding is built when the dialog is created and unbound when its view
 * is destroyed.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.misemise_view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.app.weather.R;

public class MisemiseDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it also serves as the already-unbound flag.
   */
  private MisemiseDialogFragment target;

  public MisemiseDialogFragment_ViewBinding(MisemiseDialogFragment target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type. A missing id or a wrong type fails at once
    // with an exception whose message includes the quoted field description, so the layout ids and
    // field types must stay in step.
    target.misemiseNativeAdLayout = Utils.findRequiredViewAsType(source, R.id.nativeAdLayout, "field 'misemiseNativeAdLayout'", ConstraintLayout.class);
    target.misemiseLayout = Utils.findRequiredViewAsType(source, R.id.misemiseLayout, "field 'misemiseLayout'", ConstraintLayout.class);
    target.misemiseFragmentShadowImage = Utils.findRequiredViewAsType(source, R.id.misemiseFragmentShadowImage, "field 'misemiseFragmentShadowImage'", ImageView.class);
    target.currentLocationName = Utils.findRequiredViewAsType(source, R.id.currentLocationName, "field 'currentLocationName'", TextView.class);
    target.currentEmotionIconLayout = Utils.findRequiredViewAsType(source, R.id.currentEmotionIconLayout, "field 'currentEmotionIconLayout'", FrameLayout.class);
    target.currentEmotionIcon = Utils.findRequiredViewAsType(source, R.id.currentEmotionIcon, "field 'currentEmotionIcon'", ImageView.class);
    target.currentState = Utils.findRequiredViewAsType(source, R.id.currentState, "field 'currentState'", TextView.class);
    target.currentDescription = Utils.findRequiredViewAsType(source, R.id.currentDescription, "field 'currentDescription'", TextView.class);
    target.listViewContainer = Utils.findRequiredViewAsType(source, R.id.listViewContainer, "field 'listViewContainer'", NestedScrollView.class);
    target.currentDetailListView = Utils.findRequiredViewAsType(source, R.id.currentDetailListView, "field 'currentDetailListView'", RecyclerView.class);
    target.hourlyForecastListView = Utils.findRequiredViewAsType(source, R.id.hourlyForecastListView, "field 'hourlyForecastListView'", RecyclerView.class);
    target.dailyForecastListView = Utils.findRequiredViewAsType(source, R.id.dailyForecastListView, "field 'dailyForecastListView'", RecyclerView.class);
    target.currentButton = Utils.findRequiredViewAsType(source, R.id.currentButton, "field 'currentButton'", FrameLayout.class);
    target.currentButtonText = Utils.findRequiredViewAsType(source, R.id.currentButtonText, "field 'currentButtonText'", TextView.class);
    target.hourlyButton = Utils.findRequiredViewAsType(source, R.id.hourlyButton, "field 'hourlyButton'", FrameLayout.class);
    target.hourlyButtonText = Utils.findRequiredViewAsType(source, R.id.hourlyButtonText, "field 'hourlyButtonText'", TextView.class);
    target.dailyButton = Utils.findRequiredViewAsType(source, R.id.dailyButton, "field 'dailyButton'", FrameLayout.class);
    target.dailyButtonText = Utils.findRequiredViewAsType(source, R.id.dailyButtonText, "field 'dailyButtonText'", TextView.class);
    target.miseMiseShareButton = Utils.findRequiredViewAsType(source, R.id.miseMiseShareButton, "field 'miseMiseShareButton'", ImageView.class);
    target.miseMiseMapButton = Utils.findRequiredViewAsType(source, R.id.miseMiseMapButton, "field 'miseMiseMapButton'", ImageView.class);
    // The dividers are declared as plain View, so they are found without a type check.
    target.currentDetailDivider = Utils.findRequiredView(source, R.id.currentDetailDivider, "field 'currentDetailDivider'");
    target.dailyDivider = Utils.findRequiredView(source, R.id.dailyDivider, "field 'dailyDivider'");
  }

  @Override
  public void unbind() {
    MisemiseDialogFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding itself stops holding the
    // fragment.
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment
    // instance lives on. Any code that reads these fields afterwards sees null.
    target.misemiseNativeAdLayout = null;
    target.misemiseLayout = null;
    target.misemiseFragmentShadowImage = null;
    target.currentLocationName = null;
    target.currentEmotionIconLayout = null;
    target.currentEmotionIcon = null;
    target.currentState = null;
    target.currentDescription = null;
    target.listViewContainer = null;
    target.currentDetailListView = null;
    target.hourlyForecastListView = null;
    target.dailyForecastListView = null;
    target.currentButton = null;
    target.currentButtonText = null;
    target.hourlyButton = null;
    target.hourlyButtonText = null;
    target.dailyButton = null;
    target.dailyButtonText = null;
    target.miseMiseShareButton = null;
    target.miseMiseMapButton = null;
    target.currentDetailDivider = null;
    target.dailyDivider = null;
  }
}
