package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class WasActivatedOption {

    /**
     * Accepts 0, 1 and 2 only; c throws DeserializationException for anything else.
     */
    public static boolean a(int value) {
        return 0 <= value && value <= 2;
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
