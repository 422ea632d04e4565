/*
 * Checks int values of the SerialReceiveError enum: validate throws DeserializationException when
 * isValid rejects a value, and toValue returns its argument unchanged.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class SerialReceiveError {

    public @interface EnumType {}

    public static void validate(int value) {
        if (!isValid(value))
            throw new DeserializationException("Invalid enum value.");
    }

    // Valid values are 0 through 8.
    public static boolean isValid(int value) {
        return value >= 0 && value <= 8;
    }

    public static int toValue(int value) {
        return value;
    }
}
