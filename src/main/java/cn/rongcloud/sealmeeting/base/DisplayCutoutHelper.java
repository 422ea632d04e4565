/*
 * Writes the given display cutout mode straight into the supplied window layout parameters,
 * without checking the value.
 */
package cn.rongcloud.sealmeeting.base;

import android.view.WindowManager;

public final class DisplayCutoutHelper {

    /**
     * 刘海屏适配 - 模式
     */
    public static void setLayoutInDisplayCutoutMode(
        WindowManager.LayoutParams attributes, int mode) {
        attributes.layoutInDisplayCutoutMode = mode;
    }
}
