/*
 * Range checks for key status values: 0 through 6 are valid, and checkValid throws
 * DeserializationException for anything else, such as 7 or -1.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CdmKeyStatus {

    public static boolean isValid(int value) {
        return value >= 0 && value <= 6;
    }

    public static int getValue(int value) {
        return value;
    }

    public static void checkValid(int value) {
        if (!isValid(value))
            throw new DeserializationException("Invalid enum value.");
    }

    public @interface EnumType {}

}
