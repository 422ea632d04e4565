/*
 * Validates raw integers as lock results. Only 0 to 3 are known, toKnownValue returns its input
 * unchanged, and validate throws DeserializationException for anything else, so a decoder rejects
 * that reply.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ScreenOrientationLockResult {

    public @interface EnumType {
    }

    public static boolean isKnownValue(int value) {
        if (value == 0 || value == 1 || value == 2 || value == 3) {
            return true;
        }
        return false;
    }

    public static int toKnownValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
