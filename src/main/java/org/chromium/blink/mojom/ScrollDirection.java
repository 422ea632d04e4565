package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ScrollDirection {
    /**
     * Accepts 0 through 7 only.
     */
    public static boolean a(int value) {
        return value >= 0 && value <= 7;
    }

    public static int b(int value) {
        return value;
    }

    public static void c(int value) {
        if (!a(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public @interface EnumType {}
}
