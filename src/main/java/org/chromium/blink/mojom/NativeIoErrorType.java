/*
 * Checks decoded error-type ints: isValid accepts 0 through 5 inclusive, validate throws
 * DeserializationException for values such as -1 or 6, and value returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class NativeIoErrorType {
    public @interface EnumType {}

    @SuppressWarnings("ResourceType")
    public static boolean isValid(@EnumType int value) {
        return value >= 0 && value <= 5;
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
