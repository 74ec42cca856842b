/*
 * Wraps the w_widget_layout__bigtext_2x2_error layout in a holder with one final field per
 * required view. The inflate overloads inflate the layout and delegate to bind. bind resolves the
 * children by ID in a fixed order and throws on the first one it cannot find. The root FrameLayout
 * is exposed both through getRoot and as widgetLayout.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

public final class WWidgetLayoutBigtext2x2ErrorBinding implements ViewBinding {
  /**
   * Reachable from outside only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a TextView, so whatever the layout places under this ID must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final FrameLayout buttonSpace;

  @NonNull
  public final TextView errorLine1;

  @NonNull
  public final TextView errorLine2;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final FrameLayout refreshButton;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final ImageView widgetBackground;

  /**
   * Same object as rootView; bind assigns both from the root it was given.
   */
  @NonNull
  public final FrameLayout widgetLayout;

  /**
   * Private; bind invokes it only once all eight child lookups have succeeded.
   */
  private WWidgetLayoutBigtext2x2ErrorBinding(@NonNull FrameLayout rootView,
      @NonNull TextView actionButton, @NonNull FrameLayout buttonSpace,
      @NonNull TextView errorLine1, @NonNull TextView errorLine2,
      @NonNull ProgressBar loadingProgress, @NonNull FrameLayout refreshButton,
      @NonNull ImageView warningIcon, @NonNull ImageView widgetBackground,
      @NonNull FrameLayout widgetLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.buttonSpace = buttonSpace;
    this.errorLine1 = errorLine1;
    this.errorLine2 = errorLine2;
    this.loadingProgress = loadingProgress;
    this.refreshButton = refreshButton;
    this.warningIcon = warningIcon;
    this.widgetBackground = widgetBackground;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WWidgetLayoutBigtext2x2ErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WWidgetLayoutBigtext2x2ErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; attaching happens below so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.w_widget_layout__bigtext_2x2_error, parent, false);
    if (attachToParent) {
      // Relies on parent being non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WWidgetLayoutBigtext2x2ErrorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // Order decides which ID is reported; if errorLine2 and warningIcon are both absent,
    // errorLine2 is named because it is tried first.
    missingId: {
      id = R.id.actionButton;
      // Only views below rootView are searched, so the root itself can never satisfy one of these
      // IDs.
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.buttonSpace;
      FrameLayout buttonSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpace == null) {
        break missingId;
      }

      id = R.id.errorLine1;
      TextView errorLine1 = ViewBindings.findChildViewById(rootView, id);
      if (errorLine1 == null) {
        break missingId;
      }

      id = R.id.errorLine2;
      TextView errorLine2 = ViewBindings.findChildViewById(rootView, id);
      if (errorLine2 == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      FrameLayout refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.widgetBackground;
      ImageView widgetBackground = ViewBindings.findChildViewById(rootView, id);
      if (widgetBackground == null) {
        break missingId;
      }

      // The root is cast directly; if it is not a FrameLayout, a ClassCastException is thrown
      // instead.
      FrameLayout widgetLayout = (FrameLayout) rootView;

      return new WWidgetLayoutBigtext2x2ErrorBinding((FrameLayout) rootView, actionButton,
          buttonSpace, errorLine1, errorLine2, loadingProgress, refreshButton, warningIcon,
          widgetBackground, widgetLayout);
    }
    // Reached only through a break, at which point id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is surfaced as a NullPointerException carrying the resource name, rather than as
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
