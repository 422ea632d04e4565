/*
 * Enum helper for CdmSessionType: ofValue returns its argument as it is, and checkValid throws
 * DeserializationException whenever isValid returns false for the value.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CdmSessionType {
    public @interface EnumType {}

    public static boolean isValid(int value) {
        switch (value) {
            default:
                return false;
        }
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
