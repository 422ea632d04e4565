/*
 * Checks int values of the control-transfer type enum: 0 through 3 are known, validate throws
 * DeserializationException otherwise, and UsbControlTransferParams.decode relies on that throw.
 * toKnownValue returns the value unchanged.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class UsbControlTransferType {

    public @interface EnumType {
    }

    public static boolean isKnownValue(int value) {
        if (value == 0 || value == 1 || value == 2 || value == 3) {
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
