/*
 * Validates wire ints for resolver type: 0 to 4 inclusive pass, any other value, such as 5 or -1,
 * throws DeserializationException, and toValue returns its input unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ResolverType {
    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 4;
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
