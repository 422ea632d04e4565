package io.rong.imlib;

import android.content.Context;
import app.util.ImSdkUtils;
import android.net.Uri;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationReactionExtra;
import io.rong.imlib.model.GroupMessageDeliverUser;
import io.rong.imlib.model.GroupMessageReader;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.service.CallSignalService;
import app.config.ConfigManager;
import io.rong.imlib.service.ImService;
import io.rong.message.MessageHandler;
import io.rong.message.ReferenceMessage;
import io.rong.message.RecallNotificationMessage;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The client core under RongIMClient: it keeps the connection of the current user to the IM
 * service, turns message contents into the bytes that travel (and back, through the registered
 * message types) and works the user's local message store. The service is found under the address
 * that the IM setting names.
 */
public class NativeClient {

    /** Error codes of the client core (the values of RongIMClient.ErrorCode). */
    static final int CODE_NOT_CONNECTED = 30001;
    static final int CODE_SERVER_UNAVAILABLE = 31003;
    static final int CODE_TOKEN_INCORRECT = 31004;
    static final int CODE_CLIENT_NOT_INIT = 33001;
    static final int CODE_PARAMETER_ERROR = 33003;
    static final int CODE_RECALL_FAILED = 25101;

    /** System property naming the host of the IM service; this machine when unset. */
    static final String SERVER_SETTING = "im.server";

    public interface IResultCallback<T> {
        void onSuccess(T t);

        void onError(int code);
    }

    public interface IConnectResultCallback<T> extends IResultCallback<T> {
        void onDatabaseOpened(int code);
    }

    public interface ISendMessageCallback<T> {
        void onAttached(T message);

        void onSuccess(T message);

        void onError(T message, int code);
    }

    /** Listener of the core for what arrives over the connection. */
    public interface OnReceiveMessageListener {
        void onReceived(Message message, int left, boolean offline);

        void onRecalled(Message message, RecallNotificationMessage recallNotification);

        void onReadReceipt(Conversation.ConversationType type, String targetId, String channelId, long lastMessageSendTime);

        /** Disappearing messages whose time passed were deleted from the store. */
        default void onDisappeared(List<Message> messages) {
        }
    }

    /** Lets the app give its own MessageHandler for some message types. */
    public interface MessageHandlerInterceptor {
        MessageHandler getMessageHandler(String objectName);

        boolean intecept(String objectName);
    }

    /** Lets the app rework a media message before its file is uploaded. */
    public interface MessageInterceptor {
        Message onUploadMediaMessage(Message message);

        /** The message as it goes out, after it is stored (an encrypted chat encrypts it here); null fails the send. */
        default Message onSendMessageAfterDB(Message message) {
            return message;
        }
    }

    private static final NativeClient INSTANCE = new NativeClient();
    private static Context applicationContext;

    private static final Map<String, Constructor<? extends MessageContent>> contentTypes = new ConcurrentHashMap<>();
    private MessageHandlerInterceptor messageHandlerInterceptor;
    private MessageInterceptor messageInterceptor;
    private OnReceiveMessageListener receiveMessageListener;
    private String naviServer;
    private String fileServer;
    private ImService service;
    private ImService.Receiver receiver;
    /** Receives the call signals the IM server's call service pushes to the connected user. */
    private volatile java.util.function.Consumer<java.util.Map<String, String>> callSignalListener;
    private String currentUserId;
    /** Per user and conversation: the newest reaction the list shows for it (kept on this device). */
    private final Map<String, ConversationReactionExtra> reactionExtras = new ConcurrentHashMap<>();

    /** The process's client; a second device in the same process makes its own. */
    public NativeClient() {
    }

    public static NativeClient getInstance() {
        return INSTANCE;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public void init(Context context) {
        applicationContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        // The SDK's utilities (ImSdkUtils.getAppContext) read the context that init was given.
        ImSdkUtils.appContext = applicationContext;
    }

    /** The navigation and file servers as the app configures them; kept for the file transfer. */
    public void setServerInfo(String naviServer, String fileServer) {
        this.naviServer = naviServer;
        this.fileServer = fileServer;
    }

    public String getNaviServer() {
        return naviServer;
    }

    public String getFileServer() {
        return fileServer;
    }

    public void setMessageHandlerInterceptor(MessageHandlerInterceptor interceptor) {
        this.messageHandlerInterceptor = interceptor;
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        this.messageInterceptor = interceptor;
    }

    public MessageInterceptor getMessageInterceptor() {
        return messageInterceptor;
    }

    public boolean hasMessageInterceptor() {
        return messageInterceptor != null;
    }

    public void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        this.receiveMessageListener = listener;
    }

