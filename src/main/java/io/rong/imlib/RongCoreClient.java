package io.rong.imlib;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SendMessageOption;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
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

    /**
     * Pauses the download of a message's media. downloadMediaMessage finishes within its call, so
     * no download is ever in flight and there is nothing to pause.
     */
    public void pauseDownloadMediaMessage(Message message, IRongCoreCallback.OperationCallback callback) {
        if (callback != null) {
            callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
        }
    }

    /** Fetches the media of a message into the app's cache and sets its local path (see RongIMClient). */
    public void downloadMediaMessage(Message message, IRongCoreCallback.IDownloadMediaMessageCallback callback) {
        RongIMClient.getInstance().downloadMediaMessage(message, new IRongCallback.IDownloadMediaMessageCallback() {
            @Override
            public void onSuccess(Message m) {
                callback.onSuccess(m);
            }

            @Override
            public void onProgress(Message m, int progress) {
                callback.onProgress(m, progress);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode code) {
                callback.onError(m, IRongCoreEnum.CoreErrorCode.valueOf(code.getValue()));
            }

            @Override
            public void onCanceled(Message m) {
                callback.onCanceled(m);
            }
        });
    }

    /**
     * Downloads the file at url into dirPath under fileName; a name already taken there gets a
     * " (n)" suffix, reported through onFileNameChanged. uid names this download in the success call.
     */
    public void downloadMediaFile(String uid, String url, String fileName, String dirPath,
                                  IRongCoreCallback.IDownloadMediaFileCallback callback) {
        if (url == null || fileName == null || dirPath == null) {
            callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
            return;
        }
        File dir = new File(dirPath);
        dir.mkdirs();
        File target = new File(dir, fileName);
        int dot = fileName.lastIndexOf('.');
        String stem = dot > 0 ? fileName.substring(0, dot) : fileName;
        String ext = dot > 0 ? fileName.substring(dot) : "";
        for (int n = 1; target.exists(); n++) {
            target = new File(dir, stem + " (" + n + ")" + ext);
        }
        if (!target.getName().equals(fileName)) {
            callback.onFileNameChanged(target.getName());
        }
        Uri source = Uri.parse(url);
        Context context = NativeClient.getApplicationContext();
        try (InputStream in = "content".equals(source.getScheme()) || "file".equals(source.getScheme())
                ? (context == null ? null : context.getContentResolver().openInputStream(source))
                : new URL(url).openStream()) {
            if (in == null) {
                callback.onError(IRongCoreEnum.CoreErrorCode.RC_MEDIA_EXCEPTION);
                return;
            }
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            target.delete();
            callback.onError(IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE);
            return;
        }
        callback.onProgress(100);
        callback.onSuccess(uid, target.getAbsolutePath());
        callback.onSuccess();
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

    /**
     * Receives the group-call signals the IM server pushes to this user (reached by reflection:
     * app.call.GroupCallSignal): the in-process IM service's call service pushes them.
     */
    private void setGroupCallSignalListener(GroupCallListener.GroupCallSignalListener listener) {
        NativeClient.getInstance().setCallSignalListener(listener == null ? null : listener::onCallSignalReceived);
    }

    /**
     * Sends one group-call signal (signalName with its JSON signalInfo) for targetId to the IM server's
     * call service, whose reply text comes back in onSuccess (reached by reflection:
     * app.call.GroupCallSignal). Without a connection the channel is not available.
     */
    private void sendGroupCallSignalInfo(String targetId, String signalName, String signalInfo,
                                         GroupCallListener.GroupCallSignalCallBack callback) {
        String reply = NativeClient.getInstance().sendCallSignal(targetId, signalName, signalInfo);
        if (callback == null) {
            return;
        }
        if (reply == null) {
            callback.onError(IRongCoreEnum.CoreErrorCode.RC_NET_CHANNEL_INVALID);
        } else {
            callback.onSuccess(signalName, reply);
        }
    }
}
