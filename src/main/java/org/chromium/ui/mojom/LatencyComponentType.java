/*
 * Range check for latency map keys: LatencyInfo.decode calls validate on every key, and any value
 * outside 0 to 11 throws DeserializationException.
 */
package org.chromium.ui.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class LatencyComponentType {
    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 11;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
