package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ScreenAvailability {
    /**
     * Accepts 0 through 4 only; negatives fail too.
     */
    public static boolean a(int value) {
        return value >= 0 && value <= 4;
    }

    public static int b(int value) {
        return value;
    }

    /**
     * Throws DeserializationException for anything a() rejects.
     */
    public static void c(int value) {
        if (!a(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public @interface EnumType {}
}
