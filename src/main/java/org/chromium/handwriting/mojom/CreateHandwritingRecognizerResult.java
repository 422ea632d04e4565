/*
 * Validates int values of a result enum: values 0 through 2 pass, fromInt returns its input
 * unchanged, and checkValue throws DeserializationException for anything else.
 */
package org.chromium.handwriting.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CreateHandwritingRecognizerResult {

    public @interface EnumType {}

    public static boolean isValidValue(int value) {
        return value >= 0 && value <= 2;
    }

    public static int fromInt(int value) {
        return value;
    }

    public static void checkValue(int value) {
        if (!isValidValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
