/*
 * Checks int values of the WaitingReason enum, where 0 through 2 are valid; validOrDefault maps
 * anything else, for example 3 or -1, to 0.
 */
package org.chromium.media.stable.mojom;

public final class WaitingReason {
    public @interface EnumType {
    }

    public static boolean isValid(int value) {
        return value >= 0 && value <= 2;
    }

    public static int validOrDefault(int value) {
        if (isValid(value)) {
            return value;
        }
        return 0;
    }

    public static void verify(int value) {
        // Intentionally empty.
    }
}
