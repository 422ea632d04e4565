/*
 * Checks integers for this enum: only 0 and 1 are valid, so validate throws
 * DeserializationException for -1 or 2, and toValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class IdleManagerError {


    public @interface EnumType {}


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
}
