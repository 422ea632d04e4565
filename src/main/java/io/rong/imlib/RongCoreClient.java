package io.rong.imlib;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SendMessageOption;

import java.util.List;

/**
 * The core client face of the same connection that RongIMClient works: the current user and the
 * connection state.
 */
public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    public String getCurrentUserId() {
        return NativeClient.getInstance().getCurrentUserId();
    }

    /** The IM SDK version the app was built against (the in-process service speaks its protocol). */
    public static String getVersion() {
        return "5.8.2";
    }

    /** Hears the connection's state changes, in RongCoreClient's terms. */
    public static void addConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        RongIMClient.addConnectionStatusListener(status -> listener.onChanged(
                IRongCoreListener.ConnectionStatusListener.ConnectionStatus.valueOf(status.name())));
    }

    /** Stores the receiver's status of the message (read, listened ...). */
    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus receivedStatus,
                                         IRongCoreCallback.ResultCallback<Boolean> callback) {
        NativeClient.getInstance().setMessageReceivedStatus(messageId, receivedStatus,
                new NativeClient.IResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean ok) {
                        if (callback != null) {
                            callback.onSuccess(ok);
                        }
                    }

                    @Override
                    public void onError(int code) {
                        if (callback != null) {
                            callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(code));
                        }
                    }
                });
    }

    public IRongCoreListener.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return IRongCoreListener.ConnectionStatusListener.ConnectionStatus.valueOf(
                RongIMClient.getInstance().getCurrentConnectionStatus().name());
    }

    /** The stored message with this id; null in onSuccess when there is none. */
    public void getMessage(int messageId, IRongCoreCallback.ResultCallback<Message> callback) {
        NativeClient.getInstance().getMessage(messageId, adapt(callback));
    }

    /** The stored messages with these ids, in the order asked; ids with no message are left out. */
    public void getMessagesByIds(List<Integer> messageIds, IRongCoreCallback.ResultCallback<List<Message>> callback) {
        NativeClient.getInstance().getMessagesByIds(messageIds, adapt(callback));
    }

    /** The local copy of the message with this UId; null in onSuccess when there is none. */
    public void getMessageByUid(String uid, IRongCoreCallback.ResultCallback<Message> callback) {
        NativeClient.getInstance().getMessageByUid(uid, adapt(callback));
    }

    public void setMessageExtra(int messageId, String extra, IRongCoreCallback.ResultCallback<Boolean> callback) {
        NativeClient.getInstance().setMessageExtra(messageId, extra, adapt(callback));
    }

    /** Replaces the stored content of a message, which is then read back under objectName. */
    public void updateMessageContent(int messageId, MessageContent content, String objectName) {
        NativeClient.getInstance().updateMessageContent(messageId, content, objectName, adapt(null));
    }

    /**
     * Ends the IM connection. isReceivePush asks the server to keep (true) or stop (false) push
     * for this user afterwards; the in-process service has no push, so only the disconnect counts.
     */
    public void disconnect(boolean isReceivePush) {
        NativeClient.getInstance().disconnect();
    }

    /**
     * Local clock minus the IM server's clock, in ms. The in-process service runs on this
     * machine's clock, so there is no difference.
     */
    public long getDeltaTime() {
        return 0L;
    }

    /**
     * Sends a message that carries a file. The in-process service keeps the file where the sender
     * put it (receivers read it from there), so the upload is done at once: progress 100, then
     * success. The option travels in the message's extra, which the sender sets.
     */
    public void sendMediaMessage(Message message, String pushContent, String pushData, SendMessageOption option,
                                 IRongCoreCallback.ISendMediaMessageCallback callback) {
        NativeClient.getInstance().sendMessage(message, new NativeClient.ISendMessageCallback<Message>() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) {
                    callback.onAttached(m);
                }
            }

            @Override
            public void onSuccess(Message m) {
                if (callback != null) {
                    callback.onProgress(m, 100);
                    callback.onSuccess(m);
                }
            }

            @Override
            public void onError(Message m, int code) {
                if (callback != null) {
                    callback.onError(m, IRongCoreEnum.CoreErrorCode.valueOf(code));
                }
            }
        });
    }

    /**
     * Cancels the uploads of these messages. Media sends finish within the send call here (see
     * sendMediaMessage), so no upload is ever in flight and there is nothing to cancel.
     */
    public void cancelSendMediaMessages(List<Message> messages, IRongCoreCallback.OperationCallback callback) {
        if (callback != null) {
            callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
        }
    }

    private static <T> NativeClient.IResultCallback<T> adapt(IRongCoreCallback.ResultCallback<? super T> callback) {
        return new NativeClient.IResultCallback<T>() {
            @Override
            public void onSuccess(T t) {
                if (callback != null) {
                    callback.onSuccess(t);
                }
            }

            @Override
            public void onError(int code) {
                if (callback != null) {
                    callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(code));
                }
            }
        };
    }
}
