/*
 * Range check for barcode format integers, used by the decoders of options and formats replies;
 * validate turns a failure into DeserializationException, and toValue returns its input unchanged.
 */
package org.chromium.shape_detection.mojom;

public final class BarcodeFormat {

    public @interface EnumType {}

    // Valid barcode format values are 0 through 13.
    public static boolean isValid(int value) {
        return value >= 0 && value <= 13;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    }

    public static int toValue(int value) {
        return value;
    }
}
