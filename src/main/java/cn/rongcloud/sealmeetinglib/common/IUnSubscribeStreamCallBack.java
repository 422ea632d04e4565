/*
 * Reports whether an unsubscribe call succeeded, or gives its RTCErrorCode on failure.
 */
package cn.rongcloud.sealmeetinglib.common;

import cn.rongcloud.rtc.base.RTCErrorCode;

public interface IUnSubscribeStreamCallBack {
    void unSubscribeSuccess();
    void unSubscribeFail(RTCErrorCode rtcErrorCode);
}
