/*
 * isValid returns false for every int, so validate throws DeserializationException on each call,
 * whatever the value. fromValue returns its input unchanged.
 */
package org.chromium.media.mojom;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class VideoCodec {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        return false;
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
