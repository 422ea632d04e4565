/*
 * Validates decoded operation-type ints: only 0, 1 and 2 are known, validate throws
 * DeserializationException for any other value, and toValue passes the int through unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class TrustTokenOperationType {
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

    public static int toValue(int value) {
        return value;
    }
}
