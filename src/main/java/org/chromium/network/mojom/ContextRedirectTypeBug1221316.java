/*
 * Checks integers read from the wire for a mojo enum: isValid accepts 0 through 4, validate throws
 * a DeserializationException outside that range, and toValue returns its input unchanged.
 */
package org.chromium.network.mojom;

public final class ContextRedirectTypeBug1221316 {


    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 4;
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
