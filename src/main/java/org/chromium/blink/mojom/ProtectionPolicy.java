package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ProtectionPolicy {

    public @interface EnumType {
    }

    // Known values are 0 through 3.
    public static boolean a(int value) {
        return value >= 0 && value <= 3;
    }

    /**
     * Throws for anything outside 0 to 3, which rejects the whole message being decoded.
     */
    public static void c(int value) {
        if (!a(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    /**
     * Values pass through unchanged.
     */
    public static int b(int value) {
        return value;
    }
}
