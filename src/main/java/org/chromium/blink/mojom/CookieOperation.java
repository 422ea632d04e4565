/*
 * Range check for operation values that accepts only 0 and 1. validate throws
 * DeserializationException for any other value, and normalize returns its argument unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CookieOperation {

    public @interface EnumType {
    }

    public static boolean isValid(int value) {
        return value >= 0 && value <= 1;
    }

    public static int normalize(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
