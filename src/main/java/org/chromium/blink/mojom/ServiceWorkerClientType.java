/*
 * Range check for client-type ints: isValid accepts 0 through 3 inclusive, validate throws
 * DeserializationException outside that, and normalize passes values through.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ServiceWorkerClientType {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 3;
    }

    public static void validate(int value) {
        if (!isValid(value))
            throw new DeserializationException("Invalid enum value.");
    }

    public static int normalize(int value) {
        return value;
    }
}
