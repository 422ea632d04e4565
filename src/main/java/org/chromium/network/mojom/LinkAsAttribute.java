/*
 * Accepts ints 0 to 4 inclusive. LinkHeader.decode() uses validate() to throw
 * DeserializationException on any other value, then calls toInt(), which returns the value
 * unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class LinkAsAttribute {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 4;
    }

    public static int toInt(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
