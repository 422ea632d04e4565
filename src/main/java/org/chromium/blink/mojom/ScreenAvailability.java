/*
 * Checks ints read as this enum: values 0 through 4 pass, toKnownValue returns its argument
 * unchanged, and validate throws for anything outside that range, such as 5 or -1.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ScreenAvailability {
    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 4;
    }

    public static int toKnownValue(int value) {
        return value;
    }

    /**
     * Throws DeserializationException for anything isKnownValue() rejects.
     */
    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public @interface EnumType {}
}
