/*
 * Checks the integer creation context type read from a message: only 0 and 1 pass, any other value
 * throws DeserializationException, and normalizeValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class SharedWorkerCreationContextType {

    public @interface EnumType {
    }

    public static boolean isValid(int i) {
        return i >= 0 && i <= 1;
    }

    public static void validate(int i) {
        if (!isValid(i)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int normalizeValue(int i) {
        return i;
    }
}
