/*
 * Range-checks FetchResponseSource ints: validate throws DeserializationException unless isValid
 * accepts 0 through 3, and toValue returns its argument unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class FetchResponseSource {
    public @interface EnumType {
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static boolean isValid(int value) {
        return value >= 0 && value <= 3;
    }

    public static int toValue(int value) {
        return value;
    }
}
