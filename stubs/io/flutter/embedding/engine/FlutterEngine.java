// Stand-in for the Flutter engine (a host that can't be had here): it attaches plugins to its messenger and to the
// host activity; no Dart code runs.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.platform.PlatformViewsController;
import java.util.ArrayList;
import java.util.List;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final FlutterPlugin.FlutterPluginBinding pluginBinding;
    private final List<FlutterPlugin> plugins = new ArrayList<>();
    private ActivityPluginBinding activityBinding;
    private final PlatformViewsController platformViewsController = new PlatformViewsController();

    /**
     * Registers no generated plugins, unlike Flutter's constructor, which does so by default.
     */
    public FlutterEngine(Context context) {
        pluginBinding = new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), dartExecutor);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    public ActivityPluginBinding getActivityPluginBinding() {
        return activityBinding;
    }

    public PluginRegistry getPlugins() {
        // A plugin added twice is attached twice here; Flutter's registry skips a plugin class it
        // already holds.
        return plugin -> {
            plugins.add(plugin);
            plugin.onAttachedToEngine(pluginBinding);
            if (activityBinding != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        };
    }

    public void attachToActivity(Activity activity) {
        activityBinding = new ActivityPluginBinding(activity);
        for (FlutterPlugin plugin : plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }
    }

    public void detachFromActivity() {
        for (FlutterPlugin plugin : plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        activityBinding = null;
    }
}
