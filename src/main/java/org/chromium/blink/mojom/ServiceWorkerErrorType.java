/*
 * Range check for error-type ints: isValid accepts 0 through 13 inclusive, validate throws
 * DeserializationException otherwise, and normalize returns the value unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ServiceWorkerErrorType {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 13;
    }

    public static void validate(int value) {
        if (!isValid(value))
            throw new DeserializationException("Invalid enum value.");
    }

    public static int normalize(int value) {
        return value;
    }
}
