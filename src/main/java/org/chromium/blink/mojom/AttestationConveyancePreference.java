package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class AttestationConveyancePreference {

    public @interface EnumType {}

    /**
     * Returns true if |value| is a known enum value.
     */
    public static boolean isKnownValue(int value) {
        // Known values form the range 0 to 3, so 4 or -1 is rejected.
        return value >= 0 && value <= 3;
    }

    /**
     * @throws org.chromium.mojo.bindings.DeserializationException if |value| is not a known enum
     * value.
     */
    public static void validate(int value) {
        if (isKnownValue(value)) return;
        throw new DeserializationException("Invalid enum value.");
    }

    /**
     * @return the enum value corresponding to |value|.
     */
    public static int toValue(int value) {
        // Identity mapping, because the int is already the enum value.
        return value;
    }
}
