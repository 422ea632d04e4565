/*
 * Lists the accepted BackgroundFetchResult codes, 0 to 2. isKnownValue tests an int against them,
 * validate throws DeserializationException for any other value, and toRawValue returns its input
 * unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class BackgroundFetchResult {

    public @interface EnumType {}

    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
                return true;
        }
        return false;
    }

    public static void validate(int value) {
        if (!isKnownValue(value))
            throw new DeserializationException("Invalid enum value.");
    }

    public static int toRawValue(int value) {
        return value;
    }
}
