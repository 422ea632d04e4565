/*
 * Checks ints against this enum's accepted range of 0 to 16. isValid accepts exactly those 17
 * values, normalize returns its input unchanged, and validate throws DeserializationException with
 * the message "Invalid enum value." for anything else.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ServiceWorkerResponseError {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                return true;
            default:
                return false;
        }
    }

    public static int normalize(int value) {
        // No value is remapped here: for example, 20 comes back as 20 even though isValid rejects
        // it.
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
