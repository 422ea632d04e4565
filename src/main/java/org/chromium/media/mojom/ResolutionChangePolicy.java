package org.chromium.media.mojom;

public final class ResolutionChangePolicy {


    /**
     * Identity, and validate accepts every value without throwing.
     */
    public static int toKnownValue(int value) {
        return value;
    }

    public static void validate(int value) {
    }

    public @interface EnumType {}
}
