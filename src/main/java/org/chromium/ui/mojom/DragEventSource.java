/*
 * Enum checks for a two-valued type: only 0 and 1 pass isValid, validate throws
 * DeserializationException for any other value, and normalize returns its input unchanged.
 */
package org.chromium.ui.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class DragEventSource {
    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 1;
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
