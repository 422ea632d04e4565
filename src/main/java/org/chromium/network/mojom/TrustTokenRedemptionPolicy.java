/*
 * Accepts only the wire values 0 and 1. isValid decides by a switch, toInt returns its input
 * unchanged, and validate turns a false answer into a DeserializationException so decoding stops.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Validation helpers for the TrustTokenRedemptionPolicy enum (valid values 0 and 1).
 */
public final class TrustTokenRedemptionPolicy {
    public @interface EnumType {}

    public static boolean isValid(int value) {
        switch (value) {
            case 0:
            case 1:
                return true;
        }
        return false;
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
