/*
 * Checks whether an int is one of the seven scalability mode values, 0 through 6. validate throws
 * DeserializationException for any other value, for example 7 or -1.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Scalability modes for Scalable Video Coding (SVC).
 */
public final class SvcScalabilityMode {

    public @interface EnumType {}

    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return true;
        }
        return false;
    }

    public static void validate(@EnumType int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
