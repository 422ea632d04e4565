/*
 * Validation helpers for an int-valued enum whose known values are 0 through 8; no named constants
 * are declared.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class FileSystemAccessStatus {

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
        }
        return false;
    }

    public static void validate(int value) {
        // Throws DeserializationException for anything isKnownValue rejects, for example 9 or -1.
        if (!isKnownValue(value))
            throw new DeserializationException("Invalid enum value.");
    }

    public static int toKnownValue(int value) {
        return value;
    }

    public @interface EnumType {}

}
