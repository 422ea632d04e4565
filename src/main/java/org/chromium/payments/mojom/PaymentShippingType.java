/*
 * Checks PaymentShippingType integers: isValid accepts only 0, 1 and 2, checkValue throws
 * DeserializationException for any other value, and toValue returns its argument unchanged.
 */
package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Helpers for checking PaymentShippingType enum values.
 */
public final class PaymentShippingType {



    public @interface EnumType {}


    public static boolean isValid(int value) {
        return value >= 0 && value <= 2;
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
