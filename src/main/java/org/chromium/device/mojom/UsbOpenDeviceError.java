/*
 * Range check for an int-coded enum: validate throws DeserializationException for any value
 * isKnownValue rejects, such as -1 or 3, and toKnownValue returns its input unchanged.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class UsbOpenDeviceError {

    public @interface EnumType {}


    // Known values are the range 0..2.
    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 2;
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
