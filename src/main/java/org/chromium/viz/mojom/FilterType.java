/*
 * Limits filter type values read from Mojo to the range 0 through 15 and throws a
 * DeserializationException outside it; toInt returns its input unchanged.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.DeserializationException;

@SuppressWarnings("unused")
public final class FilterType {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 15;
    }

    public static void validate(int value) {
        if (!FilterType.isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toInt(int value) {
        return value;
    }
}
