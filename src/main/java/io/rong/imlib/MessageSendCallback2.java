package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * Send callback whose onError carries ImClient.ErrorInfo rather than an IRongCoreEnum.CoreErrorCode.
 */
public interface MessageSendCallback2 {
    void onAttached(Message message);

    void onError(Message message, ImClient.ErrorInfo errorInfo);

    void onSuccess(Message message);
}
