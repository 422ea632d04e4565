/*
 * Validates a CorsOriginPattern port match mode: only 0 and 1 are known, validate throws
 * DeserializationException for any other value such as 2, and toInt returns the value unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Port match mode of a CorsOriginPattern.
 */
public final class CorsPortMatchMode {

    public @interface EnumType {}

    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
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
