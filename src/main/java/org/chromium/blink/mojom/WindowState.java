/*
 * Validates integer values of the WindowState enum: only 0 through 3 pass isValid, and validate
 * throws DeserializationException for any other value.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class WindowState {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 3;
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
