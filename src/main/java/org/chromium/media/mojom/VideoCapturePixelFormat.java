/*
 * Holds the enum helpers for pixel formats: fromValue returns its input, and validate accepts
 * every value.
 */
package org.chromium.media.mojom;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class VideoCapturePixelFormat {

    public @interface EnumType {}

    public static int fromValue(int value) {
        return value;
    }

    public static void validate(int value) {}
}
