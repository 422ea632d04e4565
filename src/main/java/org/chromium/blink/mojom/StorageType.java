package org.chromium.blink.mojom;

public final class StorageType {

    /**
     * @param value The value to check.
     * @return whether the value lies within the known range.
     */
    public static boolean isValid(int value) {
        // Known values are 0 through 4 inclusive. A value such as 5 or -1 fails, and validate then
        // throws DeserializationException.
        return value >= 0 && value <= 4;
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
