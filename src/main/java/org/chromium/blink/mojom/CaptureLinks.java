package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CaptureLinks {

    public @interface EnumType {
    }

    // Whether the value lies in the known enum range.
    public static boolean isKnownValue(int value) {
        // Valid values are 0 through 3; anything else makes validate throw during decoding.
        return value >= 0 && value <= 3;
    }

    // Throws when the value is outside the known enum range.
    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    /**
     * Identity mapping; the checked value passes through unchanged.
     */
    public static int toKnownValue(int value) {
        return value;
    }
}
