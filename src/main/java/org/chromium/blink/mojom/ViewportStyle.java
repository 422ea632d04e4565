package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ViewportStyle {

    /**
     * Accepts only 0, 1 and 2; toKnownValue passes values through unchanged, and validate throws for anything else.
     */
    public static boolean isKnownValue(int value) {
        return 0 <= value && value <= 2;
    }

    public static int toKnownValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isKnownValue(value))
            throw new DeserializationException("Invalid enum value.");
    }

    public @interface EnumType {}
}
