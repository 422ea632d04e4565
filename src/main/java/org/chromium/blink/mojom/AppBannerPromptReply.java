/*
 * Checks integer replies of the banner prompt: only 0 and 1 are valid, normalize returns its
 * input, and validate throws DeserializationException otherwise.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class AppBannerPromptReply {

    public @interface EnumType {
    }

    public static int normalize(int apbpr) {
        return apbpr;
    }

    public static boolean isValid(int apbpr) {
        return apbpr >= 0 && apbpr <= 1;
    }

    public static void validate(int apbpr) {
        if (!isValid(apbpr)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
