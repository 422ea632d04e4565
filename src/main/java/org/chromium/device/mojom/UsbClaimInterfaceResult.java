/*
 * Checks int values of the claim-interface result enum: 0, 1 and 2 are known, validate throws
 * DeserializationException for any other value, and toKnownValue returns its argument unchanged.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class UsbClaimInterfaceResult {

    public @interface EnumType {
    }

    public static boolean isKnownValue(int value) {
        if (value == 0 || value == 1 || value == 2) {
            return true;
        }
        return false;
    }

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toKnownValue(int value) {
        return value;
    }
}
