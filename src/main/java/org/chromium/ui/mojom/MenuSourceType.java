/*
 * Lenient enum helpers: validate accepts every value, and normalize maps anything outside 0 to 10
 * to 0, so 11 or -1 becomes 0.
 */
package org.chromium.ui.mojom;

public final class MenuSourceType {
    public @interface EnumType {}

    public static boolean isValid(int value) {
        return value >= 0 && value <= 10;
    }

    public static int normalize(int value) {
        if (isValid(value)) {
            return value;
        }
        return 0;
    }

    public static void validate(int value) {
    }
}
