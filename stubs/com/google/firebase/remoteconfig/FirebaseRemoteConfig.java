// Stand-in for Firebase Remote Config (not served): values come from the app's defaults XML; no server can be reached, so a fetch fails.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Context context;
    private final Map<String, String> values = new HashMap<>();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** Like the real one, this needs the default FirebaseApp to be initialized. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        return instance;
    }

    /**
     * The settings are ignored, while the real one applies them, such as the fetch timeout and
     * minimum fetch interval.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads a defaults file: defaultsMap / entry / key + value. */
    public Task<Void> setDefaultsAsync(int xmlResId) {
        // Parses on the calling thread, so the returned task is already complete, unlike the real
        // one, which loads defaults in the background.
        try (XmlResourceParser parser = context.getResources().getXml(xmlResId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        values.put(key.trim(), value == null ? "" : value.trim());
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new Exception("Remote Config server is not available"));
    }

    /**
     * Maps keys to plain strings, where the real one gives FirebaseRemoteConfigValue objects.
     */
    public Map<String, ?> getAll() {
        return new HashMap<>(values);
    }

    /** "" for a key that has no default, as the real one does. */
    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
