/*
 * Range checks for the thickness read by ImeTextSpan.decode: only 0, 1 and 2 are valid, any other
 * value makes validate throw DeserializationException, and normalize returns it unchanged.
 */
package org.chromium.ui.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ImeTextSpanThickness {
    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 2;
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
