/*
 * Validates an int-backed enum whose accepted values are 0 and 1. toValue returns its argument
 * unchanged, and validate throws DeserializationException for anything else, such as 2 or -1.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CopyMode  {



    public @interface EnumType {}

    public static int toValue(@EnumType int value) {
        return value;
    }

    public static boolean isValid(int value) {
        if (value < 0 || value > 1) {
            return false;
        }
        return true;
    }

    public static void validate(@EnumType int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

};
