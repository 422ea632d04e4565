package com.qualatec.imkit.manager;

import app.chat.util2.GlobalFlags;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.qualatec.protocol.im.BaseIM;
import com.qualatec.protocol.im.interf.OnReceiveMessageListener;

import app.notification.convert.StateListener;

import com.alibaba.android.arouter.launcher.ARouter;

import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.MessageDeliverListener;
import io.rong.imlib.NativeClient;
import io.rong.imlib.ReadReceiptV2Manager;
import io.rong.imlib.RongIMClient;
import notify.NewMessageNotifier;
import io.rong.imlib.SyncConversationReadStatusListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationStatus;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SendMessageOption;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import com.qualatec.baselib.common.model.MessageExpansionValue;
import io.rong.message.SyncReadStatusMessage;

import io.rong.imlib.typingmessage.TypingStatus;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The kit's one entry to the IM client: it initialises and connects RongIMClient, keeps the kit's
 * listeners (received and recalled messages, connection status, connect results) and hands each
 * event of the client on to all of them, and forwards the message calls of the UI to the client.
 */
public class IMCenter {

    private static final String TAG = "IMCenter";
    private static final IMCenter INSTANCE = new IMCenter();

    private static final List<RongIMClient.ConnectCallback> connectStatusListeners = new CopyOnWriteArrayList<>();

    private final List<OnReceiveMessageListener> receiveMessageListeners = new CopyOnWriteArrayList<>();
    private final List<RongIMClient.OnRecallMessageListener> recallMessageListeners = new CopyOnWriteArrayList<>();
    private final List<RongIMClient.ConnectionStatusListener> connectionStatusListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private final List<StateListener> pushReceiveStatusObservers = new CopyOnWriteArrayList<>();
    private final Map<String, Collection<TypingStatus>> typingStatuses = new ConcurrentHashMap<>();
    private VoiceMessageType voiceMessageType = VoiceMessageType.Ordinary;
    private final List<MessageDeliverListener> messageDeliverListeners = new CopyOnWriteArrayList<>();
    private final List<ReadReceiptV2Manager.ReadReceiptListener> readReceiptV2Listeners = new CopyOnWriteArrayList<>();
    private final List<SyncConversationReadStatusListener> syncReadStatusListeners = new CopyOnWriteArrayList<>();
    private final List<RongIMClient.ConversationStatusListener> conversationStatusListeners = new CopyOnWriteArrayList<>();

    /** The quality voice messages are recorded and sent in. */
    public enum VoiceMessageType {
        Ordinary,
        HighQuality
    }

    private IMCenter() {
    }

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    /** The log tag of the kit's IM entry. */
    public static String getTag() {
        return TAG;
    }

    /**
     * Initialises the IM client for the app key and puts the kit's fan-out listeners on it. A second
     * call only initialises the client again.
     */
    public static void init(Application application, String appKey, boolean enablePush) {
        boolean first = INSTANCE.context == null;
        INSTANCE.context = application.getApplicationContext();
        RongIMClient.init(application, appKey, enablePush);
        if (!first) {
            return;
        }
        RongIMClient.addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                // The kit's receive interceptor (ImManager: contact-upload notices, encrypted
                // sessions, self-destruct, group notices) sees the message first; a message it
                // claims goes to no listener.
                if (BaseIM.getInstance().interceptOnReceivedMessage(message, left, hasPackage, offline)) {
                    return true;
                }
                if (message.getContent() instanceof SyncReadStatusMessage) {
                    for (SyncConversationReadStatusListener listener : INSTANCE.syncReadStatusListeners) {
                        listener.onSyncConversationReadStatus(message, offline);
                    }
                }
                for (OnReceiveMessageListener listener : INSTANCE.receiveMessageListeners) {
                    listener.onReceived(message, left, hasPackage, offline);
                }
                return false;
            }

