/*
 * Range checks for permission name values: 0 through 22 inclusive are accepted, validate throws
 * DeserializationException for anything else, and normalize returns its input as is.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class PermissionName {

    public @interface EnumType {}

    public static final int MIN_VALUE = 0;

    public static final int MAX_VALUE = 22;

    public static boolean isValid(int value) {
        return value >= MIN_VALUE && value <= MAX_VALUE;
    }

    public static void validate(@EnumType int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int normalize(@EnumType int value) {
        return value;
    }
}
