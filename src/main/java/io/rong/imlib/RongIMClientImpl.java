/*
 * Forwards the RongIMClient surface to the core singletons and converts between the core and
 * public callback and enum types. Each asynchronous method captures the caller's callback as a
 * final variable inside an anonymous core listener, hands that listener to the core, and relays
 * each core event back one for one. Any enum is converted by its integer value along the way. The
 * class holds no fields of its own, so all state lives in the core singletons it calls, and the
 * one shared instance comes from the nested holder. connect is the static entry point that starts
 * a session and then returns that instance.
 */
package io.rong.imlib;

import android.app.Activity;

import io.rong.imlib.chatroom.base.ChatRoomBase;
import io.rong.imlib.cs.base.CustomServiceClient;
import io.rong.imlib.model.ConnectOption;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationReactionExtra;
import io.rong.imlib.model.ConversationStatus;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SendMessageOption;
import io.rong.message.RecallNotificationMessage;

import java.util.List;
import java.util.Map;

import provider.ProviderManager;

/**
 * Adapter behind the public RongIMClient API. Each call is forwarded to IMClient2, ChatRoomBase or
 * CustomServiceClient. Caller callbacks are wrapped so that every IRongCoreEnum.CoreErrorCode reaches the caller as
 * a RongIMClient.ErrorCode with the same integer value. The wrappers check for null at each event,
 * so any callback argument may be null and its events are then dropped.
 */
public class RongIMClientImpl extends RongIMClient {

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds INSTANCE, only when the
     * class is first touched, which getInstance does. Class initialization is thread-safe, so
     * concurrent first calls still see a single object.
     */
    public static class SingletonHolder {
        /**
         * INSTANCE is the object that getInstance and connect return. The field is public and not
         * final, so they hand out whatever value it holds at the moment of the call.
         */
        public static RongIMClientImpl INSTANCE = new RongIMClientImpl();
    }

    /**
     * The constructor does no work. The class has no instance fields and every method reaches the
     * core through static getInstance calls, so any instance built here behaves the same as the
     * shared one.
     */
    public RongIMClientImpl() {
    }

    /**
     * Returns the holder's current instance. The first call also triggers its creation.
     */
    public static RongIMClientImpl getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Synchronous: the boolean comes straight from IMClient2.setReaction, with no callback and no
     * error translation.
     */
    @Override
    public boolean setReaction2(String messageId, int type, String reactionKey, ConversationReactionExtra extra) {
        return IMClient2.getInstance().setReaction(messageId, type, reactionKey, extra);
    }

    /**
     * Unlike the other asynchronous methods, the callback is passed through unwrapped because it
     * is already the core ResultCallback4 type. It therefore receives IRongCoreEnum.CoreErrorCode
     * values untranslated, and a null callback reaches the core as null instead of being replaced
     * by a wrapper that drops events.
     */
    @Override
    public void subscribeOfficialAccount2(String id, String accountType, boolean isFollow, ResultCallback4<Integer> callback) {
        IMClient2.getInstance().subscribeOfficialAccount(id, accountType, isFollow, callback);
    }

