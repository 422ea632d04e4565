package org.chromium.media.mojom;

public final class OutputDeviceStatus {
    public @interface EnumType {
    }

    // Returns the value unchanged.
    public static int b(int i) {
        return i;
    }

    // Whether the value is a known enum value; none is accepted.
    public static boolean a(int i) {
        return false;
    }

    /**
     * Since a() accepts nothing, this throws DeserializationException for every value.
     */
    public static void c(int i) {
        if (!a(i)) {
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    }
}
