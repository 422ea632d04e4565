/*
 * Validation helpers for an integer enum whose only valid values are 0, 1 and 2; validate rejects
 * any other value with a DeserializationException.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CacheState {

    public @interface EnumType {
    }

    public static boolean isValid(int value) {
        return value >= 0 && value <= 2;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toInt(int value) {
        return value;
    }
}
