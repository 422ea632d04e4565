package org.chromium.payments.mojom;

public final class BillingResponseCode {

    public @interface EnumType {
    }

    /**
     * Rejects nothing: every int passes, and toKnownValue() returns it unchanged.
     */
    public static void validate(int value) {
    }

    public static int toKnownValue(int value) {
        return value;
    }
}
