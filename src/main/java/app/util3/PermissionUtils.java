/*
 * Checks permissions for the current app through PackageManager and reports refused ones to the
 * RTC engine. hasPermission asks about one permission for the app's own package, and
 * hasAllPermissions applies it to every entry of an array. reportPermissionDenied is the path for
 * telling the engine which kind was refused.
 */
package app.util3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.engine.RtcEngineImpl;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * Each constant has its own case and error code in reportPermissionDenied.
     */
    public enum PermissionType2 {CAMERA(), AUDIO(), READ(), WRITE(), BLUETOOTH_CONNECT()}

    public static boolean hasPermission(Context context, String permission) {
        // A null context or an empty name counts as not granted.
        if (context == null || TextUtils.isEmpty(permission)) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return false;
        }
        // The check uses this app's package name, so it reflects what the app itself holds.
        boolean b = pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        return b;
    }

    public static boolean hasAllPermissions(Context context, String[] permissions) {
        // A null or empty array returns false, not true.
        if (context == null || permissions == null || permissions.length == 0) {
            return false;
        }
        List<String> deniedPermissions = new ArrayList<>();
        // Every entry is checked even after a denial. The list is used only for its emptiness, so
        // any empty or null entry makes the result false.
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions.isEmpty();
    }

    /**
     * Each known type is logged, recorded as an error result and passed to RtcEngineImpl.notifyError with its
     * matching code. A null context or type reports nothing.
     */
    public static void reportPermissionDenied(Context context, PermissionType2 type) {
        if (context == null || type == null) {
            return;
        }

        switch (type) {
            case CAMERA:
                RtcLog.logVerbose("PermissionManager", "camera permission not granted");
                RtcLogger.logErrorResult(RtcLogger.RtcLogTag.CHECK_PERMISSION, RTCErrorCode.PERMISSION_CAMERA_NOT__GRANTED);
                RtcEngineImpl.getInstance().notifyError(RTCErrorCode.PERMISSION_CAMERA_NOT__GRANTED);
                break;
            case AUDIO:
                RtcLog.logVerbose("PermissionManager", "audio permission not granted");
                RtcLogger.logErrorResult(RtcLogger.RtcLogTag.CHECK_PERMISSION, RTCErrorCode.PERMISSION_AUDIO_NOT__GRANTED);
                RtcEngineImpl.getInstance().notifyError(RTCErrorCode.PERMISSION_AUDIO_NOT__GRANTED);
                break;
            case READ:
                RtcLog.logVerbose("PermissionManager", "read permission not granted");
                RtcLogger.logErrorResult(RtcLogger.RtcLogTag.CHECK_PERMISSION, RTCErrorCode.PERMISSION_READ_NOT__GRANTED);
                RtcEngineImpl.getInstance().notifyError(RTCErrorCode.PERMISSION_READ_NOT__GRANTED);
                break;
            case WRITE:
                RtcLog.logVerbose("PermissionManager", "write permission not granted");
                RtcLogger.logErrorResult(RtcLogger.RtcLogTag.CHECK_PERMISSION, RTCErrorCode.PERMISSION_WRITE_NOT__GRANTED);
                RtcEngineImpl.getInstance().notifyError(RTCErrorCode.PERMISSION_WRITE_NOT__GRANTED);
                break;
            case BLUETOOTH_CONNECT:
                RtcLog.logVerbose("PermissionManager", "BLUETOOTH_CONNECT permission not granted");
                RtcLogger.logErrorResult(RtcLogger.RtcLogTag.CHECK_PERMISSION, RTCErrorCode.PERMISSION_BLUETOOTH_CONNECT_NOT__GRANTED);
                RtcEngineImpl.getInstance().notifyError(RTCErrorCode.PERMISSION_BLUETOOTH_CONNECT_NOT__GRANTED);
                break;
            default:
                RtcLog.logVerbose("PermissionManager", "not support permission");
                break;
        }
    }
}
