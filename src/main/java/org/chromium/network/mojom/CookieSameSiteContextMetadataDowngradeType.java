/*
 * Guards the downgrade type read into CookieSameSiteContextMetadata: isKnownValue accepts exactly
 * 0 through 3, validate throws DeserializationException on anything else, and toInt returns the
 * value unchanged, so the stored int equals the wire int.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Downgrade type stored in CookieSameSiteContextMetadata.
 */
public final class CookieSameSiteContextMetadataDowngradeType {

    public @interface EnumType {}

    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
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
