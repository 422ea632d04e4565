/*
 * Validates an int-backed enum whose only known values are 0 and 1.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ColorScheme {
    public @interface EnumType {}

    /**
     * Returns true if |value| is a known value of this enum.
     */
    public static boolean isValid(@EnumType int value) {
        switch (value) {
            case 0:
            case 1:
                return true;
        }
        return false;
    }

    /**
     * Any other value, for example 2, raises a DeserializationException.
     */
    public static void validate(@EnumType int value) {
        if (!isValid(value)) {
            throw new DeserializationException(
                    "Invalid enum value.");
        }
    }

    /**
     * Returns its argument unchanged, without checking it.
     */
    public static @EnumType int toValue(int enumValue) {
        return enumValue;
    }
}
