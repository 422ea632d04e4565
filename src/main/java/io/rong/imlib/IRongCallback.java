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

    /** Sending a message that carries a file: the upload reports progress and can be cancelled. */
    interface ISendMediaMessageCallback extends ISendMessageCallback {
        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }

    /** Downloading a message's file: progress, then done (the message points at the local file), failed or cancelled. */
    interface IDownloadMediaMessageCallback {
        void onSuccess(Message message);

        void onProgress(Message message, int progress);

        void onError(Message message, RongIMClient.ErrorCode code);

        void onCanceled(Message message);
    }

    /** A page of a chat room's history; syncTime is the sent time of the page's last message (0: none). */
    interface IChatRoomHistoryMessageCallback {
        void onSuccess(java.util.List<Message> messages, long syncTime);

        void onError(RongIMClient.ErrorCode code);
    }
}
