/*
 * Guards integer selection-bound types read from messages: SelectionBound's decode calls validate,
 * which throws DeserializationException when isValid fails, and then calls toValue.
 */
package org.chromium.gfx.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * 选择边界类型的枚举取值及校验，合法取值为 0 到 3。
 **/
public final class SelectionBoundType {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 3;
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
