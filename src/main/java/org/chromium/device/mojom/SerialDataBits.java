package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Only 0, 1 and 2 are valid. c throws DeserializationException for anything else, and b returns
 * its input unchanged.
 */
public final class SerialDataBits {
    public static boolean a(int value) {
        switch(value) {
            case 0:
            case 1:
            case 2:
                return true;
            default:
                return false;
        }
    }

    public static int b(int value) {
        return value;
    }

    public static void c(int value) {
        if (!a(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public @interface EnumType {}
}
