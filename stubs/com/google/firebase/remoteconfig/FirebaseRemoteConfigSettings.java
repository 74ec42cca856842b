// Stand-in for Firebase Remote Config's settings (not served): the stand-in has no settings to hold.
package com.google.firebase.remoteconfig;

/**
 * Unlike Firebase's, holds no fetch settings.
 */
public class FirebaseRemoteConfigSettings {
    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
