/*
 * Binds the clock layout, a RelativeLayout root holding one text view, digitalClock. Both inflate
 * overloads create the tree and pass it to bind, which finds that view and builds the instance.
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

public final class WWidgetLayoutClockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView digitalClock;

  /**
   * Private, so bind is the only way in, and digitalClock is already known to be non-null.
   */
  private WWidgetLayoutClockBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView digitalClock) {
    this.rootView = rootView;
    this.digitalClock = digitalClock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WWidgetLayoutClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WWidgetLayoutClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root is returned. Attaching happens just after and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.w_widget_layout_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WWidgetLayoutClockBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.digitalClock;
      TextView digitalClock = ViewBindings.findChildViewById(rootView, id);
      if (digitalClock == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after the lookup, so an absent digitalClock is reported even
      // if the root has another type.
      return new WWidgetLayoutClockBinding((RelativeLayout) rootView, digitalClock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
