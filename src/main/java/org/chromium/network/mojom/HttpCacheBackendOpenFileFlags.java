/*
 * Checks ints against a fixed set of six flag values. validate() wraps isValid() and throws on
 * failure, and toInt() returns its argument unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class HttpCacheBackendOpenFileFlags {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        // Only these values are defined for this enum.
        switch (value) {
            case 33:
            case 66:
            case 32840:
            case 32865:
            case 32866:
            case 557089:
                return true;
            // Any other int, including 0 and negative values, is rejected.
            default:
                return false;
        }
    }

    public static int toInt(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
