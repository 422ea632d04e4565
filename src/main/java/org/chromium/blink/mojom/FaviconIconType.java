/*
 * Defines integer constants for a favicon's kind, with checks that reject unknown values during
 * decoding.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class FaviconIconType {
    public @interface EnumType {
    }

    public static final int INVALID = 0;

    /**
     * The values run INVALID 0, FAVICON 1, TOUCH_ICON 2 and TOUCH_PRECOMPOSED_ICON 3. isValid
     * accepts INVALID like any other constant.
     */
    public static final int FAVICON = INVALID + 1;

    public static final int TOUCH_ICON = FAVICON + 1;

    public static final int TOUCH_PRECOMPOSED_ICON = TOUCH_ICON + 1;

    public static void validate(@EnumType int value) {
        if (!isValid(value))
            throw new DeserializationException("Invalid enum value.");
    }

    public static boolean isValid(@EnumType int value) {
        switch (value) {
            case INVALID:
            case FAVICON:
            case TOUCH_ICON:
            case TOUCH_PRECOMPOSED_ICON:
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
