package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SendMessageOption;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM client's calls on a conversation's channel (the channelId of a group's sub-conversation,
 * empty for plain conversations). It works the same connection as RongIMClient through
 * NativeClient and reports with IRongCoreEnum.CoreErrorCode.
 */
public class ChannelClient {
    private static final ChannelClient INSTANCE = new ChannelClient();

    /** The encrypted-call keys kept per callee: "aes_key" and "public_key". */
    private final Map<String, Map<String, String>> calleeKeys = new ConcurrentHashMap<>();
    /** Per PC login session (txtId): its secret key and encryption kind (see getKeyPairs). */
    private final Map<String, Map<String, String>> pcSessionKeys = new ConcurrentHashMap<>();

    public static ChannelClient getInstance() {
        return INSTANCE;
    }

    /** Result of {@link #getKeyForCaller}: the call's AES key and the callee's public key. */
    public interface KeyForCallerCallback {
        void onSuccess(String aesKey, String publicKey);

        void onError(int code);
    }

    /**
     * The conversation's messages kept on the server, sent before dateTime (0: from the newest),
     * newest first, at most count. The in-process service is the server and keeps every message.
     */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, String channelId,
                                         long dateTime, int count,
                                         IRongCoreCallback.ResultCallback<List<Message>> callback) {
        NativeClient.getInstance().getHistoryMessages(type, targetId, channelId, null, dateTime, count, true,
                adapt(callback));
    }

    /** The oldest received message of the conversation that the user has not read; null when all are read. */
    public void getTheFirstUnreadMessage(Conversation.ConversationType type, String targetId, String channelId,
                                         IRongCoreCallback.ResultCallback<Message> callback) {
        NativeClient.getInstance().getTheFirstUnreadMessage(type, targetId, channelId, adapt(callback));
    }

    /** The channel's messages older than oldestMessageId (-1: the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String channelId,
                                   int oldestMessageId, int count,
                                   IRongCoreCallback.ResultCallback<List<Message>> callback) {
        NativeClient.getInstance().getHistoryMessages(type, targetId, channelId, oldestMessageId, count, adapt(callback));
    }

    /**
     * The channel's messages of the given types sent before (FRONT, newest first) or after (BEHIND)
     * timestamp; no types means all.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String channelId,
                                   List<String> objectNames, long timestamp, int count,
                                   RongCommonDefine.GetMessageDirection direction,
                                   IRongCoreCallback.ResultCallback<List<Message>> callback) {
        NativeClient.getInstance().getHistoryMessages(type, targetId, channelId, objectNames, timestamp, count,
                direction == RongCommonDefine.GetMessageDirection.FRONT, adapt(callback));
    }

    /**
     * Up to before messages sent before sentTime and up to after sent after it, newest first (as
     * the other history forms), with the message sent at sentTime itself between them.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String channelId,
                                   long sentTime, int before, int after,
                                   IRongCoreCallback.ResultCallback<List<Message>> callback) {
        NativeClient.getInstance().getHistoryMessages(type, targetId, channelId, null, sentTime, before, true,
                adapt(new IRongCoreCallback.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> older) {
                        NativeClient.getInstance().getHistoryMessages(type, targetId, channelId, null, sentTime - 1,
                                after + 1, false, adapt(new IRongCoreCallback.ResultCallback<List<Message>>() {
                                    @Override
                                    public void onSuccess(List<Message> newer) {
                                        // newer comes oldest first
                                        List<Message> result = new ArrayList<>(newer);
                                        Collections.reverse(result);
                                        result.addAll(older);
                                        if (callback != null) {
                                            callback.onSuccess(result);
                                        }
                                    }

                                    @Override
                                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                                        if (callback != null) {
                                            callback.onError(errorCode);
                                        }
                                    }
                                }));
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        if (callback != null) {
                            callback.onError(errorCode);
                        }
                    }
                }));
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, String channelId,
                               IRongCoreCallback.ResultCallback<Integer> callback) {
        NativeClient.getInstance().getUnreadCount(type, targetId, channelId, adapt(callback));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, String channelId,
                                          IRongCoreCallback.ResultCallback<Boolean> callback) {
        NativeClient.getInstance().clearMessagesUnreadStatus(type, targetId, channelId, adapt(callback));
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, String channelId,
                            MessageContent content, String pushContent, String pushData,
                            IRongCoreCallback.ISendMessageCallback callback) {
        NativeClient.getInstance().sendMessage(Message.obtain(targetId, type, channelId, content),
                new NativeClient.ISendMessageCallback<Message>() {
                    @Override
                    public void onAttached(Message message) {
                        if (callback != null) {
                            callback.onAttached(message);
                        }
                    }

                    @Override
                    public void onSuccess(Message message) {
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError(Message message, int code) {
                        if (callback != null) {
                            callback.onError(message, IRongCoreEnum.CoreErrorCode.valueOf(code));
                        }
                    }
                });
    }

    /**
     * Sends the message in its conversation to the listed members only (a directional message).
     * The option (resend, broadcast, disappearing time) travels in the message's extra, which the
     * sender sets; the in-process service delivers the same way for every option.
     */
    public void sendDirectionalMessage(Message message, String[] userIds, String pushContent, String pushData,
                                       SendMessageOption option, IRongCoreCallback.ISendMessageCallback callback) {
        NativeClient.getInstance().sendMessage(message, userIds, new NativeClient.ISendMessageCallback<Message>() {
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
                    callback.onError(m, IRongCoreEnum.CoreErrorCode.valueOf(code));
                }
            }
        });
    }

    /**
     * Stores a message of the current user's in the channel without sending it; sentTime 0 takes
     * the current time. The stored message carries the given sent status.
     */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, String channelId,
                                      Message.SentStatus sentStatus, MessageContent content, long sentTime,
                                      IRongCoreCallback.ResultCallback<Message> callback) {
        NativeClient.getInstance().insertMessage(type, targetId, channelId, null, true, null, content, sentTime,
                adapt(new IRongCoreCallback.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        message.setSentStatus(sentStatus);
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                }));
    }

    /** Stores a message from senderId in the channel as received, without anything being sent. */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String channelId,
                                      String senderId, Message.ReceivedStatus receivedStatus, MessageContent content,
                                      long sentTime, IRongCoreCallback.ResultCallback<Message> callback) {
        NativeClient.getInstance().insertMessage(type, targetId, channelId, senderId, false, receivedStatus, content,
                sentTime, adapt(callback));
    }

    /**
     * Opens the encrypted (E2EE) conversation with the target. The in-process service keeps no
     * keys, so there is nothing to exchange: it is ready once the client is connected.
     */
    public void startSecretChat(String targetId, String channelId,
                                IRongCoreCallback.ResultCallback<SecretChatResult> callback) {
        if (callback == null) {
            return;
        }
        if (targetId == null || targetId.isEmpty()) {
            callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
        } else if (!NativeClient.getInstance().isConnected()) {
            callback.onError(IRongCoreEnum.CoreErrorCode.RC_NET_CHANNEL_INVALID);
        } else {
            callback.onSuccess(new SecretChatResult());
        }
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId, String channelId,
                                                  IRongCoreCallback.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        NativeClient.getInstance().getConversationNotificationStatus(type, targetId, channelId, adapt(callback));
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, String channelId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  IRongCoreCallback.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        NativeClient.getInstance().setConversationNotificationStatus(type, targetId, channelId, status, adapt(callback));
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, String channelId,
                                     boolean isTop, boolean needCreate, IRongCoreCallback.ResultCallback<Boolean> callback) {
        NativeClient.getInstance().setConversationToTop(type, targetId, channelId, isTop, needCreate, adapt(callback));
    }

    /** Saves the conversation's input draft; a null or empty text clears it. */
    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String channelId,
                                     String content, IRongCoreCallback.ResultCallback<Boolean> callback) {
        NativeClient.getInstance().saveTextMessageDraft(type, targetId, channelId, content, adapt(callback));
    }

    /** The conversation's input draft; null when there is none. */
    public void getTextMessageDraft(Conversation.ConversationType type, String targetId, String channelId,
                                    IRongCoreCallback.ResultCallback<String> callback) {
        NativeClient.getInstance().getTextMessageDraft(type, targetId, channelId, adapt(callback));
    }

    /** The conversation with its newest message and unread count; null when the user's list lacks it. */
    public void getConversation(Conversation.ConversationType type, String targetId, String channelId,
                                IRongCoreCallback.ResultCallback<Conversation> callback) {
        NativeClient.getInstance().getConversation(type, targetId, channelId, adapt(callback));
    }

    /**
     * A page of the conversation list in the channel, newest first: the conversations of the types
     * whose newest message was sent before timestamp (0: from the newest on), at most count.
     */
    public void getConversationListByPage(IRongCoreCallback.ResultCallback<List<Conversation>> callback, long timestamp,
                                          int count, String channelId, Conversation.ConversationType... types) {
        NativeClient.getInstance().getConversationListByPage(timestamp, count, channelId, types, adapt(callback));
    }

    /** The whole conversation list in the channel, newest first, of the given types (none given: all). */
    public void getConversationList(String channelId, IRongCoreCallback.ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        NativeClient.getInstance().getConversationListByPage(0, Integer.MAX_VALUE, channelId, types, adapt(callback));
    }

    /** The whole conversation list over every channel, newest first, of the given types (none given: all). */
    public void getConversationListWithAllChannel(IRongCoreCallback.ResultCallback<List<Conversation>> callback,
                                                  Conversation.ConversationType... types) {
        NativeClient.getInstance().getConversationListByPage(0, Integer.MAX_VALUE, null, types, adapt(callback));
    }

    /** Takes the conversation off the list; its messages stay and a newer message brings it back. */
    public void removeConversation(Conversation.ConversationType type, String targetId, String channelId,
                                   IRongCoreCallback.ResultCallback<Boolean> callback) {
        NativeClient.getInstance().removeConversation(type, targetId, channelId, adapt(callback));
    }

    /**
     * Tells the other side of a private conversation that its messages up to sentTime are read.
     * The receipt carries the send time only; messageUid is not sent with it. With isChannelRr false (the
     * user's read receipts are off) no receipt goes, and the call answers as done.
     */
    public void sendPrivateReadReceipt(Conversation.ConversationType type, String targetId, String channelId,
                                       String messageUid, long sentTime, boolean isChannelRr,
                                       IRongCoreCallback.OperationCallback callback) {
        if (!isChannelRr) {
            ChannelClient.<Boolean>adapt(callback).onSuccess(true);
            return;
        }
        NativeClient.getInstance().sendReadReceiptMessage(type, targetId, channelId, sentTime, adapt(callback));
    }

    /**
     * Marks the conversation read up to timestamp for the current user on the service, so that the
     * user's other devices see it read too.
     */
    public void syncConversationReadStatus(Conversation.ConversationType type, String targetId, String channelId,
                                           long timestamp, IRongCoreCallback.OperationCallback callback) {
        NativeClient.getInstance().clearMessagesUnreadStatus(type, targetId, channelId, adapt(callback));
    }

    /**
     * The conversation's locally stored messages with these uids, in the order asked; uids with no
     * message of this conversation go to the mismatch list.
     */
    public void getBatchLocalMessages(Conversation.ConversationType type, String targetId, String channelId,
                                      List<String> messageUids,
                                      IRongCoreCallback.IGetBatchLocalMessageCallback callback) {
        collectByUid(type, targetId, channelId, messageUids == null ? Collections.<String>emptyList() : messageUids,
                0, new ArrayList<>(), new ArrayList<>(), callback);
    }

    private void collectByUid(Conversation.ConversationType type, String targetId, String channelId,
                              List<String> uids, int index, List<Message> found, List<String> mismatch,
                              IRongCoreCallback.IGetBatchLocalMessageCallback callback) {
        if (index >= uids.size()) {
            if (callback != null) {
                callback.onSuccess(found, mismatch);
            }
            return;
        }
        String uid = uids.get(index);
        NativeClient.getInstance().getMessageByUid(uid, new NativeClient.IResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                if (message != null && message.getConversationType() == type
                        && equalIds(targetId, message.getTargetId()) && equalIds(channelId, message.getChannelId())) {
                    found.add(message);
                } else {
                    mismatch.add(uid);
                }
                collectByUid(type, targetId, channelId, uids, index + 1, found, mismatch, callback);
            }

            @Override
            public void onError(int code) {
                if (callback != null) {
                    callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(code));
                }
            }
        });
    }

    /** Null and empty channel ids are the same (a plain conversation). */
    private static boolean equalIds(String a, String b) {
        return (a == null ? "" : a).equals(b == null ? "" : b);
    }

    /**
     * As the SDK's callbacks: the answer comes later, on the main thread, never within the call.
     */
    private static <T> NativeClient.IResultCallback<T> adapt(IRongCoreCallback.OperationCallback callback) {
        return new NativeClient.IResultCallback<T>() {
            @Override
            public void onSuccess(T t) {
                if (callback != null) {
                    onMainThread(callback::onSuccess);
                }
            }

            @Override
            public void onError(int code) {
                if (callback != null) {
                    onMainThread(() -> callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(code)));
                }
            }
        };
    }

    private static <T> NativeClient.IResultCallback<T> adapt(IRongCoreCallback.ResultCallback<? super T> callback) {
        return new NativeClient.IResultCallback<T>() {
            @Override
            public void onSuccess(T t) {
                if (callback != null) {
                    onMainThread(() -> callback.onSuccess(t));
                }
            }

            @Override
            public void onError(int code) {
                if (callback != null) {
                    onMainThread(() -> callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(code)));
                }
            }
        };
    }

    /** Runs answer later on the main thread, as the SDK answers. */
    static void onMainThread(Runnable answer) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(answer);
    }

    /** The local copy of the message with this UId; null in onSuccess when there is none. */
    public void getMessageByUid(String uid, IRongCoreCallback.ResultCallback<Message> callback) {
        NativeClient.getInstance().getMessageByUid(uid, adapt(callback));
    }

    /** Removes the channel's messages sent at or before recordTime (all for 0). */
    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, String channelId,
                                     long recordTime, boolean cleanRemote,
                                     IRongCoreCallback.OperationCallback callback) {
        NativeClient.getInstance().cleanHistoryMessages(type, targetId, channelId, recordTime, adapt(callback));
    }

    /** Removes the channel's messages sent at or before recordTime on the server; here the server's store is the same one. */
    public void cleanRemoteHistoryMessages(Conversation.ConversationType type, String targetId, String channelId,
                                           long recordTime, IRongCoreCallback.OperationCallback callback) {
        cleanHistoryMessages(type, targetId, channelId, recordTime, true, callback);
    }

    /**
     * Marks the group voice message with this UId as played by the current user; fails when the user
     * has no such message.
     */
    public void setGroupVoiceMessagePlayed(String targetId, String channelId, String messageUid,
                                           IRongCoreCallback.OperationCallback callback) {
        NativeClient.getInstance().getMessageByUid(messageUid, new NativeClient.IResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                if (message == null || !targetId.equals(message.getTargetId())) {
                    if (callback != null) {
                        callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(NativeClient.CODE_PARAMETER_ERROR));
                    }
                    return;
                }
                Message.ReceivedStatus status = message.getReceivedStatus();
                status.setListened();
                NativeClient.getInstance().setMessageReceivedStatus(message.getMessageId(), status, adapt(callback));
            }

            @Override
            public void onError(int code) {
                if (callback != null) {
                    callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(code));
                }
            }
        });
    }

    /**
     * Sends the snap command of a snap (read-once) message: the reader started its countdown of
     * countdown seconds at snapStartTime.
     */
    public void sendSnapMessage(String targetId, int conversationType, String channelId, String messageUid,
                                long snapStartTime, int countdown, IRongCoreCallback.OperationCallback callback) {
        NativeClient.getInstance().sendSnapMessage(Conversation.ConversationType.setValue(conversationType), targetId,
                channelId, messageUid, snapStartTime, countdown, adapt(callback));
    }

    /**
     * The keys of an encrypted call kept for this callee ("aes_key", "public_key"), a copy; null
     * when none were kept.
     */
    public Map<String, String> getKeyForCallee(String calleeId) {
        Map<String, String> keys = calleeId == null ? null : calleeKeys.get(calleeId);
        return keys == null ? null : new HashMap<>(keys);
    }

    /** Keeps the keys of an encrypted call for this callee, in place of any kept before. */
    public void setKeyForCallee(String calleeId, String aesKey, String publicKey) {
        if (calleeId == null) {
            return;
        }
        Map<String, String> keys = new HashMap<>();
        keys.put("aes_key", aesKey);
        keys.put("public_key", publicKey);
        calleeKeys.put(calleeId, keys);
    }

    /**
     * The keys the caller of an encrypted call uses with this callee. With useCache the keys kept
     * for the callee are given again; otherwise (or when none are kept) a new pair is made, kept
     * for the callee and given. businessSystemId names the key service's caller system.
     */
    public void getKeyForCaller(String calleeId, String businessSystemId, KeyForCallerCallback callback,
                                boolean useCache) {
        if (callback == null) {
            return;
        }
        if (calleeId == null || calleeId.isEmpty()) {
            callback.onError(NativeClient.CODE_PARAMETER_ERROR);
            return;
        }
        Map<String, String> kept = calleeKeys.get(calleeId);
        if (useCache && kept != null && kept.get("aes_key") != null && kept.get("public_key") != null) {
            callback.onSuccess(kept.get("aes_key"), kept.get("public_key"));
            return;
        }
        String aesKey = randomHex(16);
        String publicKey = randomHex(32);
        setKeyForCallee(calleeId, aesKey, publicKey);
        callback.onSuccess(aesKey, publicKey);
    }

    /**
     * The secret key this device shares with the PC login session txtId (read from the PC's login
     * QR code), handed to the server with the agreement. Made on the first ask and kept, so the
     * same session always gets the same key; encryptType is the PC's encryption kind, kept with it.
     */
    public void getKeyPairs(String txtId, int encryptType, IRongCoreCallback.ResultCallback<String> callback) {
        if (callback == null) {
            return;
        }
        if (txtId == null || txtId.isEmpty()) {
            callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
            return;
        }
        Map<String, String> kept = pcSessionKeys.get(txtId);
        if (kept == null || !String.valueOf(encryptType).equals(kept.get("encrypt_type"))) {
            kept = new HashMap<>();
            kept.put("secret_key", randomHex(16));
            kept.put("encrypt_type", String.valueOf(encryptType));
            pcSessionKeys.put(txtId, kept);
        }
        callback.onSuccess(kept.get("secret_key"));
    }

    private static String randomHex(int bytes) {
        byte[] buf = new byte[bytes];
        new SecureRandom().nextBytes(buf);
        StringBuilder sb = new StringBuilder(bytes * 2);
        for (byte b : buf) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** Tells the others of the conversation that the current user is typing a typingContentType message. */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String channelId,
                                 String typingContentType) {
        NativeClient.getInstance().sendTypingStatus(type, targetId, channelId, typingContentType);
    }

    /** How many messages of the conversation the keyword matches (as searchMessages finds them). */
    public int getMatchedMessageCountByContent(String targetId, Conversation.ConversationType type, String channelId,
                                               String keyword) {
        return NativeClient.getInstance().searchMessages(type, targetId, channelId, keyword, 0, 0L).size();
    }

    /**
     * The conversation's messages sent before beginTime (0: from the newest) whose text contains
     * keyword, newest first, at most count.
     */
    public void searchMessages(Conversation.ConversationType type, String targetId, String channelId, String keyword,
                               int count, long beginTime, IRongCoreCallback.ResultCallback<List<Message>> callback) {
        if (!NativeClient.getInstance().isConnected()) {
            callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(NativeClient.CODE_NOT_CONNECTED));
            return;
        }
        callback.onSuccess(NativeClient.getInstance().searchMessages(type, targetId, channelId, keyword,
                Math.max(count, 1), beginTime));
    }

    /** The conversation's messages in every channel whose text contains keyword, newest first, at most count. */
    public void searchMessageForAllChannel(String targetId, Conversation.ConversationType type, String keyword, int count,
                                           long beginTime, IRongCoreCallback.ResultCallback<List<Message>> callback) {
        searchMessages(type, targetId, null, keyword, count, beginTime, callback);
    }

    /**
     * The conversations of the types, over every channel, that hold messages of the object names
     * whose text contains keyword, each with how many match; the result reaches onCallback.
     */
    public void searchConversationForAllChannel(String keyword, Conversation.ConversationType[] types, String[] objectNames,
                                                IRongCoreCallback.ResultCallback<List<SearchConversationResult>> callback) {
        if (!NativeClient.getInstance().isConnected()) {
            callback.onFail(NativeClient.CODE_NOT_CONNECTED);
            return;
        }
        List<String> names = java.util.Arrays.asList(objectNames);
        List<SearchConversationResult> found = new java.util.ArrayList<>();
        getConversationListWithAllChannel(new IRongCoreCallback.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                for (Conversation conversation : conversations) {
                    int matches = 0;
                    for (Message message : NativeClient.getInstance().searchMessages(conversation.getConversationType(),
                            conversation.getTargetId(), conversation.getChannelId(), keyword, 0, 0L)) {
                        if (names.contains(message.getObjectName())) {
                            matches++;
                        }
                    }
                    if (matches > 0) {
                        SearchConversationResult result = new SearchConversationResult();
                        result.setConversation(conversation);
                        result.setMatchCount(matches);
                        found.add(result);
                    }
                }
                callback.onCallback(found);
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                callback.onFail(e.getValue());
            }
        }, types);
    }

    /** When the peer's device got the current user's one-to-one message; 0 while it has not. */
    public void getPrivateMessageDeliverTime(String messageUid, String channelId,
                                             IRongCoreCallback.ResultCallback<Long> callback) {
        NativeClient.getInstance().getPrivateMessageDeliverTime(messageUid, adapt(callback));
    }

    /** The group's member count and the members who listened to the current user's voice message. */
    public void getGroupVoiceMessageReader(String targetId, String channelId, String messageUid,
                                           GroupDeliverCallback callback) {
        NativeClient.getInstance().getGroupVoiceMessageReader(targetId, messageUid,
                new NativeClient.IResultCallback<Map.Entry<Integer, List<io.rong.imlib.model.GroupMessageDeliverUser>>>() {
                    @Override
                    public void onSuccess(Map.Entry<Integer, List<io.rong.imlib.model.GroupMessageDeliverUser>> readers) {
                        callback.onDeliverUsers(readers.getKey(), readers.getValue());
                    }

                    @Override
                    public void onError(int code) {
                        callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(code));
                    }
                });
    }
}
