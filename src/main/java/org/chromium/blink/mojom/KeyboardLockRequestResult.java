package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class KeyboardLockRequestResult {

    public @interface EnumType {}

    // Valid values range from 0 to 4.
    public static boolean isKnownValue(int value) {

        return value >= 0
            && value <= 4;
    }

    /**
     * Throws for any value isKnownValue rejects, such as -1 or 5.
     */
    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    /**
     * Returns its input unchanged.
     */
    public static int toKnownValue(int value) {
        return value;
    }
}
