/*
 * Validates CdmSessionClosedReason values: isValid accepts 0 through 4, ofValue returns its input
 * unchanged, and checkValid throws DeserializationException for anything else, such as 5 or -1.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CdmSessionClosedReason {
    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 4;
    }

    public static int ofValue(int value) {
        return value;
    }

    public static void checkValid(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