            @Override
            public void onDisappearedMessage(java.util.List<Message> messages) {
                for (OnReceiveMessageListener listener : INSTANCE.receiveMessageListeners) {
                    listener.onDisappearedMessage(messages);
                }
            }
        });
        RongIMClient.addOnRecallMessageListener((message, recallNotificationMessage) -> {
            for (RongIMClient.OnRecallMessageListener listener : INSTANCE.recallMessageListeners) {
                listener.onMessageRecalled(message, recallNotificationMessage);
            }
            return false;
        });
        NativeClient.getInstance().setTypingStatusListener(INSTANCE::onTyping);
        // A one-to-one read receipt reaches the read-receipt listeners as a ReadReceiptMessage.
        RongIMClient.setReadReceiptListener(message -> {
            for (ReadReceiptV2Manager.ReadReceiptListener listener : INSTANCE.readReceiptV2Listeners) {
                listener.onReadReceiptMessage(message);
            }
        });
        RongIMClient.addConnectionStatusListener(status -> {
            for (RongIMClient.ConnectionStatusListener listener : INSTANCE.connectionStatusListeners) {
                listener.onChanged(status);
            }
        });
    }

    /**
     * Connects the current user with the token; the callback and every connect-status listener hear
     * the outcome.
     */
    public static void connect(String token, int timeLimit, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, timeLimit, new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
                if (code == RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS) {
                    GlobalFlags.databaseOpened = true;
                }
                if (callback != null) {
                    callback.onDatabaseOpened(code);
                }
                for (RongIMClient.ConnectCallback listener : connectStatusListeners) {
                    listener.onDatabaseOpened(code);
                }
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
                for (RongIMClient.ConnectCallback listener : connectStatusListeners) {
                    listener.onError(errorCode);
                }
            }

            @Override
            public void onSuccess(String userId) {
                if (callback != null) {
                    callback.onSuccess(userId);
                }
                for (RongIMClient.ConnectCallback listener : connectStatusListeners) {
                    listener.onSuccess(userId);
                }
            }
        });
    }

    public static void addConnectStatusListener(RongIMClient.ConnectCallback callback) {
        connectStatusListeners.add(callback);
    }

    public static void removeConnectStatusListener(RongIMClient.ConnectCallback callback) {
        connectStatusListeners.remove(callback);
    }

    public Context getContext() {
        return context;
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    public void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListeners.add(listener);
    }

    public void removeOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListeners.remove(listener);
    }

    public void addOnRecallMessageListener(RongIMClient.OnRecallMessageListener listener) {
        recallMessageListeners.add(listener);
    }

    public void removeOnRecallMessageListener(RongIMClient.OnRecallMessageListener listener) {
        recallMessageListeners.remove(listener);
    }

    private final List<conversationevent.ConversationEventListener> conversationEventListeners = new CopyOnWriteArrayList<>();

    public void addConversationEventListener(conversationevent.ConversationEventListener listener) {
        conversationEventListeners.add(listener);
    }

    public void removeConversationEventListener(conversationevent.ConversationEventListener listener) {
        conversationEventListeners.remove(listener);
    }

    /** Tells the open pages that a conversation's messages were cleared. */
    public void notifyConversationCleared(Conversation.ConversationType type, String targetId, String channelId) {
        for (conversationevent.ConversationEventListener listener : conversationEventListeners) {
            listener.onConversationCleared(type, targetId, channelId);
        }
    }

    /** Tells the open pages that a conversation's latest content changed. */
    public void notifyConversationUpdated(Conversation.ConversationType type, String targetId, String channelId, io.rong.imlib.model.MessageContent content) {
        for (conversationevent.ConversationEventListener listener : conversationEventListeners) {
            listener.onConversationUpdated(type, targetId, channelId, content);
        }
    }

    public void addConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        connectionStatusListeners.add(listener);
    }

    public void removeConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        connectionStatusListeners.remove(listener);
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        // Through BaseIM: its interceptors and push config apply, and its message event listeners
        // (the open conversation's list) hear the send.
        BaseIM.getInstance().sendMessage(message, pushContent, pushData, callback, false);
    }

    /**
     * Sends with a send option; isResend marks it as a resend of a stored message (the resend queue
     * passes true). The in-process service takes the message as it is; the option stays with the
     * caller's filters.
     */
    public void sendMessage(Message message, String pushContent, String pushData, SendMessageOption option,
                            IRongCallback.ISendMessageCallback callback, boolean isResend) {
        if (option != null) {
            option.setResend(isResend);
        }
        sendMessage(message, pushContent, pushData, callback);
    }

    /**
     * Sends a message with media content. The in-process service carries the content with its local
     * file uri, so nothing is uploaded first.
     */
    public void sendMediaMessage(Message message, String pushContent, String pushData, SendMessageOption option,
                                 IRongCallback.ISendMediaMessageCallback callback, boolean isResend) {
        if (option != null) {
            option.setResend(isResend);
        }
        // Through BaseIM, as text is: the open conversation's list hears the media send.
        BaseIM.getInstance().sendMediaMessage(message, pushContent, pushData, option, callback, false);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCallback.ISendMediaMessageCallback callback) {
        sendMediaMessage(message, pushContent, pushData, null, callback, false);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCallback.ISendMediaMessageCallback callback, boolean isResend) {
        sendMediaMessage(message, pushContent, pushData, null, callback, isResend);
    }

    /**
     * Sends a media message that may be a snap (burn-after-reading) one: its countdown travels in the
     * snap content itself, so it is sent as any other media message.
     */
    public void sendMediaMessage(Message message, String pushContent, String pushData, boolean isSnap,
                                 IRongCallback.ISendMediaMessageCallback callback) {
        sendMediaMessage(message, pushContent, pushData, callback);
    }

    /**
     * Sends a message that only the given users of the conversation receive (a reaction notice to a
     * message's sender, ...); it goes through BaseIM's send interceptors and listeners.
     */
    public void sendDirectionalMessage(Conversation.ConversationType type, String targetId, String channelId,
                                       MessageContent content, String[] userIds, String pushContent, String pushData,
                                       SendMessageOption option, IRongCallback.ISendMessageCallback callback) {
        BaseIM.getInstance().sendDirectionalMessage(type, targetId, channelId, content, userIds, pushContent, pushData,
                option, callback);
    }

    public void sendLocationMessage(Message message, String pushContent, String pushData, SendMessageOption option,
                                    IRongCallback.ISendMessageCallback callback) {
        sendMessage(message, pushContent, pushData, option, callback, false);
    }

    public void recallMessage(Message message, String pushContent,
                              RongIMClient.ResultCallback<RecallNotificationMessage> callback) {
        // BaseIM's recall tells the sender's chats (its message event listeners) too.
        BaseIM.getInstance().recallMessage(message, pushContent, callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, String channelId,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, channelId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean cleared) {
                // The messages tab shows the total again, without this chat's messages.
                NewMessageNotifier.getInstance().onNewMessage();
                if (callback != null) {
                    callback.onSuccess(cleared);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    public void setNotificationQuietHours(String startTime, int spanMinutes, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().setNotificationQuietHours(startTime, spanMinutes, callback);
    }

    public void removeNotificationQuietHours(RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().removeNotificationQuietHours(callback);
    }

    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, String channelId,
                                     long recordTime, boolean cleanRemote, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().cleanHistoryMessages(type, targetId, channelId, recordTime, cleanRemote, callback);
    }

    public void getPushReceiveStatus(RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().getPushReceiveStatus(callback);
    }

    /**
     * Turns pushes and offline messages to this phone on or off; once the service took it, the
     * observers hear the new state as mute (true when receiving is off).
     */
    public void setPushReceiveStatus(boolean receive, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().setPushReceiveStatus(receive, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                for (StateListener observer : pushReceiveStatusObservers) {
                    observer.onStateChanged(!receive);
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    public void addPushReceiveStatusObserver(StateListener observer) {
        if (observer != null) {
            pushReceiveStatusObservers.add(observer);
        }
    }

    /** A stored message changed (its extra, its status ...): the message views redraw it. */
    public void refreshMessage(Message message) {
        BaseIM.getInstance().refreshMessage(message);
    }

    /** Fetches the media of a message (see RongIMClient); the message views redraw it once it is local. */
    public void downloadMediaMessage(Message message, IRongCallback.IDownloadMediaMessageCallback callback) {
        RongIMClient.getInstance().downloadMediaMessage(message, new IRongCallback.IDownloadMediaMessageCallback() {
            @Override
            public void onSuccess(Message downloaded) {
                refreshMessage(downloaded);
                callback.onSuccess(downloaded);
            }

            @Override
            public void onProgress(Message downloading, int progress) {
                callback.onProgress(downloading, progress);
            }

            @Override
            public void onError(Message failed, RongIMClient.ErrorCode errorCode) {
                callback.onError(failed, errorCode);
            }

            @Override
            public void onCanceled(Message canceled) {
                callback.onCanceled(canceled);
            }
        });
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    /**
     * Sends a message the user wrote in a notification (an inline reply): the same send as from the
     * conversation screen.
     */
    public void sendMessageFromPush(Message message, String pushContent, String pushData,
                                    IRongCallback.ISendMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback);
    }

    /** The conversation as the list shows it (newest message, unread count); null when the list lacks it. */
    public void getConversation(Conversation.ConversationType type, String targetId, String channelId,
                                IRongCoreCallback.ResultCallback<Conversation> callback) {
        ChannelClient.getInstance().getConversation(type, targetId, channelId, callback);
    }

    /** Takes the conversation off the list; its messages stay. */
    public void removeConversation(Conversation.ConversationType type, String targetId, String channelId,
                                   IRongCoreCallback.ResultCallback<Boolean> callback) {
        ChannelClient.getInstance().removeConversation(type, targetId, channelId, callback);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId,
                                  String channelId, String title) {
        startConversation(context, type, targetId, channelId, title, 0L, false, null);
    }

    /**
     * Opens the conversation screen; a sentTime above 0 positions it at the message sent then,
     * highlighted when highlight is set. From a context that is no activity it opens in a new task.
     * (The same route as router.ConversationRouter builds.)
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId,
                                  String channelId, String title, long sentTime, boolean highlight, Bundle extras) {
        Bundle bundle = extras == null ? new Bundle() : extras;
        if (!TextUtils.isEmpty(title) && !bundle.containsKey("title")) {
            bundle.putString("title", title);
        }
        if (sentTime > 0) {
            bundle.putLong("indexTime", sentTime);
            bundle.putBoolean("is_high_light", highlight);
        }
        ARouter.getInstance().build("/restructure/conversation/conversation_activity").with(bundle)
                .withString("ConversationType", type.getName())
                .withString("targetId", targetId)
                .withString("channelId", TextUtils.isEmpty(channelId) ? "" : channelId)
                .navigation(context);
    }

    /**
     * Opens a private chat to answer privately the message whose uid is replyPrivateMsgId; isStranger
     * marks a peer who is not a contact.
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId,
                                  String channelId, String title, long sentTime, boolean highlight,
                                  String replyPrivateMsgId, boolean isStranger) {
        Bundle bundle = new Bundle();
        bundle.putString("replyPrivate", replyPrivateMsgId);
        bundle.putBoolean("is_stranger", isStranger);
        startConversation(context, type, targetId, channelId, title, sentTime, highlight, bundle);
    }

    public void addConversationStatusListener(RongIMClient.ConversationStatusListener listener) {
        if (listener != null) {
            conversationStatusListeners.add(listener);
        }
    }

    public void removeConversationStatusListener(RongIMClient.ConversationStatusListener listener) {
        conversationStatusListeners.remove(listener);
    }

    /** Mutes (DO_NOT_DISTURB) or unmutes the conversation; once stored, the status listeners hear it. */
    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, String channelId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  IRongCoreCallback.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        ChannelClient.getInstance().setConversationNotificationStatus(type, targetId, channelId, status,
                new IRongCoreCallback.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus stored) {
                        ConversationStatus changed = new ConversationStatus();
                        changed.setConversationType(type);
                        changed.setTargetId(targetId);
                        changed.setChannelId(channelId == null ? "" : channelId);
                        HashMap<String, String> values = new HashMap<>();
                        values.put("1", stored == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB ? "1" : "0");
                        changed.setStatus(values);
                        for (RongIMClient.ConversationStatusListener listener : conversationStatusListeners) {
                            listener.onStatusChanged(new ConversationStatus[]{changed});
                        }
                        if (callback != null) {
                            callback.onSuccess(stored);
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        if (callback != null) {
                            callback.onError(errorCode);
                        }
                    }
                });
    }

    /**
     * Pins the conversation to the top of the list (or unpins it); on success the conversation
     * status listeners hear the new pin state. The callback may be null.
     */
    public void setConversationToTop(Conversation.ConversationType type, String targetId, String channelId,
                                     boolean isTop, boolean needCreate, IRongCoreCallback.ResultCallback<Boolean> callback) {
        ChannelClient.getInstance().setConversationToTop(type, targetId, channelId, isTop, needCreate,
                new IRongCoreCallback.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean done) {
                        if (Boolean.TRUE.equals(done)) {
                            ConversationStatus changed = new ConversationStatus();
                            changed.setConversationType(type);
                            changed.setTargetId(targetId);
                            changed.setChannelId(channelId == null ? "" : channelId);
                            HashMap<String, String> values = new HashMap<>();
                            values.put("2", isTop ? "1" : "0");
                            changed.setStatus(values);
                            for (RongIMClient.ConversationStatusListener listener : conversationStatusListeners) {
                                listener.onStatusChanged(new ConversationStatus[]{changed});
                            }
                        }
                        if (callback != null) {
                            callback.onSuccess(done);
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        if (callback != null) {
                            callback.onError(errorCode);
                        }
                    }
                });
    }

    /**
     * Saves the text left in the conversation's input as its draft (a null or empty text clears
     * it). The callback may be null.
     */
    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String channelId,
                                     String content, IRongCoreCallback.ResultCallback<Boolean> callback) {
        ChannelClient.getInstance().saveTextMessageDraft(type, targetId, channelId, content, callback);
    }

    public void addSyncConversationReadStatusListener(SyncConversationReadStatusListener listener) {
        if (listener != null) {
            syncReadStatusListeners.add(listener);
        }
    }

    /** Listeners for delivery receipts; the in-process IM service reports none yet. */
    public void addMessageDeliverListener(MessageDeliverListener listener) {
        if (listener != null) {
            messageDeliverListeners.add(listener);
        }
    }

    public void removeMessageDeliverListener(MessageDeliverListener listener) {
        messageDeliverListeners.remove(listener);
    }

    /** Group read receipts (v2): the read receipt messages and each message's read count. */
    public void addGroupReadReceiptV2Listener(ReadReceiptV2Manager.ReadReceiptListener listener) {
        synchronized (readReceiptV2Listeners) {
            if (readReceiptV2Listeners.isEmpty()) {
                ReadReceiptV2Manager.setListener(new ReadReceiptV2Manager.ReadReceiptListener() {
                    @Override
                    public void onReadReceiptMessage(Message message) {
                        for (ReadReceiptV2Manager.ReadReceiptListener l : readReceiptV2Listeners) {
                            l.onReadReceiptMessage(message);
                        }
                    }

                    @Override
                    public void onReadReceiptUpdated(Conversation.ConversationType conversationType, String targetId,
                                                     String channelId, String messageUId, int messageId,
                                                     int readCount, int totalCount) {
                        for (ReadReceiptV2Manager.ReadReceiptListener l : readReceiptV2Listeners) {
                            l.onReadReceiptUpdated(conversationType, targetId, channelId, messageUId, messageId,
                                    readCount, totalCount);
                        }
                    }
                });
            }
            readReceiptV2Listeners.add(listener);
        }
    }

    public void removeGroupReadReceiptV2Listener(ReadReceiptV2Manager.ReadReceiptListener listener) {
        readReceiptV2Listeners.remove(listener);
    }

    /**
     * Stops the media download of a message. RongIMClient.downloadMediaMessage finishes within its
     * call (the in-process service copies the file), so no download is ever left running: the stop
     * is reported done.
     */
    public void cancelDownloadMediaMessage(Message message, io.rong.imlib.IRongCoreCallback.OperationCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public VoiceMessageType getVoiceMessageType() {
        return voiceMessageType;
    }

    public void setVoiceMessageType(VoiceMessageType type) {
        voiceMessageType = type;
    }

    /**
     * Keeps who is typing in a conversation, as the client reports it; an empty or null set
     * means nobody is typing any more.
     */
    public void onTypingStatusChanged(String channelId, String targetId, String conversationTypeName,
                                      Collection<TypingStatus> statuses) {
        String key = typingKey(channelId, targetId, conversationTypeName);
        if (statuses == null || statuses.isEmpty()) {
            typingStatuses.remove(key);
        } else {
            typingStatuses.put(key, statuses);
        }
        Conversation.ConversationType type = null;
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            if (t.getName().equals(conversationTypeName)) {
                type = t;
            }
        }
        for (RongIMClient.TypingStatusListener listener : typingStatusListeners) {
            listener.onTypingStatusChanged(type, targetId, channelId, statuses);
        }
    }

    /** Who is typing in the conversation now; null when nobody is. */
    public Collection<TypingStatus> getConversationTypingInfo(String channelId, String targetId, String conversationTypeName) {
        return typingStatuses.get(typingKey(channelId, targetId, conversationTypeName));
    }

    private static String typingKey(String channelId, String targetId, String conversationTypeName) {
        return conversationTypeName + ";" + targetId + ";" + (channelId == null ? "" : channelId);
    }

    /** How long a member counts as typing after the last typing status heard from them. */
    private static final long TYPING_TIMEOUT_MS = 6000L;

    private final Map<String, Map<String, TypingStatus>> typingByConversation = new ConcurrentHashMap<>();

    /** A member is typing: the conversation's typing set gets them and drops them again after the timeout. */
    private void onTyping(Conversation.ConversationType type, String targetId, String channelId, String userId,
                          String typingContentType, long sentTime) {
        String key = typingKey(channelId, targetId, type.getName());
        Map<String, TypingStatus> typing = typingByConversation.computeIfAbsent(key, k -> new ConcurrentHashMap<>());
        typing.put(userId, new TypingStatus(userId, typingContentType, sentTime));
        onTypingStatusChanged(channelId, targetId, type.getName(), new java.util.ArrayList<>(typing.values()));
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
            TypingStatus current = typing.get(userId);
            if (current != null && current.getSentTime() == sentTime) {
                typing.remove(userId);
                onTypingStatusChanged(channelId, targetId, type.getName(), new java.util.ArrayList<>(typing.values()));
            }
        }, TYPING_TIMEOUT_MS);
    }

    public void removePushReceiveStatusObserver(StateListener observer) {
        pushReceiveStatusObservers.remove(observer);
    }

    /** Deletes the stored message; the callback hears whether it was deleted. */
    public void deleteMessage(Message message, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()}, callback);
    }

    /**
     * Deletes the stored messages of the conversation by id; the message lists hear of it (with the
     * UIds and whether expansion messages are touched) when the delete succeeds.
     */
    public void deleteMessages(Conversation.ConversationType type, String targetId, String channelId, int[] messageIds,
                               String[] messageUids, boolean hasExpansion, RongIMClient.ResultCallback<Boolean> callback) {
        BaseIM.getInstance().deleteMessages(type, targetId, channelId, messageIds, messageUids, hasExpansion, callback);
    }

    /** Sets the local extra of the message without waiting for the result. */
    public void setMessageExtra(Message message, String extra) {
        setMessageExtra(message, extra, null);
    }

    /** Sets the local extra of the message (kept on it too); the message views redraw it on success. */
    public void setMessageExtra(Message message, String extra, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), extra, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean ok) {
                if (Boolean.TRUE.equals(ok)) {
                    message.setExtra(extra);
                    refreshMessage(message);
                }
                if (callback != null) {
                    callback.onSuccess(ok);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    /** Opens the broadcast's conversation (a broadcast list in the channel of its organisation). */
    public void startBroadcastChat(Context context, broadcast2.Broadcast broadcast) {
        startConversation(context, Conversation.ConversationType.BROADCAST_LIST, broadcast.getId(),
                broadcast.getInfo().getOrgId(), broadcast.getInfo().getName());
    }

    /**
     * Sets the current user's quick reaction (beltaTia emoji) on the message, in the message's
     * expansion under the user's id; an empty emoji takes the reaction back. The conversation list's
     * reaction line follows.
     */
    public void updateMessageBeltaTia(Message message, String emoji) {
        String userId = getCurrentUserId();
        if (message == null || TextUtils.isEmpty(message.getUId()) || TextUtils.isEmpty(userId)) {
            return;
        }
        MessageExpansionValue value = new MessageExpansionValue(emoji == null ? "" : emoji, null);
        Map<String, String> expansion = new HashMap<>();
        expansion.put(userId, value.encode());
        EmojiExpansionCallback callback = new EmojiExpansionCallback(this, message.getUId(), emoji, message, expansion);
        if (TextUtils.isEmpty(emoji)) {
            RongIMClient.getInstance().removeMessageExpansion(java.util.Collections.singletonList(userId),
                    message.getUId(), callback);
        } else {
            RongIMClient.getInstance().updateMessageExpansion(expansion, message.getUId(), callback);
        }
        ReactionHelper.updateMessageBeltaTia(emoji == null ? "" : emoji, context, message, value);
    }

    /** Greets the other side of an empty conversation: sends a wave. */
    public void sendIceBreakerMessage(String targetId, String channelId, Conversation.ConversationType type,
                                      IRongCallback.ISendMessageCallback callback) {
        Message message = Message.obtain(targetId, type, channelId, TextMessage.obtain(ICE_BREAKER_TEXT));
        sendMessage(message, null, null, callback);
    }

    private static final String ICE_BREAKER_TEXT = "\uD83D\uDC4B";

    private final List<RongIMClient.TypingStatusListener> typingStatusListeners = new CopyOnWriteArrayList<>();

    /** Hears every change of who is typing, in any conversation. */
    public void addTypingStatusListener(RongIMClient.TypingStatusListener listener) {
        if (listener != null && !typingStatusListeners.contains(listener)) {
            typingStatusListeners.add(listener);
        }
    }

    public void removeTypingStatusListener(RongIMClient.TypingStatusListener listener) {
        typingStatusListeners.remove(listener);
    }

    /** Sets or replaces the message's expansion keys (pins, reactions) on the server and on every device. */
    public void updateMessageExpansion(Map<String, String> expansion, String messageUid, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().updateMessageExpansion(expansion, messageUid, callback);
    }

    /** Cancels the upload of a media message that is being sent. */
    public void cancelSendMediaMessage(Message message, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().cancelSendMediaMessage(message, callback);
    }

    /** Opens the group chat targetId of the organisation channelId, titled title. */
    public void startGroupChat(Context context, String targetId, String channelId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetId, channelId, title);
    }

    /** Opens the private chat with targetId in channelId; isStranger marks a peer who is not a contact. */
    public void startPrivateChat(Context context, String targetId, String channelId, String title, boolean isStranger) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_stranger", isStranger);
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, channelId, title, 0L, false, bundle);
    }

    /**
     * Starts the encrypted (E2EE) conversation with targetId and, once it is ready, opens it
     * titled title with the peer's portrait. The callback hears true on success, or the error.
     */
    public void startE2EESecretChat(Context context, String targetId, String channelId, String portraitUrl, String title,
                                    IRongCoreCallback.ResultCallback<Boolean> callback) {
        ChannelClient.getInstance().startSecretChat(targetId, channelId, new IRongCoreCallback.ResultCallback<io.rong.imlib.SecretChatResult>() {
            @Override
            public void onSuccess(io.rong.imlib.SecretChatResult result) {
                Bundle bundle = new Bundle();
                bundle.putString("portraitUrl", portraitUrl);
                bundle.putString("portrait_url", portraitUrl);
                startConversation(context, Conversation.ConversationType.E2EE, targetId, channelId, title, 0L, false, bundle);
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    /** The open message list's listener for decrypted end-to-end messages (one at a time). */
    private com.qualatec.protocol.im.interf.OnReceiveDecryptMessage onReceiveDecryptMessageListener;

    public void setOnReceiveDecryptMessageListener(com.qualatec.protocol.im.interf.OnReceiveDecryptMessage listener) {
        onReceiveDecryptMessageListener = listener;
    }

    public void removeOnReceiveDecryptMessageListener() {
        onReceiveDecryptMessageListener = null;
    }
}
