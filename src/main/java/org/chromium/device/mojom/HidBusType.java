/*
 * Holds enum helpers for HidBusType values; normalize returns its input as is.
 */
package org.chromium.device.mojom;

public final class HidBusType {
    public static int normalize(int value) {
        return value;
    }

    // Accepts every value without throwing.
    public static void checkValid(int value) {
    }

    public @interface EnumType {
    }
}
