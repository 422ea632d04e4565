/*
 * Range check for policy ints: isValid accepts 0, 1 and 2, validate throws
 * DeserializationException for anything else, and toRawValue returns its input.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class AutoplayPolicy {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 2;
    }

    public static int toRawValue(int innerValue) {
        return innerValue;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
