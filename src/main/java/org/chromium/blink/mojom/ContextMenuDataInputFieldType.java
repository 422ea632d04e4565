package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ContextMenuDataInputFieldType {
    public @interface EnumType {
    }

    // Whether the value lies in the known range 0..5.
    public static boolean isKnownValue(int value) {
        // A new field type needs this bound raised, or validate fails on it during decoding. 6 is the
        // first value rejected.
        return value >= 0 && value <= 5;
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
