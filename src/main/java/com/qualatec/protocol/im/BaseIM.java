/*
 * Funnels the app's instant-messaging operations through one process-wide object that wraps the
 * Rong IM client, adds app-specific preparation before each send, and fans each outcome out to
 * registered MessageEventListener objects. A send first passes through sendMessageInThread, then
 * through all SendMessageFilter objects and the SendMessageInterceptor chain. After that, setExtra
 * rewrites the content's extra JSON and buildMessagePushConfig assembles push title, content and
 * data from user, group and organisation lookups. SDK callbacks reach the caller's callback and
 * the listeners in the same pass, each event carrying a numeric stage code. End-to-end key
 * failures are routed through startSecretChatAndResendMessage instead. init must run before
 * summaries that need the application context are built.
 */
package com.qualatec.protocol.im;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.attribution.AppEventReporter;
import app.db.converter.WorkDatabaseManager;
import app.db.dao.OrgInfoDao2;
import app.markdown.MarkdownRenderer;
import app.util.GsonUtils;
import app.util.Logger2;
import app.util5.TaskExecutor;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.Group;
import com.qualatec.protocol.common.CommonProvider;
import com.qualatec.protocol.consts.CommonExtras;
import com.qualatec.protocol.group.GroupInfoProvider;
import com.qualatec.protocol.im.interf.MessageEventListener;
import com.qualatec.protocol.im.interf.ReceivedMessageInterceptor;
import com.qualatec.protocol.im.interf.SendMessageFilter;
import com.qualatec.protocol.im.interf.SendMessageInterceptor;
import com.qualatec.protocol.im.interf.SendingMessageNotificationDeleteFilter;
import com.qualatec.protocol.im.message.contact.ContactMessage;
import com.qualatec.protocol.im.message.contact.NewContactMessage;
import com.qualatec.protocol.im.message.group.QuickActionEmojiPushMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.model.OfflineMessageDelayHandleHolder;
import com.qualatec.protocol.model.event.DeleteEvent;
import com.qualatec.protocol.model.event.DownloadEvent;
import com.qualatec.protocol.model.event.ExpansionUpdateEvent;
import com.qualatec.protocol.model.event.InsertEvent;
import com.qualatec.protocol.model.event.RecallEvent;
import com.qualatec.protocol.model.event.RefreshEvent;
import com.qualatec.protocol.model.event.SendEvent;
import com.qualatec.protocol.model.event.SendMediaEvent;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.userinfo.model.KitUserInfo;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.qualatec.protocol.utils.LogUploader;
import util.LogUtils;
import com.google.gson.reflect.TypeToken;

import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.SecretChatResult;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.AndroidConfig;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.IOSConfig;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessagePushConfig;
import io.rong.imlib.model.SendMessageOption;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.RecallCommandMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * All state is shared by every caller of getInstance: the Context, the listener, filter and
 * interceptor sets, the single received-message interceptor, the delay-handle holder and the
 * notification delete filter.
 */
public class BaseIM {

    private static final String TAG = "BaseIM";

    /**
     * Application context stored by init. It stays null until init runs, and getMessageContent and
     * getMessageOriginContent pass it to IMProvider when they build summaries.
     */
    private Context mContext;
    /**
     * Only one received-message interceptor exists at a time. setReceivedMessageInterceptor
     * replaces the previous one, and interceptOnReceivedMessage treats null as nothing
     * intercepting.
     */
    private ReceivedMessageInterceptor mReceivedMessageInterceptor;
    /**
     * Consulted once per listener by notifyForegroundNotificationDeleteSendingMediaMessage. While
     * it is null, that method notifies no listener at all.
     */
    private SendingMessageNotificationDeleteFilter sendingMessageNotificationDeleteFilter;

    /**
     * Listener set shared by every notification path. CopyOnWriteArraySet iterates over a snapshot
     * and keeps insertion order. A listener that adds or removes listeners inside a callback
     * therefore does not throw ConcurrentModificationException, and the change takes effect from
     * the next dispatch.
     */
    private final Set<MessageEventListener> mMessageEventListeners = new CopyOnWriteArraySet<>();
    /**
     * Interceptors are asked in insertion order. The first one that returns true stops both
     * interceptOnSendMessage and interceptOnSentMessage, so registration order decides which
     * interceptor wins.
     */
    private final Set<SendMessageInterceptor> mSendMessageInterceptors = new CopyOnWriteArraySet<>();
    /**
     * Filters that interceptOnSendMessage runs on every outgoing message before any interceptor is
     * asked. The loop that calls them has no way for a filter to stop a send.
     */
    private final Set<SendMessageFilter> mMessageSendFilters = new CopyOnWriteArraySet<>();
    /**
     * Created once in the constructor and assigned nowhere else. addDelayHandleMessage,
     * clearDelayHandleRunnable and getOfflineMessageDelayHandleHolder therefore all act on the
     * same holder.
     */
    private OfflineMessageDelayHandleHolder mOfflineMessageDelayHandleHolder;


    /**
     * Private, so the instance built by Holder is the only one; the delay-handle holder exists
     * from the start.
     */
    private BaseIM() {
        mOfflineMessageDelayHandleHolder = new OfflineMessageDelayHandleHolder();
    }

    /**
     * Initialisation-on-demand holder. INSTANCE is built the first time getInstance touches
     * Holder, and JVM class initialisation runs that construction once even when several threads
     * race on the first call.
     */
    public static class Holder {
        private static final BaseIM INSTANCE = new BaseIM();

        private Holder() {
        }
    }

    /**
     * Every caller receives the same object, and there is no way to reset or replace it.
     */
    public static BaseIM getInstance() {
        return BaseIM.Holder.INSTANCE;
    }

