/*
 * Range checks for a device type enum: only 0 and 1 are valid, toValue returns its input
 * unchanged, and validate throws DeserializationException for any other value.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class DeviceType {

    public static boolean isValid(int value) {
        return value >= 0 && value <= 1;
    }

    public static int toValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public @interface EnumType {}
}
