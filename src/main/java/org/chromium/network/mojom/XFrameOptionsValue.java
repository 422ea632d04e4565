package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class XFrameOptionsValue {

    public @interface EnumType {
    }

    /**
     * Valid values are 0 to 5 inclusive; c() throws DeserializationException outside that range.
     */
    public static boolean a(int value) {
        return value >= 0 && value <= 5;
    }

    public static void c(int value) {
        if (!a(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int b(int value) {
        return value;
    }
}
