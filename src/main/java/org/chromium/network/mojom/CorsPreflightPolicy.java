/*
 * Checks a preflight policy integer: isKnownValue accepts only 0 and 1, validate throws
 * DeserializationException for every other value such as 2 or -1, and toInt hands back its
 * argument unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * A preflight policy is used when performing a CORS request.
 */
public final class CorsPreflightPolicy {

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
