/*
 * Enum helpers used during decoding: validate throws DeserializationException whenever isValid
 * rejects a value, and normalize hands any value back unchanged.
 */
package org.chromium.ui.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class EventPointerType {
    public @interface EnumType {}

    public static boolean isValid(int value) {
        return false;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int normalize(int value) {
        return value;
    }
}
