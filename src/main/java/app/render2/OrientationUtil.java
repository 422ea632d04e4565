/*
 * Maps a device direction hint in degrees to rotation angles of 0, 90, 180 or 270.
 */
package app.render2;

import android.content.Context;
import android.content.res.Configuration;

/**
 * class: OrientationUtil
 *
 */
public class OrientationUtil {

    /**
     * is portrait
     */
    public static boolean isPortrait (Context context) {
        // A null context counts as portrait.
        return context == null || context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * get display rotation
     */
    public static int getDisplayRotation (Context context, int dirHint) {
        // Portrait: 46–134 gives 90, 226–314 gives 270, 135–225 gives 180 (e.g. 135 and 225 both
        // give 180), and anything else, including 45 and 315, gives 0.
        if (isPortrait(context)) {
            if ((dirHint > 45) && (dirHint < 315)) {
                if (dirHint < 135) {
                    return 90;
                }
                if (dirHint > 225) {
                    return 270;
                }
                return 180;
            }

            return 0;
        }

        // Landscape: 46–134 gives 180, 135–225 gives 270, 226–314 gives 0, and anything else gives
        // 90.
        if ((dirHint > 45) && (dirHint < 315)) {
            if (dirHint >= 135) {
                if (dirHint <= 225) {
                    return 270;
                }
                return 0;
            }
            return 180;
        }
        return 90;
    }

    /**
     * compute rotation
     */
    public static int computeRotation (boolean isFrontFacing, int dirHint) {
        // Front camera: 46–134 gives 180, 135–225 gives 90, 226–314 gives 0, and anything else,
        // e.g. 10, gives 270.
        if (isFrontFacing) {
            if ((dirHint > 45) && (dirHint < 315)) {
                if (dirHint >= 135) {
                    if (dirHint <= 225) {
                        return 90;
                    }
                    return 0;
                }
                return 180;
            }
            return 270;
        }

        // Back camera: 46–134 gives 180, 135–225 gives 270, 226–314 gives 0, and anything else
        // gives 90.
        if ((dirHint > 45) && (dirHint < 315)) {
            if (dirHint >= 135) {
                if (dirHint <= 225) {
                    return 270;
                }
                return 0;
            }
            return 180;
        }
        return 90;
    }
}
