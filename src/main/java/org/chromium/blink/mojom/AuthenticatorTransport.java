/*
 * Range check for transport values: isValid accepts 0 through 4, validate throws
 * DeserializationException for 5 or any negative value, and toInt returns its input unchanged.
 */
package org.chromium.blink.mojom;

public final class AuthenticatorTransport {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 4;
    }

    public static void validate(int value) {
        if (!isValid(value))
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
    }

    public static int toInt(int value) {
        return value;
    }
}
