package app.callback;

import cn.rongcloud.rtc.base.RTCErrorCode;

/**
 * The failure side shared by the RTC callbacks: an operation that can only report its error code.
 */
public abstract class PermissionCallback {

    public abstract void onFailed(RTCErrorCode errorCode);
}
