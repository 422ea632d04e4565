/*
 * Integer enum helper. isKnownValue accepts only the values 0 through 6, validate throws
 * DeserializationException for any other value, and toRawValue returns its argument unchanged.
 */
package org.chromium.blink.mojom;

public final class WellKnownDirectory {


    public @interface EnumType {}

    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return true;
        }
        return false;
    }

    public static int toRawValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isKnownValue(value))
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
    }
}
