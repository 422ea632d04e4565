/*
 * Checks the integer values used as code cache types: only 0 and 1 are valid, and validate turns
 * any other value into a DeserializationException.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CodeCacheType {
    public @interface EnumType {}

    public static boolean isValid(int value) {
        switch (value) {
            case 0:
            case 1:
                return true;
        }
        return false;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    }

    @EnumType
    public static int asValue(@EnumType int value) {
        return value;
    }
}
