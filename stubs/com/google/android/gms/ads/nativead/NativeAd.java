// Stand-in for Google Mobile Ads' NativeAd (this package is not in the served Ads 19.0.1): holds an ad's headline.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();
}
