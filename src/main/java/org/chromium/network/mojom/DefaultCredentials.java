/*
 * Checks integers against the enum's accepted range 0 to 1, so 2 or -1 makes checkValid throw
 * DeserializationException. toValue returns its input unchanged.
 */
package org.chromium.network.mojom;

public final class DefaultCredentials {
    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 1;
    }

    public static int toValue(int value) {
        return value;
    }

    public static void checkValid(int value) {
        if (!isValid(value)) {
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    }
}
