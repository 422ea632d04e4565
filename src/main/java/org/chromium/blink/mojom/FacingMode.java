/*
 * Defines integer constants for a facing mode, with checks that reject any other int when a
 * message is decoded.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class FacingMode {
    public @interface EnumType {
    }

    public static final int NONE = 0;

    /**
     * Each constant is one more than the one before, so the values run from NONE 0 to RIGHT 4 with
     * no gaps.
     */
    public static final int USER = NONE + 1;

    public static final int ENVIRONMENT = USER + 1;

    public static final int LEFT = ENVIRONMENT + 1;

    public static final int RIGHT = LEFT + 1;

    public static void validate(@EnumType int value) {
        // Throws DeserializationException for any value isValid rejects, such as 5 or -1.
        if (!isValid(value))
            throw new DeserializationException("Invalid enum value.");
    }

    public static boolean isValid(@EnumType int value) {
        switch (value) {
            case NONE:
            case USER:
            case ENVIRONMENT:
            case LEFT:
            case RIGHT:
                return true;
            default:
                return false;
        }
    }

    @SuppressWarnings("unused")
    public static @EnumType int toValue(@EnumType int value) {
        return value;
    }
}
