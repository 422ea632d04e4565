package io.rong.imlib;

import io.rong.imlib.model.Message;

import java.util.List;

/**
 * Errors arrive as RongIMClient.ErrorCode rather than the IRongCoreEnum.CoreErrorCode used by message callbacks.
 */
public interface MessageListCallback2 {
    void onSuccess(List<Message> messages, long timestamp);

    void onError(RongIMClient.ErrorCode errorInfo);
}
