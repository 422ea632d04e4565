/*
 * Range check for an int-coded enum; UsbEndpointInfo.decode calls validate on its int at 28,
 * throwing for values such as 6, and then toKnownValue, which returns the value unchanged.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class UsbUsageType {

    public @interface EnumType {}


    // Known values are the range 0..5.
    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 5;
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
