// Stand-in for the Flutter engine's plugin registry (the engine can't be had here).
package io.flutter.embedding.engine.plugins;

/**
 * Only add here; Flutter's registry also looks up and removes.
 */
public interface PluginRegistry {
    void add(FlutterPlugin plugin);
}
