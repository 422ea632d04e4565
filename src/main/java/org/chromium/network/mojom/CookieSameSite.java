/*
 * Checks integers read for a SameSite value: 0, 1, 2 and also -1 pass isKnownValue, any other
 * value makes validate throw DeserializationException, and toInt hands the value back as is.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * SameSite attribute of a cookie.
 */
public final class CookieSameSite {

    public @interface EnumType {}

    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case -1:
                return true;
        }
        return false;
    }

    public static void validate(int value) {
        if (isKnownValue(value)) {
            return;
        }

        throw new DeserializationException("Invalid enum value.");
    }

    public static int toInt(int value) {
        return value;
    }
}
