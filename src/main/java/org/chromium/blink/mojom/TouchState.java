/*
 * Range check for touch state values: 0 through 5 inclusive pass, and anything else throws
 * DeserializationException.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class TouchState {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 5;
    }

    /**
     * Returns its argument unchanged.
     */
    public static int getValue(int value) {

        return value;
    }

    public static void checkValid(int value) {
        if (!isValid(value)) throw new DeserializationException("Invalid enum value.");
    }
}
