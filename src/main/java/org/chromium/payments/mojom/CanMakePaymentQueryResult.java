/*
 * Holds the range check for a two-value integer enum. validate() throws DeserializationException
 * for any int that isKnownValue() refuses, and toKnownValue() returns accepted ints as they are.
 */
package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CanMakePaymentQueryResult {

    public @interface EnumType {
    }

    /**
     * Only 0 and 1 are valid; validate() throws DeserializationException otherwise.
     */
    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 1;
    }

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toKnownValue(int value) {
        return value;
    }
}
