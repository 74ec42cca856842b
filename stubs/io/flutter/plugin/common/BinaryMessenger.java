// Stand-in for the Flutter engine's messenger (the engine can't be had here): channels register their handlers on it.
package io.flutter.plugin.common;

/**
 * Takes method handlers; Flutter's messenger carries raw byte messages.
 */
public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}
