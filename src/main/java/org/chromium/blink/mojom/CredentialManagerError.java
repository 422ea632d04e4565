/*
 * Range check for get's status code, used by CredentialManagerGetResponseParams.decode. isValid
 * accepts 0 to 3, validate throws DeserializationException for other values such as 4, and toValue
 * returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CredentialManagerError {


    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 3;
    }

    public static void validate(int value) {
        if (!isValid(value))
            throw new DeserializationException(
                    "Invalid enum value.");
    }

    public static int toValue(int value) {
        return value;
    }

}
