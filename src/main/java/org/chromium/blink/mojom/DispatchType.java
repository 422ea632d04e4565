/*
 * Checks ints against an enum range of 0 through 3, and validate throws DeserializationException
 * for anything outside it.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class DispatchType {
    public static boolean isKnownValue(int i) {
        return i >= 0 && i <= 3;
    }

    /**
     * Known values map to themselves, so no remapping happens.
     */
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
