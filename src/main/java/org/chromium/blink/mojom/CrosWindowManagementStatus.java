/*
 * Enumeration helper whose known values are 0 through 3: isKnownValue tests membership, and
 * validate turns any other value into a DeserializationException.
 */
package org.chromium.blink.mojom;

public final class CrosWindowManagementStatus {


    public @interface EnumType {}

    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
                return true;
        }
        return false;
    }

    public static void validate(int value) {
        if (!isKnownValue(value))
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
    }

    /**
     * Returns its argument unchanged; validate is the only check that rejects unknown values.
     */
    public static int toKnownValue(int value) {
        return value;
    }
}
