/*
 * Checks int values of the FindMatchUpdateType enum, of which 0 and 1 are the only known ones.
 * toKnownValue returns any input unchanged, unknown values included, so only validate or
 * isKnownValue can reject one.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class FindMatchUpdateType {
    /**
     * Throws DeserializationException unless isKnownValue accepts the value. Only 0 and 1 are valid.
     */
    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
                return true;
            default:
                return false;
        }
    }

    public static int toKnownValue(int value) {
        return value;
    }

    public @interface EnumType {
    }
}
