/*
 * Validates integers decoded for a media-type enum: isValid accepts 0 through 6, validate throws
 * DeserializationException for anything else, and toValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ContextMenuDataMediaType {
    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 6;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toValue(int value) {
        return value;
    }
}
