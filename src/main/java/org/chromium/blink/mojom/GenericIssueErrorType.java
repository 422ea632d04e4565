/*
 * Checks wire values for the GenericIssueErrorType enum. The range check admits only 0, so
 * validate throws DeserializationException for any other value, and toValue returns its input
 * unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class GenericIssueErrorType {
    public @interface EnumType {
    }

    public static boolean isValid(int value) {
        return value >= 0 && value <= 0;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toValue(int value) {
        return value;
    }
}
