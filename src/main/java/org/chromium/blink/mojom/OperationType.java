/*
 * Checks enum values read from messages. Only 0, 1 and 2 are known, and validate throws
 * DeserializationException for anything else. toKnownValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class OperationType {
    public static boolean isKnownValue(int value) {
        return 0 <= value && value <= 2;
    }

    public static int toKnownValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public @interface EnumType {
    }
}
