/*
 * Checks integer values of a mojo enum accepted from -1 through 39. validate throws
 * DeserializationException outside that range, and value returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class EventType {

    public static boolean isKnownValue(int value) {
        return value >=-1 && value <=39;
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
