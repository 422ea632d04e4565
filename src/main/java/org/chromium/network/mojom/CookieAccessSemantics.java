/*
 * Range check for a mojo enum that, unlike its neighbours, starts at -1: values -1, 0 and 1 pass,
 * validate throws a DeserializationException otherwise, and toValue returns the input.
 */
package org.chromium.network.mojom;

public final class CookieAccessSemantics {


    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= -1 && value <= 1;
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
