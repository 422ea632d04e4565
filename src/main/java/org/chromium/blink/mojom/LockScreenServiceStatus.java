/*
 * Range checks for status integers: 0 through 2 are valid, validate throws
 * DeserializationException for any other value, and toValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class LockScreenServiceStatus {

    public static boolean isValid(int value) {
        return value >= 0 && value <= 2;
    }

    public static int toValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public @interface EnumType {
    }
}
