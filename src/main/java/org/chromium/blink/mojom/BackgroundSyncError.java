/*
 * Checks int codes for a Mojo enum: 0 through 5 pass isValid, toValue returns its input unchanged,
 * and validate throws DeserializationException for anything else, such as 6 or -1.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class BackgroundSyncError {

    public @interface EnumType {
    }

    public static boolean isValid(int value) {
        return value >= 0 && value <= 5;
    }

    public static int toValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
