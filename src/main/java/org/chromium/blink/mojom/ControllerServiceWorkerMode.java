/*
 * Checks mode integers read from messages: 0, 1 and 2 pass, any other value makes validate throw
 * DeserializationException, and toValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ControllerServiceWorkerMode {
    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 2;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toValue(int value) {
        return value;
    }
}
