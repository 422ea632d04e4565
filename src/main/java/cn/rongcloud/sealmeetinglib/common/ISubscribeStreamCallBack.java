/*
 * Base class with empty success and failure hooks, so a caller overrides only the outcome it cares
 * about and ignores the other.
 */
package cn.rongcloud.sealmeetinglib.common;

import cn.rongcloud.rtc.base.RTCErrorCode;

public abstract class ISubscribeStreamCallBack {


    /**
     * 成功
     */
    public void subscribeSuccess() {

    }

    /**
     * 失败
     */
    public void subscribeFail(RTCErrorCode rtcErrorCode) {

    }
}
