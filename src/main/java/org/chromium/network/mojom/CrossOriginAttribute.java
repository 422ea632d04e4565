/*
 * Checks a crossorigin attribute integer: isKnownValue accepts 0, 1 and 2, validate throws
 * DeserializationException for anything else, and toInt returns the value unchanged, so 3 or -1
 * stop decoding.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Value of a crossorigin attribute.
 */
public final class CrossOriginAttribute {

    public @interface EnumType {}

    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
                return true;
        }
        return false;
    }

    public static void validate(int value) {
        if (isKnownValue(value)) {
            return;
        }

        throw new DeserializationException("Invalid enum value.");
    }

    public static int toInt(int value) {
        return value;
    }
}
