// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.base.RTCErrorCode;

public abstract class IRCRTCResultDataCallback<T> {
    public abstract void onSuccess(T data);

    public abstract void onFailed(RTCErrorCode errorCode);

    /** A failure that still carries the data gathered so far; by default handled as a plain failure. */
    public void onFailed(T data, RTCErrorCode errorCode) {
        onFailed(errorCode);
    }
}
