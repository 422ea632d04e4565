/*
 * Checks integer values for an enum whose only known values are 0 and 1: validate throws
 * DeserializationException for any other value, and toKnownValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ObservedFeatureType {
    public @interface EnumType {}
    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
                return true;
        }
        return false;
    }
    public static void validate(int value) {
        if (isKnownValue(value)) return;
        throw new DeserializationException("Invalid enum value.");
    }
    public static int toKnownValue(int value) {
        return value;
    }
}
