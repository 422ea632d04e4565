/*
 * Checks CSP hash algorithm values, where the valid set has a gap: 0, 1, 2 and 4 pass, while 3 and
 * anything else throw DeserializationException.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CspHashAlgorithm {
    public @interface EnumType {
    }

    public static boolean isValid(int value) {
        // Each accepted value is listed, so 3 fails even though it lies between valid values.
        return value == 0 || value == 1 || value == 2 || value == 4;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toRaw(int value) {
        return value;
    }
}
