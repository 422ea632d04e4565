package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CacheStorageError {

    public @interface EnumType {
    }

    // Whether the value lies in the known enum range.
    public static boolean isKnownValue(int value) {
        // Valid values are 0 through 9 inclusive, so -1 or 10 fail; new enum values need this
        // bound raised.
        return value >= 0 && value <= 9;
    }

    // Throws when the value is outside the known enum range.
    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    /**
     * Identity mapping; decoders call it after validate, so the checked value passes through unchanged.
     */
    public static int toKnownValue(int value) {
        return value;
    }
}
