package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Validation helpers for the HeavyAdReason wire value.
 */
public final class HeavyAdReason {

    public @interface EnumType {}

    /**
     * Only 0, 1 and 2 are accepted.
     */
    public static boolean a(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
                return true;
            default:
                return false;
        }
    }

    public static void c(int value) {
        if (!a(value))
            throw new DeserializationException("Invalid enum value.");
    }

    public static int b(int value) {
        return value;
    }
}
