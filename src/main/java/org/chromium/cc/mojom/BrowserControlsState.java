/*
 * Provides enum helpers for integer-valued state: validate throws DeserializationException
 * whenever isKnownValue returns false, and toKnownValue hands back its argument unchanged.
 */
package org.chromium.cc.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class BrowserControlsState {
    // No value is accepted as known.
    public static boolean isKnownValue(int value) {
        return false;
    }

    public static void validate(int value) {
        if ( !isKnownValue( value)) {
            throw new DeserializationException( "Invalid enum value.");
        }
    }

    public static int toKnownValue(int value) {
        return value;
    }

    public @interface EnumType {
    }
}
