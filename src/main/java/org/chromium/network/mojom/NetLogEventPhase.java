/*
 * Enum helpers for event-phase ints, where only 0, 1 and 2 count as known. toKnownValue returns
 * its input unchanged, so an out-of-range value passes through it and only validate rejects it.
 */
package org.chromium.network.mojom;

public final class NetLogEventPhase {


    public @interface EnumType {}

    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 2;
    }

    public static int toKnownValue(int value) {
        return value;
    }

    /**
     * Throws DeserializationException for any value that isKnownValue rejects.
     */
    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    }

}
