/*
 * Range check for an int-coded enum; UsbEndpointInfo.decode calls validate, which throws for
 * values such as 4, and then calls toKnownValue, which returns the value unchanged.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class UsbSynchronizationType {

    public @interface EnumType {}


    // Known values are the range 0..3.
    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 3;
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
