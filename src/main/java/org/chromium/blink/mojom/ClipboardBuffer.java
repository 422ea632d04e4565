package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ClipboardBuffer {

    public @interface EnumType {
    }

    // Whether the value lies in the known enum range.
    public static boolean isKnownValue(int value) {
        // Only 0 and 1 are valid; any other value makes validate throw DeserializationException.
        return value >= 0 && value <= 1;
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
