/*
 * Validates raw integers as orientation lock types. Values 0 to 8 are known, toKnownValue returns
 * its argument unchanged, and validate throws DeserializationException otherwise, so a lock
 * request carrying 9 is rejected during decoding.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ScreenOrientationLockType {

    public @interface EnumType {
    }

    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return true;
            default:
                return false;
        }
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