    /**
     * The Boolean that the core reports is relayed unchanged, and failures go through the shared
     * error translation described below.
     */
    @Override
    public void supportResumeBrokenTransfer2(String uri, final ResultCallback2<Boolean> callback) {
        IMClient2.getInstance().supportResumeBrokenTransfer(uri, new ResultCallback4<Boolean>() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode code) {
                if (null != callback) {
                    // Error translation used by every wrapper in this class. The numeric value of
                    // the IRongCoreEnum.CoreErrorCode is looked up in RongIMClient.ErrorCode. Adding a code on one
                    // side only changes what the caller receives.
                    callback.onError(RongIMClient.ErrorCode.valueOf(code.getValue()));
                }
            }

            // The Boolean is passed on as received, so a null Boolean from the core also reaches
            // the caller as null.
            @Override
            public void onSuccess(Boolean s) {
                if (null != callback) {
                    callback.onSuccess(s);
                }
            }
        });
    }

    /**
     * The map and messageId are forwarded in the same order they arrive. Success carries no
     * payload, so the public VoidResultCallback maps onto the core AbstractCallback's no-argument
     * onSuccess.
     */
    @Override
    public void updateMessageExpansion2(Map<String, String> map, String messageId, final VoidResultCallback callback) {
        AbstractCallback callback2 = new AbstractCallback() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                if (null != callback) {
                    // Example of the translation: if errorCode.getValue() returns 5, the caller
                    // receives RongIMClient.ErrorCode.valueOf(5).
                    callback.onError(RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                }
            }

            @Override
            public void onSuccess() {
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        };
        IMClient2.getInstance().updateMessageExpansion(map, messageId, callback2);
    }

    /**
     * Bridges the three destruct events, onSent, onStart and onCancel, with their ids and message
     * UIds passed through unchanged. The core listener used here has no error event, so nothing is
     * translated on this path.
     */
    @Override
    public void beginDestructMessage2(Message message, final DestructListener callback) {
        MessageEventListener3 listener = new MessageEventListener3() {
            @Override
            public void onSent(long id, String messageUId) {
                if (null != callback) {
                    callback.onSent(id, messageUId);
                }
            }

            @Override
            public void onStart(String msgUId) {
                if (null != callback) {
                    callback.onStart(msgUId);
                }
            }

            @Override
            public void onCancel(String msgUId) {
                if (null != callback) {
                    callback.onCancel(msgUId);
                }
            }
        };
        IMClient2.getInstance().beginDestructMessage(message, listener);
    }

    /**
     * Void relay: the core confirms or fails the cancellation, and the caller gets onSuccess or a
     * translated ErrorCode.
     */
    @Override
    public void cancelDownloadMediaMessage2(Message message, final VoidResultCallback callback) {
        AbstractCallback callback2 = new AbstractCallback() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                if (null != callback) {
                    callback.onError(RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                }
            }

            @Override
            public void onSuccess() {
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        };
        IMClient2.getInstance().cancelDownloadMediaMessage(message, callback2);
    }

    /**
     * Same void relay as cancelDownloadMediaMessage2, aimed at an outgoing media message instead
     * of a download.
     */
    @Override
    public void cancelSendMediaMessage2(Message message, final VoidResultCallback callback) {
        AbstractCallback callback2 = new AbstractCallback() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                if (null != callback) {
                    callback.onError(RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                }
            }

            @Override
            public void onSuccess() {
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        };
        IMClient2.getInstance().cancelSendMediaMessage(message, callback2);
    }

    /**
     * The int array goes to the core as the same reference, with no null or empty check here. The
     * Boolean result and any translated error come back through the wrapper.
     */
    @Override
    public void deleteMessages2(int[] messageIds, final ResultCallback2<Boolean> callback) {
        ResultCallback4<Boolean> callback2 = new ResultCallback4<Boolean>() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                if (null != callback) {
                    callback.onError(RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                }
            }

            @Override
            public void onSuccess(Boolean s) {
                if (null != callback) {
                    callback.onSuccess(s);
                }
            }
        };
        IMClient2.getInstance().deleteMessages(messageIds, callback2);
    }

    /**
     * Always passes true to IMClient2.disconnect. The effect of that flag is decided inside the
     * core, and this method reports no result.
     */
    @Override
    public void disconnect2() {
        IMClient2.getInstance().disconnect(true);
    }

    /**
     * Cancel, rename, progress and error events go straight to the caller's FileTransferCallback.
     * Only the error is converted, by integer value.
     */
    @Override
    public void downloadMediaFile2(String type, String imageUrl, String name, String extra, final FileTransferCallback callback) {
        DownloadFileListener listener = new DownloadFileListener() {
            @Override
            public void onCanceled() {
                if (null != callback) {
                    callback.onCanceled();
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                if (null != callback) {
                    callback.onError(RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                }
            }

            @Override
            public void onFileNameChanged(String s) {
                if (null != callback) {
                    callback.onFileNameChanged(s);
                }
            }

            @Override
            public void onProgress(int i) {
                if (null != callback) {
                    callback.onProgress(i);
                }
            }

            // The two-argument success event is not handed to the caller's callback here. It goes
            // to SuccessNotifier together with this listener, while the no-argument onSuccess
            // below reaches the caller directly.
            @Override
            public void onSuccess(String url, String s1) {
                SuccessNotifier.notifySuccess(this, url, s1);
            }

            @Override
            public void onSuccess() {
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        };
        IMClient2.getInstance().downloadMediaFile(type, imageUrl, name, extra, listener);
    }

    /**
     * Every download event carries the Message it concerns, and the caller's MessageSendCallback
     * receives them in the order the core emits them. Errors are converted to ErrorCode by integer
     * value.
     */
    @Override
    public void downloadMediaMessage2(Message message, final MessageSendCallback callback) {
        DownloadMessageListener listener = new DownloadMessageListener() {
            @Override
            public void onCanceled(Message message) {
                if (null != callback) {
                    callback.onCanceled(message);
                }
            }

            @Override
            public void onError(Message message, IRongCoreEnum.CoreErrorCode errorCode) {
                if (null != callback) {
                    callback.onError(message, RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                }
            }

            @Override
            public void onProgress(Message message, int i) {
                if (null != callback) {
                    callback.onProgress(message, i);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (null != callback) {
                    callback.onSuccess(message);
                }
            }
        };
        IMClient2.getInstance().downloadMediaMessage(message, listener);
    }

    /**
     * Converts the public order to the core enum, then starts the chat-room request with a wrapper
     * that relays the message list and its accompanying long.
     */
    @Override
    public void getChatRoomHistoryMessages(String id, long longValue, int i, MessageOrder type, final MessageListCallback2 callback) {
        MessageOrderEnum type2;

        // Only RC_TIMESTAMP_DESC selects descending order. Every other value falls through to
        // RC_TIMESTAMP_ASC, and so does null, because the comparison uses == and no method is
        // called on type. For example, passing RC_TIMESTAMP_ASC or null both yield
        // MessageOrderEnum.RC_TIMESTAMP_ASC.
        if (type == MessageOrder.RC_TIMESTAMP_DESC) {
            type2 = MessageOrderEnum.RC_TIMESTAMP_DESC;
        } else {
            type2 = MessageOrderEnum.RC_TIMESTAMP_ASC;
        }
        MessageListCallback callback2 = new MessageListCallback() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode code) {
                if (null != callback) {
                    callback.onError(RongIMClient.ErrorCode.valueOf(code.getValue()));
                }
            }

            // The list and the long arrive together and are forwarded as a pair, unchanged.
            @Override
            public void onSuccess(List<Message> messages, long j) {
                if (null != callback) {
                    callback.onSuccess(messages, j);
                }
            }
        };
        ChatRoomBase.getInstance().joinChatRoom(id, longValue, i, type2, callback2);
    }

    /**
     * Converts the core status to the public status by integer value: a core status whose
     * getValue() returns 1 becomes ConnectionStatus.valueOf(1). A null status from the core would
     * throw NullPointerException at the getValue call.
     */
    @Override
    public ConnectionStatusHolder.ConnectionStatus getCurrentConnectionStatus2() {
        return ConnectionStatusHolder.ConnectionStatus.valueOf(IMClient2.getInstance().getCurrentConnectionStatus().getValue());

    }

    /**
     * Synchronous passthrough of the core's current user id.
     */
    @Override
    public String getCurrentUserId3() {
        return IMClient2.getInstance().getCurrentUserId();
    }

    /**
     * Synchronous passthrough of the core's delta time, returned unchanged as a long.
     */
    @Override
    public long getDeltaTime2() {
        return IMClient2.getInstance().getDeltaTime();
    }

    /**
     * The public getGifLimitSize reads IMClient2.getGIFLimitSize and returns the int unchanged.
     */
    @Override
    public int getGifLimitSize() {
        return IMClient2.getInstance().getGIFLimitSize();
    }

    /**
     * All six query parameters are forwarded to the core in the same order. Only the resulting
     * list and any translated error come back through the wrapper.
     */
    @Override
    public void getHistoryMessages2(Conversation.ConversationType type, String id, List<String> list, long l, int i, HistoryOption option, final ResultCallback2<List<Message>> callback) {
        ResultCallback4<List<Message>> callback2 = new ResultCallback4<List<Message>>() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode code) {
                if (null != callback) {
                    callback.onError(RongIMClient.ErrorCode.valueOf(code.getValue()));
                }
            }

            @Override
            public void onSuccess(List<Message> messageList) {
                if (null != callback) {
                    callback.onSuccess(messageList);
                }

            }
        };
        IMClient2.getInstance().getHistoryMessages(type, id, list, l, i, option, callback2);

    }

    /**
     * Looks a message up by its local int id. The relay is the same as in getMessageByUid2, which
     * looks up by UID string instead.
     */
    @Override
    public void getMessage2(int messageId, final ResultCallback2<Message> callback) {
        ResultCallback4<Message> callback2 = new ResultCallback4<Message>() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode code) {
                if (null != callback) {
                    callback.onError(RongIMClient.ErrorCode.valueOf(code.getValue()));
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (null != callback) {
                    callback.onSuccess(message);
                }
            }
        };
        IMClient2.getInstance().getMessage(messageId, callback2);
    }

    /**
     * Looks a message up by UID string. The Message found, or a translated error, is relayed to
     * the caller.
     */
    @Override
    public void getMessageByUid2(String messageUId, final ResultCallback2<Message> callback) {
        ResultCallback4<Message> callback2 = new ResultCallback4<Message>() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode code) {
                if (null != callback) {
                    callback.onError(RongIMClient.ErrorCode.valueOf(code.getValue()));
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (null != callback) {
                    callback.onSuccess(message);
                }
            }
        };
        IMClient2.getInstance().getMessageByUid(messageUId, callback2);
    }

    /**
     * The core reports quiet hours through StringResultCallback.onResult(String, int), which is
     * relayed to QuietHoursCallback.onResult with the same two arguments. Failures are translated
     * to ErrorCode.
     */
    @Override
    public void getQuietHours(final QuietHoursCallback callback) {
        StringResultCallback callback2 = new StringResultCallback() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode code) {
                if (null != callback) {
                    callback.onError(RongIMClient.ErrorCode.valueOf(code.getValue()));
                }
            }

            @Override
            public void onResult(String s, int i) {
                if (null != callback) {
                    callback.onResult(s, i);
                }
            }
        };
        IMClient2.getInstance().getNotificationQuietHours(callback2);
    }

    /**
     * Passes the listener to CustomServiceClient unwrapped. Unlike the wrapped registrations, a
     * null listener therefore reaches the core as null.
     */
    @Override
    public void setCustomServiceHumanEvaluateListener(final ProviderManager.HumanEvaluateListener listener) {
        CustomServiceClient.getInstance().setCustomServiceHumanEvaluateListener(listener);
    }

    /**
     * Registers a new wrapper on every call. A null callback still registers a wrapper, which then
     * drops each message, so null does not hand null to the core.
     */
    @Override
    public void setOnReceiveDestructionMessageListener(final DestructionReceiveCallback callback) {
        MessageConsumer consumer = new MessageConsumer() {
            @Override
            public void onMessage(Message message) {
                if (null != callback) {
                    callback.onMessage(message);
                }
            }
        };
        IMClient2.getInstance().setOnReceiveDestructionMessageListener(consumer);
    }

    /**
     * Reads the push-content display setting. The Boolean and any translated error are relayed
     * unchanged.
     */
    @Override
    public void getPushContentShowStatus2(final ResultCallback2<Boolean> callback) {
        ResultCallback4<Boolean> callback2 = new ResultCallback4<Boolean>() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode code) {
                if (null != callback) {
                    callback.onError(RongIMClient.ErrorCode.valueOf(code.getValue()));
                }
            }

            @Override
            public void onSuccess(Boolean s) {
                if (null != callback) {
                    callback.onSuccess(s);
                }
            }
        };
        IMClient2.getInstance().getPushContentShowStatus(callback2);
    }

    /**
     * Reads the push-receive setting through the same Boolean relay as getPushContentShowStatus2.
     */
    @Override
    public void getPushReceiveStatus2(final ResultCallback2<Boolean> callback) {
        ResultCallback4<Boolean> callback2 = new ResultCallback4<Boolean>() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode code) {
                if (null != callback) {
                    callback.onError(RongIMClient.ErrorCode.valueOf(code.getValue()));
                }
            }

            @Override
            public void onSuccess(Boolean s) {
                if (null != callback) {
                    callback.onSuccess(s);
                }
            }
        };
        IMClient2.getInstance().getPushReceiveStatus(callback2);
    }

    /**
     * Synchronous passthrough of the Activity that the core reports. Nothing here checks it for
     * null.
     */
    @Override
    public Activity getTopForegroundActivity2() {
        return IMClient2.getInstance().getTopForegroundActivity();
    }

    @Override
    public int getVideoLimitTime2() {
        return IMClient2.getInstance().getVideoLimitTime();
    }

    /**
     * The int id is turned into its decimal string and looked up through the same core method used
     * for URLs. For example, messageId 42 asks about the key "42", so ids and URLs share one
     * lookup.
     */
    @Override
    public boolean isFileDownloadingById(int messageId) {
        return IMClient2.getInstance().isFileDownloading(String.valueOf(messageId));
    }

    @Override
    public boolean isFileDownloadingByUrl(String url) {
        return IMClient2.getInstance().isFileDownloading(url);
    }

    /**
     * The id and messageCount go to ChatRoomBase.fetchMessages with a void relay. Only success or
     * a translated error reaches the caller, with no data.
     */
    @Override
    public void joinChatRoom(String id, int messageCount, final VoidResultCallback callback) {
        AbstractCallback callback2 = new AbstractCallback() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                if (null != callback) {
                    callback.onError(RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                }
            }

            @Override
            public void onSuccess() {
                if (null != callback) {
                    callback.onSuccess();
                }

            }
        };
        ChatRoomBase.getInstance().fetchMessages(id, messageCount, callback2);
    }

    /**
     * Synchronous call with no callback, so any failure inside the core is not reported to the
     * caller.
     */
    @Override
    public void logout4() {
        IMClient2.getInstance().logout();
    }

    /**
     * Pauses a media download identified by URL. The void relay reports success or a translated
     * error.
     */
    @Override
    public void pauseMediaFileDownload(String url, final VoidResultCallback callback) {
        AbstractCallback callback2 = new AbstractCallback() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                if (null != callback) {
                    callback.onError(RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                }
            }

            @Override
            public void onSuccess() {
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        };
        IMClient2.getInstance().pauseDownloadMediaFile(url, callback2);
    }

    /**
     * Pauses a media download identified by its Message rather than a URL, using the same void
     * relay.
     */
    @Override
    public void pauseMediaMessageDownload(Message message, final VoidResultCallback callback) {
        AbstractCallback callback2 = new AbstractCallback() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                if (null != callback) {
                    callback.onError(RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                }
            }

            @Override
            public void onSuccess() {
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        };
        IMClient2.getInstance().pauseDownloadMediaMessage(message, callback2);
    }

    /**
     * The id goes to ChatRoomBase.fetchMembers with a void relay. No member list reaches the
     * caller, only success or a translated error.
     */
    @Override
    public void quitChatRoom(String id, final VoidResultCallback callback) {
        AbstractCallback callback2 = new AbstractCallback() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                if (null != callback) {
                    callback.onError(RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                }
            }

            @Override
            public void onSuccess() {
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        };
        ChatRoomBase.getInstance().fetchMembers(id, callback2);
    }

    /**
     * On success the caller receives the RecallNotificationMessage produced by the core. The
     * message and extra are forwarded unchanged.
     */
    @Override
    public void recallMessage3(Message message, String extra, final ResultCallback2<RecallNotificationMessage> callback) {
        ResultCallback4<RecallNotificationMessage> callback2 = new ResultCallback4<RecallNotificationMessage>() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode code) {
                if (null != callback) {
                    callback.onError(RongIMClient.ErrorCode.valueOf(code.getValue()));
                }
            }

            @Override
            public void onSuccess(RecallNotificationMessage recallNotificationMessage) {
                if (null != callback) {
                    callback.onSuccess(recallNotificationMessage);
                }
            }
        };
        IMClient2.getInstance().recallMessage(message, extra, callback2);
    }

    /**
     * Clears quiet hours through the core's removeNotificationQuietHours. The result comes back as
     * a void relay.
     */
    @Override
    public void removeQuietHours(final VoidResultCallback callback) {
        AbstractCallback callback2 = new AbstractCallback() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                if (null != callback) {
                    callback.onError(RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                }
            }

            @Override
            public void onSuccess() {
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        };
        IMClient2.getInstance().removeNotificationQuietHours(callback2);
    }

    /**
     * The target array, push text and extra are forwarded unchanged. The wrapper relays attach,
     * progress, cancel and success, each with its Message, and translates errors.
     */
    @Override
    public void sendDirectionalMediaMessage2(Message message, String[] textArr, String pushText, String extra, final MessageProgressCallback2 callback) {

        MessageProgressCallback callback2 = new MessageProgressCallback() {
            @Override
            public void onAttached(Message message) {
                if (null != callback) {
                    callback.onAttached(message);
                }
            }

            @Override
            public void onCanceled(Message message) {
                if (null != callback) {
                    callback.onCanceled(message);
                }
            }

            @Override
            public void onError(Message message, IRongCoreEnum.CoreErrorCode errorCode) {
                if (null != callback) {
                    callback.onError(message, RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                }
            }

            @Override
            public void onProgress(Message message, int i) {
                if (null != callback) {
                    callback.onProgress(message, i);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (null != callback) {
                    callback.onSuccess(message);
                }
            }
        };
        IMClient2.getInstance().sendDirectionalMediaMessage(message, textArr, pushText, extra, callback2);

    }

    /**
     * Delegates to sendMessageWithOption with a null option, so both methods share one wrapper and
     * one core call. Any change to the wrapper there also changes this method.
     */
    @Override
    public void sendMessage2(Message message, String pushText, String extra, MessageSendCallback2 callback) {
        sendMessageWithOption(message, pushText, extra, null, callback);
    }

    /**
     * The core MessageStateCallback used here has only attach, error and success, so a plain send
     * reports no progress or cancel events. The option, null when called from sendMessage2,
     * reaches the core as is.
     */
    @Override
    public void sendMessageWithOption(Message message, String pushText, String extra, SendMessageOption option, final MessageSendCallback2 callback) {
        MessageStateCallback callback2 = new MessageStateCallback() {
            @Override
            public void onAttached(Message message) {
                if (null != callback) {
                    callback.onAttached(message);
                }
            }

            @Override
            public void onError(Message message, IRongCoreEnum.CoreErrorCode errorCode) {
                if (null != callback) {
                    callback.onError(message, RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (null != callback) {
                    callback.onSuccess(message);
                }
            }
        };
        IMClient2.getInstance().sendMessage(message, pushText, extra, option, callback2);
    }

    /**
     * Registers a new wrapper on every call. The status array is forwarded as the same reference
     * the core passes in, and a null callback turns the wrapper into a sink that drops events.
     */
    @Override
    public void setConversationStatusListener2(final ConversationStatusCallback callback) {

        ConversationStatusListener callback2 = new ConversationStatusListener() {
            @Override
            public void onStatusChanged(ConversationStatus[] status) {
                if (null != callback) {
                    callback.onStatusChanged(status);
                }
            }
        };
        IMClient2.getInstance().setConversationStatusListener(callback2);

    }

    /**
     * Relays both expansion events with their Message: header-map changes go to onMessageHeaders
     * and target-list changes go to onMessageTargets. A new wrapper is registered on each call.
     */
    @Override
    public void setMessageExpansionListener2(final MessageExpansionCallback callback) {
        MessageEventListener2 listener = new MessageEventListener2() {
            @Override
            public void onMessageHeaders(Map<String, String> map, Message message) {
                if (null != callback) {
                    callback.onMessageHeaders(map, message);
                }
            }

            @Override
            public void onMessageTargets(List<String> list, Message message) {
                if (null != callback) {
                    callback.onMessageTargets(list, message);
                }
            }
        };
        IMClient2.getInstance().setMessageExpansionListener(listener);
    }

    /**
     * Stores extra against the local int id. The Boolean result and any translated error are
     * relayed.
     */
    @Override
    public void setMessageExtra2(int messageId, String extra, final ResultCallback2<Boolean> callback) {
        ResultCallback4<Boolean> callback2 = new ResultCallback4<Boolean>() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode code) {
                if (null != callback) {
                    callback.onError(RongIMClient.ErrorCode.valueOf(code.getValue()));
                }
            }

            @Override
            public void onSuccess(Boolean s) {
                if (null != callback) {
                    callback.onSuccess(s);
                }
            }
        };
        IMClient2.getInstance().setMessageExtra(messageId, extra, callback2);
    }

    /**
     * The Message is passed to the core as given. Its Boolean outcome comes back through the same
     * relay as setMessageExtra2.
     */
    @Override
    public void setMessageSentStatus2(Message message, final ResultCallback2<Boolean> callback) {
        ResultCallback4<Boolean> callback2 = new ResultCallback4<Boolean>() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode code) {
                if (null != callback) {
                    callback.onError(RongIMClient.ErrorCode.valueOf(code.getValue()));
                }
            }

            @Override
            public void onSuccess(Boolean s) {
                if (null != callback) {
                    callback.onSuccess(s);
                }
            }
        };
        IMClient2.getInstance().setMessageSentStatus(message, callback2);
    }

    /**
     * The string and int go unchanged to setNotificationQuietHours, with no range or format check
     * here, so validation is left to the core.
     */
    @Override
    public void setQuietHours(String string, int i, final VoidResultCallback callback) {
        AbstractCallback callback2 = new AbstractCallback() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                if (null != callback) {
                    callback.onError(RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                }
            }

            @Override
            public void onSuccess() {
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        };
        IMClient2.getInstance().setNotificationQuietHours(string, i, callback2);
    }

    /**
     * Writes the push-content display flag. The outcome comes back as a void relay.
     */
    @Override
    public void setPushContentShowStatus2(boolean status, final VoidResultCallback callback) {
        AbstractCallback callback2 = new AbstractCallback() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                if (null != callback) {
                    callback.onError(RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                }
            }

            @Override
            public void onSuccess() {
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        };
        IMClient2.getInstance().setPushContentShowStatus(status, callback2);
    }

    /**
     * Converts the public option to the core PushLanguage by integer value before the wrapper is
     * built. A null option therefore throws NullPointerException before anything reaches the core.
     */
    @Override
    public void setPushLanguage2(PushLanguageOption pushLanguageOption, final VoidResultCallback callback) {
        PushLanguage language = PushLanguage.valueOf(pushLanguageOption.getValue());
        AbstractCallback callback2 = new AbstractCallback() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                if (null != callback) {
                    callback.onError(RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                }
            }

            @Override
            public void onSuccess() {
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        };
        IMClient2.getInstance().setPushLanguage(language, callback2);
    }

    /**
     * Writes the push-receive flag, mirroring setPushContentShowStatus2.
     */
    @Override
    public void setPushReceiveStatus2(boolean status, final VoidResultCallback callback) {
        AbstractCallback callback2 = new AbstractCallback() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                if (null != callback) {
                    callback.onError(RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                }
            }

            @Override
            public void onSuccess() {
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        };
        IMClient2.getInstance().setPushReceiveStatus(status, callback2);
    }

    /**
     * The option must be non-null, because its token and time limit are read before anything else
     * happens. The method returns the shared instance as soon as IMClient2.connect returns, so the
     * return value says nothing about whether the connection succeeded. Outcomes arrive only
     * through the callback.
     */
    public static RongIMClientImpl connect(ConnectOption option, final ConnectCallback callback) {
        IMClient2.connect(option.getToken(), option.getTimeLimit(), new MainThreadCallback() {
            @Override
            public void onEvent(DatabaseOpenResult databaseOpenResult) {
                // The database-open result is mapped to ConnectSuccessCode by integer value. For
                // example, if getValue() returns 0, the caller gets ConnectSuccessCode.valueOf(0).
                if (null != callback) {
                    ConnectSuccessCode code = RongIMClient.ConnectSuccessCode.valueOf(databaseOpenResult.getValue());
                    callback.onDatabaseOpened(code);
                }

            }

            /**
             * 连接失败后的回调方法。
             *
             * @param errorEnum 连接错误码
             */
            @Override
            public void onResult(ConnectErrorEnum errorEnum) {
                if (null != callback) {
                    // Connection errors follow the same integer mapping as ErrorCode elsewhere:
                    // the core ConnectErrorEnum value selects the public ConnectErrorCode.
                    ConnectErrorCode anEnum = ConnectErrorCode.valueOf(errorEnum.getValue());
                    callback.onConnectError(anEnum);
                }
            }

            // The text event is forwarded unchanged.
            @Override
            public void onText(String text) {
                if (null != callback) {
                    callback.onText(text);
                }
            }
        });
        // This line can run before any of the callback events above have fired. Callers must wait
        // for the callback rather than treat the returned instance as proof of a connection.
        return getInstance();
    }
}
