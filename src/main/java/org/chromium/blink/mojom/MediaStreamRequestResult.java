/*
 * Checks int result codes read from messages. Only 0 through 17 are known, and validate throws
 * DeserializationException for any other.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class MediaStreamRequestResult {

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
                return true;
        }
        return false;
    }

    public static void validate(int value) {
        if (!isKnownValue(value))
            throw new DeserializationException("Invalid enum value.");
    }

    /**
     * Returns its input unchanged; it accepts any int, so unknown codes are rejected only by
     * validate.
     */
    public static int decode(int value) {
        return value;
    }
}
