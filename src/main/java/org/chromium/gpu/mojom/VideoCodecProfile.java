package org.chromium.gpu.mojom;

public final class VideoCodecProfile {

    public @interface EnumType {}

    // Accepts values from -1 to 36.
    public static boolean a(int value) {
        // The range starts at -1, so -1 is valid and -2 fails. 36 is the highest value accepted.
        return value >= -1 && value <= 36;
    }

    public static int b(int value) {
        // Returns its input unchanged; the range check lives in c.
        return value;
    }

    // Throws if the value is out of range.
    public static void c(int value) {
        if (!a(value))
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
    }

}
