/*
 * An enum helper: checkKnownValue throws DeserializationException for any value isKnownValue
 * rejects, and normalize returns its input unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ConnectionInfo {

    public static boolean isKnownValue(int value) {
        return false;
    }

    public static int normalize(int value) {
        return value;
    }

    public static void checkKnownValue(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public @interface EnumType {}
}
