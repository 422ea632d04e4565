/*
 * Range checks for the posture enum carried in posture messages: values 0 through 2 are valid,
 * toValue returns its input unchanged, and validate throws DeserializationException for anything
 * else.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class DevicePostureType {

    public static boolean isValid(int value) {
        return value >= 0 && value <= 2;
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
