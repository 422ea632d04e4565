/*
 * Range check for get's mediation argument, used by CredentialManagerGetParams.decode. isValid
 * accepts 0, 1 or 2; validate throws DeserializationException for anything else, such as -1 or 3;
 * and toValue passes the value through unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CredentialMediationRequirement {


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
