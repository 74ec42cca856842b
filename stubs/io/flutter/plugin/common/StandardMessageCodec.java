// Stand-in for Flutter's standard codec (the engine can't be had here): arguments pass as Java objects.
package io.flutter.plugin.common;

/**
 * Encodes nothing here, unlike Flutter's.
 */
public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
