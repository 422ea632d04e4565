/*
 * Checks int values of the FocusState enum, where isKnownValue recognises 0 through 2.
 * toKnownValue returns any input as it is, unknown values included, so only validate turns an
 * unknown value into an error.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class FocusState {
    /**
     * Throws DeserializationException for anything but 0, 1 or 2, the only values isKnownValue accepts.
     */
    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
                return true;
            default:
                return false;
        }
    }

    public static int toKnownValue(int value) {
        return value;
    }

    public @interface EnumType {
    }
}
