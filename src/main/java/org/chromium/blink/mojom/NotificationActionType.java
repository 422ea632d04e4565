/*
 * Guards the action type int during decoding: NotificationAction.decode calls validate, which
 * throws for anything isKnownValue refuses, then passes the value through toKnownValue, which
 * returns it unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class NotificationActionType {

    public @interface EnumType {
    }

    /**
     * Valid values are 0 and 1; validate() throws for anything else.
     */
    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 1;
    }

    public static void validate(int value) {
        if (isKnownValue(value)) {
            return;
        }
        throw new DeserializationException("Invalid enum value.");
    }

    public static int toKnownValue(int value) {
        return value;
    }
}
