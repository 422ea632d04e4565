/*
 * Range check for an int-coded enum: 0 through 13 pass, and validate() throws
 * DeserializationException for anything else.
 */
package org.chromium.media.mojom;

public final class MediaUrlScheme {
    public @interface EnumType {
    }

    /**
     * Returns its argument unchanged; unknown values are not mapped.
     */
    public static int toKnownValue(int i) {
        return i;
    }

    // Whether the value is a known enum value.
    public static boolean isKnownValue(int i) {
        // Both ends are inclusive: 0 and 13 pass, while -1 and 14 fail.
        return i >= 0 && i <= 13;
    }

    public static void validate(int i) {
        if (!isKnownValue(i)) {
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    }
}
