/*
 * Compares the running API level with platform version codes; supportsPictureInPicture and
 * isOreoOrLater test the same threshold, API 26.
 */
package app.util5;

import android.os.Build;

public class SdkVersions {
    public static boolean isAndroid10OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** Picture-in-picture came with Android O. */
    public static boolean supportsPictureInPicture() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
