package org.chromium.media.mojom;

public final class MediaStatusState {
    public @interface EnumType {
    }

    // Returns the value unchanged.
    public static int toKnownValue(int i) {
        return i;
    }

    // Whether the value is a known enum value; none is accepted.
    public static boolean isKnownValue(int i) {
        return false;
    }

    /**
     * Since isKnownValue() accepts nothing, this throws DeserializationException for every value.
     */
    public static void validate(int i) {
        if (!isKnownValue(i)) {
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    }
}
