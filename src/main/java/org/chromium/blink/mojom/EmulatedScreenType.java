/*
 * Checks integer values of a mojo enum whose accepted range is 0 through 1. validate throws
 * DeserializationException for anything else, and value returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class EmulatedScreenType {

    public static boolean isKnownValue(int value) {
        return value >=0 && value <=1;
    }

    public static void validate(int value) {
        if (isKnownValue(value)) {
            return;
        }

        throw new DeserializationException("Invalid enum value.");
    }

    public static int value(int value) {
        return value;
    }

    public @interface EnumType {}
}
