/*
 * Checks int values read off the wire: isKnownValue accepts only 0 through 3, so 4 fails. validate
 * throws DeserializationException for any rejected value, and toKnownValue returns its input
 * unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class HandleLinks {

    public @interface EnumType {}

    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
                return true;
            default:
                return false;
        }
    }

    public static void validate(int value) {
        if (!isKnownValue(value))
            throw new DeserializationException("Invalid enum value.");
    }

    public static int toKnownValue(int value) {
        return value;
    }
}
