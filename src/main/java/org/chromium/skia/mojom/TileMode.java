// A Chromium mojom type that the bindings of this tree use but its sources lack (skia.mojom.TileMode).
// Written in the generated style on the Mojo stand-in library, with the fields its name stands for;
// the bindings only pass it on.

package org.chromium.skia.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class TileMode {
    public @interface EnumType {}

    public static final int CLAMP = 0;
    public static final int REPEAT = 1;
    public static final int MIRROR = 2;
    public static final int DECAL = 3;
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 3;

    private TileMode() {}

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
