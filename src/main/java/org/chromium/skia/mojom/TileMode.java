// Stand-in for a Chromium mojom type that this tree's bindings use but its sources lack
// (skia.mojom.TileMode); written from its callers' use, in the generated style, on the Mojo stand-in library.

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
