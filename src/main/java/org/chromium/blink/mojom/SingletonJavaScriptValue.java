/*
 * Range check for a mojo enum whose valid values are 0 and 1. validate throws
 * DeserializationException outside that range, and toValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

public final class SingletonJavaScriptValue {

    public @interface EnumType {
    }

    public static boolean isValid(int value) {
        return value >= 0 && value <= 1;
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
