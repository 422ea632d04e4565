package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * Send callback whose onError carries RongIMClient.ErrorCode rather than an IRongCoreEnum.CoreErrorCode.
 */
public interface MessageSendCallback2 {
    void onAttached(Message message);

    void onError(Message message, RongIMClient.ErrorCode errorInfo);

    void onSuccess(Message message);
}
