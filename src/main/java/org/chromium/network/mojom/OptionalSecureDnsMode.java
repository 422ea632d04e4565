/*
 * Validates ints for an enum whose only valid values are 0 to 3. checkValue throws
 * DeserializationException for anything else, such as 4 or -1, and toValue returns its input
 * unchanged without checking it.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class OptionalSecureDnsMode {

    public static boolean isValidValue(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
                return true;
            default:
                return false;
        }
    }

    public static int toValue(int value) {
        return value;
    }

    public static void checkValue(int value) {
        if (!isValidValue(value))
            throw new DeserializationException("Invalid enum value.");
    }

    public @interface EnumType {}
}
