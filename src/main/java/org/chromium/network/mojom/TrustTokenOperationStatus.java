/*
 * Checks ints decoded from messages against the ten known status values, 0 through 9. isKnownValue
 * tests membership, validate throws DeserializationException for any other value, and toValue
 * returns the value unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class TrustTokenOperationStatus {
    public @interface EnumType {}

    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return true;
        }
        return false;
    }

    public static void validate(int value) {
        if (isKnownValue(value)) {
            return;
        }

        // Values such as -1 or 10 reach this throw.
        throw new DeserializationException("Invalid enum value.");
    }

    public static int toValue(int value) {
        return value;
    }
}
