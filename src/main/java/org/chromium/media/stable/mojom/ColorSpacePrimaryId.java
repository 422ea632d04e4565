package org.chromium.media.stable.mojom;

/**
 * Known ids are 0 through 15. Any other value, negatives included, maps to 0.
 */
public final class ColorSpacePrimaryId {
    public @interface EnumType {
    }

    // Whether the value lies in the known range.
    public static boolean a(int value) {
        return value >= 0 && value <= 15;
    }

    // Returns the value if known, otherwise 0.
    public static int b(int value) {
        // An unknown input and a real 0 give the same result.
        if (a(value)) {
            return value;
        }
        return 0;
    }

    public static void c(int value) {
    }
}
