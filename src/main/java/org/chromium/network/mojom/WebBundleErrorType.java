/*
 * Range checks for web bundle error types sent over Mojo: isValid accepts 0 to 7, validate throws
 * DeserializationException for anything else, and fromValue returns its input unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
* Error type reported through WebBundleHandle.
*/
public final class WebBundleErrorType {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 7;
    }

    @EnumType
    public static int fromValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

}
