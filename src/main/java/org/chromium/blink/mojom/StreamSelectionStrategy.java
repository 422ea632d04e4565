package org.chromium.blink.mojom;

public final class StreamSelectionStrategy {

    /**
     * @param value The value to check.
     * @return whether the value lies within the known range.
     */
    public static boolean isValid(int value) {
        // Known values are 0, 1 and 2. Any other value fails, and validate then throws
        // DeserializationException.
        return value >= 0 && value <= 2;
    }

    /**
     * @throws org.chromium.mojo.bindings.DeserializationException if value doesn't map to a valid enum
     * constant.
     */
    public static void validate(int value) {
        if (!isValid(value)) {
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    }

    /**
     * @return {@code value} unchanged.
     */
    public static int normalize(int value) {
        return value;
    }
    public @interface EnumType {}
}
