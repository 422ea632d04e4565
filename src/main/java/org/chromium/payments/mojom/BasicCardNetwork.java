package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class BasicCardNetwork {

    public @interface EnumType {
    }

    /**
     * Valid values are 0 to 7 inclusive; b() throws for any other.
     */
    public static boolean a(int value) {
        return value >= 0 && value <= 7;
    }

    public static void b(int value) {
        if (!a(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
