/*
 * An enum helper accepting only 0 and 1: checkKnownValue throws DeserializationException for
 * anything else, such as 2, and normalize returns values unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ContentSecurityPolicyType {

    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 1;
    }

    public static int normalize(int value) {
        return value;
    }

    public static void checkKnownValue(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public @interface EnumType {}
}
