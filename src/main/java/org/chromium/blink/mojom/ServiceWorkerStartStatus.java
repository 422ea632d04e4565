/*
 * Checks ints for this enum. Only 0 and 1 pass isValid, normalize returns its input unchanged, and
 * validate throws DeserializationException for any other value, such as 2 or -1.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ServiceWorkerStartStatus {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        switch (value) {
            case 0:
            case 1:
                return true;
            default:
                return false;
        }
    }

    public static int normalize(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
