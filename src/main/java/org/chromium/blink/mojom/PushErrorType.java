/*
 * Checks int values for this enum, where 0 through 6 are valid; validate throws
 * DeserializationException for any other value, such as 7 or -1, and normalize returns its input
 * unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class PushErrorType {

    public static boolean isValid(int value) {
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

    public static int normalize(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException(
                    "Invalid enum value.");
        }
    }

    public @interface EnumType {}
}
