/*
 * Checks int codes for a two-value Mojo enum: only 0 and 1 pass isValid, toValue returns its input
 * as is, and validate throws DeserializationException on any other code.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class BackgroundSyncType {

    public @interface EnumType {
    }

    public static boolean isValid(int value) {
        return value >= 0 && value <= 1;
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
