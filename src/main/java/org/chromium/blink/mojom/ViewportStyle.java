package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ViewportStyle {

    /**
     * Accepts only 0, 1 and 2; b passes values through unchanged, and c throws for anything else.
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
