/*
 * Checks enum ints for this type: isValid accepts 0 through 15, validate throws
 * DeserializationException outside that range, and fromValue returns its argument unchanged.
 */
package org.chromium.blink.mojom;

public final class UserActivationNotificationType {

    public static boolean isValid(int value) {
        return value >= 0 && value <= 15;
    }

    public static int fromValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    }

    public @interface EnumType {}
}
