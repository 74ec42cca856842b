// Stand-in for the google_mobile_ads Flutter plugin (not served): keeps the native ad factories registered by id.
package io.flutter.plugins.googlemobileads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;

public class GoogleMobileAdsPlugin {
    public interface NativeAdFactory {
        NativeAdView createNativeAd(NativeAd nativeAd, Map<String, Object> customOptions);
    }

    private static final Map<FlutterEngine, Map<String, NativeAdFactory>> factories = new HashMap<>();

    /**
     * A repeated id replaces the factory here and nothing is returned; the plugin keeps the first,
     * returns false, and throws when it is not on the engine.
     */
    public static void registerNativeAdFactory(FlutterEngine engine, String factoryId, NativeAdFactory factory) {
        Map<String, NativeAdFactory> engineFactories = factories.get(engine);
        if (engineFactories == null) {
            engineFactories = new HashMap<>();
            factories.put(engine, engineFactories);
        }
        engineFactories.put(factoryId, factory);
    }

    public static NativeAdFactory unregisterNativeAdFactory(FlutterEngine engine, String factoryId) {
        Map<String, NativeAdFactory> engineFactories = factories.get(engine);
        return engineFactories == null ? null : engineFactories.remove(factoryId);
    }

    /** The factory the Dart side would use for an ad with this factory id. */
    public static NativeAdFactory getNativeAdFactory(FlutterEngine engine, String factoryId) {
        Map<String, NativeAdFactory> engineFactories = factories.get(engine);
        return engineFactories == null ? null : engineFactories.get(factoryId);
    }
}
