/*
 * Checks ints against the result range of 0 to 24 inclusive and throws DeserializationException
 * for any other value.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class FederatedAuthRequestResult {
    public @interface EnumType {
    }

    public static void validate(@EnumType int value) {
        if (!isValid(value))
            throw new DeserializationException("Invalid enum value.");
    }

    public static boolean isValid(@EnumType int value) {
        // A plain range check with no named constants: 0 and 24 pass, while -1 and 25 fail.
        return value >= 0 && value <= 24;
    }

    @SuppressWarnings("unused")
    public static @EnumType int toValue(@EnumType int value) {
        return value;
    }
}
