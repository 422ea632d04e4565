/*
 * Checks ints against an enum range of 0 through 4.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class DeviceThermalState {
    /**
     * The bounds are inclusive: 0 and 4 pass, while -1 and 5 fail.
     */
    public static boolean isKnownValue(int i) {
        return i >= 0 && i <= 4;
    }

    public static int toKnownValue(int i) {
        return i;
    }

    public static void validate(int i) {
        if (!isKnownValue(i)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public @interface EnumType {
    }
}
