/*
 * Range check for an enum sent over mojo: 0 and 1 are valid, validate throws
 * DeserializationException for any other value, and toValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class LogoutStatus {

    public @interface  EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 1;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toValue(int mojomEnumValue) {
        return mojomEnumValue;
    }
}
