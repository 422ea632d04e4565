package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * Callbacks of the IM core client's calls; failures carry an IRongCoreEnum.CoreErrorCode.
 */
public interface IRongCoreCallback {

    abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(IRongCoreEnum.CoreErrorCode e);

        /** The core hands its result here; it reaches onSuccess. */
        public void onCallback(T t) {
            onSuccess(t);
        }

        /** The core hands a failure code here; it reaches onError. */
        public void onFail(int errorCode) {
            onError(IRongCoreEnum.CoreErrorCode.valueOf(errorCode));
        }
    }

    /** The answer of a call that gives no result: done, or the failure's code. */
    abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(IRongCoreEnum.CoreErrorCode coreErrorCode);
    }

    interface ISendMessageCallback {
        /** The message is stored locally and gets its id; sending starts. */
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, IRongCoreEnum.CoreErrorCode errorCode);
    }

    /** Sending a message that carries a file: the upload reports progress and can be cancelled. */
    interface ISendMediaMessageCallback extends ISendMessageCallback {
        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }

    /**
     * Result of ChannelClient.getBatchLocalMessages: the conversation's local messages found for
     * the asked uids, and the uids that matched none.
     */
    interface IGetBatchLocalMessageCallback {
        void onSuccess(java.util.List<Message> messages, java.util.List<String> mismatchUids);

        void onError(IRongCoreEnum.CoreErrorCode errorCode);
    }

    /** Downloading a message's file: progress, then done (the message points at the local file), failed or cancelled. */
    interface IDownloadMediaMessageCallback {
        void onSuccess(Message message);

        void onProgress(Message message, int progress);

        void onError(Message message, IRongCoreEnum.CoreErrorCode code);

        void onCanceled(Message message);
    }

    /**
     * Downloading a file by its address into a folder: the final file name (when the name was taken),
     * progress, then success with the download's id and the local path, failure or cancel.
     */
    interface IDownloadMediaFileCallback {
        void onFileNameChanged(String newFileName);

        void onProgress(int progress);

        void onSuccess();

        void onSuccess(String uid, String localPath);

        void onError(IRongCoreEnum.CoreErrorCode code);

        void onCanceled();
    }
}
