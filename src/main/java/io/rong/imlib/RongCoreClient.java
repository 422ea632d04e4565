package io.rong.imlib;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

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
     * Local clock minus the IM server's clock, in ms. The in-process service runs on this
     * machine's clock, so there is no difference.
     */
    public long getDeltaTime() {
        return 0L;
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
