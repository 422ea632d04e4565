/*
 * Checks purpose integers read from messages: isValid accepts only 0, validate throws
 * DeserializationException for any other value, and toValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ControllerServiceWorkerPurpose {
    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 0;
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
