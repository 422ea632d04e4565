/*
 * Holds static helpers for an int-coded enum: validate throws DeserializationException whenever
 * isValid rejects the value, and toKnownValue returns its input unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CtPolicyCompliance  {


    public @interface EnumType {}

    // No value is accepted as valid.
    public static boolean isValid(int value) {
        return false;
    }

    public static void validate(int value) {
        if (!isValid(value))
            throw new DeserializationException("Invalid enum value.");
    }

    @SuppressWarnings("unused")
    public static int toKnownValue(int value) {
        return value;
    }

}
