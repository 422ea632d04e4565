/*
 * Validation helpers for an int-coded enum whose only valid values are 0 and 1. validate throws
 * DeserializationException for any other value, and toValue returns its input unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class HttpCacheBackendDeleteFileMode {

    public static boolean isValid(int value) {
        switch (value) {
            case 0:
            case 1:
                return true;
        }
        return false;
    }

    public static int toValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value))
            throw new DeserializationException(
                    "Invalid enum value.");
    }

    public @interface EnumType {}
}
