/*
 * Reports whether a subscribe call succeeded, or gives its RTCErrorCode on failure.
 */
package cn.rongcloud.sealmeetinglib.common;

import cn.rongcloud.rtc.base.RTCErrorCode;

public interface ISubscribeCallBack {
    void subscribeSuccess();
    void subscribeFail(RTCErrorCode rtcErrorCode);
}
