/*
 * Range checks for an int enum with known values 0, 1 and 2. validate() throws
 * DeserializationException outside them, and toKnownValue() passes the value through unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class TwaQualityEnforcementViolationType {

    public static boolean isKnownValue(int i) {
        return i >= 0 && i <= 2;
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
