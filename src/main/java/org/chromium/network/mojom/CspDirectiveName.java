/*
 * Checks CSP directive name values during decoding, accepting only 0 through 30 and throwing
 * DeserializationException for anything else.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CspDirectiveName {
    public @interface EnumType {
    }

    public static boolean isValid(int value) {
        return value >= 0 && value <= 30;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
