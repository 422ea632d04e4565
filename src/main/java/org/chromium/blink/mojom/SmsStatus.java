/*
 * Range check for a mojo enum whose valid values are 0 through 5. validate throws
 * DeserializationException for anything else, and toValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

public final class SmsStatus {

    public @interface EnumType {
    }

    public static boolean isValid(int value) {
        return value >= 0 && value <= 5;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    }

    public static int toValue(int value) {
        return value;
    }
}
