/*
 * Checks raw integers against the Cross-Origin-Opener-Policy enum range of 0 through 4 and throws
 * DeserializationException outside it; toRaw returns its input unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Possible values for Cross-Origin-Opener-Policy.
 */
public final class CrossOriginOpenerPolicyValue {
    public @interface EnumType {
    }

    public static boolean isValid(int value) {
        return value >= 0 && value <= 4;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toRaw(int value) {
        return value;
    }
}
