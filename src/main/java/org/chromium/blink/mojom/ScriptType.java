/*
 * Range check for this enum's ints: only 0 and 1 are known, toKnownValue passes values through,
 * and validate throws DeserializationException for others.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ScriptType {
    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 1;
    }

    public static int toKnownValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public @interface EnumType {}
}
