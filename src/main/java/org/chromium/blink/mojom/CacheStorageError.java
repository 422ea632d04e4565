package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CacheStorageError {

    public @interface EnumType {
    }

    // Whether the value lies in the known enum range.
    public static boolean a(int value) {
        // Valid values are 0 through 9 inclusive, so -1 or 10 fail; new enum values need this
        // bound raised.
        return value >= 0 && value <= 9;
    }

    // Throws when the value is outside the known enum range.
    public static void c(int value) {
        if (!a(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    /**
     * Identity mapping; decoders call it after c, so the checked value passes through unchanged.
     */
    public static int b(int value) {
        return value;
    }
}
