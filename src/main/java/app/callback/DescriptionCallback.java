package app.callback;

import cn.rongcloud.rtc.base.RTCErrorCode;

/**
 * Result of creating a session description: the description on success, the error code on failure.
 */
public abstract class DescriptionCallback<T> {

    public abstract void onSuccess(T description);

    public abstract void onFailed(RTCErrorCode errorCode);
}
