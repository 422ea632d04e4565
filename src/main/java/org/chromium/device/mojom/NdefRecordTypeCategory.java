package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class NdefRecordTypeCategory {
    public @interface EnumType {
    }

    public static boolean isValid(int value) {
        // Valid values are 0 through 2; validate throws DeserializationException otherwise.
        return value >= 0 && value <= 2;
    }

    public static void validate(int value) {
        if (!isValid((value))) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toValue(int value) {
        return value;
    }
}
