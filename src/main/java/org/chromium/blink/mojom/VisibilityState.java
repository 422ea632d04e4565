package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class VisibilityState {

    /**
     * Only 0 and 1 are valid; any other value makes c throw DeserializationException.
     */
    public static boolean a(int value) {
        return 0 <= value && value <= 1;
    }

    public static int b(int value) {
        return value;
    }

    public static void c(int value) {
        if (!a(value))
            throw new DeserializationException("Invalid enum value.");
    }

    public @interface EnumType {}
}
