package org.chromium.blink.mojom;

public final class SubAppsServiceResult {

    /**
     * @param value The value to check.
     * @return whether the value lies within the known range.
     */
    public static boolean isValid(int value) {
        // Only 0 and 1 are known values. Any other value fails, and validate then throws
        // DeserializationException.
        return value >= 0 && value <= 1;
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
