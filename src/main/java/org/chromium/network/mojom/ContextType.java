/*
 * Range check for a mojo enum decoded from a message: values 0 to 3 pass, validate throws a
 * DeserializationException for anything else, and toValue is the identity.
 */
package org.chromium.network.mojom;

public final class ContextType {


    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 3;
    }

    public static int toValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new org.chromium.mojo.bindings.DeserializationException(
                    "Invalid enum value.");
        }
    }
}
