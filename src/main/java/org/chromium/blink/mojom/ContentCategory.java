package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Accepted values are 0 to 4. Decoders call validate and then toKnownValue, so anything outside the range fails
 * before it is stored for use.
 */
public final class ContentCategory {
    public @interface EnumType {
    }

    // Whether the value lies in the known range 0..4.
    public static boolean isKnownValue(int value) {
        // Adding a category means raising this bound, or validate rejects the new value (for example 5)
        // during decoding.
        return value >= 0 && value <= 4;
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
