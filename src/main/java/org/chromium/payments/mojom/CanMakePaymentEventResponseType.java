package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CanMakePaymentEventResponseType {

    public @interface EnumType {
    }

    /**
     * Valid values are 0 to 10 inclusive, eleven in all; validate() throws DeserializationException
     * outside that range.
     */
    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 10;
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
