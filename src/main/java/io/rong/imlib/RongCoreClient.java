package io.rong.imlib;

import io.rong.imlib.model.Message;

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
}
