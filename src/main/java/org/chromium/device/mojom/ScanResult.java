/*
 * Checks an enum value carried as an int: 0 through 7 are known, and anything else, such as 8 or
 * -1, makes validate throw DeserializationException.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ScanResult {
    public @interface EnumType {}


    public static boolean isKnownValue(int value) {
        switch(value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return true;
        }
        return false;
    }

    public static void validate(int value) {
        if (!isKnownValue(value))
            throw new DeserializationException("Invalid enum value.");
    }

    /**
     * Returns the value unchanged, whether or not isKnownValue accepts it.
     */
    public static int toKnownValue(int value) {
        return value;
    }
}
