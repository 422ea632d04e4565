package org.chromium.gpu.mojom;

/**
* Represents all possible subsampling values under which an image may
* be encoded.
**/
public final class ImageDecodeAcceleratorSubsampling {

    public @interface EnumType {}

    // Accepts values from 0 to 2.
    public static boolean isKnownValue(int value) {
        // Both ends are inclusive, so 0 and 2 pass while -1 and 3 fail.
        return value >= 0 && value <= 2;
    }

    // Throws if the value is out of range.
    public static void validate(int value) {
        // When a decoder calls this, one bad value aborts the whole decode.
        if (!isKnownValue(value))
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
    }

}
