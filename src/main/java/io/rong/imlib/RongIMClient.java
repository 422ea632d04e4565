package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationReactionExtra;
import io.rong.imlib.model.ConversationStatus;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SendMessageOption;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.GroupReadReceiptV2Message;
import io.rong.message.HQVoiceMessage;
import io.rong.message.HistoryDividerMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.RecallCommandMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.SightMessage;
import io.rong.message.SyncReadStatusMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.imlib.service.ImService;
import io.rong.push.common.PushCacheHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM client the app talks to: connect with a token, send, receive, history, unread counts,
 * read receipts, recall and delete. It works through NativeClient, the client core, and reports to
 * the listeners and callbacks below with the SDK's error codes.
 */
public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        REJECTED_BY_BLACKLIST(405, "rejected by blacklist"),
        RC_RECALL_PARAMETER_INVALID(25101, "recall parameter invalid"),
        RC_NET_CHANNEL_INVALID(30001, "connection is not available"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        RC_NETWORK_IS_DOWN_OR_UNREACHABLE(30019, "network is down or unreachable"),
        RC_CONN_SERVER_UNAVAILABLE(31003, "server unavailable"),
        RC_CONN_TOKEN_INCORRECT(31004, "token incorrect"),
        RC_CLIENT_NOT_INIT(33001, "client not init"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_MEDIA_EXCEPTION(34018, "media exception");

        public final int code;
        public final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }

        public static ErrorCode valueOf(int code) {
            for (ErrorCode errorCode : values()) {
                if (errorCode.code == code) {
                    return errorCode;
                }
            }
            return UNKNOWN;
        }
    }

    public enum ConnectionErrorCode {
        UNKNOWN(-1),
        RC_NET_UNAVAILABLE(30002),
        RC_CONN_SERVER_UNAVAILABLE(31003),
        RC_CONN_TOKEN_INCORRECT(31004),
        RC_CONN_APP_LICENSE_EXPIRED(31030),
        RC_CONN_PARAMETER_ERROR(33003),
        RC_CONNECTION_EXIST(34001);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ConnectionErrorCode valueOf(int code) {
            for (ConnectionErrorCode errorCode : values()) {
                if (errorCode.value == code) {
                    return errorCode;
                }
            }
            return UNKNOWN;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS(0), DATABASE_OPEN_ERROR(33002);

        private final int value;

        DatabaseOpenStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback extends ResultCallback<Object> {
        @Override
        public void onSuccess(Object o) {
            onSuccess();
        }

        public abstract void onSuccess();
    }

    /** The user's quiet hours: the daily start ("HH:mm:ss") and the length in minutes; "" and 0 when none are set. */
    public abstract static class GetNotificationQuietHoursCallback {
        public abstract void onSuccess(String startTime, int spanMinutes);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onDatabaseOpened(DatabaseOpenStatus code);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onSuccess(String userId);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            UNCONNECTED(2, "Disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            TOKEN_INCORRECT(4, "Token incorrect."),
            CONN_USER_BLOCKED(6, "User blocked by admin"),
            SIGN_OUT(12, "user sign out"),
            SUSPEND(13, "SUSPEND"),
            TIMEOUT(14, "TIMEOUT"),
            USER_ABANDON(15, "user abandon");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    /** Receives each message that arrives; left is how many of its batch follow. */
    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);

        /** Disappearing messages whose time passed were deleted. */
        public void onDisappearedMessage(List<Message> messages) {
        }
    }

    /** Hears changes of conversations' settings (notification status, pinned). */
    public interface ConversationStatusListener {
        void onStatusChanged(ConversationStatus[] statuses);
    }

    /** Receives each message that arrives; left is how many of its batch follow. True stops its passing to later listeners. */
    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    /** The countdown of a read snap (burn-after-reading) message, started by beginDestructMessage. */
    public interface DestructCountDownTimerListener {
        /** Every second while counting down, with the milliseconds left; the last call has 0. */
        void onTick(long untilFinished, String messageUId);

        void onStart(String messageUId);

        /** After the final tick. */
        void onStop(String messageUId);
    }

    public interface ReadReceiptListener {
        /** The other side read this conversation's messages; the content is a ReadReceiptMessage. */
        void onReadReceiptReceived(Message message);
    }

    /** Who is typing in a conversation changed; an empty set means nobody is typing any more. */
    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, String channelId,
                                   java.util.Collection<io.rong.imlib.typingmessage.TypingStatus> typingStatusSet);
    }

    private static final RongIMClient INSTANCE = new RongIMClient(NativeClient.getInstance());

    private final NativeClient nativeClient;
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<ConnectionStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<OnRecallMessageListener> recallListeners = new CopyOnWriteArrayList<>();
    private volatile ReadReceiptListener readReceiptListener;
    private volatile ConnectionStatusListener.ConnectionStatus connectionStatus =
            ConnectionStatusListener.ConnectionStatus.UNCONNECTED;

    /** A client over its own core: the process has one (getInstance); a second device makes another. */
    public RongIMClient(NativeClient nativeClient) {
        this.nativeClient = nativeClient;
        nativeClient.setOnReceiveMessageListener(new NativeClient.OnReceiveMessageListener() {
            @Override
            public void onReceived(Message message, int left, boolean offline) {
                deliver(message, left, offline);
            }

            @Override
            public void onRecalled(Message message, RecallNotificationMessage recallNotification) {
                for (OnRecallMessageListener listener : recallListeners) {
                    listener.onMessageRecalled(message, recallNotification);
                }
            }

            @Override
            public void onReadReceipt(Conversation.ConversationType type, String targetId, String channelId,
                                      long lastMessageSendTime) {
                ReadReceiptListener listener = readReceiptListener;
                if (listener != null) {
                    Message message = Message.obtain(targetId, type, channelId,
                            new ReadReceiptMessage(lastMessageSendTime));
                    message.setObjectName("RC:ReadNtf");
                    message.setSenderUserId(targetId);
                    message.setMessageDirection(Message.MessageDirection.RECEIVE);
                    listener.onReadReceiptReceived(message);
                }
            }

            @Override
            public void onDisappeared(List<Message> messages) {
                for (OnReceiveMessageWrapperListener listener : receiveListeners) {
                    listener.onDisappearedMessage(messages);
                }
            }
        });
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * A received message goes to the extension modules first, then to the interceptors, then to
     * the receive listeners; a module or interceptor that takes it ends its way.
     */
    private void deliver(Message message, int left, boolean offline) {
        message.setOffLine(offline);
        for (IMLibExtensionModule module : getExtensionModules()) {
            if (module.onReceiveMessage(message, left, offline, 0)) {
                return;
            }
        }
        if (MessageDispatcher2.intercept(message, left, offline, 0)) {
            return;
        }
        for (OnReceiveMessageWrapperListener listener : receiveListeners) {
            listener.onReceived(message, left, false, offline);
        }
    }

    /** The largest GIF that may be sent, in KB (2 MB, the server's default). */
    public static final long DEFAULT_GIF_LIMIT_KB = 2048;

    /** The largest GIF that may be sent, in KB; pickers compare file length / 1024 against it. */
    public long getGIFLimitSize() {
        return DEFAULT_GIF_LIMIT_KB;
    }

    /** Local clock minus the IM server's clock, in ms; see RongCoreClient.getDeltaTime. */
    public long getDeltaTime() {
        return RongCoreClient.getInstance().getDeltaTime();
    }

    /**
     * Counts a read snap message down from its destruct time (seconds) on the main thread: onStart,
     * then onTick once a second with the milliseconds left, ending with 0, then onStop.
     */
    public void beginDestructMessage(Message message, final DestructCountDownTimerListener listener) {
        final String uid = message.getUId();
        final long end = SystemClock.elapsedRealtime() + message.getContent().getDestructTime() * 1000L;
        final Handler handler = new Handler(Looper.getMainLooper());
        listener.onStart(uid);
        handler.post(new Runnable() {
            @Override
            public void run() {
                long remaining = Math.max(0L, end - SystemClock.elapsedRealtime());
                listener.onTick(remaining, uid);
                if (remaining == 0L) {
                    listener.onStop(uid);
                } else {
                    handler.postDelayed(this, Math.min(1000L, remaining));
                }
            }
        });
    }

    /** The SDK's own message types, which init registers before the app's. */
    private static final List<Class<? extends MessageContent>> BUILT_IN_TYPES = java.util.Arrays.asList(
            TextMessage.class, VoiceMessage.class, HQVoiceMessage.class, ImageMessage.class, GIFMessage.class,
            FileMessage.class, SightMessage.class, ReferenceMessage.class, RichContentMessage.class,
            RecallNotificationMessage.class, RecallCommandMessage.class, ReadReceiptMessage.class,
            SyncReadStatusMessage.class, GroupNotificationMessage.class, InformationNotificationMessage.class,
            ContactNotificationMessage.class, HistoryDividerMessage.class, GroupReadReceiptV2Message.class,
            io.rong.imlib.location.message.LocationMessage.class);

    public static void init(Context context) {
        init(context, null, true);
    }

    /**
     * appKey and enablePush select the app and its push at the service; the in-process service has
     * one app. The extension modules registered so far are created now, later ones when they register.
     */
    public static void init(Context context, String appKey, boolean enablePush) {
        NativeClient.getInstance().init(context);
        registerMessageType(BUILT_IN_TYPES);
        ReadReceiptV2Manager.getInstance().init(context, null, NativeClient.getInstance().libHandler());
        INSTANCE.startModules(context, appKey);
    }

    public static void setServerInfo(String naviServer, String fileServer) {
        NativeClient.getInstance().setServerInfo(naviServer, fileServer);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        NativeClient.getInstance().registerMessageType(type);
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            NativeClient.getInstance().registerMessageType(type);
        }
    }

    /** Connects the process's client; timeLimit is the seconds allowed to connect (the service answers at once). */
    public static RongIMClient connect(String token, int timeLimit, ConnectCallback callback) {
        return INSTANCE.open(token, callback);
    }

    public static RongIMClient connect(String token, ConnectCallback callback) {
        return INSTANCE.open(token, callback);
    }

    public static boolean addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        return INSTANCE.receiveListeners.add(listener);
    }

    public static boolean removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        return INSTANCE.receiveListeners.remove(listener);
    }

    public static void addConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.statusListeners.add(listener);
    }

    public static void removeConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.statusListeners.remove(listener);
    }

    public static void setReadReceiptListener(ReadReceiptListener listener) {
        INSTANCE.readReceiptListener = listener;
    }

    public static boolean addOnRecallMessageListener(OnRecallMessageListener listener) {
        return INSTANCE.recallListeners.add(listener);
    }

    public static boolean removeOnRecallMessageListener(OnRecallMessageListener listener) {
        return INSTANCE.recallListeners.remove(listener);
    }

    /** This client's receive listeners (the static forms above work on the process's client). */
    public boolean addReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        return receiveListeners.add(listener);
    }

    /** Connects this client (the static connect works on the process's client). */
    public RongIMClient open(String token, ConnectCallback callback) {
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        nativeClient.connect(token, new NativeClient.IConnectResultCallback<String>() {
            @Override
            public void onDatabaseOpened(int code) {
                if (callback != null) {
                    callback.onDatabaseOpened(code == 0 ? DatabaseOpenStatus.DATABASE_OPEN_SUCCESS
                            : DatabaseOpenStatus.DATABASE_OPEN_ERROR);
                }
            }

            @Override
            public void onSuccess(String userId) {
                for (IMLibExtensionModule module : getExtensionModules()) {
                    module.onLogin(userId, token);
                }
                setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            }

            @Override
            public void onError(int code) {
                setStatus(code == NativeClient.CODE_TOKEN_INCORRECT
                        ? ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT
                        : ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
                if (callback != null) {
                    callback.onError(ConnectionErrorCode.valueOf(code));
                }
            }
        });
        return this;
    }

    /** Disconnects; messages sent meanwhile wait at the service for the next connect. */
    public void disconnect() {
        nativeClient.disconnect();
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
        for (IMLibExtensionModule module : getExtensionModules()) {
            module.onDisconnect();
        }
    }

    public void logout() {
        disconnect();
        for (IMLibExtensionModule module : getExtensionModules()) {
            module.onLogout();
        }
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        connectionStatus = status;
        IRongCoreListener.ConnectionStatusListener.ConnectionStatus coreStatus =
                IRongCoreListener.ConnectionStatusListener.ConnectionStatus.valueOf(status.name());
        for (IMLibExtensionModule module : getExtensionModules()) {
            module.onConnectStatusChanged(coreStatus);
        }
        for (ConnectionStatusListener listener : statusListeners) {
            listener.onChanged(status);
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return connectionStatus;
    }

    public String getCurrentUserId() {
        return nativeClient.getCurrentUserId();
    }

    /** Stores the reaction the conversation list shows for the conversation (null clears it); true once stored. */
    public boolean setConversationReactionExtra(String targetId, int conversationType, String channelId,
                                                ConversationReactionExtra extra) {
        return nativeClient.setConversationReactionExtra(targetId, conversationType, channelId, extra);
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        sendMessage(message, 0, callback);
    }

    private void sendMessage(Message message, long disappearingSeconds, IRongCallback.ISendMessageCallback callback) {
        nativeClient.sendMessage(message, null, disappearingSeconds, new NativeClient.ISendMessageCallback<Message>() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) {
                    callback.onAttached(m);
                }
            }

            @Override
            public void onSuccess(Message m) {
                if (callback != null) {
                    callback.onSuccess(m);
                }
            }

            @Override
            public void onError(Message m, int code) {
                if (callback != null) {
                    callback.onError(m, ErrorCode.valueOf(code));
                }
            }
        });
    }

    /**
     * Sends as above. The option's disappearing time goes to the service (the message disappears
     * from both sides once it has passed); the rest (resend, broadcast) travels in the message's
     * extra, which the sender sets.
     */
    public void sendMessage(Message message, String pushContent, String pushData, SendMessageOption option,
                            IRongCallback.ISendMessageCallback callback) {
        sendMessage(message, option == null ? 0 : option.getDisappearingSeconds(), callback);
    }

    /**
     * Sends a message that carries a file to the listed members of its conversation only. The
     * in-process service keeps the file where the sender put it, so the upload is done at once:
     * progress 100, then success.
     */
    public void sendDirectionalMediaMessage(Message message, String[] userIds, String pushContent, String pushData,
                                            IRongCallback.ISendMediaMessageCallback callback) {
        nativeClient.sendMessage(message, userIds, new NativeClient.ISendMessageCallback<Message>() {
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
                    callback.onError(m, ErrorCode.valueOf(code));
                }
            }
        });
    }

    /**
     * Cancels the upload of a media message. Media sends finish within the send call here, so no
     * upload is ever in flight and there is nothing to cancel.
     */
    public void cancelSendMediaMessage(Message message, OperationCallback callback) {
        if (callback != null) {
            callback.onError(ErrorCode.PARAMETER_ERROR);
        }
    }

    /**
     * Pauses the download of a message's media. downloadMediaMessage finishes within its call, so
     * no download is ever in flight and there is nothing to pause.
     */
    public void pauseDownloadMediaMessage(Message message, OperationCallback callback) {
        if (callback != null) {
            callback.onError(ErrorCode.PARAMETER_ERROR);
        }
    }

    /**
     * Pauses the download of the media file with this unique id (a message UId). Downloads finish
     * within their call, so none is ever in flight and there is nothing to pause.
     */
    public void pauseDownloadMediaFile(String fileUniqueId, OperationCallback callback) {
        if (callback != null) {
            callback.onError(ErrorCode.PARAMETER_ERROR);
        }
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /** The conversation's messages older than oldestMessageId (-1: the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                   int count, ResultCallback<List<Message>> callback) {
        nativeClient.getHistoryMessages(type, targetId, null, oldestMessageId, count, adapt(callback));
    }

    /** The conversation's messages of these types sent before (FRONT) or after (BEHIND) timestamp. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, List<String> objectNames,
                                   long timestamp, int count, RongCommonDefine.GetMessageDirection direction,
                                   ResultCallback<List<Message>> callback) {
        nativeClient.getHistoryMessages(type, targetId, null, objectNames, timestamp, count,
                direction == RongCommonDefine.GetMessageDirection.FRONT, adapt(callback));
    }

    public enum TimestampOrder { RC_TIMESTAMP_DESC, RC_TIMESTAMP_ASC }

    /** A chat room's messages before (DESC) or after (ASC) recordTime, as the room's member stores them. */
    public void getChatroomHistoryMessages(String targetId, long recordTime, int count, TimestampOrder order,
                                           IRongCallback.IChatRoomHistoryMessageCallback callback) {
        boolean older = order == TimestampOrder.RC_TIMESTAMP_DESC;
        getHistoryMessages(Conversation.ConversationType.CHATROOM, targetId, null, recordTime, count,
                older ? RongCommonDefine.GetMessageDirection.FRONT : RongCommonDefine.GetMessageDirection.BEHIND,
                new ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        callback.onSuccess(messages, messages.isEmpty() ? 0 : messages.get(messages.size() - 1).getSentTime());
                    }

                    @Override
                    public void onError(ErrorCode code) {
                        callback.onError(code);
                    }
                });
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        nativeClient.getMessage(messageId, adapt(callback));
    }

    /** The stored message with this UId; null when none is stored. */
    public void getMessageByUid(String uid, ResultCallback<Message> callback) {
        nativeClient.getMessageByUid(uid, adapt(callback));
    }

    /** Sets the local extra of a stored message; false when there is no such message. */
    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        nativeClient.setMessageExtra(messageId, extra, adapt(callback));
    }

    /** Stores the message's sent status (as set on it, e.g. CANCELED after its upload was cancelled). */
    public void setMessageSentStatus(Message message, ResultCallback<Boolean> callback) {
        nativeClient.setMessageSentStatus(message.getMessageId(), message.getSentStatus(), adapt(callback));
    }

    /** Sets a daily window, from startTime for spanMinutes, in which the user gets no notifications. */
    public void setNotificationQuietHours(String startTime, int spanMinutes, OperationCallback callback) {
        nativeClient.setNotificationQuietHours(startTime, spanMinutes, adapt(callback));
    }

    public void removeNotificationQuietHours(OperationCallback callback) {
        nativeClient.removeNotificationQuietHours(adapt(callback));
    }

    public void getNotificationQuietHours(GetNotificationQuietHoursCallback callback) {
        nativeClient.getNotificationQuietHours(new NativeClient.IResultCallback<ImService.QuietHours>() {
            @Override
            public void onSuccess(ImService.QuietHours quietHours) {
                if (callback == null) {
                    return;
                }
                if (quietHours == null) {
                    callback.onSuccess("", 0);
                } else {
                    callback.onSuccess(quietHours.startTime, quietHours.spanMinutes);
                }
            }

            @Override
            public void onError(int code) {
                if (callback != null) {
                    callback.onError(ErrorCode.valueOf(code));
                }
            }
        });
    }

    /**
     * Removes the conversation's messages sent at or before recordTime (all for 0). The service
     * keeps one store per user, so cleanRemote changes nothing here: the stored copy is the
     * remote one too.
     */
    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, String channelId,
                                     long recordTime, boolean cleanRemote, OperationCallback callback) {
        nativeClient.cleanHistoryMessages(type, targetId, channelId, recordTime, adapt(callback));
    }

    /** Whether this user's phone gets pushes and offline messages. */
    public void getPushReceiveStatus(ResultCallback<Boolean> callback) {
        nativeClient.getPushReceiveStatus(adapt(callback));
    }

    public void setPushReceiveStatus(boolean receive, OperationCallback callback) {
        nativeClient.setPushReceiveStatus(receive, adapt(callback));
    }

    /**
     * Fetches the media of a message into the app's cache and sets its local path. The in-process
     * service keeps media where the sender put it: a file or content URI is copied, a remote
     * (http or https) address is downloaded off the main thread, the callback answering on it.
     */
    public void downloadMediaMessage(Message message, IRongCallback.IDownloadMediaMessageCallback callback) {
        if (message == null || !(message.getContent() instanceof MediaMessageContent)) {
            callback.onError(message, ErrorCode.PARAMETER_ERROR);
            return;
        }
        MediaMessageContent media = (MediaMessageContent) message.getContent();
        Uri local = media.getLocalPath();
        if (local != null && "file".equals(local.getScheme()) && local.getPath() != null
                && new File(local.getPath()).isFile()) {
            callback.onProgress(message, 100);
            callback.onSuccess(message);
            return;
        }
        Uri source = media.getMediaUrl();
        Context context = NativeClient.getApplicationContext();
        boolean remote = source != null && ("http".equals(source.getScheme()) || "https".equals(source.getScheme()));
        if (source == null || context == null
                || !("file".equals(source.getScheme()) || "content".equals(source.getScheme()) || remote)) {
            callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
            return;
        }
        File dir = new File(context.getCacheDir(), "media");
        String name = media.getName() != null ? media.getName() : source.getLastPathSegment();
        File target = new File(dir, (message.getUId() != null ? message.getUId() : String.valueOf(message.getMessageId()))
                + "_" + name);
        if (remote) {
            new Thread(() -> {
                boolean fetched = fetch(source.toString(), dir, target);
                ChannelClient.onMainThread(() -> {
                    if (!fetched) {
                        callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
                        return;
                    }
                    media.setLocalPath(Uri.fromFile(target));
                    callback.onProgress(message, 100);
                    callback.onSuccess(message);
                });
            }, "media-download").start();
            return;
        }
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            if (in == null) {
                callback.onError(message, ErrorCode.RC_MEDIA_EXCEPTION);
                return;
            }
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            callback.onError(message, ErrorCode.RC_MEDIA_EXCEPTION);
            return;
        }
        media.setLocalPath(Uri.fromFile(target));
        callback.onProgress(message, 100);
        callback.onSuccess(message);
    }

    /** Downloads the address into the file; false when it can't be reached or doesn't answer 200. */
    private static boolean fetch(String address, File dir, File target) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(address).openConnection();
            try {
                if (connection.getResponseCode() != 200) {
                    return false;
                }
                dir.mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    in.transferTo(out);
                }
                return true;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }

    /** Whether this user's pushes show the message text. */
    public void getPushContentShowStatus(ResultCallback<Boolean> callback) {
        nativeClient.getPushContentShowStatus(adapt(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean show) {
                cachePushContentShowStatus(show);
                if (callback != null) {
                    callback.onSuccess(show);
                }
            }

            @Override
            public void onError(ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        }));
    }

    public void setPushContentShowStatus(boolean show, OperationCallback callback) {
        nativeClient.setPushContentShowStatus(show, adapt(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean ok) {
                cachePushContentShowStatus(show);
                if (callback != null) {
                    callback.onSuccess(ok);
                }
            }

            @Override
            public void onError(ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        }));
    }

    /** The push side reads the setting from the device cache when a push comes. */
    private static void cachePushContentShowStatus(boolean show) {
        Context context = NativeClient.getApplicationContext();
        if (context != null) {
            PushCacheHelper.getInstance().setPushContentShowStatus(context, show);
        }
    }

    /** The language the service writes this user's push texts in. */
    public enum PushLanguage {
        EN_US("en_us"),
        ZH_CN("zh_cn"),
        AR_SA("ar_sa");

        private final String msg;

        PushLanguage(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public void setPushLanguage(PushLanguage language, OperationCallback callback) {
        nativeClient.setPushLanguage(language.getMsg(), adapt(callback));
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        nativeClient.getUnreadCount(type, targetId, null, adapt(callback));
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        nativeClient.getUnreadCount(null, null, null, adapt(callback));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        nativeClient.clearMessagesUnreadStatus(type, targetId, null, adapt(callback));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, String channelId,
                                          ResultCallback<Boolean> callback) {
        nativeClient.clearMessagesUnreadStatus(type, targetId, channelId, adapt(callback));
    }

    /** Tells the other side of a one-to-one conversation that its messages up to timestamp are read. */
    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp,
                                       OperationCallback callback) {
        nativeClient.sendReadReceiptMessage(type, targetId, null, timestamp, adapt(callback));
    }

    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        nativeClient.recallMessage(message, adapt(callback));
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        nativeClient.deleteMessages(messageIds, adapt(callback));
    }

    @SuppressWarnings("unchecked")
    private static <T> NativeClient.IResultCallback<T> adapt(ResultCallback<? super T> callback) {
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
                    callback.onError(ErrorCode.valueOf(code));
                }
            }
        };
    }

    /** Takes the conversation off the list; its messages stay. */
    public void removeConversation(Conversation.ConversationType type, String targetId, String channelId,
                                   ResultCallback<Boolean> callback) {
        nativeClient.removeConversation(type, targetId, channelId, adapt(callback));
    }

    /** Joins the chat room; defMessageCount is how many earlier messages to pull (-1: none). */
    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        nativeClient.joinChatRoom(chatRoomId, defMessageCount, adapt(callback));
    }

    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        nativeClient.quitChatRoom(chatRoomId, adapt(callback));
    }

    /** Sets key-value pairs in the expansion of the message with this UId, for every holder of it. */
    public void updateMessageExpansion(java.util.Map<String, String> keyValues, String messageUid, OperationCallback callback) {
        nativeClient.updateMessageExpansion(messageUid, keyValues, null, adapt(callback));
    }

    /** Drops the keys from the expansion of the message with this UId. */
    public void removeMessageExpansion(List<String> keys, String messageUid, OperationCallback callback) {
        nativeClient.updateMessageExpansion(messageUid, null, keys, adapt(callback));
    }

    /**
     * Follows (follow true) or unfollows the official account accountId of the organisation orgId
     * on the IM server. The errors RC_OFFICIAL_MEMBER_ALREADY / RC_NOT_OFFICIAL_MEMBER say that the
     * user already is / is not a follower, RC_OFFICIAL_STATUS_NO_VALID that the account is no
     * longer active.
     */
    public void setOfficialAccountFollow(String accountId, String orgId, boolean follow,
                                         IRongCoreCallback.ResultCallback<Integer> callback) {
        nativeClient.setOfficialAccountFollow(accountId, orgId, follow, new NativeClient.IResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                if (callback != null) {
                    callback.onCallback(result);
                }
            }

            @Override
            public void onError(int code) {
                if (callback != null) {
                    callback.onFail(code);
                }
            }
        });
    }

    /** Extension modules registered by class name, in registration order: name -> module. */
    private final Map<String, IMLibExtensionModule> extensionModules = new LinkedHashMap<>();
    /** Set by init: the modules are created with them. */
    private volatile Context moduleContext;
    private volatile String moduleAppKey;

    /**
     * Registers IMLib extension modules by class name: each class is loaded and made once through
     * its public no-argument constructor and kept in registration order. A name registered before
     * is skipped; a class that cannot be loaded or made, or is no IMLibExtensionModule, is left out
     * and the rest still load. After init a new module is created at once.
     */
    public void registerExtensionModules(List<String> moduleClassNames) {
        if (moduleClassNames == null) {
            return;
        }
        List<IMLibExtensionModule> added = new ArrayList<>();
        Context context;
        synchronized (extensionModules) {
            context = moduleContext;
            for (String className : moduleClassNames) {
                if (className == null || extensionModules.containsKey(className)) {
                    continue;
                }
                try {
                    Class<?> moduleClass = Class.forName(className);
                    if (!IMLibExtensionModule.class.isAssignableFrom(moduleClass)) {
                        android.util.Log.w("RongIMClient", "not an extension module: " + className);
                        continue;
                    }
                    IMLibExtensionModule module =
                            (IMLibExtensionModule) moduleClass.getDeclaredConstructor().newInstance();
                    extensionModules.put(className, module);
                    added.add(module);
                } catch (ReflectiveOperationException | LinkageError e) {
                    android.util.Log.w("RongIMClient", "extension module not loaded: " + className, e);
                }
            }
        }
        if (context != null) {
            for (IMLibExtensionModule module : added) {
                startModule(module, context, moduleAppKey);
            }
        }
    }

    /** The extension modules loaded so far, in registration order. */
    public List<IMLibExtensionModule> getExtensionModules() {
        synchronized (extensionModules) {
            return new ArrayList<>(extensionModules.values());
        }
    }

    /** The first init: creates the modules registered so far with the client's context and app key. */
    private void startModules(Context context, String appKey) {
        List<IMLibExtensionModule> modules;
        synchronized (extensionModules) {
            if (moduleContext != null) {
                return;
            }
            moduleAppKey = appKey;
            moduleContext = context;
            modules = new ArrayList<>(extensionModules.values());
        }
        for (IMLibExtensionModule module : modules) {
            startModule(module, context, appKey);
        }
    }

    /**
     * onCreate, the module's message types registered, then onServiceConnected: the in-process
     * service has no binder handler (null); the listener delivers into this client's receive path.
     */
    private void startModule(IMLibExtensionModule module, Context context, String appKey) {
        module.onCreate(context, appKey);
        List<Class<? extends MessageContent>> types = module.getMessageContentList();
        if (types != null) {
            registerMessageType(types);
        }
        List<Class<? extends MessageContent>> cmdTypes = module.getCmdMessageContentList();
        if (cmdTypes != null) {
            registerMessageType(cmdTypes);
        }
        module.onServiceConnected(context, null, (message, left) -> deliver(message, left, message.isOffLine()));
    }
}