    /**
     * Keeps the application context rather than the one passed in, so an Activity handed in is not
     * held by the singleton. Calling init again just replaces the stored context.
     */
    public void init(@NonNull Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * @param delayHandleRunnable 延迟处理的 Runnable
     * @param tag                 tag
     */
    public void addDelayHandleMessage(@NonNull String tag, @NonNull Runnable delayHandleRunnable) {
        // Delegates straight to the shared holder. Running, replacing or ignoring the runnable,
        // including for a repeated tag, is decided by OfflineMessageDelayHandleHolder.
        mOfflineMessageDelayHandleHolder.addDelayHandleRunnable(tag, delayHandleRunnable);
    }

    /**
     * 增加事件监听器
     *
     * @param listener listener
     */
    public void addMessageEventListener(@NonNull MessageEventListener listener) {
        // A listener added twice is kept once, because the set compares with equals. It receives
        // every event dispatched after this call, including events from SDK callbacks that were
        // already in flight.
        mMessageEventListeners.add(listener);
    }

    /**
     * Replaces any earlier interceptor silently; the old one is no longer consulted.
     */
    public void setReceivedMessageInterceptor(@NonNull ReceivedMessageInterceptor receivedMessageInterceptor) {
        this.mReceivedMessageInterceptor = receivedMessageInterceptor;
    }

    /**
     * This method has no null check, which is why interceptOnSendMessage skips null entries
     * itself.
     */
    public void addSendMessageFilter(@NonNull SendMessageFilter filter) {
        this.mMessageSendFilters.add(filter);
    }

    /**
     * 添加消息发送拦截器，重复添加的拦截器会被忽略
     */
    public void addSendMessageInterceptor(SendMessageInterceptor interceptor) {
        // Null is dropped here because CopyOnWriteArraySet would accept it, and both intercept
        // loops call each interceptor without a null check.
        if (interceptor == null) {
            return;
        }
        if (mSendMessageInterceptors.contains(interceptor)) {
            return;
        }
        mSendMessageInterceptors.add(interceptor);
    }

    /**
     * Takes effect for dispatches that start afterwards. A loop already iterating keeps its
     * snapshot and may still call this listener once.
     */
    public void removeMessageEventListener(@NonNull MessageEventListener listener) {
        mMessageEventListeners.remove(listener);
    }

    /**
     * Removing a filter that was never added does nothing.
     */
    public void removeSendMessageFilter(@NonNull SendMessageFilter filter) {
        this.mMessageSendFilters.remove(filter);
    }

    /**
     * 删除拦截器
     */
    public void removeSendMessageInterceptor(SendMessageInterceptor interceptor) {
        // Null or an interceptor that was never added leaves the set unchanged.
        mSendMessageInterceptors.remove(interceptor);
    }

    /**
     * Empties the same holder that addDelayHandleMessage fills.
     */
    public void clearDelayHandleRunnable() {
        mOfflineMessageDelayHandleHolder.clear();
    }

    /**
     * Builds a fresh RefreshEvent for each listener, so listeners never share an event object.
     * Dispatch runs on the caller's thread.
     */
    public void refreshMessage(Message message) {
        for (MessageEventListener listener : mMessageEventListeners) {
            listener.onRefreshEvent(new RefreshEvent(message));
        }
    }

    /**
     * 注册自定义消息
     *
     * @param types Message 请注意避免传入 null
     */
    public void registerMessageType(List<Class<? extends MessageContent>> types) {
        // Static SDK registration; it does not depend on init or on any state of this object.
        RongIMClient.registerMessageType(types);
    }

    /**
     * 插入一条外发消息到本地消息数据库（messageId 为自动生成）。
     *
     * @param type            会话类型
     * @param content         消息内容
     * @param sentTime        消息的发送时间。
     * @param resultCallback  插入消息的回调。
     */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, String channelId, Message.SentStatus sentStatus, MessageContent content, long sentTime, IRongCoreCallback.ResultCallback<Message> resultCallback) {
        // A null sentStatus is stored as SENDING. On success, listeners see onInsertMessage before
        // the caller's callback. On error only the callback hears of it, and with a null callback
        // the failure goes unreported.
        ChannelClient.getInstance().insertOutgoingMessage(type, targetId, channelId, sentStatus == null ? Message.SentStatus.SENDING : sentStatus, content, sentTime, new IRongCoreCallback.ResultCallback<Message>() {

            @Override
            public void onSuccess(Message message) {
                for (MessageEventListener listener : mMessageEventListeners) {
                    listener.onInsertMessage(new InsertEvent(message));
                }
                if (null != resultCallback) {
                    resultCallback.onSuccess(message);
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                if (null != resultCallback) {
                    resultCallback.onError(e);
                }
            }
        });
    }

    /**
     * 插入一条接收的消息到本地消息数据库 (messageId 为自动生成)。
     * <p/>
     * 会通过 {@link MessageEventListener#onInsertMessage(InsertEvent)}通知消息变化
     *
     * @param type           会话类型
     * @param senderId       消息的发送者。
     * @param receivedStatus 消息的接收状态。
     * @param content        消息内容。
     * @param sentTime       消息的发送时间。
     * @param resultCallback 插入消息的回调。
     */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String channelId, String senderId, Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime, IRongCoreCallback.ResultCallback<Message> resultCallback) {
        // type must be non-null, because the log line calls toString on it. Unlike
        // insertOutgoingMessage, receivedStatus is passed through with no default. Success reaches
        // listeners first and then the callback; errors reach only the callback.
        Logger.get().d("insertIncoming", "targetId:" + targetId + " channelId:" + channelId + " senderId:"
                + senderId + " ConversationType:" + type.toString());
        ChannelClient.getInstance().insertIncomingMessage(type, targetId, channelId, senderId, receivedStatus, content, sentTime, new IRongCoreCallback.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                Logger.get().d("insertIncoming", "insertIncoming success");
                for (MessageEventListener listener : mMessageEventListeners) {
                    listener.onInsertMessage(new InsertEvent(message));
                }
                if (resultCallback != null) {
                    resultCallback.onSuccess(message);
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                if (resultCallback != null) {
                    resultCallback.onError(errorCode);
                }
            }
        });
    }

    /**
     * 删除消息。
     * <p/>
     * 会通过 {@link MessageEventListener#onDeleteMessage(DeleteEvent)}通知消息变化
     *
     * @param conversationType     会话类型
     * @param targetId             会话 id。
     * @param channelId 会话种类 id
     * @param messageIds           消息 id 的数组。
     * @param messageUids          消息 UId 的数组。
     * @param isAffectExpansionMsg 是否触发流消息更新
     * @param resultCallback       是执行结果的回调。
     */
    public void deleteMessages(final Conversation.ConversationType conversationType, final String targetId
            , final String channelId, final int[] messageIds, final String[] messageUids, final boolean isAffectExpansionMsg, final RongIMClient.ResultCallback<Boolean> resultCallback) {

        // Only messageIds go to the SDK. conversationType, targetId, channelId, messageUids and
        // isAffectExpansionMsg are used solely to fill the DeleteEvent that listeners receive.
        RongIMClient.getInstance().deleteMessages(messageIds, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // Listeners hear of the delete only when the SDK reports exactly TRUE. A null or
                // FALSE result still reaches the callback's onSuccess but produces no DeleteEvent.
                if (Boolean.TRUE.equals(data)) {
                    for (MessageEventListener listener : mMessageEventListeners) {
                        listener.onDeleteMessage(new DeleteEvent(conversationType, targetId, channelId, messageIds, messageUids, isAffectExpansionMsg));
                    }
                }
                if (resultCallback != null) resultCallback.onSuccess(data);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (resultCallback != null) resultCallback.onError(e);
            }
        });
    }

    /**
     * 处理消息拦截
     *
     * @return 是否已拦截
     */
    public boolean interceptOnReceivedMessage(Message message, int left, boolean hasPackage, boolean offline) {
        // Returns false when no interceptor is set, so the caller keeps processing the message.
        // The left, hasPackage and offline values are handed to the interceptor unchanged.
        if (mReceivedMessageInterceptor != null && mReceivedMessageInterceptor.interceptReceivedMessage(message, left, hasPackage, offline)) {
            Logger2.verbose(TAG, "interceptOnReceivedMessage message has been intercepted.");
            return true;
        }
        return false;
    }

    /**
     * 拦截消息发送，发送前先交给所有过滤器处理
     *
     * @return 是否已拦截
     */
    public boolean interceptOnSendMessage(Message message, SendMessageOption sendMessageOption) {
        // Every filter runs first, in insertion order, and may change the message or the option
        // before any interceptor sees them.
        for (SendMessageFilter filter : mMessageSendFilters) {
            if (filter == null) {
                continue;
            }
            filter.onFilterMessage(message, sendMessageOption);
        }

        // The first interceptor that returns true ends both the loop and the send; later
        // interceptors are not asked. With no interceptors registered, the method returns false
        // and the send goes ahead.
        for (SendMessageInterceptor interceptor : mSendMessageInterceptors) {
            if (interceptor.interceptOnSendMessage(message, sendMessageOption)) {
                Logger2.verbose(TAG, "interceptOnSendMessage message has been intercepted.");
                return true;
            }
        }
        return false;
    }

    /**
     * 拦截message发送成功后的相关操作
     *
     * @return consumed 是否已处理
     */
    public boolean interceptOnSentMessage(Message message) {
        // The send paths here call this from onSuccess only after the caller's callback has
        // already been told. A true result therefore suppresses only the listeners' success event,
        // never the caller's.
        for (SendMessageInterceptor interceptor : mSendMessageInterceptors) {
            if (interceptor.interceptOnSentMessage(message)) {
                Logger2.verbose(TAG, "interceptOnSentMessage message has been intercepted.");
                return true;
            }
        }
        return false;
    }

    /**
     * 通知消息删除
     */
    public void notifyDeleteMessage(Message message) {
        // Builds one DeleteEvent per listener from the message itself. The id and UID arrays each
        // hold a single element, and the expansion flag is true only when the expansion map is
        // non-null and non-empty.
        DeleteEvent deleteEvent;
        for (MessageEventListener listener : mMessageEventListeners) {
            deleteEvent = new DeleteEvent(message.getConversationType(),
                    message.getTargetId(),
                    message.getChannelId(),
                    new int[]{message.getMessageId()},
                    new String[]{message.getUId()},
                    message.getExpansion() != null && !message.getExpansion().isEmpty());
            listener.onDeleteMessage(deleteEvent);
        }
    }

    /**
     * 通知通知栏清除正在发送的媒体消息
     */
    public void notifyForegroundNotificationDeleteSendingMediaMessage(Message message) {
        // Only FileMessage and SightMessage contents pass this gate; any other content returns
        // before anything is logged.
        if ((!(message.getContent() instanceof FileMessage) && !(message.getContent() instanceof SightMessage))) {
            return;
        }

        Logger.get().d("SendMediaMessageForegroundServiceManager", "发送状态status：" + message.getSentStatus() + ", Message" + message);
        // Fires only for an outgoing message that is still SENDING. Each listener is offered to
        // the filter. A listener gets SendMediaEvent code 4, the code the cancel paths also use,
        // only when a filter is set and returns false for that listener.
        if (message.getMessageDirection() == Message.MessageDirection.SEND && message.getSentStatus() == Message.SentStatus.SENDING) {
            for (MessageEventListener listener : mMessageEventListeners) {
                if (sendingMessageNotificationDeleteFilter != null && !sendingMessageNotificationDeleteFilter.interceptOnSendMessage(listener)) {
                    Logger.get().d("SendMediaMessageForegroundServiceManager", "发送状态回调：" + listener.getClass().getSimpleName());
                    listener.onSendMediaMessage(new SendMediaEvent(4, message));
                }
            }
        }
    }

    /**
     * 通知消息发送失败
     */
    public void notifyMessageError(Message message) {
        // Emits SendEvent code 2, the same code the send onError paths use, to every listener. No
        // callback is involved.
        for (MessageEventListener listener : mMessageEventListeners) {
            listener.onSendMessage(new SendEvent(2, message));
        }
    }

    /**
     * Emits SendMediaEvent code 3 carrying the error. sendMediaMessage's onError calls this after
     * the caller's callback has been told.
     */
    public void notifyMediaMessageError(Message message, RongIMClient.ErrorCode error) {
        for (MessageEventListener listener : mMessageEventListeners) {
            listener.onSendMediaMessage(new SendMediaEvent(3, message, error));
        }
    }

    /**
     * Forwards the expansionMap as given, not the message's own expansion, together with the
     * message's conversation type, target and channel.
     */
    public void notifyMessageExpansionUpdate(Message message, Map<String, String> expansionMap) {
        for (MessageEventListener listener : mMessageEventListeners) {
            listener.onMessageExpansionUpdate(new ExpansionUpdateEvent(message.getConversationType(),
                    message.getTargetId(),
                    message.getChannelId(),
                    message,
                    expansionMap
            ));
        }
    }


    /**
     * 媒体专用
     * 取消发送中的媒体消息。
     *
     * @param message        待取消的消息。
     * @param resultCallback 是执行结果的回调。
     */
    public void cancelSendMediaMessage(final Message message, final RongIMClient.OperationCallback resultCallback) {
        // Wraps the SDK callback in the inner OperationCallback so the anonymous subclass reads
        // the message through mMessage. On success the caller's callback runs before listeners get
        // SendMediaEvent code 4.
        RongIMClient.getInstance().cancelSendMediaMessage(message, new OperationCallback(message) {
            @Override
            public void onSuccess() {
                if (resultCallback != null) resultCallback.onSuccess();
                for (MessageEventListener listener : mMessageEventListeners) {
                    listener.onSendMediaMessage(new SendMediaEvent(4, mMessage));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger2.verbose(TAG, "sendMediaMessage errorCode = " + errorCode.getValue() +
                        " , messageId = " + mMessage.getMessageId() + " , getSentStatus = " + mMessage.getSentStatus() +
                        " , IMStatus = " + RongIMClient.getInstance().getCurrentConnectionStatus());
                // Listeners get no cancel event on this error path; the caller is told onError.
                if (resultCallback != null) resultCallback.onError(errorCode);
            }
        });
    }

    /**
     * 批量取消发送媒体消息
     *
     * @param messages 待取消的消息
     * @param callback 是执行结果的回调。
     */
    public void batchCancelSendMediaMessage(final List<Message> messages, final IRongCoreCallback.OperationCallback callback) {
        // On success the caller hears first, then each listener gets one event per message. Two
        // listeners and three messages give six SendMediaEvent code 4 calls, grouped by listener.
        // On error no listener is told.
        RongCoreClient.getInstance().cancelSendMediaMessages(messages, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
                for (MessageEventListener listener : mMessageEventListeners) {
                    for (Message message : messages) {
                        listener.onSendMediaMessage(new SendMediaEvent(4, message));
                    }
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorInfo) {
                if (callback != null) callback.onError(errorInfo);
            }
        });
    }

    /**
     * 媒体专用
     * 暂停下载媒体消息。
     *
     * @param message        待暂停的媒体消息。
     * @param resultCallback 是执行暂停动作的回调。
     */
    public void pauseDownloadMediaMessage(final Message message, final RongIMClient.OperationCallback resultCallback) {

        // On success, listeners get DownloadEvent code 4 before the caller's callback. On error
        // only the callback is told.
        RongIMClient.getInstance().pauseDownloadMediaMessage(message, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Logger2.verbose("FileMessageItemProvider", "文件下载START暂停成功 --- ");
                for (MessageEventListener listener : mMessageEventListeners) {
                    listener.onDownloadMessage(new DownloadEvent(4, message));
                }
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger2.verbose("FileMessageItemProvider", "文件下载START暂停失败 --- " + errorCode);
                if (resultCallback != null) {
                    resultCallback.onError(errorCode);
                }
            }
        });
    }

    /**
     * 媒体专用
     * 下载媒体消息。
     */
    public void downloadMediaMessage(final Message message, final IRongCallback.IDownloadMediaMessageCallback resultCallback) {
        // Listeners get DownloadEvent code 5 before the SDK is even asked. They see this start
        // event even if the download then fails at once.
        for (MessageEventListener listener : mMessageEventListeners) {
            listener.onDownloadMessage(new DownloadEvent(5, message));
        }

        Logger2.verbose(TAG, "文件开始下载downloadMediaMessage --- START");
        final long time = System.currentTimeMillis();

        // Each SDK stage maps to one DownloadEvent code, always sent to listeners before the
        // caller's callback: progress 1 with the percent, success 0, error 2 with the error,
        // cancel 3. Each callback's message parameter shadows the outer message, so events carry
        // the message the SDK hands back.
        RongIMClient.getInstance().downloadMediaMessage(message, new IRongCallback.IDownloadMediaMessageCallback() {
            @Override
            public void onSuccess(Message message) {
                for (MessageEventListener listener : mMessageEventListeners) {
                    listener.onDownloadMessage(new DownloadEvent(0, message));
                }
                if (resultCallback != null) {
                    resultCallback.onSuccess(message);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorInfo) {
                Logger.get().e(TAG, "onError: " + errorInfo);
                for (MessageEventListener listener : mMessageEventListeners) {
                    listener.onDownloadMessage(new DownloadEvent(2, message, errorInfo));
                }
                if (resultCallback != null) {
                    resultCallback.onError(message, errorInfo);
                }
            }

            @Override
            public void onCanceled(Message message) {
                for (MessageEventListener listener : mMessageEventListeners) {
                    listener.onDownloadMessage(new DownloadEvent(3, message));
                }
                if (resultCallback != null) {
                    resultCallback.onCanceled(message);
                }
            }

            @Override
            public void onProgress(Message message, int progress) {
                Logger.get().i(TAG, "onProgress: " + progress);
                Logger2.verbose("FileMessageItemProvider", "文件下载onProgress --- 下载 " + progress);
                for (MessageEventListener listener : mMessageEventListeners) {
                    listener.onDownloadMessage(new DownloadEvent(1, message, progress));
                }
                if (resultCallback != null) {
                    resultCallback.onProgress(message, progress);
                }
            }
        });
    }

    /**
     * 撤回消息。
     *
     * @param message     被撤回的消息。
     * @param pushContent 推送内容。
     * @param callback    是执行结果的回调。
     */
    public void recallMessage(final Message message, String pushContent, final RongIMClient.ResultCallback callback) {
        // The push config is built with isRecall true and empty pushData, and it is set on the
        // message before the SDK recall call is made.
        Logger2.verbose(TAG, "recallMessage() 被撤回消息的extra=" + message.getExtra());
        message.setMessagePushConfig(buildMessagePushConfig(message, pushContent, "", true));
        RongIMClient.getInstance().recallMessage(message, pushContent, new RongIMClient.ResultCallback<RecallNotificationMessage>() {
            @Override
            public void onSuccess(RecallNotificationMessage recallNotificationMessage) {
                Logger2.verbose(TAG, "recallMessage() onSuccess recallNotificationMessage extra=" + recallNotificationMessage.getExtra());
                Logger2.verbose(TAG, "recallMessage() onSuccess recallNotificationMessage OriginalMessageContent="
                        + recallNotificationMessage.getOriginalMessageContent());
                // The caller hears first, then listeners. The RecallEvent takes its ids from the
                // original message, not from the returned notification.
                if (callback != null) callback.onSuccess(recallNotificationMessage);
                for (MessageEventListener listener : mMessageEventListeners) {
                    listener.onRecallEvent(new RecallEvent(message.getConversationType(), message.getTargetId(),
                            message.getChannelId(), message.getMessageId(), message.getUId(), recallNotificationMessage));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger2.verbose(TAG, "recallMessage errorCode = " + errorCode.getValue());
                if (callback != null) callback.onError(errorCode);
            }
        });
    }

    /**
     * 异步
     * 发送地理位置消息。
     * 该方法会将地理位置消息存入数据库，然后发送至对方，会通过 callback 返回消息的最终状态
     *
     * @param message           消息实体。请注意避免传入 null
     * @param pushContent       接收方离线时需要显示的push消息内容。
     * @param pushData          推送附加数据
     * @param sendMessageOption 发送选项，为 null 时使用默认值
     * @param callback          发送消息的回调，指定消息监听器，消息中任意状态的改变都会回调此方法，包括消息开始发送，发送成功，发送失败以及消息 id 变更等。
     */
    public void sendLocationMessage(final Message message, String pushContent, String pushData, SendMessageOption sendMessageOption, IRongCallback.ISendMessageCallback callback) {
        // The lambda runs inline or on TaskExecutor's queue, as sendMessageInThread decides. The
        // method may therefore return before the message has been intercepted, prepared or sent.
        sendMessageInThread(() -> {
            // A null option becomes a default SendMessageOption. setExtra needs a non-null option
            // because it reads getDisappearingSeconds from it.
            SendMessageOption finalSendMessageOption = null == sendMessageOption ? new SendMessageOption() : sendMessageOption;
            if (interceptOnSendMessage(message, finalSendMessageOption)) {
                Logger2.verbose(TAG, "message has been intercepted.");
                return;
            }
            // Expansion is enabled only for PRIVATE, E2EE and GROUP here; sendMessage also enables
            // it for OFFICIAL_ACCOUNT.
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE || message.getConversationType() == Conversation.ConversationType.E2EE
                    || message.getConversationType() == Conversation.ConversationType.GROUP) {
                message.setCanIncludeExpansion(true);
            }
            // setExtra rewrites the content's extra before buildMessagePushConfig reads it. This
            // path attaches no user info to the content, unlike sendMessage.
            setExtra(message, finalSendMessageOption);
            // Inside the builder, getMessagePushConfig still returns whatever config the message
            // carried on entry, because the new config is set only on the next line.
            MessagePushConfig messagePushConfig = buildMessagePushConfig(message, pushContent, pushData);
            message.setMessagePushConfig(messagePushConfig);
            AppEventReporter.getInstance().reportCallOrMsgUsers();
            // The SDK receives the push content and data from the built config, not the raw
            // pushContent and pushData arguments.
            RongIMClient.getInstance().sendMessage(message, messagePushConfig.getPushContent(), messagePushConfig.getPushData(), finalSendMessageOption, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorInfo) {
                    // A changed target key or a missing secret-chat session on E2EE is not
                    // reported. The method starts a secret chat and resends instead, and neither
                    // this callback's onError nor any listener learns of the first failure.
                    if (message.getConversationType().equals(Conversation.ConversationType.E2EE) &&
                            (errorInfo.code == IRongCoreEnum.CoreErrorCode.TARGET_KEY_CHANGED.code || errorInfo.code == IRongCoreEnum.CoreErrorCode.BIZ_NO_E2EE_SESSION.code)) {
                        startSecretChatAndResendMessage(message, callback);
                    } else {
                        if (callback != null) callback.onError(message, errorInfo);
                        for (MessageEventListener listener : mMessageEventListeners) {
                            listener.onSendMessage(new SendEvent(2, message));
                        }
                    }
                }

                @Override
                public void onAttached(Message message) {
                    // On this path the caller hears onAttached before listeners get code 0;
                    // sendMessage uses the reverse order.
                    if (callback != null) callback.onAttached(message);
                    for (MessageEventListener listener : mMessageEventListeners) {
                        listener.onSendMessage(new SendEvent(0, message));
                    }
                }

                @Override
                public void onSuccess(Message message) {
                    // Success reaches the caller before interceptOnSentMessage is asked, so an
                    // interceptor can only suppress the listeners' code 1 event.
                    if (callback != null) callback.onSuccess(message);
                    if (interceptOnSentMessage(message)) {
                        Logger2.verbose(TAG, "message has been intercepted.");
                        return;
                    }
                    for (MessageEventListener listener : mMessageEventListeners) {
                        listener.onSendMessage(new SendEvent(1, message));
                    }
                }
            });
        });
    }

    /**
     * 异步
     * 发送消息。该方法会将消息存入数据库，然后发送至对方。
     *
     * @param message     消息实体。请注意避免传入 null
     * @param pushContent 客户端配置  优先使用
     * @param pushData    服务器配置 其他使用
     * @param callback    发送消息的回调，指定消息监听器，消息中任意状态的改变都会回调此方法，包括消息开始发送，发送成功，发送失败以及消息 id 变更等。
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback, boolean isRecall) {
        // Forwards with a null option, which the full overload replaces with a default one;
        // isRecall is passed along unchanged.
        sendMessage(message, pushContent, pushData, null, callback, isRecall);
    }

    /**
     * 异步
     * 发送消息。该方法会将消息存入数据库，然后发送至对方。
     *
     * @param message           消息实体。请注意避免传入 null
     * @param pushContent       客户端配置  优先使用
     * @param pushData          服务器配置 其他使用
     * @param sendMessageOption 发送选项，为 null 时使用默认值
     * @param callback          发送消息的回调，指定消息监听器，消息中任意状态的改变都会回调此方法，包括消息开始发送，发送成功，发送失败以及消息 id 变更等。
     */
    public void sendMessage(final Message message, String pushContent, String pushData, final SendMessageOption sendMessageOption
            , IRongCallback.ISendMessageCallback callback, boolean isRecall) {
        // Runs the same prelude as sendLocationMessage, with three differences: setExtra runs
        // before the expansion flag is set, expansion is also enabled for OFFICIAL_ACCOUNT, and
        // the current user's profile may be attached to the content.
        sendMessageInThread(() -> {
            SendMessageOption finalSendMessageOption = null == sendMessageOption ? new SendMessageOption() : sendMessageOption;
            if (interceptOnSendMessage(message, finalSendMessageOption)) {
                Logger2.verbose(TAG, "message has been intercepted.");
                return;
            }
            setExtra(message, finalSendMessageOption);
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE
                    || message.getConversationType() == Conversation.ConversationType.E2EE
                    || message.getConversationType() == Conversation.ConversationType.GROUP
                    || message.getConversationType() == Conversation.ConversationType.OFFICIAL_ACCOUNT) {
                message.setCanIncludeExpansion(true);
            }
            if (CommonProvider.getInstance().isMessageAttachedUserInfo()) {
                UserCacheInfo userInfo = UserInfoProvider.getInstance().getUserInfo();
                String portraitUri = userInfo.getPortraitUri();
                Uri portraitUrl = null;
                if (!TextUtils.isEmpty(portraitUri) && (portraitUri.startsWith("https") || portraitUri.startsWith("http"))) {
                    portraitUrl = Uri.parse(userInfo.getPortraitUri());
                }
                UserInfo rongUserInfo = new UserInfo(userInfo.getUserId(), userInfo.getName(), portraitUrl);
                message.getContent().setUserInfo(rongUserInfo);
            }

            MessagePushConfig messagePushConfig = buildMessagePushConfig(message, pushContent, pushData);
            LogUtils.logMessage(message, TAG, "sendMessage", "messagePushConfig=" + messagePushConfig);
            message.setMessagePushConfig(messagePushConfig);
            AppEventReporter.getInstance().reportCallOrMsgUsers();
            final SendMessageOption finalSendMessageOption1 = finalSendMessageOption;
            RongIMClient.getInstance().sendMessage(message, messagePushConfig.getPushContent(), messagePushConfig.getPushData(), finalSendMessageOption1, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                    // Listeners get code 0 before the caller's onAttached on this path.
                    for (MessageEventListener listener : mMessageEventListeners) {
                        listener.onSendMessage(new SendEvent(0, message));
                    }
                    if (callback != null) callback.onAttached(message);
                }

                @Override
                public void onSuccess(Message message) {
                    if (callback != null) callback.onSuccess(message);
                    if (interceptOnSentMessage(message)) {
                        Logger2.verbose(TAG, "message has been intercepted.");
                        return;
                    }
                    for (MessageEventListener listener : mMessageEventListeners) {
                        listener.onSendMessage(new SendEvent(1, message));
                    }
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorInfo) {
                    // Logs the id and status the SDK reports at failure, before the E2EE decision
                    // is made.
                    Logger.get().d(TAG, " sendMessage onError getMessageId = " + message.getMessageId() + " getSentStatus = " + message.getSentStatus());
                    // Same E2EE retry rule as the other send paths. The early return keeps the
                    // first failure away from both the callback and the listeners.
                    if (message.getConversationType().equals(Conversation.ConversationType.E2EE) &&
                            (errorInfo.code == IRongCoreEnum.CoreErrorCode.TARGET_KEY_CHANGED.code || errorInfo.code == IRongCoreEnum.CoreErrorCode.BIZ_NO_E2EE_SESSION.code)) {
                        startSecretChatAndResendMessage(message, callback);
                        return;
                    }
                    if (callback != null) callback.onError(message, errorInfo);
                    for (MessageEventListener listener : mMessageEventListeners) {
                        listener.onSendMessage(new SendEvent(2, message));
                    }
                }
            });
        });
    }

    /**
     * 异步
     * 发送定向消息。
     *
     * @param type              会话类型
     * @param targetId          会话 id
     * @param channelId         会话种类 id
     * @param content           消息的内容。 请注意避免传入 null
     * @param userIds           消息接收的用户 id 列表。
     * @param pushContent       push消息内容
     * @param pushData          服务器配置 其他使用
     * @param sendMessageOption 发送选项，为 null 时使用默认值
     * @param callback          发送消息的回调，指定消息监听器，消息中任意状态的改变都会回调此方法，包括消息开始发送，发送成功，发送失败以及消息 id 变更等。
     */
    public void sendDirectionalMessage(Conversation.ConversationType type, String targetId, String channelId,
                                       MessageContent content, String[] userIds, String pushContent, String pushData
            , SendMessageOption sendMessageOption, IRongCallback.ISendMessageCallback callback) {
        // Builds the Message itself from targetId, type, channelId and content, so interceptors
        // see a freshly obtained message. This path never sets the expansion flag, and userIds
        // reach only the SDK call.
        sendMessageInThread(() -> {
            Logger.get().d("sendDirectionalMessage pushContent=" + pushContent + " pushData=" + pushData);
            SendMessageOption finalSendMessageOption = null == sendMessageOption ? new SendMessageOption() : sendMessageOption;
            Message message = Message.obtain(targetId, type, channelId, content);
            if (interceptOnSendMessage(message, finalSendMessageOption)) {
                Logger2.verbose(TAG, "message has been intercepted.");
                return;
            }
            setExtra(message, finalSendMessageOption);
            if (CommonProvider.getInstance().isMessageAttachedUserInfo()) {
                UserCacheInfo userInfo = UserInfoProvider.getInstance().getUserInfo();
                Uri portraitUrl = null;
                // Any non-empty portrait string is parsed here; there is no http prefix check as
                // in sendMessage.
                if (!TextUtils.isEmpty(userInfo.getPortraitUri())) {
                    portraitUrl = Uri.parse(userInfo.getPortraitUri());
                }
                UserInfo rongUserInfo = new UserInfo(userInfo.getUserId(), userInfo.getName(), portraitUrl);
                message.getContent().setUserInfo(rongUserInfo);
            }
            MessagePushConfig messagePushConfig = buildMessagePushConfig(message, pushContent, pushData);
            message.setMessagePushConfig(messagePushConfig);
            AppEventReporter.getInstance().reportCallOrMsgUsers();
            final SendMessageOption finalSendMessageOption1 = finalSendMessageOption;
            // Sends through ChannelClient with the userIds list. For both attach and success, the
            // caller is told before the listeners.
            ChannelClient.getInstance().sendDirectionalMessage(message, userIds, messagePushConfig.getPushContent(), messagePushConfig.getPushData(),
                    finalSendMessageOption1, new IRongCoreCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                            Logger.get().d("sendDirectionalMessage onAttached");
                            if (callback != null) callback.onAttached(message);
                            for (MessageEventListener listener : mMessageEventListeners) {
                                listener.onSendMessage(new SendEvent(0, message));
                            }
                        }

                        @Override
                        public void onSuccess(Message message) {
                            Logger.get().d("sendDirectionalMessage onSuccess");
                            if (callback != null) callback.onSuccess(message);
                            if (interceptOnSentMessage(message)) {
                                Logger2.verbose(TAG, "message has been intercepted.");
                                return;
                            }
                            for (MessageEventListener listener : mMessageEventListeners) {
                                listener.onSendMessage(new SendEvent(1, message));
                            }
                        }

                        @Override
                        public void onError(Message message, IRongCoreEnum.CoreErrorCode errorCode) {
                            Logger.get().d("sendDirectionalMessage onError errorCode =" + errorCode);
                            if (message.getConversationType().equals(Conversation.ConversationType.E2EE) &&
                                    (errorCode.code == IRongCoreEnum.CoreErrorCode.TARGET_KEY_CHANGED.code || errorCode.code == IRongCoreEnum.CoreErrorCode.BIZ_NO_E2EE_SESSION.code)) {
                                startSecretChatAndResendMessage(message, callback);
                                return;
                            }
                            // A failure that is not an E2EE key issue reaches only the callback,
                            // with the IRongCoreEnum.CoreErrorCode code mapped to an RongIMClient.ErrorCode of the same value; no
                            // listener event is sent.
                            if (callback != null)
                                callback.onError(message, RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                        }
                    });
        });
    }

    /**
     * From the main thread the send body is handed to TaskExecutor's serial queue (sends keep the
     * order they were made in) and this returns at once. From any other thread it runs inline
     * before returning. This keeps the DAO reads in setExtra and
     * buildMessagePushConfig off the main thread for every send that goes through here.
     */
    private void sendMessageInThread(@NonNull Runnable runnable) {
        if (TaskExecutor.getInstance().isMainThread()) {
            TaskExecutor.primary.execute(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * 异步
     * 发送媒体消息。该方法会将消息存入数据库，然后发送至对方。
     * 会通过 callback 以及 {@link MessageEventListener#onSendMediaMessage(SendMediaEvent)}返回消息的最终状态
     *
     * @param message           消息实体。请注意避免传入 null
     * @param pushContent       接收方离线时需要显示的push消息内容。
     * @param pushData          推送附加数据
     * @param sendMessageOption 发送选项，为 null 时使用默认值
     * @param callback          发送消息的回调，指定消息监听器，消息中任意状态的改变都会回调此方法，包括消息开始发送，发送成功，发送失败以及消息 id 变更等。
     */
    public void sendMediaMessage(final Message message, String pushContent, String pushData, final SendMessageOption sendMessageOption,
                                 final IRongCallback.ISendMediaMessageCallback callback, boolean isRecall) {
        // Same prelude as sendMessage, with these differences: user info is attached before
        // setExtra, and only when the cached user id is non-empty; expansion is enabled only for
        // PRIVATE, E2EE and GROUP.
        sendMessageInThread(() -> {
            SendMessageOption finalSendMessageOption = null == sendMessageOption ? new SendMessageOption() : sendMessageOption;
            if (interceptOnSendMessage(message, finalSendMessageOption)) {
                Logger2.verbose(TAG, "message has been intercepted.");
                return;
            }
            if (CommonProvider.getInstance().isMessageAttachedUserInfo()) {
                UserCacheInfo userInfo = UserInfoProvider.getInstance().getUserInfo();
                Uri portraitUrl = null;
                String portraitUri = userInfo.getPortraitUri();
                if (!TextUtils.isEmpty(portraitUri) && (portraitUri.startsWith("https") || portraitUri.startsWith("http"))) {
                    portraitUrl = Uri.parse(userInfo.getPortraitUri());
                }
                // An empty user id skips the attachment entirely, so the content keeps whatever
                // user info it already had.
                if (!TextUtils.isEmpty(userInfo.getUserId())) {
                    UserInfo rongUserInfo = new UserInfo(userInfo.getUserId(), userInfo.getName(), portraitUrl);
                    message.getContent().setUserInfo(rongUserInfo);
                }
            }
            setExtra(message, finalSendMessageOption);
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE || message.getConversationType() == Conversation.ConversationType.E2EE
                    || message.getConversationType() == Conversation.ConversationType.GROUP) {
                message.setCanIncludeExpansion(true);
            }

            MessagePushConfig messagePushConfig = buildMessagePushConfig(message, pushContent, pushData);
            message.setMessagePushConfig(messagePushConfig);

            // Start time for the upload-duration log in onProgress, captured just before the SDK
            // call.
            final long sendStartTime = System.currentTimeMillis();
            AppEventReporter.getInstance().reportCallOrMsgUsers();
            final SendMessageOption finalSendMessageOption1 = finalSendMessageOption;
            // Media goes through RongCoreClient, so the callbacks carry IRongCoreEnum codes. They
            // are mapped by value to RongIMClient.ErrorCode for the caller's
            // ISendMediaMessageCallback and for notifyMediaMessageError.
            RongCoreClient.getInstance().sendMediaMessage(message, messagePushConfig.getPushContent(), messagePushConfig.getPushData(),
                    finalSendMessageOption1, new IRongCoreCallback.ISendMediaMessageCallback() {

                        @Override
                        public void onAttached(Message message) {
                            // Listeners get code 0 before the caller's onAttached, the same order
                            // as sendMessage.
                            for (MessageEventListener listener : mMessageEventListeners) {
                                listener.onSendMediaMessage(new SendMediaEvent(0, message));
                            }
                            if (callback != null) {
                                callback.onAttached(message);
                            }
                        }

                        @Override
                        public void onSuccess(Message message) {
                            // The caller learns of success before interceptOnSentMessage can
                            // suppress the listeners' code 1 event.
                            if (callback != null) callback.onSuccess(message);
                            if (interceptOnSentMessage(message)) {
                                Logger2.verbose(TAG, "message has been intercepted.");
                                return;
                            }
                            for (MessageEventListener listener : mMessageEventListeners) {
                                listener.onSendMediaMessage(new SendMediaEvent(1, message));
                            }
                        }

                        @Override
                        public void onError(Message message, IRongCoreEnum.CoreErrorCode errorCode) {
                            Logger2.verbose(TAG, "sendMediaMessage errorCode = " + errorCode.getValue() +
                                    " , messageId = " + message.getMessageId() + " , getSentStatus = " + message.getSentStatus() +
                                    " , IMStatus = " + RongIMClient.getInstance().getCurrentConnectionStatus());
                            // A video-compression failure triggers a full log upload first; the
                            // E2EE check and the usual error reporting still follow.
                            if (errorCode.code == IRongCoreEnum.CoreErrorCode.RC_VIDEO_COMPRESS_FAILED.code) {
                                LogUploader.INSTANCE.uploadFullLog("video_compress_failed");
                            }
                            if (message.getConversationType().equals(Conversation.ConversationType.E2EE) &&
                                    (errorCode.code == IRongCoreEnum.CoreErrorCode.TARGET_KEY_CHANGED.code || errorCode.code == IRongCoreEnum.CoreErrorCode.BIZ_NO_E2EE_SESSION.code)) {
                                startSecretChatAndResendMessage(message, callback);
                            } else {
                                if (callback != null)
                                    callback.onError(message, RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                                // The caller's onError runs before listeners get SendMediaEvent
                                // code 3 through notifyMediaMessageError.
                                notifyMediaMessageError(message, RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                            }
                        }

                        @Override
                        public void onCanceled(Message message) {
                            Logger2.verbose("IMCenter", "sendMediaMessage onCanceled  messageId = " + message.getMessageId());
                            // On cancel, listeners get code 4 before the caller's onCanceled.
                            for (MessageEventListener listener : mMessageEventListeners) {
                                listener.onSendMediaMessage(new SendMediaEvent(4, message));
                            }
                            if (callback != null) callback.onCanceled(message);
                        }

                        @Override
                        public void onProgress(Message message, int progress) {
                            // Listeners get code 2 with the percent before the caller's
                            // onProgress.
                            for (MessageEventListener listener : mMessageEventListeners) {
                                listener.onSendMediaMessage(new SendMediaEvent(2, message, progress));
                            }
                            if (callback != null) callback.onProgress(message, progress);
                            // At exactly 100 the elapsed time is logged in seconds: a start at
                            // 1000 ms and an end at 3500 ms logs 2.5. A progress stream that never
                            // reports 100 logs nothing.
                            if (progress == 100) {
                                final long sendEndTime = System.currentTimeMillis();
                                Logger.get().i(TAG, "uploadTime = " + ((sendEndTime - sendStartTime) / 1000.0));
                            }
                        }
                    });
        });
    }

    /**
     * Normal sends build a non-recall config; recallMessage is the only caller here that passes
     * isRecall true.
     */
    @NonNull
    private MessagePushConfig buildMessagePushConfig(Message message, String pushContent, String pushData) {
        return buildMessagePushConfig(message, pushContent, pushData, false);
    }

    /**
     * Branches on conversation type. PRIVATE and E2EE, GROUP, and ENCRYPTED each build their own
     * title, data and platform configs. Any other type leaves the builder untouched and returns a
     * config without push content. Content that is non-empty at the end is clipped by
     * PushDataContentHelper before it is set.
     */
    @NonNull
    private MessagePushConfig buildMessagePushConfig(Message message, String pushContent, String pushData, boolean isRecall) {
        String finalPushContent = "";
        MessagePushConfig.Builder pushConfigBuilder = new MessagePushConfig.Builder();
        ExtraModel extraModel;
        // The DAO is fetched once and reused by every organisation lookup in the branches below.
        OrgInfoDao2 mOrgInfoDao2 = WorkDatabaseManager.getInstance().getOrgInfoDao();
        OrgInfoEntity orgInfo;
        // For these conversations the channel id doubles as the organisation code used in the org
        // lookups.
        String orgCode = message.getChannelId();
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE
                || message.getConversationType() == Conversation.ConversationType.E2EE) {
            UserCacheInfo userInfo = UserInfoProvider.getInstance().getUserInfo();
            String nickName = userInfo.getName();

            // Title fallback chain: the cached name, then the current user's kit user info in this
            // channel, then the target id when that lookup returns null.
            if (TextUtils.isEmpty(nickName)) {
                UserInfo rongUserInfo = UserInfoProvider.getInstance().getKitUserInfo(
                        message.getChannelId(), RongIMClient.getInstance().getCurrentUserId());
                nickName = (rongUserInfo == null) ? message.getTargetId() : rongUserInfo.getName();
            }
            String messageContent = getMessageContent(message, pushContent);
            //消息数据
            HashMap<String, String> pushDataMap = null;
            String pushDataIcon = PushContentUtil.getPushContentPrefixIcon(message);
            // Private push content is the icon prefix followed by the body, with no sender name;
            // the title carries the sender.
            finalPushContent = pushDataIcon + messageContent;

            // Outside the default org, the title gains the active org's short name: nickname U1
            // and short name QA become "U1 @QA". When no active org is found, the title is left as
            // it is.
            if (!TextUtils.equals(orgCode, CommonExtras.DefaultOrgCode)) {
                // 非默认组织，拼接上组织信息
                orgInfo = mOrgInfoDao2.getActiveOrg(orgCode);
                if (orgInfo != null) {
                    nickName += " @" + orgInfo.getShortName();
                }
            }

            pushConfigBuilder.setPushTitle(nickName);
            // Caller pushData is parsed as a JSON string map, except for
            // QuickActionEmojiPushMessage, whose data starts empty. A null parse result also falls
            // back to an empty map, so the puts below always have a map to write into.
            if (!TextUtils.isEmpty(pushData)
                    && !(message.getContent() instanceof QuickActionEmojiPushMessage)) {
                Type type = new TypeToken<HashMap<String, String>>() {
                }.getType();
                pushDataMap = GsonUtils.fromJsonType(pushData, type);
            }
            if (pushDataMap == null) {
                pushDataMap = new HashMap<String, String>();
            }

            // 用户头像加入推送数据
            String portraitUri = userInfo.getPortraitUri();
            // Only portraits starting with http or https go into avatarUrl; other schemes are left
            // out of the data.
            if (!TextUtils.isEmpty(portraitUri)
                    && (portraitUri.startsWith("https") || portraitUri.startsWith("http"))) {
                pushDataMap.put("avatarUrl", portraitUri);
            }

            // Emoji push messages carry the UID of the message they react to.
            if (message.getContent() instanceof QuickActionEmojiPushMessage) {
                QuickActionEmojiPushMessage quickActionEmojiPushMessage = (QuickActionEmojiPushMessage) message.getContent();
                pushDataMap.put("targetMessageUid", quickActionEmojiPushMessage.getTargetMessageUId());
            }

            // orgName is added only for a non-default active org with a non-empty name. A missing
            // short name leaves orgShortName out, while orgName is still set.
            if (mOrgInfoDao2 != null && !TextUtils.isEmpty(message.getChannelId())) {
                orgInfo = mOrgInfoDao2.getActiveOrg(message.getChannelId());
                if (orgInfo != null) {
                    if (!TextUtils.equals(CommonExtras.DefaultOrgCode, orgInfo.getOrgCode()) && !TextUtils.isEmpty(orgInfo.getOrgName())) {
                        pushDataMap.put("orgName", orgInfo.getOrgName());
                        String shortName = orgInfo.getShortName();
                        if (!TextUtils.isEmpty(shortName)) {
                            pushDataMap.put("orgShortName", shortName);
                        }
                    }
                }
            }

            // The helper receives the map together with the original pushContent and isRecall. Its
            // result replaces pushData for the rest of the method.
            pushData = PushDataContentHelper.toJson(pushDataMap, message, pushContent, isRecall);
            pushConfigBuilder.setPushData(pushData);

            // This is the config the message carried before this call. When there is none, fresh
            // platform configs are made; here the iOS thread id is the sender's own user id,
            // whereas the GROUP branch uses the target id.
            MessagePushConfig mMessagePushConfig = message.getMessagePushConfig();
            if (mMessagePushConfig == null) {
                IOSConfig iosPushConfig = new IOSConfig();
                iosPushConfig.setThread_id(userInfo.getUserId());
                pushConfigBuilder.setIOSConfig(iosPushConfig);

                AndroidConfig androidPushConfig = new AndroidConfig();
                androidPushConfig.setCollapseKeyFCM("");
                pushConfigBuilder.setAndroidConfig(androidPushConfig);
            } else {
                // With an existing config, image messages reuse its platform configs, creating any
                // that are missing, and add the compressed image URL from the extra as iOS rich
                // media and FCM image. An empty extra, or one fromJson turns into null, leaves
                // both without an image.
                if (message.getContent() instanceof ImageMessage) {
                    String imgtExtra = message.getContent().getExtra();
                    if (!TextUtils.isEmpty(imgtExtra)) {
                        extraModel = MessageExtraUtils.fromJson(imgtExtra);
                    } else {
                        extraModel = null;
                    }
                    IOSConfig iosConfig = mMessagePushConfig.getIOSConfig();
                    if (iosConfig == null) {
                        iosConfig = new IOSConfig();
                        iosConfig.setThread_id(message.getTargetId());
                    }
                    if (extraModel != null) {
                        iosConfig.setRichMediaUri(extraModel.getCompressImgUrl());
                    }
                    pushConfigBuilder.setIOSConfig(iosConfig);
                    AndroidConfig androidPushConfig = mMessagePushConfig.getAndroidConfig();
                    if (androidPushConfig == null) {
                        androidPushConfig = new AndroidConfig();
                    }
                    if (extraModel != null) {
                        androidPushConfig.setImageUrlFCM(extraModel.getCompressImgUrl());
                    }
                    pushConfigBuilder.setAndroidConfig(androidPushConfig);
                } else {
                    // Non-image content copies both platform configs from the existing config as
                    // they are, nulls included.
                    pushConfigBuilder.setIOSConfig(mMessagePushConfig.getIOSConfig());
                    pushConfigBuilder.setAndroidConfig(mMessagePushConfig.getAndroidConfig());
                }
            }
        } else if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            // The group title is the group name, taken from GroupInfoProvider or, when it has no
            // entry, from the name stored in the content's extra.
            Group groupInfo = GroupInfoProvider.getInstance().getGroupInfo(message.getTargetId(),
                    message.getChannelId());

            UserCacheInfo userInfo = UserInfoProvider.getInstance().getUserInfo();
            String nickName = userInfo.getName();
            String portraitUri = userInfo.getPortraitUri();
            Logger.get().d(TAG, " buildMessagePushConfig GROUP UserCacheInfo.nickName = " + nickName);
            if (TextUtils.isEmpty(nickName)) {
                UserInfo rongUserInfo = UserInfoProvider.getInstance().getKitUserInfo(
                        message.getChannelId(), RongIMClient.getInstance().getCurrentUserId());
                nickName = (rongUserInfo == null) ? message.getTargetId() : rongUserInfo.getName();
                Logger.get().d(TAG, " buildMessagePushConfig GROUP RongUserInfoManager.nickName = " + nickName);
            }
            String groupName;
            if (null == groupInfo) {
                ExtraModel model = MessageExtraUtils.deserializeExtraModel(message.getContent().getExtra());
                groupName = model.getName();
            } else {
                groupName = groupInfo.getName();
            }

            // Same org suffix rule as the private branch, applied to the group name: group Team
            // and short name QA give "Team @QA".
            if (!TextUtils.equals(orgCode, CommonExtras.DefaultOrgCode)) {
                // 组织,拼接上组织信息
                orgInfo = mOrgInfoDao2.getActiveOrg(orgCode);
                if (orgInfo != null) {
                    groupName += (" @" + orgInfo.getShortName());
                }
            }

            String messageContent = getMessageContent(message, pushContent);
            String pushDataIcon = PushContentUtil.getPushContentPrefixIcon(message);
            // Group content names the sender, with the icon prefix between the colon and the body,
            // so nickname U1 and body hi give "U1:" plus prefix plus "hi". Emoji push and recall
            // command contents drop the sender part.
            if (!(message.getContent() instanceof QuickActionEmojiPushMessage) &&
                    !(message.getContent() instanceof RecallCommandMessage)) {
                finalPushContent = nickName + ":" + pushDataIcon + messageContent;
            } else {
                finalPushContent = pushDataIcon + messageContent;
            }
            //消息数据
            HashMap<String, String> pushDataMap = null;

            pushConfigBuilder.setPushTitle(groupName);
            if (!TextUtils.isEmpty(pushData) && !(message.getContent() instanceof QuickActionEmojiPushMessage)) {
                Type type = new TypeToken<HashMap<String, String>>() {
                }.getType();
                pushDataMap = GsonUtils.fromJsonType(pushData, type);
            }
            if (pushDataMap == null) {
                pushDataMap = new HashMap<String, String>();
            }

            // 用户头像加入推送数据
            if (!TextUtils.isEmpty(portraitUri) && (portraitUri.startsWith("https") || portraitUri.startsWith("http"))) {
                pushDataMap.put("avatarUrl", portraitUri);
            }

            // A message that quotes another adds the quoted sender's id as replyMsgSenderId; only
            // the group branch does this.
            if (null != message.getContent().getReferenceContent()) {
                String referMsgSenderId = message.getContent().getReferMsgSenderId();
                pushDataMap.put("replyMsgSenderId", referMsgSenderId);
            }

            if (message.getContent() instanceof QuickActionEmojiPushMessage) {
                QuickActionEmojiPushMessage quickActionEmojiPushMessage = (QuickActionEmojiPushMessage) message.getContent();
                pushDataMap.put("targetMessageUid", quickActionEmojiPushMessage.getTargetMessageUId());
            }

            if (mOrgInfoDao2 != null && !TextUtils.isEmpty(message.getChannelId())) {
                orgInfo = mOrgInfoDao2.getActiveOrg(message.getChannelId());
                if (orgInfo != null) {
                    if (!TextUtils.equals(CommonExtras.DefaultOrgCode, orgInfo.getOrgCode()) && !TextUtils.isEmpty(orgInfo.getOrgName())) {
                        pushDataMap.put("orgName", orgInfo.getOrgName());
                        String shortName = orgInfo.getShortName();
                        if (!TextUtils.isEmpty(shortName)) {
                            pushDataMap.put("orgShortName", shortName);
                        }
                    }
                }
            }

            pushData = PushDataContentHelper.toJson(pushDataMap, message, pushContent, isRecall);
            pushConfigBuilder.setPushData(pushData);

            // Without an existing config, the iOS thread id is the group's target id, and the
            // Android config gets the same collapse key as the private branch.
            MessagePushConfig mMessagePushConfig = message.getMessagePushConfig();
            if (mMessagePushConfig == null) {
                IOSConfig iosPushConfig = new IOSConfig();
                iosPushConfig.setThread_id(message.getTargetId());
                pushConfigBuilder.setIOSConfig(iosPushConfig);

                AndroidConfig androidPushConfig = new AndroidConfig();
                androidPushConfig.setCollapseKeyFCM("");
                pushConfigBuilder.setAndroidConfig(androidPushConfig);
            } else {
                if (message.getContent() instanceof ImageMessage) {
                    String imgtExtra = message.getContent().getExtra();
                    if (!TextUtils.isEmpty(imgtExtra)) {
                        extraModel = MessageExtraUtils.fromJson(imgtExtra);
                    } else {
                        extraModel = null;
                    }
                    IOSConfig iosConfig = mMessagePushConfig.getIOSConfig();
                    if (iosConfig == null) {
                        iosConfig = new IOSConfig();
                        iosConfig.setThread_id(message.getTargetId());
                    }
                    if (extraModel != null) {
                        iosConfig.setRichMediaUri(extraModel.getCompressImgUrl());
                    }
                    pushConfigBuilder.setIOSConfig(iosConfig);
                    AndroidConfig androidPushConfig = mMessagePushConfig.getAndroidConfig();
                    if (androidPushConfig == null) {
                        androidPushConfig = new AndroidConfig();
                    }
                    if (extraModel != null) {
                        androidPushConfig.setImageUrlFCM(extraModel.getCompressImgUrl());
                    }
                    pushConfigBuilder.setAndroidConfig(androidPushConfig);
                } else {
                    pushConfigBuilder.setIOSConfig(mMessagePushConfig.getIOSConfig());
                    pushConfigBuilder.setAndroidConfig(mMessagePushConfig.getAndroidConfig());
                }
            }
        } else if (message.getConversationType() == Conversation.ConversationType.ENCRYPTED) {
            // ENCRYPTED messages get no push title. Their data map is serialised directly with
            // GsonUtils rather than PushDataContentHelper, and orgShortName is never added in this
            // branch.
            UserCacheInfo userInfo = UserInfoProvider.getInstance().getUserInfo();

            String portraitUri = userInfo.getPortraitUri();
            MessagePushConfig mMessagePushConfig = message.getMessagePushConfig();

            HashMap<String, String> pushDataMap = null;

            if (!TextUtils.isEmpty(pushData) && !(message.getContent() instanceof QuickActionEmojiPushMessage)) {
                Type type = new TypeToken<HashMap<String, String>>() {
                }.getType();
                pushDataMap = GsonUtils.fromJsonType(pushData, type);
            }
            if (pushDataMap == null) {
                pushDataMap = new HashMap<>();
            }

            if (!TextUtils.isEmpty(portraitUri) && (portraitUri.startsWith("https") || portraitUri.startsWith("http"))) {
                pushDataMap.put("avatarUrl", portraitUri);
            }
            if (mOrgInfoDao2 != null && !TextUtils.isEmpty(message.getChannelId())) {
                orgInfo = mOrgInfoDao2.getActiveOrg(message.getChannelId());
                if (orgInfo != null) {
                    if (!TextUtils.equals(CommonExtras.DefaultOrgCode, orgInfo.getOrgCode()) && !TextUtils.isEmpty(orgInfo.getOrgName())) {
                        pushDataMap.put("orgName", orgInfo.getOrgName());
                    }
                }
            }
            if (message.getContent() instanceof QuickActionEmojiPushMessage) {
                QuickActionEmojiPushMessage quickActionEmojiPushMessage = (QuickActionEmojiPushMessage) message.getContent();
                pushDataMap.put("targetMessageUid", quickActionEmojiPushMessage.getTargetMessageUId());
            }
            // The map is written out as plain JSON, so isRecall and the caller's pushContent have
            // no effect on this branch's data.
            pushData = GsonUtils.toJson(pushDataMap);
            pushConfigBuilder.setPushData(pushData);

            if (mMessagePushConfig == null) {
                IOSConfig iosPushConfig = new IOSConfig();
                iosPushConfig.setThread_id(userInfo.getUserId());
                pushConfigBuilder.setIOSConfig(iosPushConfig);

                AndroidConfig androidPushConfig = new AndroidConfig();
                androidPushConfig.setCollapseKeyFCM("");
                pushConfigBuilder.setAndroidConfig(androidPushConfig);
            } else {
                if (message.getContent() instanceof ImageMessage) {
                    String imgtExtra = message.getContent().getExtra();
                    if (!TextUtils.isEmpty(imgtExtra)) {
                        extraModel = MessageExtraUtils.fromJson(imgtExtra);
                    } else {
                        extraModel = null;
                    }
                    IOSConfig iosConfig = mMessagePushConfig.getIOSConfig();
                    if (iosConfig == null) {
                        iosConfig = new IOSConfig();
                        iosConfig.setThread_id(message.getTargetId());
                    }
                    if (extraModel != null) {
                        iosConfig.setRichMediaUri(extraModel.getCompressImgUrl());
                    }
                    pushConfigBuilder.setIOSConfig(iosConfig);
                    AndroidConfig androidPushConfig = mMessagePushConfig.getAndroidConfig();
                    if (androidPushConfig == null) {
                        androidPushConfig = new AndroidConfig();
                    }
                    if (extraModel != null) {
                        androidPushConfig.setImageUrlFCM(extraModel.getCompressImgUrl());
                    }
                    pushConfigBuilder.setAndroidConfig(androidPushConfig);
                } else {
                    pushConfigBuilder.setIOSConfig(mMessagePushConfig.getIOSConfig());
                    pushConfigBuilder.setAndroidConfig(mMessagePushConfig.getAndroidConfig());
                }
            }
            // finalPushContent is never assigned earlier in this branch, so encrypted pushes
            // always carry the fixed text "Message" instead of any part of the body.
            if (TextUtils.isEmpty(finalPushContent)) {
                finalPushContent = "Message";
            }
        }
        // Only non-empty content is clipped and set, so conversation types with no branch produce
        // a config without push content.
        if (!TextUtils.isEmpty(finalPushContent)) {
            finalPushContent = PushDataContentHelper.clipPushContent(message, finalPushContent, true);
            pushConfigBuilder.setPushContent(finalPushContent);
        }
        MessagePushConfig messagePushConfig = pushConfigBuilder.build();
        return messagePushConfig;
    }

    /**
     * Resolves the push body. A non-empty caller pushContent wins outright. Otherwise text, quotes
     * and commented media are rendered from markdown using the extra's version, contact cards are
     * cut down to their bracketed part, and everything else uses the plain IMProvider summary.
     */
    private String getMessageContent(Message message, String pushContent) {
        if (!TextUtils.isEmpty(pushContent)) {
            return pushContent;
        }

        String messageContent;
        // Image, video and GIF take the markdown path only when the extra is non-empty and has a
        // comment. Otherwise they fall through to the generic summary below.
        if (message.getContent() instanceof ImageMessage || message.getContent() instanceof SightMessage || message.getContent() instanceof GIFMessage) {
            String mediaSummary;
            MediaMessageContent mediaMessage = (MediaMessageContent) message.getContent();
            if (!TextUtils.isEmpty(mediaMessage.getExtra())) {
                ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(mediaMessage.getExtra());
                if (extraModel.hasComment()) {
                    mediaSummary = IMProvider.getInstance().getConvertUserNameMessageSummary(mContext, message).toString();
                    LogUtils.logMessage(message, TAG, "getMessageContent", "MediaMessage summaryContent = " + mediaSummary);
                    return MarkdownRenderer.INSTANCE.renderToString(mediaSummary, extraModel.getMdVer());
                }
            }
        } else if (message.getContent() instanceof TextMessage) {
            // Text goes through convertAppName before markdown rendering.
            ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getContent().getExtra());
            String mediaSummary = ((TextMessage) message.getContent()).getContent();
            mediaSummary = MessageContentConvert.convertAppName(message, mediaSummary);

            return MarkdownRenderer.INSTANCE.renderToString(mediaSummary, extraModel.getMdVer());
        } else if (message.getContent() instanceof ReferenceMessage) {
            ReferenceMessage messageRef = (ReferenceMessage) message.getContent();

            ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(messageRef.getExtra());
            // Quotes use the edited send text, converted with the flag set to true, rather than
            // the quoted message.
            String mediaSummary = MessageContentConvert.convertMessageContent(message, messageRef.getEditSendText(), true);
            return MarkdownRenderer.INSTANCE.renderToString(mediaSummary, extraModel.getMdVer());
        }

        Spannable contentSummary = IMProvider.getInstance().getMessageSummary(mContext, message.getContent(), message, true);
        LogUtils.logMessage(message, TAG, "getMessageContent", " OtherMessage contentSummary = " + contentSummary);

        if (message.getContent() instanceof ContactMessage) {
            messageContent = contentSummary.toString();
            // Keeps the text from the first "[" through the first "]" inclusive when "[" comes
            // first, so "abc [Card] x" gives "[Card]". A summary without such a pair falls through
            // to the full text below.
            if (!TextUtils.isEmpty(messageContent) && messageContent.contains("[") && messageContent.contains("]") && messageContent.indexOf("[") < messageContent.indexOf("]")) {
                messageContent = messageContent.substring(contentSummary.toString().indexOf("["), contentSummary.toString().indexOf("]") + 1);
                return messageContent;
            }
        } else if (message.getContent() instanceof NewContactMessage) {
            messageContent = contentSummary.toString();
            if (!TextUtils.isEmpty(messageContent) && messageContent.contains("[") && messageContent.contains("]") && messageContent.indexOf("[") < messageContent.indexOf("]")) {
                messageContent = messageContent.substring(contentSummary.toString().indexOf("["), contentSummary.toString().indexOf("]") + 1);
                return messageContent;
            }
        }

        // A null summary becomes an empty string for the content types that reach this point.
        if (contentSummary == null) {
            messageContent = "";
        } else {
            messageContent = contentSummary.toString();
        }
        return messageContent;
    }

    /**
     * Same type dispatch as getMessageContent, but it returns raw text. There is no caller
     * override, no markdown rendering and no app-name conversion, and commented media return the
     * comment info instead of a summary.
     */
    private String getMessageOriginContent(Message message) {
        String messageContent;
        if (message.getContent() instanceof ImageMessage || message.getContent() instanceof SightMessage
                || message.getContent() instanceof GIFMessage) {
            MediaMessageContent mediaMessage = (MediaMessageContent) message.getContent();
            if (!TextUtils.isEmpty(mediaMessage.getExtra())) {
                ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(mediaMessage.getExtra());
                if (extraModel.hasComment()) {
                    return extraModel.getMediaCommentInfo();
                }
            }
        } else if (message.getContent() instanceof TextMessage) {
            messageContent = ((TextMessage) message.getContent()).getContent();
            return messageContent;
        } else if (message.getContent() instanceof ReferenceMessage) {
            ReferenceMessage messageRef = (ReferenceMessage) message.getContent();
            messageContent = messageRef.getEditSendText();
            return messageContent;
        }

        Spannable contentSummary = IMProvider.getInstance().getMessageSummary(mContext, message.getContent(), message, true);
        LogUtils.logMessage(message, TAG, "getMessageContent", " OtherMessage contentSummary = " + contentSummary);

        if (message.getContent() instanceof ContactMessage) {
            messageContent = contentSummary.toString();
            if (!TextUtils.isEmpty(messageContent) && messageContent.contains("[") && messageContent.contains("]") && messageContent.indexOf("[") < messageContent.indexOf("]")) {
                messageContent = messageContent.substring(contentSummary.toString().indexOf("["), contentSummary.toString().indexOf("]") + 1);
                return messageContent;
            }
        } else if (message.getContent() instanceof NewContactMessage) {
            messageContent = contentSummary.toString();
            if (!TextUtils.isEmpty(messageContent) && messageContent.contains("[") && messageContent.contains("]") && messageContent.indexOf("[") < messageContent.indexOf("]")) {
                messageContent = messageContent.substring(contentSummary.toString().indexOf("["), contentSummary.toString().indexOf("]") + 1);
                return messageContent;
            }
        }

        if (contentSummary == null) {
            messageContent = "";
        } else {
            messageContent = contentSummary.toString();
        }
        return messageContent;
    }

    /**
     * Rewrites the content's extra in place before a send. It refreshes the display name, sets the
     * disappearing flag and sets the org name, then always serialises the model back, so the extra
     * string is replaced even when no value changed.
     */
    private void setExtra(Message message, SendMessageOption sendMessageOption) {
        ExtraModel extraModel;
        KitUserInfo kitUserInfo;
        String mName = "";
        // Name source: the group name for GROUP, the target's kit nickname for PRIVATE. Other
        // types, E2EE included, get no name lookup.
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = GroupInfoProvider.getInstance().getGroupInfo(message.getTargetId(), message.getChannelId());
            if (group != null) {
                mName = group.getName();
            }
        } else if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            kitUserInfo = UserInfoProvider.getInstance().getKitUserInfo(message.getChannelId(), message.getTargetId());
            if (kitUserInfo != null) {
                mName = kitUserInfo.getNickname();
            }
        }
        MessageContent content = message.getContent();
        extraModel = MessageExtraUtils.deserializeExtraModel(content.getExtra());
        // The stored name is overwritten only by a non-empty name that differs, so a failed lookup
        // keeps the previous name.
        if (!TextUtils.equals(extraModel.getName(), mName) && !TextUtils.isEmpty(mName)) {
            extraModel.setName(mName);
        }

        // Any positive disappearing time marks the message: 30 seconds gives true, while 0 or a
        // negative value gives false.
        extraModel.setDisappearingMessage(sendMessageOption.getDisappearingSeconds() > 0);

        // 非默认组织时写入组织名称，优先使用简称
        OrgInfoDao2 orgInfoDao2 = WorkDatabaseManager.getInstance().getOrgInfoDao();
        if (orgInfoDao2 != null && !TextUtils.isEmpty(message.getChannelId())) {
            OrgInfoEntity orgInfo = orgInfoDao2.getActiveOrg(message.getChannelId());
            // The short name wins over the full org name for non-default orgs. The default org and
            // channels with no active org leave orgName untouched.
            if (orgInfo != null && !TextUtils.equals(CommonExtras.DefaultOrgCode, orgInfo.getOrgCode())) {
                if (!TextUtils.isEmpty(orgInfo.getShortName())) {
                    extraModel.setOrgName(orgInfo.getShortName());
                } else {
                    extraModel.setOrgName(orgInfo.getOrgName());
                }
            }
        }

        String serializeExtraModelStr = MessageExtraUtils.serializeExtraModel(extraModel);
        content.setExtra(serializeExtraModelStr);
    }

    /*
     * 发送定向媒体消息。 该方法会将消息存入数据库，然后发送至对方。
     * 会通过 callback 以及 {@link MessageEventListener#onSendMediaMessage(SendMediaEvent)}返回消息的最终状态
     *
     * @param message     消息实体。{@link Message} 请注意避免传入 null
     * @param userId      消息接收的用户 id 列表
     * @param pushContent push
     * @param pushData    push
     * @param callback    发送消息的回调，指定消息监听器，消息中任意状态的改变都会回调此方法，包括消息开始发送，发送成功，发送失败以及消息 id 变更等。
     */
    public void sendDirectionalMediaMessage(Message message, String[] userId, String pushContent, String pushData,
                                            final IRongCallback.ISendMediaMessageCallback callback) {
        // 附带当前用户的头像和昵称
        if (CommonProvider.getInstance().isMessageAttachedUserInfo()) {
            UserCacheInfo cacheUserInfo = UserInfoProvider.getInstance().getUserInfo();
            Uri portraitUri = null;
            // Any non-empty portrait string is parsed here, as in sendDirectionalMessage, without
            // the http prefix check.
            if (!TextUtils.isEmpty(cacheUserInfo.getPortraitUri())) {
                portraitUri = Uri.parse(cacheUserInfo.getPortraitUri());
            }
            UserInfo rongUserInfo = new UserInfo(cacheUserInfo.getUserId(), cacheUserInfo.getName(), portraitUri);
            message.getContent().setUserInfo(rongUserInfo);
        }
        // This method runs on the caller's thread and does not call sendMessageInThread, the send
        // filters, the interceptors or setExtra. It builds the push config directly, so its DAO
        // reads happen on whichever thread calls it.
        MessagePushConfig messagePushConfig = buildMessagePushConfig(message, pushContent, pushData);
        message.setMessagePushConfig(messagePushConfig);
        AppEventReporter.getInstance().reportCallOrMsgUsers();
        RongIMClient.getInstance().sendDirectionalMediaMessage(message, userId, messagePushConfig.getPushContent(), messagePushConfig.getPushData(), new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {
                // On this path the callback is told first and the listeners second, for attach,
                // cancel and progress alike.
                if (callback != null) {
                    callback.onAttached(message);
                }
                for (MessageEventListener listener : mMessageEventListeners) {
                    listener.onSendMediaMessage(new SendMediaEvent(0, message));
                }
            }

            @Override
            public void onSuccess(Message message) {
                // Success still lets interceptOnSentMessage drop the listeners' code 1 event after
                // the caller has been told.
                if (callback != null) callback.onSuccess(message);
                if (interceptOnSentMessage(message)) {
                    Logger2.verbose(TAG, "message has been intercepted.");
                    return;
                }
                for (MessageEventListener listener : mMessageEventListeners) {
                    listener.onSendMediaMessage(new SendMediaEvent(1, message));
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorInfo) {
                if (message.getConversationType().equals(Conversation.ConversationType.E2EE) &&
                        (errorInfo.code == IRongCoreEnum.CoreErrorCode.TARGET_KEY_CHANGED.code || errorInfo.code == IRongCoreEnum.CoreErrorCode.BIZ_NO_E2EE_SESSION.code)) {
                    // The media callback is accepted as a IRongCallback.ISendMessageCallback here. During the resend only
                    // onAttached, onSuccess and onError reach it, and no progress or cancel calls
                    // are forwarded.
                    startSecretChatAndResendMessage(message, callback);
                } else {
                    // A failure other than the E2EE key cases reaches only the callback; listeners
                    // get no error event on this path.
                    if (callback != null) callback.onError(message, errorInfo);
                }
            }

            @Override
            public void onCanceled(Message message) {
                if (callback != null) callback.onCanceled(message);
                for (MessageEventListener listener : mMessageEventListeners) {
                    listener.onSendMediaMessage(new SendMediaEvent(4, message));
                }
            }

            @Override
            public void onProgress(Message message, int progress) {
                if (callback != null) callback.onProgress(message, progress);
                for (MessageEventListener listener : mMessageEventListeners) {
                    listener.onSendMediaMessage(new SendMediaEvent(2, message, progress));
                }
            }
        });
    }

    /**
     * Starts a secret chat for the target in the channel, then resends the same message through
     * RongIMClient with null push content and data. Only the given callback hears the outcome:
     * listeners get no events and interceptors are not asked again. A failure to start the chat is
     * reported with its code mapped by value, and a resend that fails again is not retried.
     */
    private void startSecretChatAndResendMessage(final Message message, IRongCallback.ISendMessageCallback callback) {
        ChannelClient.getInstance().startSecretChat(message.getTargetId(), message.getChannelId(), new IRongCoreCallback.ResultCallback<SecretChatResult>() {
            @Override
            public void onSuccess(SecretChatResult secretChatResult) {
                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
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
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        if (callback != null) {
                            callback.onError(message, RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                        }
                    }
                });
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(message, RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                }
            }
        });
    }

    /**
     * Non-static inner class, so it can only be created from a BaseIM instance. It holds the
     * message for anonymous subclasses such as the one in cancelSendMediaMessage, which read it as
     * mMessage.
     */
    public abstract class OperationCallback extends RongIMClient.OperationCallback {

        protected Message mMessage;

        public OperationCallback(Message message) {
            this.mMessage = message;
        }
    }

    /**
     * Exposes the same holder that addDelayHandleMessage and clearDelayHandleRunnable work on.
     */
    public OfflineMessageDelayHandleHolder getOfflineMessageDelayHandleHolder() {
        return mOfflineMessageDelayHandleHolder;
    }

    /**
     * Replaces any earlier filter. Passing null makes
     * notifyForegroundNotificationDeleteSendingMediaMessage notify no listener.
     */
    public void setNotifyForegroundNotificationDeleteEventFilter(SendingMessageNotificationDeleteFilter sendingMessageNotificationDeleteFilter) {
        this.sendingMessageNotificationDeleteFilter = sendingMessageNotificationDeleteFilter;
    }
}
