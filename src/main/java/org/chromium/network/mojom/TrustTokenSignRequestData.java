/*
 * Checks the wire values 0, 1 and 2 with a range test, so -1 or 3 fail isValid and make validate
 * throw DeserializationException. toInt returns its input.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Validation helpers for the TrustTokenSignRequestData enum (valid values 0 to 2).
 */
public final class TrustTokenSignRequestData {
    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 2;
    }

    public static int toInt(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
