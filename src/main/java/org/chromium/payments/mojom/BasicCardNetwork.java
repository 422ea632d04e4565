package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class BasicCardNetwork {

    public @interface EnumType {
    }

    /**
     * Valid values are 0 to 7 inclusive; validate() throws for any other.
     */
    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 7;
    }

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
