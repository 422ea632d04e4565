/*
 * Validates ints for an enum whose only valid values are 0, 1 and 2. checkValue throws
 * DeserializationException for any other value, such as 3, and toValue passes its input through
 * unchanged and unchecked.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class OriginAgentClusterValue {

    public static boolean isValidValue(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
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
