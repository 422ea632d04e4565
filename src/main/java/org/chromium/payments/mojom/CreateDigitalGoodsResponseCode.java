package org.chromium.payments.mojom;

public final class CreateDigitalGoodsResponseCode {

    public @interface EnumType {
    }

    /**
     * Accepts every int; nothing throws, and toKnownValue() returns the value unchanged.
     */
    public static void validate(int value) {
    }

    public static int toKnownValue(int value) {
        return value;
    }
}
