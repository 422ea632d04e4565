package org.chromium.payments.mojom;

public final class CreateDigitalGoodsResponseCode {

    public @interface EnumType {
    }

    /**
     * Accepts every int; nothing throws, and a() returns the value unchanged.
     */
    public static void b(int value) {
    }

    public static int a(int value) {
        return value;
    }
}
