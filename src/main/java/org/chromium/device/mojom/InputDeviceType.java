/*
 * Checks integers for an enum whose valid range is 0 through 3 inclusive, so 3 passes and 4 or -1
 * makes validate throw DeserializationException; toValue returns its input unchanged.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class InputDeviceType {
    public @interface EnumType {
    }

    public static boolean isValid(int value) {
        return value >= 0 && value <= 3;
    }

    public static void validate(int value) {
        if (!isValid((value))) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toValue(int value) {
        return value;
    }
}
