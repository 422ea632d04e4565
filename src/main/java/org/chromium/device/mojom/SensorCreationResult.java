/*
 * Validation helpers for an int-coded enum: only 0, 1 and 2 count as known, validate throws
 * DeserializationException for any other value, and toKnownValue returns its input unchanged.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class SensorCreationResult {

    public @interface EnumType {}

    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
                return true;
            default:
                return false;
        }
    }

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static  int toKnownValue(int value) {
        return value;
    }
}
