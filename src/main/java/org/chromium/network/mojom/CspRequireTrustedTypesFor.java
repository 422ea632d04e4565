/*
 * Checks CSP require-trusted-types-for values, accepting only 0 and 1 and throwing
 * DeserializationException otherwise; toRaw returns its input unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CspRequireTrustedTypesFor {
    public @interface EnumType {
    }

    public static boolean isValid(int value) {
        return value >= 0 && value <= 1;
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
