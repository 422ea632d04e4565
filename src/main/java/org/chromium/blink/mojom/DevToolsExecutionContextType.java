/*
 * Validates DevToolsExecutionContextType values held as plain ints: 0 and 1 are known, validate
 * throws DeserializationException for anything else, and toKnownValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class DevToolsExecutionContextType {
    public @interface EnumType {
    }

    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 1;
    }

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toKnownValue(int value) {
        return value;
    }
}
