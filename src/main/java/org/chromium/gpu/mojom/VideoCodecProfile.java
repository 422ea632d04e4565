package org.chromium.gpu.mojom;

public final class VideoCodecProfile {

    public @interface EnumType {}

    // Accepts values from -1 to 36.
    public static boolean isKnownValue(int value) {
        // The range starts at -1, so -1 is valid and -2 fails. 36 is the highest value accepted.
        return value >= -1 && value <= 36;
    }

    public static int toKnownValue(int value) {
        // Returns its input unchanged; the range check lives in validate.
        return value;
    }

    // Throws if the value is out of range.
    public static void validate(int value) {
        if (!isKnownValue(value))
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
    }

}
