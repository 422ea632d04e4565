/*
 * Checks integer enum values read from messages against a fixed range; validate throws
 * DeserializationException whenever isValid rejects the value.
 */
package org.chromium.gfx.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * RRectF 类型的枚举取值及校验，合法取值为 0 到 5。
 **/
public final class RRectFType {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 5;
    }

    /**
     * Identity mapping: the int is returned unchanged.
     */
    public static int toValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
