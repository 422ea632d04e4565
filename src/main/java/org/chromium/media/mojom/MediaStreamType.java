package org.chromium.media.mojom;

public final class MediaStreamType {
    public @interface EnumType {
    }

    // Returns the value unchanged.
    public static int b(int i) {
        return i;
    }

    // Whether the value is a known enum value.
    public static boolean a(int i) {
        return i >= 0 && i <= 6;
    }

    /**
     * Throws DeserializationException outside 0..6; for example, 7 or -1 is rejected.
     */
    public static void c(int i) {
        if (!a(i)) {
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    }
}
