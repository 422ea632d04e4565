package org.chromium.media.mojom;

public final class SampleFormat {


    /**
     * Identity.
     */
    public static int b(int value) {
        return value;
    }


    // No value is accepted.
    public static boolean a(int value) {
        switch(value) {

            default:
                return false;
        }
    }

    /**
     * Because a rejects every value, this throws for any input.
     */
    public static void c(int value) {
        if (!a(value)) {
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    }

    public @interface EnumType {}
}
