/*
 * Range check for Button enum values: -1 through 5 inclusive are valid, validate throws
 * DeserializationException for anything else, and normalize returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class Button {

    public @interface EnumType {
    }

    public static boolean isValid(int value) {
        return value >= -1 && value <= 5;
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
