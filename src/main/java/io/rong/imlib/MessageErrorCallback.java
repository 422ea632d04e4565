package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface MessageErrorCallback {
    /**
     * Covers only the error path, pairing the failed message with its IRongCoreEnum.CoreErrorCode.
     */
    void onError(Message message, IRongCoreEnum.CoreErrorCode errorCode);
}
