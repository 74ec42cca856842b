/*
 * Binds the layout whose root is a Google Mobile Ads NativeAdView to a binding that exposes its
 * one required child, the ad_headline TextView. inflate builds the tree and hands it to bind,
 * which finds the headline, casts the root to NativeAdView and returns the binding. A missing
 * headline makes bind throw a NullPointerException naming the id.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.calretix.app.weather.R;

public final class SlimNativeAdViewBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adHeadline;

  /**
   * Private and called only from bind after adHeadline was found, so both fields are non-null.
   */
  private SlimNativeAdViewBinding(@NonNull NativeAdView rootView, @NonNull TextView adHeadline) {
    this.rootView = rootView;
    this.adHeadline = adHeadline;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static SlimNativeAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlimNativeAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, reaches bind. A caller passing
    // true must also give a non-null parent.
    View root = inflater.inflate(R.layout.slim_native_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlimNativeAdViewBinding bind(@NonNull View rootView) {
    // The headline is searched for below rootView only, not on the root itself.
    TextView adHeadline = ViewBindings.findChildViewById(rootView, R.id.ad_headline);
    if (adHeadline == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ad_headline);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a NativeAdView, or this cast throws a ClassCastException.
    return new SlimNativeAdViewBinding((NativeAdView) rootView, adHeadline);
  }
}
