// Stand-in for Flutter's message codec type (the engine can't be had here).
package io.flutter.plugin.common;

/**
 * No encode or decode methods, unlike Flutter's codec.
 */
public interface MessageCodec<T> {
}
