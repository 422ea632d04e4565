/*
 * Range check for attachment values: isValid accepts 0 through 2, validate throws
 * DeserializationException on anything else, such as 3 or -1, and toInt returns its input.
 */
package org.chromium.blink.mojom;

public final class AuthenticatorAttachment {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 2;
    }

    public static void validate(int value) {
        if (!isValid(value))
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
    }

    public static int toInt(int value) {
        return value;
    }
}
