/*
 * Holds the enum checks for a codec field: validate throws DeserializationException whenever
 * isValid rejects a value, and normalize returns its input unchanged.
 */
package org.chromium.media.mojom;

public final class AudioCodec {
    public @interface EnumType {}

    // No value is accepted as valid.
    public static boolean isValid(int value) {
        return false;
    }
    
    public static int normalize(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    }
}
