/*
 * Validates lock-mode integers: isValid accepts only 0 and 1, validate throws
 * DeserializationException for any other value, and toValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class LockMode {

    public static boolean isValid(int value) {
        return value >= 0 && value <= 1;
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
