/*
 * Validates integer codes for a compositor frame sink type: only 0 through 3 are known, checkValid
 * throws for anything else, and fromValue returns its input unchanged.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CompositorFrameSinkType {

    public @interface EnumType {}

    public static boolean isKnownValue(int value) {
        return 0 <= value && value <= 3;
    }
    public static int fromValue(int value) {
        return value;
    }
    public static void checkValid(int value) {
        if (isKnownValue(value)) {
            return;
        }
        throw new DeserializationException("Invalid enum value.");
    }
}
