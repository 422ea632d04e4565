/*
 * Checks integers for this enum: only 1 and 2 are valid, so validate throws
 * DeserializationException for 0 or 3, and toValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class HoverType {


    public @interface EnumType {}


    public static boolean isValid(int value) {
        return value >= 1 && value <= 2;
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
