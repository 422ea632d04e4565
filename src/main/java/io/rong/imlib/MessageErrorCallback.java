package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface MessageErrorCallback {
    /**
     * Covers only the error path, pairing the failed message with its ErrorCode2.
     */
    void onError(Message message, ErrorCode2 errorCode);
}
