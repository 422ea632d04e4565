/*
 * Checks decoded resolution-status ints: isValid accepts 0 through 2 inclusive, validate throws
 * DeserializationException for any other value, such as 3, and value returns its argument
 * unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class MixedContentResolutionStatus {
    public @interface EnumType {}

    @SuppressWarnings("ResourceType")
    public static boolean isValid(@EnumType int value) {
        return value >= 0 && value <= 2;
    }

    @SuppressWarnings("ResourceType")
    public static @EnumType int value(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
