/*
 * Checks lifecycle-state ints read off the wire: only 0 and 1 pass isValid, validate throws
 * DeserializationException for anything else, and normalize returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ServiceWorkerClientLifecycleState {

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

    public static void validate(int value) {
        if (!isValid(value))
            throw new DeserializationException("Invalid enum value.");
    }

    public static int normalize(int value) {
        return value;
    }
}
