/*
 * Enum checks for a sparse value set: only 0, 1, 2 and 16 are valid, so 3 or 8 make validate throw
 * DeserializationException, and normalize returns the value unchanged.
 */
package org.chromium.ui.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class DragOperation {
    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value == 0 || value == 1 || value == 2 || value == 16;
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
