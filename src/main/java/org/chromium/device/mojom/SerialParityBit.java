package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Valid values are 0 to 3. validate throws DeserializationException for anything else, and toKnownValue returns its
 * input unchanged.
 */
public final class SerialParityBit {
    public static boolean isKnownValue(int value) {
        switch(value) {
            case 0:
            case 1:
            case 2:
            case 3:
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
