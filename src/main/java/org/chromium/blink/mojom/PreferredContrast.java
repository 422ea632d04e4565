/*
 * Range check for an integer-coded enum with valid values 0 through 3. checkValid throws
 * DeserializationException for anything else, such as -1 or 4, and toValue returns its input
 * unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class PreferredContrast {

    public static boolean isValid(int value) {

        return value >= 0 && value <= 3;

    }

    public static void checkValid(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toValue(int value) {
        return value;
    }

    public @interface EnumType {
    }

}
