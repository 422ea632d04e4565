/*
 * Checks integers read from the wire against the known eviction reason range 0 to 4. validate
 * throws DeserializationException for any value outside that range, and toKnownValue returns its
 * input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class RendererEvictionReason {

    public @interface EnumType {
    }

    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 4;
    }

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toKnownValue(int value) {
        return value;
    }
}
