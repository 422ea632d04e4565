/*
 * Range check for landmark type integers: isValid tests the range, validate throws
 * DeserializationException when it fails, and toValue returns its input unchanged.
 */
package org.chromium.shape_detection.mojom;

public final class LandmarkType {

    public @interface EnumType {}

    // Valid landmark type values are 0 through 2.
    public static boolean isValid(int value) {
        return value >= 0 && value <= 2;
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
