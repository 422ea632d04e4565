/*
 * Checks int stream-type codes read from messages. Only 0 through 10 are known, and validate
 * throws DeserializationException for the rest.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class MediaStreamType {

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
                return true;
        }
        return false;
    }

    public static void validate(int value) {
        if (!isKnownValue(value))
            throw new DeserializationException("Invalid enum value.");
    }

    /**
     * Returns its input unchanged, so unknown codes get through when validate is not called first.
     */
    public static int decode(int value) {
        return value;
    }
}
