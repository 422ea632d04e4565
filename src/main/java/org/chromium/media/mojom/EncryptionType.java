/*
 * Validates integer values of an enum: isValid accepts 0 through 3, validate throws
 * DeserializationException outside that range, and normalize returns the value unchanged.
 */
package org.chromium.media.mojom;

public final class EncryptionType {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 3;
    }

    public static int normalize(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value))
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
    }

};
