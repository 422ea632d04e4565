/*
 * Validates the CORS error codes decoded into CorsErrorStatus.corsError. The known set is the
 * unbroken range 0 through 26, twenty-seven values listed case by case in isKnownValue. validate
 * throws DeserializationException for anything outside it, such as 27, and toInt returns the code
 * unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Error code received from CORS and Web Bundle related checks.
 */
public final class CorsError {

    public @interface EnumType {}

    /**
     * A new code needs a new case here, or validate will reject it during decoding.
     */
    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                return true;
        }
        return false;
    }

    public static void validate(int value) {
        if (isKnownValue(value)) {
            return;
        }

        throw new DeserializationException("Invalid enum value.");
    }

    public static int toInt(int value) {
        return value;
    }
}
