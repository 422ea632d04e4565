/*
 * Range check for an int-coded enum; UsbEndpointInfo.decode passes its int at 12 through validate,
 * which throws for 2 or -1, and then through toKnownValue.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class UsbTransferDirection {

    public @interface EnumType {}


    // Known values are the range 0..1.
    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 1;
    }

    public static void validate(int value) {
        if (isKnownValue(value)) {
            return;
        }
        throw new DeserializationException("Invalid enum value.");
    }

    public static int toKnownValue(int value) {
        return value;
    }
}
