/*
 * Range check and identity mapping for an int enum with known values 0 to 2.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class FrameOcclusionState {
    public @interface EnumType {}

    public static boolean isKnownEnumValue(int value) {
        // Inclusive on both ends: 0, 1 and 2 pass; -1 and 3 fail.
        return value >= 0 && value <= 2;
    }

    public static void validate(int value) {
        if (!isKnownEnumValue(value)) {
            // Decoding code calls this to reject an out-of-range value as malformed input.
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toValue(int value) {
        return value;
    }
}
