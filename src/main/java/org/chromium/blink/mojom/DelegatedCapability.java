/*
 * Validates enum values for this type: only 0, 1 and 2 pass. validate throws
 * DeserializationException for anything else, and toKnownValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class DelegatedCapability {
    public @interface EnumType {}
    public static boolean isValid(int value) {
        return value >= 0 && value <= 2;
    }
    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException(
                    "Invalid enum value.");
        }
    }
    public static int toKnownValue(int value) {
        return value;
    }
}
