/*
 * Validates playback-state integers: isValid accepts only 0, 1 and 2, validate throws
 * DeserializationException for any other value, and toInt returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class MediaSessionPlaybackState {
    public @interface EnumType {}

    public static void validate(@EnumType int value) {
        if (!isValid(value))
            throw new DeserializationException("Invalid enum value.");
    }

    public static boolean isValid(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            return true;
        }
        return false;
    }

    public static @EnumType int toInt(@EnumType int value) {
        return value;
    }

}
