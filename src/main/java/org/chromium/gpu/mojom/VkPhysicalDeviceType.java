/*
 * Validates device type values as ints: exactly the six values -1 through 4 are accepted, and any
 * other value makes validate throw.
 */
package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class VkPhysicalDeviceType {

    /**
     * Returns true for the six values -1 through 4 and false for anything else, including 5 and
     * -2.
     */
    public static boolean isValid(int value) {
        switch (value) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return true;
            default:
                return false;
        }
    }

    public static int toValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public @interface EnumType {
    }
}
