package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Only 0, 1 and 2 are valid. validate throws DeserializationException for anything else, and toKnownValue returns
 * its input unchanged.
 */
public final class SerialDataBits {
    public static boolean isKnownValue(int value) {
        switch(value) {
            case 0:
            case 1:
            case 2:
                return true;
            default:
                return false;
        }
    }

    public static int toKnownValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public @interface EnumType {}
}
