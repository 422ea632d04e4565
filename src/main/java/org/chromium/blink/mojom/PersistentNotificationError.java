/*
 * Range checks for an integer-coded enum: checkValid throws DeserializationException unless
 * isValid accepts the value.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class PersistentNotificationError {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        // Only 0, 1 and 2 pass, so checkValid(3) or checkValid(-1) throws.
        return value >= 0 && value <= 2;
    }

    public static int toValue(int value) {
        return value;
    }

    public static void checkValid(int value) {
        if (!isValid(value))
            throw new DeserializationException(
                    "Invalid enum value.");
    }
}
