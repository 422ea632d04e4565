// A Chromium mojom type that the bindings of this tree use but its sources lack (gfx.mojom.OverlayTransform).
// Written in the generated style on the Mojo stand-in library, with the fields its name stands for;
// the bindings only pass it on.

package org.chromium.gfx.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class OverlayTransform {
    public @interface EnumType {}

    public static final int INVALID = 0;
    public static final int NONE = 1;
    public static final int FLIP_HORIZONTAL = 2;
    public static final int FLIP_VERTICAL = 3;
    public static final int ROTATE_CLOCKWISE_90 = 4;
    public static final int ROTATE_CLOCKWISE_180 = 5;
    public static final int ROTATE_CLOCKWISE_270 = 6;
    public static final int FLIP_VERTICAL_ROTATE_CLOCKWISE_90 = 7;
    public static final int FLIP_VERTICAL_ROTATE_CLOCKWISE_270 = 8;
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 8;

    private OverlayTransform() {}

    public static boolean isKnownValue(int value) {
        return value >= MIN_VALUE && value <= MAX_VALUE;
    }

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toKnownValue(int value) {
        return value;
    }
}
