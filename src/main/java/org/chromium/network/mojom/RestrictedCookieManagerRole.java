/*
 * Checks a role int read from the wire: only 0 and 1 are known, any other value makes validate
 * throw DeserializationException, and toValue passes the value through unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class RestrictedCookieManagerRole {
    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 1;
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
