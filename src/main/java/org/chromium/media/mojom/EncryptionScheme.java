/*
 * Holds checks for an integer enum value: validate raises DeserializationException whenever
 * isValid rejects the value, and normalize returns its input unchanged.
 */
package org.chromium.media.mojom;

public final class EncryptionScheme {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        switch (value) {
            default:
                return false;
        }
    }

    public static int normalize(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value))
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
    }

};
