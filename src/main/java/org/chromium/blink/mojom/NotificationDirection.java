/*
 * Checks integers received as this enum against the known range and returns them unchanged as
 * plain ints.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class NotificationDirection {

    public @interface EnumType {}

    public static void validate(@EnumType int value) {
        // Out-of-range values fail decoding instead of reaching callers.
        if (!isValid(value)) throw new DeserializationException("Invalid enum value.");
    }

    // Known values run from 0 through 2.
    public static boolean isValid(@EnumType int value) {
        return value >= 0 && value <= 2;
    }

    @EnumType
    public static int toInt(@EnumType int value) {
        return value;
    }
}
