/*
 * Checks int values for this enum, where 0 is the only valid value; validate throws
 * DeserializationException for anything else, and normalize returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class PublicKeyCredentialType {

    public static boolean isValid(int value) {
        switch (value) {
            case 0:
                return true;
        }
        return false;
    }

    public static int normalize(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException(
                    "Invalid enum value.");
        }
    }

    public @interface EnumType {}
}
