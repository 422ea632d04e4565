package io.rong.imlib;

import io.rong.imlib.model.Message;

import java.util.List;

/**
 * Receives a message list and long value, or an IRongCoreEnum.CoreErrorCode.
 */
public interface MessageListCallback {

    void onSuccess(List<Message> list,long userContext);

    void onError(IRongCoreEnum.CoreErrorCode errorCode);


}
