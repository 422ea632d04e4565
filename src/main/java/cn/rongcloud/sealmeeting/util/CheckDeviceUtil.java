/*
 * Reports whether the device declares any camera or a microphone by asking the meeting app
 * context's PackageManager for the matching system feature.
 */
package cn.rongcloud.sealmeeting.util;

import android.content.pm.PackageManager;

import cn.rongcloud.sealmeeting.MeetingAppCompat;

public class CheckDeviceUtil {
    private static final String TAG = "CheckCameraUtil";

    // 检查设备是否存在摄像头
    public static boolean hasCamera() {
        return MeetingAppCompat.getMeetingAppContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    // 检查设备是否存在麦克风
    public static boolean hasMic() {
        return MeetingAppCompat.getMeetingAppContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
    }
}
