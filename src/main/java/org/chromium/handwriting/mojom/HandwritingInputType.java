/*
 * Range check for an int enum: checkValue accepts 0, 1 or 2 and throws DeserializationException
 * for anything else.
 */
package org.chromium.handwriting.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class HandwritingInputType {

    public @interface EnumType {}

    public static boolean isValidValue(int value) {
        return value >= 0 && value <= 2;
    }

    public static void checkValue(int value) {
        if (!isValidValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
