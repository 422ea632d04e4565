/*
 * Checks integer enum values: 0 through 7 pass, toValue returns its input unchanged, and validate
 * throws DeserializationException for others such as 8.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class PortalActivateResult {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 7;
    }

    public static int toValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value))
            throw new DeserializationException("Invalid enum value.");
    }
}
