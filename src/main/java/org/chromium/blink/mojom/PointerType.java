package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class PointerType {


    public @interface EnumType {}

    /**
     * Only 1, 2 and 4 are valid; 0, 3 and every other value are rejected.
     */
    public static boolean a(int value) {
        return value == 1
                || value == 2
                || value == 4;
    }

    /**
     * Throws DeserializationException for values that a() rejects.
     */
    public static void c(int value){
        if (!a(value))
            throw new DeserializationException("Invalid enum value.");
    }

    public static int b(int value) {
        return value;
    }
}
