/*
 * Range check for exclusion reason values: 0 to 3 inclusive pass, and validate throws
 * DeserializationException for anything else, such as -1 or 4.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CookieExclusionReason {

    public @interface EnumType {
    }

    public static boolean isValid(int value) {
        return value >= 0 && value <= 3;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
