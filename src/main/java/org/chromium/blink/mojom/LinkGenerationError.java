/*
 * Checks int values for the LinkGenerationError enum: isKnownValue lists sixteen accepted values,
 * validate throws DeserializationException for any other, and toKnownValue returns its input
 * unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class LinkGenerationError {

    public @interface EnumType {}

    /**
     * Valid values range from -1 to 14.
     */
    public static boolean isKnownValue(int value) {
        switch (value) {
            case -1:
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
                return true;
        }
        return false;
    }

    /**
     * No mapping happens here, so an unlisted value such as 15 comes back as 15; only validate
     * rejects it.
     */
    public static int toKnownValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
