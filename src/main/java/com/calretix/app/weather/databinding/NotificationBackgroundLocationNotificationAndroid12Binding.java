/*
 * Binds the Android 12 background-location notification layout: a RelativeLayout root with two
 * TextViews found by ID. inflate builds the view tree from the layout resource and always passes
 * it to bind. bind either returns a binding whose final fields are all non-null or throws, so a
 * binding that exists never holds a missing view.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

public final class NotificationBackgroundLocationNotificationAndroid12Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView warningStatusBarButton;

  @NonNull
  public final TextView warningStatusBarText;

  private NotificationBackgroundLocationNotificationAndroid12Binding(
      @NonNull RelativeLayout rootView, @NonNull TextView warningStatusBarButton,
      @NonNull TextView warningStatusBarText) {
    this.rootView = rootView;
    this.warningStatusBarButton = warningStatusBarButton;
    this.warningStatusBarText = warningStatusBarText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBackgroundLocationNotificationAndroid12Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBackgroundLocationNotificationAndroid12Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies parent's layout params to the root while
    // still returning the root itself. addView then attaches it only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.notification_background_location_notification_android12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBackgroundLocationNotificationAndroid12Binding bind(
      @NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried, which
    // skips the return. For example, if warningStatusBarText is absent, id is
    // R.id.warningStatusBarText and the message below names that resource.
    missingId: {
      id = R.id.warningStatusBarButton;
      // findChildViewById searches only the children of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup, so such a root fails here by the first ID.
      TextView warningStatusBarButton = ViewBindings.findChildViewById(rootView, id);
      if (warningStatusBarButton == null) {
        break missingId;
      }

      id = R.id.warningStatusBarText;
      TextView warningStatusBarText = ViewBindings.findChildViewById(rootView, id);
      if (warningStatusBarText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException here even when both children were found.
      return new NotificationBackgroundLocationNotificationAndroid12Binding((RelativeLayout) rootView,
          warningStatusBarButton, warningStatusBarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
