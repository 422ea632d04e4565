package org.chromium.gpu.mojom;

public final class ImageDecodeAcceleratorType {

    public @interface EnumType {}

    // Accepts values from 0 to 2.
    public static boolean isKnownValue(int value) {
        // Both ends are inclusive, so 0 and 2 pass while -1 and 3 fail.
        return value >= 0 && value <= 2;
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
