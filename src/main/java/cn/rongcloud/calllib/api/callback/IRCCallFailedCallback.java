package cn.rongcloud.calllib.api.callback;

import cn.rongcloud.calllib.api.CallErrorCode;

/** The failure half that every call-result callback shares. */
public interface IRCCallFailedCallback {
    void onFailed(CallErrorCode errorCode);
}
