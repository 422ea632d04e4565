/*
 * Checks int state codes, where only 0 and 1 are known. The observer's state params call validate
 * and then decode on their state field.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class MediaStreamStateChange {

    public @interface EnumType {}

    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
                return true;
        }
        return false;
    }

    public static void validate(int value) {
        if (!isKnownValue(value))
            throw new DeserializationException("Invalid enum value.");
    }

    /**
     * Identity mapping; all the checking is in validate.
     */
    public static int decode(int value) {
        return value;
    }
}
