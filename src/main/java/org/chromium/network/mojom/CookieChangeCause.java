/*
 * Range check for the cookie change cause enum read from the wire: values 0 through 6 pass,
 * validate throws a DeserializationException otherwise, and toValue returns the value unchanged.
 */
package org.chromium.network.mojom;

/**
 * The reason why a cookie was changed.
 */
public final class CookieChangeCause {


    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 6;
    }

    public static int toValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new org.chromium.mojo.bindings.DeserializationException(
                    "Invalid enum value.");
        }
    }
}
