/*
 * Validation helpers for an int-coded enum whose valid values are 0 to 3: validate throws
 * DeserializationException for anything outside that range, and normalize returns the value
 * unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class SuddenTerminationDisablerType  {


public @interface  EnumType {}

    // Known values are 0 through 3.
    public static boolean isKnownValue(int value) {
    return value >= 0 && value <= 3;
    }

    @SuppressWarnings("ResourceType")
    public static void validate(int value) {
    if (!isKnownValue(value))
    {
        throw new DeserializationException("Invalid enum value.");
    }
    }

    @SuppressWarnings("ResourceType")
    public static int normalize(int value) {
    return value;
    }

}
