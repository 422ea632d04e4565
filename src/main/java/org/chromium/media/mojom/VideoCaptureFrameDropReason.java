/*
 * Holds the enum helpers for frame drop reasons: fromValue returns its input, and validate accepts
 * every value.
 */
package org.chromium.media.mojom;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class VideoCaptureFrameDropReason {

    public @interface EnumType {}

    public static int fromValue(int value) {
        return value;
    }

    public static void validate(int value) {}
}
