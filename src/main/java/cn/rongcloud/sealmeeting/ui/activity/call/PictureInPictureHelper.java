/*
 * Returns a new, unconfigured PictureInPictureParams builder on each call; the class requires
 * Android API level 26.
 */
package cn.rongcloud.sealmeeting.ui.activity.call;

import android.app.PictureInPictureParams;

public final class PictureInPictureHelper {
    public static PictureInPictureParams.Builder newBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
