/*
 * Validates the integer type of a cross-origin-opener-policy access report: isKnownValue accepts
 * the six values 0 through 5, validate throws DeserializationException for any other value such as
 * 6 or -1, and toInt returns its input unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Type of a cross-origin-opener-policy access report.
 */
public final class CoopAccessReportType {

    public @interface EnumType {}

    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return true;
        }
        return false;
    }

    public static void validate(int value) {
        if (isKnownValue(value)) {
            return;
        }

        throw new DeserializationException("Invalid enum value.");
    }

    public static int toInt(int value) {
        return value;
    }
}
