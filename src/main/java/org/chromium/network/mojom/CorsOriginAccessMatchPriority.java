/*
 * Validates a CorsOriginPattern match priority: isKnownValue accepts the six integers 0 through 5,
 * validate throws DeserializationException for any other value such as 6, and toInt returns the
 * value unchanged, so it is stored as read.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Match priority of a CorsOriginPattern.
 */
public final class CorsOriginAccessMatchPriority {

    public @interface EnumType {}

    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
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
