/*
 * Validation helpers for an enum whose only known wire values are 0 and 1.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class NavigationBlockedReason {

    public @interface EnumType {}

    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
                return true;
        }
        return false;
    }

    /**
     * Returns the value unchanged; unknown values are not mapped to anything.
     */
    public static int toKnownValue(int value) {
        return value;
    }

    /**
     * Throws DeserializationException for any value but 0 or 1, for example 2.
     */
    public static void validate(int value) {
        if (isKnownValue(value)) {
            return;
        }
        throw new DeserializationException("Invalid enum value.");
    }
}
