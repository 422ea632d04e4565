/*
 * Range checks for SerialStopBits values: isValid accepts 0 through 2, validate throws
 * DeserializationException otherwise, and toValue returns its argument unchanged.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class SerialStopBits {

    public @interface EnumType {}

    public static void validate(int value) {
        if (!isValid(value))
            throw new DeserializationException("Invalid enum value.");
    }

    public static boolean isValid(int value) {
        return value >= 0 && value <= 2;
    }

    public static int toValue(int value) {
        return value;
    }
}
