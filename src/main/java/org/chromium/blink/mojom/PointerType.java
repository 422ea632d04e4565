/*
 * Checks int codes for pointer types against three known values: validate throws for any other
 * value, and toKnownValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class PointerType {


    public @interface EnumType {}

    public static boolean isKnownValue(int value) {
        // The known values 1, 2 and 4 are not contiguous, so 3 is rejected even though it lies
        // between them.
        return value == 1
                || value == 2
                || value == 4;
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
