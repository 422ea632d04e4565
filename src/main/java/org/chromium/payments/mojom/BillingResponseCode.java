package org.chromium.payments.mojom;

public final class BillingResponseCode {

    public @interface EnumType {
    }

    /**
     * Rejects nothing: every int passes, and a() returns it unchanged.
     */
    public static void b(int value) {
    }

    public static int a(int value) {
        return value;
    }
}
