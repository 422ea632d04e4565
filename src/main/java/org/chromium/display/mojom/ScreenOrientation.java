/*
 * Checks int-coded enum values from decoded messages: validate throws DeserializationException
 * unless isValid accepts the value, and toValue returns it unchanged.
 */
package org.chromium.display.mojom;

public final class ScreenOrientation {
    public @interface EnumType {
    }
    public static void validate(@EnumType int val) {
        if (!isValid(val)) {
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    }

    public static boolean isValid(@EnumType int val) {
        // Accepts 0 to 4 inclusive.
        return val >= 0 && val <= 4;
    }
    @EnumType
    public static int toValue(@EnumType int val) {
        return val;
    }

}
