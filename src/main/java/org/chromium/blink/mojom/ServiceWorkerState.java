/*
 * Checks ints for this enum. isValid accepts 0 through 5, which is six values in all, normalize
 * returns its input unchanged, and validate throws DeserializationException for anything else.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ServiceWorkerState {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return true;
            // A negative number, or 6 and above, falls to this branch and returns false.
            default:
                return false;
        }
    }

    public static int normalize(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
