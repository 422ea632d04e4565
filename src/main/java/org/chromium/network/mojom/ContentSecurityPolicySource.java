/*
 * An enum helper accepting 0 through 2: checkKnownValue throws DeserializationException for values
 * such as -1 or 3, and normalize returns values unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ContentSecurityPolicySource {

    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 2;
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
