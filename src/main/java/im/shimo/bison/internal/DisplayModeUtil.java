package im.shimo.bison.internal;

/**
 * Existing comment covers 0 to 2.
 */
public final class DisplayModeUtil {

    // Maps 1 and 2 to 1; all other values are normalized to 0.
    public static int normalizeFlag(int displayMode) {
        if (displayMode == 0) {
            return 0;
        } else if (displayMode == 1) {
            return 1;
        } else if (displayMode == 2) {
            return 1;
        } else {
            return 0;
        }
    }
}
