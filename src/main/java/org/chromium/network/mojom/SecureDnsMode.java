/*
 * Validates a secure DNS mode int: three known values 0 to 2 pass, while 3 or -1 makes validate
 * throw DeserializationException; toValue is the identity.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class SecureDnsMode {
    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 2;
    }

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toValue(int value) {
        return value;
    }

    public @interface EnumType {
    }
}
