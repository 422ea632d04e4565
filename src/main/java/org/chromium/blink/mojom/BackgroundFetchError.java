/*
 * Range check for BackgroundFetchError ints: values 0 through 8 pass, validate throws
 * DeserializationException on anything else, and toRawValue returns its input.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class BackgroundFetchError {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 8;
    }

    public static int toRawValue(int innerValue) {
        return innerValue;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
