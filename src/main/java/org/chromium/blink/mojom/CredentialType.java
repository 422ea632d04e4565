/*
 * Range check for CredentialInfo.type, called from CredentialInfo.decode. Values 0 to 2 pass,
 * while any other value makes validate throw DeserializationException and fail the decode. toValue
 * returns its argument as is.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CredentialType {


    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 2;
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
