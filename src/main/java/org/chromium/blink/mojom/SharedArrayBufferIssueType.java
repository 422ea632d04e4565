/*
 * Checks int values for SharedArrayBufferIssueType. Only 0 and 1 pass isValid, validate throws
 * DeserializationException for any other value, and normalize returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class SharedArrayBufferIssueType {

    public @interface EnumType {}

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static boolean isValid(int value) {
        return value >= 0 && value <= 1;
    }

    public static int normalize(int value) {
        return value;
    }

}
