/*
 * Binds the adpopcorn_nam_native_ad_layout layout, whose root is an AdPopcornSSPNativeAd holding a
 * GfpNativeSimpleAdView child. inflate builds the view tree and hands it to bind, which casts the
 * root and looks up the one required child by id. The finished binding exposes the root twice,
 * through getRoot() and as adpopcornNativeAd, along with the child view. If the child is absent,
 * bind throws a NullPointerException naming its resource instead of returning a partial binding.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd;
import com.calretix.app.weather.R;
import com.naver.gfpsdk.GfpNativeSimpleAdView;

public final class AdpopcornNamNativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final AdPopcornSSPNativeAd rootView;

  @NonNull
  public final AdPopcornSSPNativeAd adpopcornNativeAd;

  @NonNull
  public final GfpNativeSimpleAdView gfpNativeSimpleAd;

  private AdpopcornNamNativeAdLayoutBinding(@NonNull AdPopcornSSPNativeAd rootView,
      @NonNull AdPopcornSSPNativeAd adpopcornNativeAd,
      @NonNull GfpNativeSimpleAdView gfpNativeSimpleAd) {
    this.rootView = rootView;
    this.adpopcornNativeAd = adpopcornNativeAd;
    this.gfpNativeSimpleAd = gfpNativeSimpleAd;
  }

  @Override
  @NonNull
  public AdPopcornSSPNativeAd getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpopcornNamNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpopcornNamNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adpopcorn_nam_native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpopcornNamNativeAdLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as the adpopcornNativeAd field, so both references point to one object. A
      // root of any other type fails here with ClassCastException, before the child lookup runs.
      AdPopcornSSPNativeAd adpopcornNativeAd = (AdPopcornSSPNativeAd) rootView;

      id = R.id.gfp_native_simple_ad;
      GfpNativeSimpleAdView gfpNativeSimpleAd = ViewBindings.findChildViewById(rootView, id);
      if (gfpNativeSimpleAd == null) {
        break missingId;
      }

      return new AdpopcornNamNativeAdLayoutBinding((AdPopcornSSPNativeAd) rootView, adpopcornNativeAd,
          gfpNativeSimpleAd);
    }
    // Reached only through break missingId, and id still holds the id of the failed lookup. The
    // message then reads like "Missing required view with ID: <package>:id/gfp_native_simple_ad".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
