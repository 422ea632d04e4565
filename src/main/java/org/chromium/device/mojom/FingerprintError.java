/*
 * Range checks for fingerprint error codes: values 0 through 8 are valid, toValue returns its
 * input unchanged, and validate throws DeserializationException for anything else.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class FingerprintError {

    public static boolean isValid(int value) {
        return value >= 0 && value <= 8;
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
