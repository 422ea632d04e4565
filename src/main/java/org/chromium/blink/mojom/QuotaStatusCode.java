/*
 * Holds the accepted quota status codes as plain ints. isValid checks membership in a fixed list
 * of six values, validate turns a miss into DeserializationException, and normalize returns its
 * input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class QuotaStatusCode {
    public @interface EnumType {}

    /**
     * Returns whether the given value is a defined enum value for QuotaStatusCode.
     */
    public static boolean isValid(int value) {
        switch (value) {
            case -1:
            case 0:
            case 9:
            case 13:
            case 15:
            case 20:
                return true;
        }
        return false;
    }

    public static int normalize(int value) {
        return value;
    }

    public static void validate(int value) {
        if (isValid(value)) {
            return;
        }

        throw new DeserializationException("Invalid enum value.");
    }
}
