package app.callback;

import cn.rongcloud.rtc.base.RTCErrorCode;

/**
 * Result of a signal or media-server request: the data on success, the error code on failure.
 * A failure may carry the partial data that came with it; by default only the code is passed on.
 */
public abstract class DataCallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onFailed(RTCErrorCode errorCode);

    public void onFailed(T data, RTCErrorCode errorCode) {
        onFailed(errorCode);
    }
}
