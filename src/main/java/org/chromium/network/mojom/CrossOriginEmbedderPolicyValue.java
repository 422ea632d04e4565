/*
 * Checks raw integers against the Cross-Origin-Embedder-Policy enum range of 0 through 2, for use
 * while decoding, and throws DeserializationException outside it.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Possible values for Cross-Origin-Embedder-Policy.
 */
public final class CrossOriginEmbedderPolicyValue {
    public @interface EnumType {
    }

    public static boolean isValid(int value) {
        // For example, 2 passes, while -1 or 3 fails.
        return value >= 0 && value <= 2;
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
