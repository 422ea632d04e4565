/*
 * Checks an int enum's range: values 0 through 4 are valid, and checkValid throws
 * DeserializationException for anything else, such as -1 or 5.
 */
package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class HasEnrolledInstrumentQueryResult {
    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 4;
    }

    public static int toValue(int value) {
        return value;
    }
    public static void checkValid(int value) {
        if (!isValid(value))
            throw new DeserializationException("Invalid enum value.");
    }
}
