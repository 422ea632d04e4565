package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ContentIndexError {
    public @interface EnumType {
    }

    // Whether the value lies in the known range 0..3.
    public static boolean isKnownValue(int value) {
        // A new error value needs this bound raised, or validate throws on it during decoding. 4 is the
        // first value rejected.
        return value >= 0 && value <= 3;
    }

    // Returns the value unchanged.
    public static int toKnownValue(int value) {
        return value;
    }

    // Throws when the value is outside the known range.
    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
