/*
 * Checks wire values for the GestureDevice enum. validate accepts 0 through 4 inclusive and throws
 * DeserializationException for anything else, such as 5 or -1, while toValue returns its input
 * unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class GestureDevice {
    public @interface EnumType {
    }

    public static boolean isValid(int value) {
        return value >= 0 && value <= 4;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toValue(int value) {
        return value;
    }
}
