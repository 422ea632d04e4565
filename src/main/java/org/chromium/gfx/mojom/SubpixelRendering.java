package org.chromium.gfx.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * 子像素渲染方式的枚举取值及校验，合法取值为 0 到 4。
 **/
public final class SubpixelRendering {

    public @interface EnumType {}

    public static boolean isValid(int value) {
        // Accepts 0 through 4 inclusive; validate throws DeserializationException for anything
        // else.
        return value >= 0 && value <= 4;
    }

    public static int toValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }
}
