/*
 * Range checks for the span type read by ImeTextSpan.decode: 0 through 4 pass, 5 or -1 make
 * validate throw DeserializationException, and normalize returns the value as is.
 */
package org.chromium.ui.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ImeTextSpanType {
    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 4;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int normalize(int value) {
        return value;
    }
}
