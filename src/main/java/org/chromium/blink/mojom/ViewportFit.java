package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ViewportFit {

    /**
     * Valid values are 0 through 3 inclusive; 4 or -1 makes c throw.
     */
    public static boolean a(int value) {
        return 0 <= value && value <= 3;
    }

    public static int b(int value) {
        return value;
    }

    public static void c(int value) {
        if (!a(value))
            throw new DeserializationException("Invalid enum value.");
    }

    public @interface EnumType {}
}
