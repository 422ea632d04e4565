/*
 * Range check for an integer-coded enum with valid values 0 and 1. PrerenderAttributes.decode
 * calls checkValid, which throws DeserializationException for other values, and toValue returns
 * its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class PrerenderTriggerType {

    public static boolean isValid(int value) {

        return value >= 0 && value <= 1;

    }

    public static void checkValid(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toValue(int value) {
        return value;
    }

    public @interface EnumType {
    }

}
