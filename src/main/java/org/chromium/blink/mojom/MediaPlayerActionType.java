/*
 * Validates action-type integers for MediaPlayerAction: isValid accepts only 0 through 4, validate
 * turns any other value into a DeserializationException, and toInt returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class MediaPlayerActionType {
    public @interface EnumType {}

    public static void validate(@EnumType int value) {
        if (!isValid(value))
            throw new DeserializationException("Invalid enum value.");
    }

    public static boolean isValid(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            return true;
        }
        return false;
    }

    public static @EnumType int toInt(@EnumType int value) {
        return value;
    }

}
