package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * Callbacks of the sending calls of RongIMClient.
 */
public interface IRongCallback {

    interface ISendMessageCallback {
        /** The message is stored locally and gets its id; sending starts. */
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
