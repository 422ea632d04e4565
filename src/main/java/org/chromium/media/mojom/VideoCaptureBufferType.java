package org.chromium.media.mojom;

/**
 * Defines the possible types of buffers interchanged in a capture session.
 */
public final class VideoCaptureBufferType {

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
