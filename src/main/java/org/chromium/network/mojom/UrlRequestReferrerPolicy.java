/*
 * Range check and normalization for referrer-policy ints: isValid accepts 0 to 7 inclusive,
 * validate throws DeserializationException for anything else (e.g. -1 or 8), and normalize returns
 * its input unchanged.
 */
package org.chromium.network.mojom;

/**
 * Referrer policy enum; valid values are 0 through 7.
 */
public final class UrlRequestReferrerPolicy {


    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 7;
    }

    public static void validate(int value) {
        if (!isValid(value))
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
    }

    public static int normalize(int value) {
        return value;
    }

}
