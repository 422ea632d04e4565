/*
 * Holds static checks for an int enum value: validate throws DeserializationException whenever
 * isValid returns false, and normalize returns its input unchanged.
 */
package org.chromium.cc.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class TouchAction {




    public static boolean isValid(int value) {
        switch (value) {
            default:
                return false;
        }
    }

    public static void validate(int value) {
        if (!isValid(value))
            throw new DeserializationException("Invalid enum value.");
    }

    public static int normalize(int value) {
        return value;
    }

    public @interface EnumType {}

}
