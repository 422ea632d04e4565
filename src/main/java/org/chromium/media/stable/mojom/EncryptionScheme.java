package org.chromium.media.stable.mojom;

/**
 * Known schemes are 0, 1 and 2. Any other value, negatives included, maps to 0.
 */
public final class EncryptionScheme {
    public @interface EnumType {
    }

    // Whether the value lies in the known range.
    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 2;
    }

    // Returns the value if known, otherwise 0.
    public static int toKnownValue(int value) {
        if (isKnownValue(value)) {
            return value;
        }
        return 0;
    }

    public static void validate(int value) {
    }
}
