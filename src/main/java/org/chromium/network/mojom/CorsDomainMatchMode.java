/*
 * Checks a domain match mode read for CorsOriginPattern: 0, 1 and 2 are known, validate throws
 * DeserializationException otherwise, and toInt returns the value as given, so decoding stops on
 * the first unknown mode.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Domain match mode of a CorsOriginPattern.
 */
public final class CorsDomainMatchMode {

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
