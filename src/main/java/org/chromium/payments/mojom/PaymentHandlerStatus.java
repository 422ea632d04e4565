/*
 * Checks PaymentHandlerStatus integers: isValid accepts 0 to 5 inclusive, checkValue throws
 * DeserializationException for any value outside that range, and toValue returns its argument
 * unchanged.
 */
package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Helpers for checking PaymentHandlerStatus enum values.
 */
public final class PaymentHandlerStatus {



    public @interface EnumType {}


    public static boolean isValid(int value) {
        return value >= 0 && value <= 5;
    }


    public static @EnumType int toValue(@EnumType int value) {
        return value;
    }


    public static void checkValue(@EnumType int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

}
