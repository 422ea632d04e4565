/*
 * No-op result callback that ignores both success data and failure codes, for calls whose outcome
 * is not needed.
 */
package cn.rongcloud.sealmeetinglib.client.callBack;

import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.base.RTCErrorCode;

public class RTCResultDataCallbackImp extends IRCRTCResultDataCallback {
    @Override
    public void onFailed(RTCErrorCode errorCode) {

    }

    @Override
    public void onSuccess(Object o) {

    }
}
