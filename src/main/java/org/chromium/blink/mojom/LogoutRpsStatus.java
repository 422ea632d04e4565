/*
 * Range check for an enum sent over mojo: values 0 to 2 are valid, validate throws
 * DeserializationException for any other value, and toValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class LogoutRpsStatus {

    public @interface  EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 2;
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
