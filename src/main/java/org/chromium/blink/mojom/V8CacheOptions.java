/*
 * Checks enum values for this type: isValid accepts 0 through 4, validate throws
 * DeserializationException otherwise, and fromValue returns its input as is.
 */
package org.chromium.blink.mojom;

public final class V8CacheOptions {

    public static boolean isValid(int value) {
        return value >= 0 && value <= 4;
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
