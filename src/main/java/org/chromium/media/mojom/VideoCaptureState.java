/*
 * Range-checks capture state values. isValid accepts 0 through 4 inclusive, validate throws
 * DeserializationException for anything else, such as -1 or 5, and fromValue returns its input
 * unchanged.
 */
package org.chromium.media.mojom;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class VideoCaptureState {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 4;
    }

    public static int fromValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new org.chromium.mojo.bindings.DeserializationException(
                    "Invalid enum value.");
        }
    }
}
