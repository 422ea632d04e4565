/*
 * Range check for a two-valued enum. isKnownValue gives the test, validate throws on failure for
 * decoders, and toKnownValue returns its argument as is.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class VisibilityState {

    /**
     * Only 0 and 1 are valid; any other value makes validate throw DeserializationException.
     */
    public static boolean isKnownValue(int value) {
        return 0 <= value && value <= 1;
    }

    public static int toKnownValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isKnownValue(value))
            throw new DeserializationException("Invalid enum value.");
    }

    public @interface EnumType {}
}
