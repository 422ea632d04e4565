package org.chromium.media.mojom;

/**
 * A mini error enumeration for reporting device-level issues.
 */
public final class VideoCaptureError {

    public @interface EnumType {}

    // Accepts every value.
    public static void check(int value) {}

    /**
     * Returns the input unchanged.
     */
    public static int toValue(int value) {
        return value;
    }
}