    /** Registers a MessageContent type by its MessageTag, so received contents of it decode. */
    public void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no MessageTag");
        }
        try {
            contentTypes.put(tag.value(), type.getDeclaredConstructor(byte[].class));
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no byte[] constructor", e);
        }
    }

    /**
     * Rebuilds a content of a registered type from its object name and encoded bytes; null when the
     * type is not registered or the bytes do not decode.
     */
    public MessageContent newMessageContent(String objectName, byte[] data) {
        Constructor<? extends MessageContent> constructor = objectName == null ? null : contentTypes.get(objectName);
        if (constructor == null || data == null) {
            return null;
        }
        try {
            return constructor.newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * The folder where received media files are saved, "media" under the app's files folder. The
     * Uri is the plain path with a closing '/', so callers append a file name to its text.
     */
    public Uri obtainMediaFileSavedUri() {
        File dir = new File(applicationContext.getFilesDir(), "media");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return Uri.parse(dir.getAbsolutePath() + File.separator);
    }

    /** The root folder of the saved files: the app's files folder, which holds "media" and the like. */
    public String getStoragePath() {
        return applicationContext.getFilesDir().getAbsolutePath();
    }

    public void connect(String token, IConnectResultCallback<String> callback) {
        if (TextUtils.isEmpty(token)) {
            callback.onError(CODE_TOKEN_INCORRECT);
            return;
        }
        ImService target = ImService.at(System.getProperty(SERVER_SETTING, "localhost"));
        if (target == null) {
            log("connect failed: server unavailable");
            callback.onError(CODE_SERVER_UNAVAILABLE);
            return;
        }
        disconnect();
        // What waited for the user comes with the connect; it is handed on once the connect has succeeded.
        List<Runnable> held = new ArrayList<>();
        boolean[] connected = {false};
        ImService.Receiver newReceiver = new ImService.Receiver() {
            @Override
            public void onReceived(ImService.Entry entry, int left, boolean offline) {
                synchronized (held) {
                    if (!connected[0]) {
                        held.add(() -> onReceived(entry, left, offline));
                        return;
                    }
                }
                expireAt(target, entry);
                OnReceiveMessageListener listener = receiveMessageListener;
                if (listener != null) {
                    Message message = toMessage(entry);
                    listener.onReceived(message, left, offline);
                    keepDecrypted(target, entry, message);
                }
            }

            @Override
            public void onDisappeared(List<ImService.Entry> entries) {
                OnReceiveMessageListener listener = receiveMessageListener;
                if (listener != null) {
                    List<Message> messages = new ArrayList<>();
                    for (ImService.Entry entry : entries) {
                        messages.add(toMessage(entry));
                    }
                    listener.onDisappeared(messages);
                }
            }

            @Override
            public void onRecalled(ImService.Entry entry) {
                OnReceiveMessageListener listener = receiveMessageListener;
                if (listener != null) {
                    listener.onRecalled(toMessage(entry), recallNotification(entry));
                }
            }

            @Override
            public void onTypingStatus(int type, String targetId, String channelId, String userId,
                                       String typingContentType, long sentTime) {
                TypingStatusListener listener = typingStatusListener;
                if (listener != null) {
                    listener.onTyping(Conversation.ConversationType.setValue(type), targetId, channelId, userId,
                            typingContentType, sentTime);
                }
            }

            @Override
            public void onReadReceipt(int type, String targetId, String channelId, long lastMessageSendTime) {
                OnReceiveMessageListener listener = receiveMessageListener;
                if (listener != null) {
                    listener.onReadReceipt(Conversation.ConversationType.setValue(type), targetId, channelId,
                            lastMessageSendTime);
                }
            }
        };
        synchronized (this) {
            service = target;
            receiver = newReceiver;
        }
        callback.onDatabaseOpened(0);
        String userId = target.connect(token, newReceiver);
        if (userId == null) {
            synchronized (this) {
                service = null;
                receiver = null;
            }
            log("connect failed: token incorrect");
            callback.onError(CODE_TOKEN_INCORRECT);
            return;
        }
        synchronized (this) {
            currentUserId = userId;
        }
        CallSignalService.of(target).listen(userId, signals -> {
            java.util.function.Consumer<java.util.Map<String, String>> listener = callSignalListener;
            if (listener != null) {
                listener.accept(signals);
            }
        });
        log("connected: " + userId);
        // The connect's navi is saved before the app hears of the connect (OnNaviComplete), so it can read it.
        ConfigManager.INSTANCE.saveNavi(target.navi());
        callback.onSuccess(userId);
        List<Runnable> waiting;
        synchronized (held) {
            connected[0] = true;
            waiting = new ArrayList<>(held);
        }
        for (Runnable delivery : waiting) {
            delivery.run();
        }
    }

    public synchronized void disconnect() {
        if (service != null) {
            CallSignalService.of(service).listen(currentUserId, null);
            service.disconnect(currentUserId, receiver);
            log("disconnected: " + currentUserId);
        }
        service = null;
        receiver = null;
        currentUserId = null;
    }

    public void setCallSignalListener(java.util.function.Consumer<java.util.Map<String, String>> listener) {
        callSignalListener = listener;
    }

    /** One call signal of the connected user to the IM server's call service: its reply, or null when not connected. */
    public String sendCallSignal(String targetId, String signalName, String signalInfo) {
        ImService target;
        String userId;
        synchronized (this) {
            target = service;
            userId = currentUserId;
        }
        return target == null || userId == null ? null
                : CallSignalService.of(target).request(userId, targetId, signalName, signalInfo);
    }

    public synchronized boolean isConnected() {
        return service != null && currentUserId != null;
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public void sendMessage(Message message, ISendMessageCallback<Message> callback) {
        sendMessage(message, null, callback);
    }

    /**
     * Sends as above; userIds, when not null, are the only members of the conversation who get
     * the message (a directional message).
     */
    public void sendMessage(Message message, String[] userIds, ISendMessageCallback<Message> callback) {
        sendMessage(message, userIds, 0, callback);
    }

    /**
     * Sends as above; with disappearingSeconds above 0 the message disappears from both sides once
     * that time has passed (the service deletes it when this side's timer falls due).
     */
    public void sendMessage(Message message, String[] userIds, long disappearingSeconds, ISendMessageCallback<Message> callback) {
        MessageContent content = message.getContent();
        if (content == null || message.getConversationType() == null || TextUtils.isEmpty(message.getTargetId())) {
            if (callback != null) {
                callback.onError(message, CODE_PARAMETER_ERROR);
            }
            return;
        }
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        if (tag == null) {
            if (callback != null) {
                callback.onError(message, CODE_PARAMETER_ERROR);
            }
            return;
        }
        ImService target;
        String userId;
        synchronized (this) {
            target = service;
            userId = currentUserId;
        }
        message.setObjectName(tag.value());
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(userId);
        message.setSentStatus(Message.SentStatus.SENDING);
        if (callback != null) {
            callback.onAttached(message);
        }
        if (target == null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            if (callback != null) {
                callback.onError(message, CODE_NOT_CONNECTED);
            }
            return;
        }
        // The SDK's store gives the message its id before the handler, which names the media files after it.
        int messageId = (tag.flag() & MessageTag.ISPERSISTED) != 0 ? target.reserveId(userId) : 0;
        message.setMessageId(messageId);
        MessageHandler handler = handlerOf(handlerTag(content));
        if (handler != null) {
            handler.encodeMessage(message);
        }
        MessageInterceptor interceptor = messageInterceptor;
        Message wire = interceptor == null ? message : interceptor.onSendMessageAfterDB(message);
        MessageTag wireTag = wire == null || wire.getContent() == null ? null : wire.getContent().getClass().getAnnotation(MessageTag.class);
        if (wireTag == null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            if (callback != null) {
                callback.onError(message, CODE_PARAMETER_ERROR);
            }
            return;
        }
        // A message that goes out in another form (an encrypted chat's cipher message) is kept as it was written, in
        // its own conversation (the SDK stores it before the interceptor, "after DB").
        ImService.Entry kept = wire == message ? null : target.insert(userId, message.getConversationType().getValue(),
                message.getTargetId(), message.getChannelId(), userId, true, tag.value(), content.encode(), 0, 0);
        ImService.Entry sent = target.send(userId, wire.getConversationType().getValue(), wire.getTargetId(),
                wire.getChannelId(), wireTag.value(), wire.getContent().encode(), wireTag.flag(),
                userIds == null ? null : Arrays.asList(userIds), disappearingSeconds, wire == message ? messageId : 0);
        expireAt(target, sent);
        message.setMessageId(kept != null ? kept.messageId : sent.messageId);
        message.setUId(sent.uid);
        message.setSentTime(sent.sentTime);
        // A receipt of a reader who answered during the delivery came before this answer: the message is read.
        message.setSentStatus(sent.readByPeer ? Message.SentStatus.READ : Message.SentStatus.SENT);
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String channelId,
                                   int oldestMessageId, int count, IResultCallback<List<Message>> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        List<Message> messages = new ArrayList<>();
        for (ImService.Entry entry : target.history(currentUserId, type.getValue(), targetId, channelId,
                oldestMessageId, count)) {
            messages.add(toMessage(entry));
        }
        callback.onSuccess(messages);
    }

    /** The conversation's messages of the given types before (older) or after sentTime; see ImService.historyByTime. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String channelId,
                                   List<String> objectNames, long sentTime, int count, boolean older,
                                   IResultCallback<List<Message>> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        List<Message> messages = new ArrayList<>();
        for (ImService.Entry entry : target.historyByTime(currentUserId, type.getValue(), targetId, channelId,
                objectNames, sentTime, count, older)) {
            messages.add(toMessage(entry));
        }
        callback.onSuccess(messages);
    }

    /**
     * Stores a message in the current user's local store without sending it: outgoing (the user's
     * own, senderId unused) or incoming from senderId. The stored message, with its new id, goes to
     * onSuccess.
     */
    public void insertMessage(Conversation.ConversationType type, String targetId, String channelId, String senderId,
                              boolean outgoing, Message.ReceivedStatus receivedStatus, MessageContent content,
                              long sentTime, IResultCallback<Message> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        if (type == null || TextUtils.isEmpty(targetId) || tag == null) {
            callback.onError(CODE_PARAMETER_ERROR);
            return;
        }
        ImService.Entry entry = target.insert(currentUserId, type.getValue(), targetId, channelId, senderId, outgoing,
                tag.value(), content.encode(), receivedStatus == null ? 0 : receivedStatus.getFlag(), sentTime);
        callback.onSuccess(toMessage(entry));
    }

    public void getMessage(int messageId, IResultCallback<Message> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        ImService.Entry entry = target.message(currentUserId, messageId);
        callback.onSuccess(entry == null ? null : toMessage(entry));
    }

    /** The stored messages with these ids, in the order asked; ids with no message are left out. */
    public void getMessagesByIds(List<Integer> messageIds, IResultCallback<List<Message>> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        if (messageIds == null) {
            callback.onError(CODE_PARAMETER_ERROR);
            return;
        }
        List<Message> messages = new ArrayList<>();
        for (Integer messageId : messageIds) {
            ImService.Entry entry = messageId == null ? null : target.message(currentUserId, messageId);
            if (entry != null) {
                messages.add(toMessage(entry));
            }
        }
        callback.onSuccess(messages);
    }

    public void getTheFirstUnreadMessage(Conversation.ConversationType type, String targetId, String channelId,
                                         IResultCallback<Message> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        if (type == null || TextUtils.isEmpty(targetId)) {
            callback.onError(CODE_PARAMETER_ERROR);
            return;
        }
        ImService.Entry entry = target.firstUnread(currentUserId, type.getValue(), targetId, channelId);
        callback.onSuccess(entry == null ? null : toMessage(entry));
    }

    public void getMessageByUid(String uid, IResultCallback<Message> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        ImService.Entry entry = target.messageByUid(currentUserId, uid);
        callback.onSuccess(entry == null ? null : toMessage(entry));
    }

    public void setMessageExtra(int messageId, String extra, IResultCallback<Boolean> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        callback.onSuccess(target.setExtra(currentUserId, messageId, extra));
    }

    public void setNotificationQuietHours(String startTime, int spanMinutes, IResultCallback<Boolean> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        target.setQuietHours(currentUserId, startTime, spanMinutes);
        callback.onSuccess(true);
    }

    public void removeNotificationQuietHours(IResultCallback<Boolean> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        target.removeQuietHours(currentUserId);
        callback.onSuccess(true);
    }

    /** The current user's quiet hours; null when none are set. */
    public void getNotificationQuietHours(IResultCallback<ImService.QuietHours> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        callback.onSuccess(target.quietHours(currentUserId));
    }

    /** Removes the conversation's messages sent at or before recordTime (all for 0). */
    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, String channelId,
                                     long recordTime, IResultCallback<Boolean> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        target.clearHistory(currentUserId, type.getValue(), targetId, channelId, recordTime);
        callback.onSuccess(true);
    }

    public void getPushReceiveStatus(IResultCallback<Boolean> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        callback.onSuccess(target.pushReceiveStatus(currentUserId));
    }

    public void setPushReceiveStatus(boolean receive, IResultCallback<Boolean> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        target.setPushReceiveStatus(currentUserId, receive);
        callback.onSuccess(true);
    }

    /** The conversation with its newest message and unread count; null when the user's list lacks it. */
    public void getConversation(Conversation.ConversationType type, String targetId, String channelId,
                                IResultCallback<Conversation> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        ImService.Entry entry = target.latest(currentUserId, type.getValue(), targetId, channelId);
        if (entry == null) {
            callback.onSuccess(null);
            return;
        }
        callback.onSuccess(toConversation(target, type, targetId, entry));
    }

    /**
     * A page of the conversation list in the channel (null: every channel), newest first: the
     * conversations of the given types (none given: all) whose newest message was sent before
     * timestamp (0: from the newest on), at most count.
     */
    public void getConversationListByPage(long timestamp, int count, String channelId,
                                          Conversation.ConversationType[] types,
                                          IResultCallback<List<Conversation>> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        int[] typeValues = new int[types == null ? 0 : types.length];
        for (int i = 0; i < typeValues.length; i++) {
            typeValues[i] = types[i].getValue();
        }
        List<Conversation> page = new ArrayList<>();
        for (ImService.Entry entry : target.conversations(currentUserId, channelId, typeValues, timestamp, count)) {
            page.add(toConversation(target, Conversation.ConversationType.setValue(entry.conversationType),
                    entry.targetId, entry));
        }
        callback.onSuccess(page);
    }

    private Conversation toConversation(ImService target, Conversation.ConversationType type, String targetId,
                                        ImService.Entry entry) {
        String channelId = entry.channelId;
        Message latest = toMessage(entry);
        Conversation conversation = Conversation.obtain(type, targetId, null);
        conversation.setChannelId(entry.channelId);
        conversation.setLatestMessage(latest.getContent());
        conversation.setLatestMessageId(entry.messageId);
        conversation.setObjectName(entry.objectName);
        conversation.setSenderUserId(entry.senderId);
        conversation.setSentStatus(latest.getSentStatus());
        conversation.setReceivedStatus(latest.getReceivedStatus());
        conversation.setSentTime(entry.sentTime);
        conversation.setReceivedTime(entry.receivedTime);
        conversation.setUnreadMessageCount(target.unreadCount(currentUserId, type.getValue(), targetId, channelId));
        conversation.setTop(target.isTop(currentUserId, type.getValue(), targetId, channelId));
        conversation.setNotificationStatus(Conversation.ConversationNotificationStatus.setValue(
                target.notificationStatus(currentUserId, type.getValue(), targetId, channelId)));
        // As the SDK: every conversation has its reaction extra, an empty one (time 0) before any reaction.
        ConversationReactionExtra reaction = reactionExtras.get(reactionKey(type.getValue(), targetId, channelId));
        conversation.setConversationReactionExtra(reaction != null ? reaction
                : new ConversationReactionExtra(targetId, "", false, 0L, "", ""));
        return conversation;
    }

    /**
     * Stores the conversation's newest reaction for the list (null clears it); false when no user is
     * connected.
     */
    public boolean setConversationReactionExtra(String targetId, int conversationType, String channelId,
                                                ConversationReactionExtra extra) {
        if (currentUserId == null) {
            return false;
        }
        String key = reactionKey(conversationType, targetId, channelId);
        if (extra == null) {
            reactionExtras.remove(key);
        } else {
            reactionExtras.put(key, extra);
        }
        return true;
    }

    private String reactionKey(int conversationType, String targetId, String channelId) {
        return currentUserId + ";" + conversationType + ";" + targetId + ";" + (channelId == null ? "" : channelId);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, String channelId,
                                   IResultCallback<Boolean> callback) {
        ImService target = connected(callback);
        if (target != null) {
            callback.onSuccess(target.removeConversation(currentUserId, type.getValue(), targetId, channelId));
        }
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus status, IResultCallback<Boolean> callback) {
        ImService target = connected(callback);
        if (target != null) {
            callback.onSuccess(target.setReceivedStatus(currentUserId, messageId, status.getFlag()));
        }
    }

    public void setMessageSentStatus(int messageId, Message.SentStatus status, IResultCallback<Boolean> callback) {
        ImService target = connected(callback);
        if (target != null) {
            callback.onSuccess(target.setSentStatus(currentUserId, messageId, status.getValue()));
        }
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId, String channelId,
                                                  IResultCallback<Conversation.ConversationNotificationStatus> callback) {
        ImService target = connected(callback);
        if (target != null) {
            callback.onSuccess(Conversation.ConversationNotificationStatus.setValue(
                    target.notificationStatus(currentUserId, type.getValue(), targetId, channelId)));
        }
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, String channelId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  IResultCallback<Conversation.ConversationNotificationStatus> callback) {
        ImService target = connected(callback);
        if (target != null) {
            target.setNotificationStatus(currentUserId, type.getValue(), targetId, channelId, status.getValue());
            callback.onSuccess(status);
        }
    }

    /**
     * Pins the conversation to the top of the user's list (or unpins it). A conversation the user
     * has no message in yet is pinned only when needCreate is set; otherwise the result is false.
     */
    public void setConversationToTop(Conversation.ConversationType type, String targetId, String channelId,
                                     boolean isTop, boolean needCreate, IResultCallback<Boolean> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        if (!needCreate && target.latest(currentUserId, type.getValue(), targetId, channelId) == null) {
            callback.onSuccess(false);
            return;
        }
        target.setTop(currentUserId, type.getValue(), targetId, channelId, isTop);
        callback.onSuccess(true);
    }

    /** Stores the text the user left in the conversation's input; a null or empty text removes the draft. */
    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String channelId,
                                     String content, IResultCallback<Boolean> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        target.setDraft(currentUserId, type.getValue(), targetId, channelId, content);
        callback.onSuccess(true);
    }

    /** The draft text of the conversation; null when there is none. */
    public void getTextMessageDraft(Conversation.ConversationType type, String targetId, String channelId,
                                    IResultCallback<String> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        callback.onSuccess(target.draft(currentUserId, type.getValue(), targetId, channelId));
    }

    /**
     * Follows (follow true) or unfollows the official account accountId of the organisation orgId.
     * Following one already followed fails with RC_OFFICIAL_MEMBER_ALREADY, unfollowing one not
     * followed with RC_NOT_OFFICIAL_MEMBER; success hands 0.
     */
    public void setOfficialAccountFollow(String accountId, String orgId, boolean follow, IResultCallback<Integer> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        if (target.setOfficialAccountFollow(currentUserId, orgId, accountId, follow)) {
            callback.onSuccess(0);
        } else {
            callback.onError(follow ? IRongCoreEnum.CoreErrorCode.RC_OFFICIAL_MEMBER_ALREADY.code
                    : IRongCoreEnum.CoreErrorCode.RC_NOT_OFFICIAL_MEMBER.code);
        }
    }

    public void getPushContentShowStatus(IResultCallback<Boolean> callback) {
        ImService target = connected(callback);
        if (target != null) {
            callback.onSuccess(target.pushContentShowStatus(currentUserId));
        }
    }

    public void setPushContentShowStatus(boolean show, IResultCallback<Boolean> callback) {
        ImService target = connected(callback);
        if (target != null) {
            target.setPushContentShowStatus(currentUserId, show);
            callback.onSuccess(true);
        }
    }

    public void setPushLanguage(String languageCode, IResultCallback<Boolean> callback) {
        ImService target = connected(callback);
        if (target != null) {
            target.setPushLanguage(currentUserId, languageCode);
            callback.onSuccess(true);
        }
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, String channelId,
                               IResultCallback<Integer> callback) {
        ImService target = connected(callback);
        if (target != null) {
            callback.onSuccess(target.unreadCount(currentUserId, type == null ? 0 : type.getValue(), targetId, channelId));
        }
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, String channelId,
                                          IResultCallback<Boolean> callback) {
        ImService target = connected(callback);
        if (target != null) {
            callback.onSuccess(target.clearUnread(currentUserId, type.getValue(), targetId, channelId));
        }
    }

    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, String channelId,
                                       long lastMessageSendTime, IResultCallback<Boolean> callback) {
        ImService target = connected(callback);
        if (target != null) {
            target.readReceipt(currentUserId, type.getValue(), targetId, channelId, lastMessageSendTime);
            callback.onSuccess(true);
        }
    }

    public void recallMessage(Message message, IResultCallback<RecallNotificationMessage> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        ImService.Entry entry = message.getUId() == null ? null : target.recall(currentUserId, message.getUId());
        if (entry == null) {
            callback.onError(CODE_RECALL_FAILED);
            return;
        }
        RecallNotificationMessage notification = recallNotification(entry);
        notification.setOriginalMessageContent(message.getContent());
        message.setObjectName("RC:RcNtf");
        message.setContent(notification);
        callback.onSuccess(notification);
    }

    public void deleteMessages(int[] messageIds, IResultCallback<Boolean> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        if (messageIds == null || messageIds.length == 0) {
            callback.onError(CODE_PARAMETER_ERROR);
            return;
        }
        callback.onSuccess(target.delete(currentUserId, messageIds));
    }

    private synchronized ImService connected(IResultCallback<?> callback) {
        if (service == null) {
            callback.onError(CODE_NOT_CONNECTED);
        }
        return service;
    }

    private RecallNotificationMessage recallNotification(ImService.Entry entry) {
        return new RecallNotificationMessage(entry.recalledBy, entry.recallTime, entry.objectName);
    }

    /**
     * The tag whose handler works on the content: a quote (ReferenceMessage) goes to the handler of
     * the quoted type, so that quoted media is prepared like the media itself.
     */
    private static MessageTag handlerTag(MessageContent content) {
        if (content instanceof ReferenceMessage && content.getReferenceContent() != null) {
            MessageTag quoted = content.getReferenceContent().getClass().getAnnotation(MessageTag.class);
            if (quoted != null) {
                return quoted;
            }
        }
        return content.getClass().getAnnotation(MessageTag.class);
    }

    private MessageHandler handlerOf(MessageTag tag) {
        MessageHandlerInterceptor interceptor = messageHandlerInterceptor;
        if (interceptor != null && interceptor.intecept(tag.value())) {
            return interceptor.getMessageHandler(tag.value());
        }
        if (tag.messageHandler() == MessageHandler.class) {
            return null;
        }
        try {
            return tag.messageHandler().getConstructor(Context.class).newInstance(applicationContext);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The UIds of disappearing messages by service and whole second of the device's clock in which they fall due. */
    private static final Map<List<Object>, List<String>> DUE = new ConcurrentHashMap<>();

    /**
     * The SDK's timer of a disappearing message: on the main looper, ticking in whole seconds; the messages that
     * fall due in the same second are deleted by the service together, so a chat hears of them in one event.
     */
    private static void expireAt(ImService target, ImService.Entry entry) {
        if (entry.disappearingSeconds > 0) {
            long second = (android.os.SystemClock.uptimeMillis() + entry.disappearingSeconds * 1000 + 999) / 1000;
            List<Object> key = Arrays.asList(target, second);
            DUE.computeIfAbsent(key, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(entry.uid);
            new android.os.Handler(android.os.Looper.getMainLooper()).postAtTime(() -> {
                List<String> uids = DUE.remove(key);
                if (uids != null) {
                    target.expireDisappeared(uids);
                }
            }, second * 1000);
        }
    }

    /** The stored group read-receipt state (GroupReadReceiptInfoV2.toJSON) read back. */
    private static io.rong.imlib.model.GroupReadReceiptInfoV2 readReceiptInfo(String json) {
        io.rong.imlib.model.GroupReadReceiptInfoV2 info = new io.rong.imlib.model.GroupReadReceiptInfoV2();
        try {
            org.json.JSONObject o = new org.json.JSONObject(json);
            info.setHasRespond(o.optBoolean("hasRespond"));
            info.setReadCount(o.optInt("readCount"));
            info.setTotalCount(o.optInt("totalCount"));
            List<GroupMessageReader> readers = new ArrayList<>();
            org.json.JSONArray list = o.optJSONArray("respondUserIdList");
            for (int i = 0; list != null && i < list.length(); i++) {
                readers.add(new GroupMessageReader(list.getJSONObject(i).optString("userId"), list.getJSONObject(i).optLong("readTime")));
            }
            info.setRespondUserIdList(readers);
        } catch (org.json.JSONException e) {
            // A state that does not parse reads as none.
        }
        return info;
    }

    /**
     * The remote-service handler (IHandler) of ReadReceiptV2Manager over this client's connection: the
     * group read-receipt calls (version, the message by UId, its stored receipt state, sending a
     * receipt for a range of messages, a message's readers); other calls are not served.
     */
    public IHandler libHandler() {
        return (IHandler) java.lang.reflect.Proxy.newProxyInstance(IHandler.class.getClassLoader(),
                new Class<?>[]{IHandler.class}, (proxy, method, args) -> {
                    ImService target;
                    String userId;
                    synchronized (this) {
                        target = service;
                        userId = currentUserId;
                    }
                    switch (method.getName()) {
                        case "getVersion":
                            return ReadReceiptV2Manager.ReadReceiptVersion.GROUP_READ_RECEIPT_V2.getVersion();
                        case "asBinder":
                            return null;
                        case "getMessageById": {
                            ImService.Entry entry = target == null ? null : target.messageByUid(userId, (String) args[0]);
                            return entry == null ? null : toMessage(entry);
                        }
                        case "updateReadReceiptInfo":
                            if (target != null) {
                                target.setReadReceiptInfo(userId, (String) args[0], (String) args[1]);
                            }
                            return null;
                        case "sendReadReceiptMessage": {
                            ISendReadReceiptMessageCallback callback = (ISendReadReceiptMessageCallback) args[4];
                            if (target == null) {
                                callback.onError(CODE_NOT_CONNECTED);
                            } else {
                                target.groupReadReceipt(userId, (String) args[0], (String) args[1], (String) args[2], (String) args[3]);
                                callback.onSuccess("", System.currentTimeMillis());
                            }
                            return null;
                        }
                        case "getMessageReaders": {
                            GetMessageReaderCallback callback = (GetMessageReaderCallback) args[3];
                            if (target == null) {
                                callback.onError(CODE_NOT_CONNECTED);
                                return null;
                            }
                            List<GroupMessageReader> readers = new ArrayList<>();
                            for (Map.Entry<String, Long> reader : target.groupReaders((String) args[2]).entrySet()) {
                                readers.add(new GroupMessageReader(reader.getKey(), reader.getValue()));
                            }
                            // The count is the message's total: the group's members but the sender.
                            callback.onReaders(target.groupMemberCount((String) args[0]) - 1, readers);
                            return null;
                        }
                        default:
                            throw new UnsupportedOperationException(method.getName() + " is not served here");
                    }
                });
    }

    /**
     * An encrypted chat's cipher message (kept in no mailbox) that the app decrypted on receipt is kept in its
     * plain form, in the encrypted conversation the app moved it to, as the SDK stores what it received.
     */
    private void keepDecrypted(ImService target, ImService.Entry entry, Message message) {
        if (ENCRYPTED_MESSAGE.equals(entry.objectName) && !ENCRYPTED_MESSAGE.equals(message.getObjectName())
                && message.getConversationType() == Conversation.ConversationType.ENCRYPTED && message.getContent() != null) {
            ImService.Entry kept = target.insert(currentUserId,
                    message.getConversationType().getValue(), message.getTargetId(), message.getChannelId(),
                    entry.senderId, false, message.getObjectName(), message.getContent().encode(), 0, entry.sentTime);
            message.setMessageId(kept.messageId);
        }
    }

    /** The object name of an encrypted chat's cipher message (RCEncryptedMessage). */
    private static final String ENCRYPTED_MESSAGE = "RC:EncryptedMsg";

    Message toMessage(ImService.Entry entry) {
        Message message = new Message();
        message.setMessageId(entry.messageId);
        message.setUId(entry.uid);
        message.setConversationType(Conversation.ConversationType.setValue(entry.conversationType));
        message.setTargetId(entry.targetId);
        message.setChannelId(entry.channelId);
        message.setSenderUserId(entry.senderId);
        message.setMessageDirection(entry.outgoing ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        message.setSentTime(entry.sentTime);
        message.setReceivedTime(entry.receivedTime);
        message.setExtra(entry.extra);
        if (entry.expansion != null) {
            message.setCanIncludeExpansion(true);
            message.setExpansion(new java.util.HashMap<>(entry.expansion));
        }
        message.setSentStatus(entry.outgoing ? (entry.readByPeer ? Message.SentStatus.READ : Message.SentStatus.SENT)
                : Message.SentStatus.RECEIVED);
        if (entry.sentStatus != 0) {
            message.setSentStatus(Message.SentStatus.setValue(entry.sentStatus));
        }
        message.setReceivedStatus(new Message.ReceivedStatus(entry.receivedFlag | (entry.read ? 1 : 0)));
        if (entry.readReceiptInfo != null) {
            message.setGroupReadReceiptInfoV2(readReceiptInfo(entry.readReceiptInfo));
        }
        if (entry.recalledBy != null) {
            message.setObjectName("RC:RcNtf");
            message.setContent(recallNotification(entry));
            return message;
        }
        message.setObjectName(entry.objectName);
        Constructor<? extends MessageContent> constructor = contentTypes.get(entry.objectName);
        if (constructor != null) {
            try {
                MessageContent content = constructor.newInstance((Object) entry.content);
                message.setContent(content);
                MessageHandler handler = handlerOf(handlerTag(content));
                if (handler != null) {
                    handler.decodeMessage(message, content);
                }
            } catch (ReflectiveOperationException e) {
                message.setContent(null);
            }
        }
        return message;
    }

    /** Stores new content for a message under objectName; the content is encoded as sending does. */
    public void updateMessageContent(int messageId, MessageContent content, String objectName,
                                     IResultCallback<Boolean> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        if (content == null) {
            callback.onError(CODE_PARAMETER_ERROR);
            return;
        }
        callback.onSuccess(target.updateContent(currentUserId, messageId, objectName, content.encode()));
    }

    private io.rong.imlib.sendmessagemanager.SendCallback sendCallback;

    /**
     * The listener of the send queue's caches (memory full, local store full). Sending goes straight
     * to the in-process service, which keeps no queue, so it is only held here.
     */
    public synchronized void setSendCallback(io.rong.imlib.sendmessagemanager.SendCallback callback) {
        sendCallback = callback;
    }

    public synchronized io.rong.imlib.sendmessagemanager.SendCallback getSendCallback() {
        return sendCallback;
    }

    /** Tells the service that the current user started reading a snap message (start time, seconds). */
    public void sendSnapMessage(Conversation.ConversationType type, String targetId, String channelId,
                                String messageUid, long snapStartTime, int countdown,
                                IResultCallback<Boolean> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        if (target.startSnap(currentUserId, type.getValue(), targetId, channelId, messageUid, snapStartTime, countdown)) {
            callback.onSuccess(true);
        } else {
            callback.onError(CODE_PARAMETER_ERROR);
        }
    }

    /** Listener of the core's log lines (the app forwards them to its crash reports). */
    public interface LogListener {
        void onLog(String message);
    }

    private volatile LogListener logListener;

    public void setLogListener(LogListener listener) {
        logListener = listener;
    }

    private void log(String message) {
        LogListener listener = logListener;
        if (listener != null) {
            listener.onLog(message);
        }
    }

    /**
     * The current user joins the chat room and gets its messages from now on. The service keeps no
     * room history, so defMessageCount (the earlier messages to pull; -1 for none) brings none.
     */
    public void joinChatRoom(String roomId, int defMessageCount, IResultCallback<Boolean> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        if (roomId == null || roomId.isEmpty()) {
            callback.onError(CODE_PARAMETER_ERROR);
            return;
        }
        target.joinChatRoom(currentUserId, roomId);
        callback.onSuccess(true);
    }

    /** The current user leaves the chat room; an error when the user was not in it. */
    public void quitChatRoom(String roomId, IResultCallback<Boolean> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        if (roomId != null && target.quitChatRoom(currentUserId, roomId)) {
            callback.onSuccess(true);
        } else {
            callback.onError(CODE_PARAMETER_ERROR);
        }
    }

    /** Hears that a member of a conversation is typing. */
    public interface TypingStatusListener {
        void onTyping(Conversation.ConversationType type, String targetId, String channelId, String userId,
                      String typingContentType, long sentTime);
    }

    private volatile TypingStatusListener typingStatusListener;

    public void setTypingStatusListener(TypingStatusListener listener) {
        typingStatusListener = listener;
    }

    /** Tells the others of the conversation that the current user is typing a typingContentType message. */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String channelId,
                                 String typingContentType) {
        ImService target;
        String userId;
        synchronized (this) {
            target = service;
            userId = currentUserId;
        }
        if (target != null && targetId != null) {
            target.typing(userId, type.getValue(), targetId, channelId, typingContentType);
        }
    }

    /** Sets keyValues in (and drops removedKeys from) the expansion of the message with this UId. */
    public void updateMessageExpansion(String messageUid, Map<String, String> keyValues, List<String> removedKeys,
                                       IResultCallback<Boolean> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        if (target.updateExpansion(messageUid, keyValues, removedKeys)) {
            callback.onSuccess(true);
        } else {
            callback.onError(CODE_PARAMETER_ERROR);
        }
    }

    /** When the peer's device got the current user's one-to-one message; 0 while it has not. */
    public void getPrivateMessageDeliverTime(String messageUid, IResultCallback<Long> callback) {
        ImService target = connected(callback);
        if (target != null) {
            callback.onSuccess(target.deliverTime(currentUserId, messageUid));
        }
    }

    /** The group's member count and the members who listened to the current user's voice message. */
    public void getGroupVoiceMessageReader(String groupId, String messageUid,
                                           IResultCallback<Map.Entry<Integer, List<GroupMessageDeliverUser>>> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        List<GroupMessageDeliverUser> users = new ArrayList<>();
        for (Map.Entry<String, Long> reader : target.listenedBy(currentUserId, messageUid).entrySet()) {
            users.add(new GroupMessageDeliverUser(reader.getKey(), reader.getValue()));
        }
        callback.onSuccess(new java.util.AbstractMap.SimpleEntry<>(target.groupMemberCount(groupId), users));
    }

    /** The group's member count and the members whose device got the current user's message. */
    public void getGroupMessageDeliverList(String groupId, String messageUid,
                                           IResultCallback<Map.Entry<Integer, List<GroupMessageDeliverUser>>> callback) {
        ImService target = connected(callback);
        if (target == null) {
            return;
        }
        List<GroupMessageDeliverUser> users = new ArrayList<>();
        for (Map.Entry<String, Long> receiver : target.deliveredTo(currentUserId, messageUid).entrySet()) {
            users.add(new GroupMessageDeliverUser(receiver.getKey(), receiver.getValue()));
        }
        callback.onSuccess(new java.util.AbstractMap.SimpleEntry<>(target.groupMemberCount(groupId), users));
    }

    /**
     * The conversation's messages sent before beginTime (0: from the newest) whose searchable words
     * contain keyword (ignoring case), newest first, at most count (0 or less: all).
     */
    public List<Message> searchMessages(Conversation.ConversationType type, String targetId, String channelId,
                                        String keyword, int count, long beginTime) {
        ImService target;
        String userId;
        synchronized (this) {
            target = service;
            userId = currentUserId;
        }
        List<Message> result = new ArrayList<>();
        if (target == null || keyword == null || keyword.isEmpty()) {
            return result;
        }
        String needle = keyword.toLowerCase(java.util.Locale.ROOT);
        for (ImService.Entry entry : target.historyByTime(userId, type.getValue(), targetId, channelId, null,
                beginTime, Integer.MAX_VALUE, true)) {
            if (entry.recalledBy != null) {
                continue;
            }
            Message message = toMessage(entry);
            List<String> words = message.getContent() == null ? null : message.getContent().getSearchableWord();
            if (words == null) {
                continue;
            }
            for (String word : words) {
                if (word != null && word.toLowerCase(java.util.Locale.ROOT).contains(needle)) {
                    result.add(message);
                    break;
                }
            }
            if (count > 0 && result.size() >= count) {
                break;
            }
        }
        return result;
    }

    /**
     * The device's network came or went. The in-process connection does not go over the network,
     * so it stays as it is; the change is only logged.
     */
    public void onNetworkChanged(boolean available) {
        log("network changed: " + (available ? "available" : "unavailable"));
    }
}
