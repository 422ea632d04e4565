/*
 * Validates an int-backed enum whose accepted range is 0 through 2 inclusive. validate throws
 * DeserializationException for values such as 3 or -1, and toValue returns its input unchanged.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CursorCaptureType  {



    public @interface EnumType {}

    public static int toValue(@EnumType int value) {
        return value;
    }

    public static boolean isValid(int value) {
        return value >= 0 && value <= 2;
    }

    public static void validate(@EnumType int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

};
