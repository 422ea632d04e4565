package org.chromium.media.stable.mojom;

/**
 * Known ids are 0 through 15. Any other value, negatives included, maps to 0.
 */
public final class ColorSpacePrimaryId {
    public @interface EnumType {
    }

    // Whether the value lies in the known range.
    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 15;
    }

    // Returns the value if known, otherwise 0.
    public static int toKnownValue(int value) {
        // An unknown input and a real 0 give the same result.
        if (isKnownValue(value)) {
            return value;
        }
        return 0;
    }

    public static void validate(int value) {
    }
}
