/*
 * Helpers for message type values: getValue returns its input unchanged, and checkValid throws
 * DeserializationException whenever isValid is false, which this isValid returns for every value.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CdmMessageType {

    public static boolean isValid(int value) {
        return false;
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
