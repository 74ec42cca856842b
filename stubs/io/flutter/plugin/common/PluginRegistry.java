// Stand-in for Flutter's plugin listener interfaces (the engine can't be had here).
package io.flutter.plugin.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Lacks Flutter's ActivityResultListener, so activity results reach no plugin.
 */
public interface PluginRegistry {
    interface NewIntentListener {
        boolean onNewIntent(Intent intent);
    }

    interface RequestPermissionsResultListener {
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    interface Registrar {
        BinaryMessenger messenger();

        Context context();

        Activity activity();
    }
}
