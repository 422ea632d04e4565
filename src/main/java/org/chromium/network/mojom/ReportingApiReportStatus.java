/*
 * Checks an int read off the wire for this enum: isValid accepts 0 to 3, validate throws
 * DeserializationException otherwise, and toValue returns its input unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ReportingApiReportStatus {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 3;
    }

    public static @EnumType int toValue(@EnumType int value) {
        return value;
    }

    public static void validate(@EnumType int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
