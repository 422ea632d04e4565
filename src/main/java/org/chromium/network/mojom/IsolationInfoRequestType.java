/*
 * Accepts 0, 1 and 2 and rejects every other int. IsolationInfo.decode() calls validate() and then
 * toInt(), which returns its argument unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class IsolationInfoRequestType {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 2;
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
