package app.callback;

import cn.rongcloud.rtc.base.RTCErrorCode;

/**
 * A value callback whose failure may carry the partial data that came with it (a signal or
 * media-server reply); by default only the code is passed on.
 */
public abstract class DataCallback<T> extends ValueCallback<T> {

    public void onFailed(T data, RTCErrorCode errorCode) {
        onFailed(errorCode);
    }
}
