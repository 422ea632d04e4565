/*
 * Range checks for an int enum. Values 0 through 3 are known, validate() throws
 * DeserializationException for any other, and toKnownValue() returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class TriggeringEventInfo {

    public static boolean isKnownValue(int i) {
        return i >= 0 && i <= 3;
    }

    public static void validate(int i) {
        if (!isKnownValue(i)) throw new DeserializationException("Invalid enum value.");
    }

    public static int toKnownValue(int i) {
        return i;
    }

    public @interface EnumType {
    }
}
