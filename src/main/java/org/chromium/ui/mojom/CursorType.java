/*
 * Range checks for cursor type values read by Cursor.decode: -1 through 53 pass, any other value
 * such as 54 makes validate throw DeserializationException, and normalize returns the value
 * unchanged.
 */
package org.chromium.ui.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CursorType {
    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= -1 && value <= 53;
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
