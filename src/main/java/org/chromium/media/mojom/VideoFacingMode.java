/*
 * Enum helper whose checkValid accepts every value and whose validate returns its argument
 * unchanged.
 */
package org.chromium.media.mojom;

public final class VideoFacingMode {
    public @interface EnumType {}
    public static void checkValid(int enumValue) {}
    public static int validate(int enumValue) {
        return enumValue;
    }
}
