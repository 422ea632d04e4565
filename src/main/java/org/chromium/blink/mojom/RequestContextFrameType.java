/*
 * Checks integers for the RequestContextFrameType mojom enum: 0 through 3 pass, toValue returns
 * its input unchanged, and validate throws DeserializationException otherwise.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class RequestContextFrameType {

    public @interface EnumType {
    }

    public static boolean isValid(int value) {
        return value >= 0 && value <= 3;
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
