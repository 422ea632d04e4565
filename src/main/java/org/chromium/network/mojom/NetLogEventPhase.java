package org.chromium.network.mojom;

public final class NetLogEventPhase {


    public @interface EnumType {}

    /**
     * Valid values are 0 through 2 inclusive. Negative values fail.
     */
    public static boolean a(int value) {
        return value >= 0 && value <= 2;
    }

    public static int b(int value) {
        return value;
    }

    /**
     * Throws DeserializationException for any value that a rejects.
     */
    public static void c(int value) {
        if (!a(value)) {
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    }

}
