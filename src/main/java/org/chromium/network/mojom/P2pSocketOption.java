/*
 * Integer-backed enum helpers: validate throws DeserializationException when isValid does not
 * accept the value, and rawValue returns the value unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class P2pSocketOption {

    public @interface EnumType {
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static boolean isValid(int value) {
        switch (value) {
            default:
                return false;
        }
    }

    public static int rawValue(int value) {
        return value;
    }
}
