/*
 * Range check for a wire enum: isValid accepts 0 through 4 inclusive, validate throws
 * DeserializationException outside that range, and toValue passes values through unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class RequestMode {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 4;
    }

    public static @EnumType int toValue(@EnumType int value) {
        return value;
    }

    public static void validate(@EnumType int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
