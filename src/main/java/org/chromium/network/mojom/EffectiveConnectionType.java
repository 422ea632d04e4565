package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Enum helper whose isValid rejects every int, so validate throws DeserializationException for any
 * input. toValue returns its argument unchanged.
 */
public final class EffectiveConnectionType {
    public @interface EnumType {
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    // No value is accepted as valid.
    public static boolean isValid(int value) {
        return false;
    }

    public static int toValue(int value) {
        return value;
    }
}
