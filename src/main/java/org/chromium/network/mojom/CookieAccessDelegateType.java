/*
 * Range check for a mojo enum read from the wire: isValid accepts 0 to 2, validate throws a
 * DeserializationException otherwise, and toValue returns the value as is.
 */
package org.chromium.network.mojom;

public final class CookieAccessDelegateType {


    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 2;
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
