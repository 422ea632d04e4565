/*
 * Validation helpers for an int-coded enum that accepts only 0, 1 and 2. validate rejects any
 * other value with a DeserializationException, and toValue returns its argument unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class LargeBlobSupport {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        switch (value) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return true;
            default:
                return false;
        }
    }

    public static int toValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value))
            throw new DeserializationException(
                    "Invalid enum value.");
    }
}
