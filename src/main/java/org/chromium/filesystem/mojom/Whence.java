/*
 * Range-checks whence ints: isValid accepts only 0, 1 and 2, validate throws
 * DeserializationException for anything else such as -1 or 3, and toValue is identity.
 */
package org.chromium.filesystem.mojom;

/**
 * Possible values for the whence argument of File seek.
 */
public final class Whence {
    public @interface EnumType {
    }
    public static void validate(@EnumType int val) {
        if (!isValid(val)) {
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    }

    public static boolean isValid(@EnumType int val) {
        return val >= 0 && val <= 2;
    }
    @EnumType
    public static int toValue(@EnumType int val) {
        return val;
    }

}
