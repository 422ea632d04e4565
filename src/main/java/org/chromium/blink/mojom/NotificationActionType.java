package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class NotificationActionType {

    public @interface EnumType {
    }

    /**
     * Valid values are 0 and 1; c() throws for anything else.
     */
    public static boolean a(int value) {
        return value >= 0 && value <= 1;
    }

    public static void c(int value) {
        if (a(value)) {
            return;
        }
        throw new DeserializationException("Invalid enum value.");
    }

    /**
     * Identity mapping: the stored value equals the wire value.
     */
    public static int b(int value) {
        return value;
    }
}
