/*
 * Defines two integer constants for a fenced frame's mode, DEFAULT 0 and OPAQUE_ADS 1, with checks
 * that reject any other int during decoding.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class FencedFrameMode {
    public @interface EnumType {
    }

    public static final int DEFAULT = 0;

    public static final int OPAQUE_ADS = DEFAULT + 1;

    public static void validate(@EnumType int value) {
        // Throws DeserializationException for anything other than 0 or 1, for example 2.
        if (!isValid(value))
            throw new DeserializationException("Invalid enum value.");
    }

    public static boolean isValid(@EnumType int value) {
        switch (value) {
            case DEFAULT:
            case OPAQUE_ADS:
                return true;
            default:
                return false;
        }
    }

    @SuppressWarnings("unused")
    public static @EnumType int toValue(@EnumType int value) {
        return value;
    }
}
