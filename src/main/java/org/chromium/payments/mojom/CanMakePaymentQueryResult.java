package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CanMakePaymentQueryResult {

    public @interface EnumType {
    }

    /**
     * Only 0 and 1 are valid; c() throws DeserializationException otherwise.
     */
    public static boolean a(int value) {
        return value >= 0 && value <= 1;
    }

    public static void c(int value) {
        if (!a(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int b(int value) {
        return value;
    }
}
