package org.chromium.media.mojom;

public final class SampleFormat {


    /**
     * Identity.
     */
    public static int toKnownValue(int value) {
        return value;
    }


    // No value is accepted.
    public static boolean isKnownValue(int value) {
        switch(value) {

            default:
                return false;
        }
    }

    /**
     * Because isKnownValue rejects every value, this throws for any input.
     */
    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    }

    public @interface EnumType {}
}
