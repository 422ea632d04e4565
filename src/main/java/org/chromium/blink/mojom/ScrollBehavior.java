/*
 * Range check for this enum's ints: 0 to 2 pass, toKnownValue returns the value unchanged, and
 * validate throws DeserializationException otherwise.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ScrollBehavior {
    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 2;
    }

    public static int toKnownValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public @interface EnumType {}
}
