/*
 * Holds typed references to the views of the error-state big-text 4x1 widget layout: an action
 * text, a button area, two error lines, a loading spinner, a refresh area, a warning icon and the
 * background. Both inflate overloads create the view tree and pass its root to bind, which is also
 * the entry point for a tree that already exists. bind resolves each child by id and only then
 * calls the private constructor. Every field is final and non-null once built, so callers can set
 * text, visibility or images without further lookups.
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

public final class WWidgetLayoutBigtext4x1ErrorBinding implements ViewBinding {
  /**
   * The layout root, and the same object that is exposed as widgetLayout.
   */
  @NonNull
  private final FrameLayout rootView;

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

  @NonNull
  public final FrameLayout widgetLayout;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private WWidgetLayoutBigtext4x1ErrorBinding(@NonNull FrameLayout rootView,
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
  public static WWidgetLayoutBigtext4x1ErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WWidgetLayoutBigtext4x1ErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from it without
    // attaching. It also keeps the return value the layout root rather than the parent.
    View root = inflater.inflate(R.layout.w_widget_layout__bigtext_4x1_error, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WWidgetLayoutBigtext4x1ErrorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    // The first missing id in this order is the one reported. If only errorLine2 were absent,
    // three lookups succeed, id becomes R.id.errorLine2, the break skips the constructor and the
    // message ends in id/errorLine2.
    missingId: {
      id = R.id.actionButton;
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

      // This is not a lookup: the root itself is cast. A missing child is therefore reported
      // before a root of the wrong type would raise ClassCastException.
      FrameLayout widgetLayout = (FrameLayout) rootView;

      return new WWidgetLayoutBigtext4x1ErrorBinding((FrameLayout) rootView, actionButton,
          buttonSpace, errorLine1, errorLine2, loadingProgress, refreshButton, warningIcon,
          widgetBackground, widgetLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
