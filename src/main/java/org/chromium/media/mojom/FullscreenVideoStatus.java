/*
 * Enum helper with no valid values: validate throws DeserializationException for every int, while
 * getValue returns its input unchanged.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class FullscreenVideoStatus {


  public @interface EnumType {}


    // Every value is rejected.
    public static boolean isValidValue(int value) {
        return false;
    }


    public static int getValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValidValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
