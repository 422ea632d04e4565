package org.chromium.media.mojom;

public final class ResolutionChangePolicy {


    /**
     * Identity, and b accepts every value without throwing.
     */
    public static int a(int value) {
        return value;
    }

    public static void b(int value) {
    }

    public @interface EnumType {}
}
