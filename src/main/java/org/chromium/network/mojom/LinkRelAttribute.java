/*
 * Accepts ints 0 to 2 inclusive and rejects all others. LinkHeader.decode() calls validate(),
 * which throws DeserializationException on failure, and then toInt(), which returns its argument.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class LinkRelAttribute {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 2;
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
