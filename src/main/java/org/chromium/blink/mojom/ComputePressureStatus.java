/*
 * Checks integer codes for ComputePressureStatus. Valid codes are 0, 1 and 2, and validate throws
 * DeserializationException for anything else, such as 3 or -1.
 */
package org.chromium.blink.mojom;

public final class ComputePressureStatus {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 2;
    }

    /**
     * Returns the input unchanged, so an out-of-range code is passed through rather than mapped to
     * another value.
     */
    public static int toKnownValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    }
}
