/*
 * Static checks for an integer-coded enum. validate turns a failed isKnownValue test into a
 * DeserializationException, and toKnownValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ViewportFit {

    /**
     * Valid values are 0 through 3 inclusive; 4 or -1 makes validate throw.
     */
    public static boolean isKnownValue(int value) {
        return 0 <= value && value <= 3;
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
