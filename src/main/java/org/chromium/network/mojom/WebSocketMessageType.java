/*
 * Checks integer message type values. Only 0, 1 and 2 pass isValid, validate turns any other value
 * into a DeserializationException, and value returns its argument unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class WebSocketMessageType {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
                return true;
            default:
                return false;
        }
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int value(int value) {
        return value;
    }

}
