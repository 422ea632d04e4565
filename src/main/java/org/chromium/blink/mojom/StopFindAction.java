/*
 * Accepts only the integers 0 to 2 as valid values; checkValid throws DeserializationException for
 * anything else.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class StopFindAction {
    public @interface EnumType {
    }

    public static boolean isValid(int i) {
        return i >= 0 && i <= 2;
    }

    public static int toValue(int i) {
        // Identity mapping: the wire integer is used as the value unchanged.
        return i;
    }

    public static void checkValid(int i) {
        if (!isValid(i)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
