// Stand-in for Naver GFP's GfpNativeSimpleAdView (not served): an empty frame where the SDK would draw its native ad.
package com.naver.gfpsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GfpNativeSimpleAdView extends FrameLayout {
    public GfpNativeSimpleAdView(Context context) {
        super(context);
    }

    public GfpNativeSimpleAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
