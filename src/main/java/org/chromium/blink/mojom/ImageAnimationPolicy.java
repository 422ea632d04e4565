/*
 * Checks integer enum values during decoding: isValid accepts only 0, 1 and 2, validate throws
 * DeserializationException for any other value, and fromInt returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ImageAnimationPolicy {
    public static boolean isValid(int value) {
        switch(value) {
            case 0:
            case 1:
            case 2:
                return true;
            default:
                return false;
        }
    }

    public static int fromInt(int value) {
        return value;
    }

    public static void validate(int value) {
        if(!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public @interface EnumType {
    }
}
