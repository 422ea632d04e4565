// A Chromium mojom type that the bindings of this tree use but its sources lack (gfx.mojom.ContentColorUsage).
// Written in the generated style on the Mojo stand-in library, with the fields its name stands for;
// the bindings only pass it on.

package org.chromium.gfx.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ContentColorUsage {
    public @interface EnumType {}

    public static final int SRGB = 0;
    public static final int WIDE_COLOR_GAMUT = 1;
    public static final int HDR = 2;
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 2;

    private ContentColorUsage() {}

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
