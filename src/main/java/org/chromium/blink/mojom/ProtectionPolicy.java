/*
 * Checks that an int read from the wire is one of the known protection policy values.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ProtectionPolicy {

    public @interface EnumType {
    }

    // Known values are 0 through 3.
    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 3;
    }

    /**
     * Throws DeserializationException for any value outside 0 to 3; for example, 4 and -1 both
     * throw.
     */
    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    /**
     * Returns its input unchanged, so a value that passes validate keeps its number.
     */
    public static int toKnownValue(int value) {
        return value;
    }
}
