/*
 * Checks int codes for pointer lock results: isKnownValue accepts 0 through 8, validate throws on
 * anything else, and toKnownValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class PointerLockResult {


    public @interface EnumType {}

    public static boolean isKnownValue(int value) {
        // The range is inclusive: -1 and 9 fail, while 0 and 8 pass.
        if (!(value >= 0 && value <= 8)) {
            return false;
        }

        return true;
    }

    /**
     * Throws DeserializationException for values that isKnownValue() rejects.
     */
    public static void validate(int value){
        if (!isKnownValue(value))
            throw new DeserializationException("Invalid enum value.");
    }

    public static int toKnownValue(int value) {
        return value;
    }
}
