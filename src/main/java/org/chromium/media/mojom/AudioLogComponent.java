/*
 * Checks wire values for AudioLogComponent: only 0 through 2 are valid. toValue returns the value
 * unchanged, and validate throws DeserializationException otherwise.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class AudioLogComponent {


    public @interface EnumType {}


    public static boolean isValidValue(int value) {
        return value >= 0 && value <= 2;
    }


    public static int toValue(int value) {
        return value;
    }


    public static void validate(int value) {
        if (!isValidValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
