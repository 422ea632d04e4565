/*
 * Defines the instant-messaging client that the app sees: static entry points for setup,
 * connection and listener registration, plus an abstract instance API for conversations, messages,
 * tags, media, push settings and search. Most static methods forward straight to
 * RongCoreClientImpl. The object returned by its getInstanceForInterior is what getInstance hands
 * out, so instance calls made through getInstance run on that object. The connect Javadoc requires
 * init before connect, and instance operations come after that. Nearly every instance operation
 * reports through a callback argument, and the few that return values directly are marked below.
 * The only state held in this class is the one wrapped receive listener.
 */
package io.rong.imlib;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import appcontext.ContextHolder;
import io.rong.imlib.model.ConnectOption;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.ConversationReactionExtra;
import io.rong.imlib.model.ConversationTagInfo;
import io.rong.imlib.model.DownloadInfo;
import io.rong.imlib.model.HistoryMessageOption;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.model.RemoteHistoryMsgOption;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.SendMessageOption;
import io.rong.imlib.model.TagInfo;
import io.rong.imlib.typingmessage.TypingMessageManager;
import io.rong.message.RecallNotificationMessage;
import app.im.listener.ReceivedMessageListener;
import io.rong.imlib.typingmessage.TypingStatus;
import upload.MediaUploader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public abstract class IMClient2 {
    /** 添加连接状态监听 */
    public static boolean addConnectionStatusListener(NotificationSetup notificationSetup) {
        // Returns the core client's boolean unchanged; this layer keeps no reference to the
        // listener and does no null check of its own.
        return RongCoreClientImpl.addConnectionStatusListenerForInterior(notificationSetup);
    }

    public static boolean removeConnectionStatusListener(NotificationSetup notificationSetup) {
        return RongCoreClientImpl.removeConnectionStatusListenerForInterior(notificationSetup);
    }

    /** 设置连接状态监听，等同于添加连接状态监听 */
    @Deprecated
    public static void setConnectionStatusListener(NotificationSetup notificationSetup) {
        // Despite the "set" name this only adds. No earlier listener is removed here, and the add
        // result is discarded. Two calls with different listeners pass both to the add call, and
        // neither is taken away.
        addConnectionStatusListener(notificationSetup);
    }

    /** 添加接收消息监听 */
    public static boolean addOnReceiveMessageListener(ReceivedMessageListener onReceiveMessageListener) {
        // Listeners added here are separate from the wrapper kept by setOnReceiveMessageListener,
        // which removes only its own stored wrapper and never a listener added directly through
        // this method.
        return RongCoreClientImpl.addOnReceiveMessageListenerForInterior(onReceiveMessageListener);
    }

    public static boolean removeOnReceiveMessageListener(ReceivedMessageListener onReceiveMessageListener) {
        return RongCoreClientImpl.removeOnReceiveMessageListenerForInterior(onReceiveMessageListener);
    }

    /**
     * Holds the wrapper most recently added by setOnReceiveMessageListener, so the next call can
     * remove it; it stays null until the first call. It is read and written only inside that
     * synchronized static method, so the class lock guards every access.
     */
    private static ReceivedMessageListener sWrappedReceiveListener;

    /** 设置接收消息监听，内部包装为接收消息监听并添加 */
    @Deprecated
    public static synchronized void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        // Each call builds a new anonymous wrapper and keeps a reference to it. The wrapper added
        // by the previous call is removed first, so only one is registered at a time. The boolean
        // returned by the add is dropped.
        if (sWrappedReceiveListener != null) {
            // Removal uses the stored wrapper, not the caller's listener, because the wrapper is
            // the object that was actually passed to the add call.
            removeOnReceiveMessageListener(sWrappedReceiveListener);
        }
        // The wrapper captures the listener argument. A null argument fails nothing here, but each
        // forwarded callback would throw a NullPointerException when an event arrives. Only
        // onReceived and onDisappearedMessage are overridden, so any other methods of
        // ReceivedMessageListener must already have default bodies for this to compile.
        sWrappedReceiveListener = new ReceivedMessageListener() {
            @Override
            public void onReceived(Message message, ReceivedProfile profile) {
                listener.onReceived(message, profile);
            }

            @Override
            public void onDisappearedMessage(List<Message> list) {
                listener.onDisappearedMessage(list);
            }
        };
        addOnReceiveMessageListener(sWrappedReceiveListener);
    }

    /** 添加 Log 监听 */
    public static void setRCLogInfoListener(EmptyInterface rcLogInfoListener) {
        RongCoreClientImpl.setRCLogInfoListenerForInterior(rcLogInfoListener);
    }

    /**
     * 连接服务器，需要在 {@link #init(Context)} 之后调用。
     *
     * @param token 从服务端获取的Token。
     */
    public static IMClient2 connect(String token, final MainThreadCallback callback) {
        // Delegates with a retry count of -1 and the same callback, so both connect overloads end
        // in the three-argument form.
        return connect(token, -1, callback);
    }

    /**
     * 连接服务器，需要在 {@link #init(Context, String)} 之后调用。
     *
     * @param token 从服务端获取的Token。
     */
    public static IMClient2 connect(
            String token, int maxRetryCount, final MainThreadCallback callback) {
        // Packs the token and retry count into a ConnectOption. The returned client comes from the
        // core connect call; no new IMClient2 is created here.
        return RongCoreClientImpl.connect(ConnectOption.obtain(token, maxRetryCount), callback);
    }

    /** 获取实例。 */
    public static IMClient2 getInstance() {
        // No creation happens here; the instance comes from the core client.
        // setReadReceiptListener and init use the same source.
        return RongCoreClientImpl.getInstanceForInterior();
    }

    /**
     * 设置会话状态监听器。
     *
     * @param listener 会话状态监听器。
     */
    public abstract void setConversationStatusListener(ConversationStatusCallback listener);

    /**
     * 设置会话已读状态同步监听器。
     *
     * @param listener 同步监听器。
     */
    public abstract void setSyncConversationReadStatusListener(SyncReadStatusListener listener);

    /** 消息内容中已读消息结构的监听器 */
    public static void setReadReceiptListener(ReadReceiptListener listener) {
        // Static, yet it needs an instance: the listener goes to the object from
        // getInstanceForInterior, so that object must be obtainable whenever this is called.
        RongCoreClientImpl.getInstanceForInterior().setReadReceiptListenerForInterior(listener);
    }


    /**
     * 消息阅后即焚监听
     *
     * @param listener 监听器。
     */
    public abstract void setOnReceiveDestructionMessageListener(final MessageConsumer listener);

    /** 初始化 */
    public static void init(Context context) {
        // Shortest init: an empty app key, read-status sync on, and enableFCM left null rather
        // than false. Every init overload ends in the four-argument version.
        init(context, "", true, null);
    }

    /** 获取版本号 */
    public static String getVersion() {
        // Returns a fixed literal compiled into this class, not the host app's version; for the
        // app's own manifest versionName, use getAppVersion.
        return "5.8.2";
    }

    /**
     * 初始化
     *
     * @param context 上下文。
     * @param appKey 应用 ID。
     */
    public static void init(Context context, String appKey) {
        // Same defaults as init(Context), except that the given app key is passed through.
        init(context, appKey, true, null);
    }

    /**
     * 初始化
     *
     * @param context 上下文。
     * @param appKey 应用 ID。
     * @param enableSyncReadStatus 是否开启已读状态同步。
     */
    public static void init(Context context, String appKey, boolean enableSyncReadStatus) {
        // Only enableFCM is defaulted here, to null, so it is not forced to true or false.
        init(context, appKey, enableSyncReadStatus, null);
    }

    public abstract int getGIFLimitSize();

    /**
     * 初始化
     *
     * @param context 上下文。
     * @param appKey 应用 ID。
     * @param enableSyncReadStatus 是否开启已读状态同步。
     * @param enableFCM 是否使用 FCM 服务获取 push token。
     */
    public static void init(Context context, String appKey, boolean enableSyncReadStatus, Boolean enableFCM) {
        // The context is attached to the ContextHolder singleton before the core initSDK call, so
        // the holder already has it even if initSDK then throws.
        ContextHolder.getInstance().attach(context);

        // enableFCM is a boxed Boolean, so null reaches initSDK as a third state distinct from
        // true and false. The three shorter init overloads all pass null.
        RongCoreClientImpl.getInstanceForInterior().initSDK(context, appKey, enableSyncReadStatus, enableFCM);
    }

    /**
     * 注册自定义消息类型至 SDK
     *
     * @param messageContentList 你自定义的消息类集合。
     */
    public static void registerMessageType(List<Class<? extends MessageContent>> messageContentList) {
        // Hands the whole list over in one call; the single-class overload below funnels into this
        // method too.
        RongCoreClientImpl.registerMessageTypeForInterior(messageContentList);
    }

    /**
     * 注册自定义消息类型至 SDK
     *
     * @param messageContent 你自定义的消息类。
     */
    @Deprecated
    public static void registerMessageType(Class<? extends MessageContent> messageContent) {
        // Wraps one class in a fresh one-element list so that the list overload handles both
        // forms. A null class becomes a null element in a list of size one, not an empty list.
        List<Class<? extends MessageContent>> list = new ArrayList<Class<? extends MessageContent>>();
        list.add(messageContent);
        registerMessageType(list);
    }

    /** 设置服务器地址 */
    public static void setServerInfo(String server, String fileServer) {
        // Takes both server values in one call; this API has no way to set only one of them.
        RongCoreClientImpl.setServerInfoForInterior(server, fileServer);
    }

    /** 设置统计服务域名 */
    public static void setStatisticDomain(String domain) {
        RongCoreClientImpl.setStatisticDomainForInterior(domain);
    }

    /** 断开连接。 */
    public abstract void disconnect();

    /** 注销连接。 */
    public abstract void logout();

    /**
     * 断开连接。
     *
     * @param receivePush 是否接收推送。
     */
    public abstract void disconnect(boolean receivePush);

    /** 程序回到前台时，请调用此接口 */
    public abstract void appOnStart();

    /** 获取当前连接状态 */
    public abstract NotificationSetup.ConnectionStatus getCurrentConnectionStatus();

    public abstract String getCurrentUserId();

    /** 切换 appKey */
    public abstract void switchAppKey(String appKey);

    /**
     * 改变推送语言
     *
     * @param pushLanguageCode 推送语言代码
     * @param callback 设置回调
     */
    public abstract void setPushLanguageCode(String pushLanguageCode, AbstractCallback callback);

    /** 设置上传回调 */
    @Deprecated
    public abstract void setUploadCallback(MediaUploader.UploadCallback uploadCallback);

    /** 获取前台顶层 Activity。 */
    @Deprecated
    public abstract Activity getTopForegroundActivity();

    /**
     * 获取服务器时间与本地时间的差值。
     *
     * @return 服务器时间与本地时间的差值
     */
    public abstract long getDeltaTime();

    /**
     * 获取离线消息时长
     *
     * @param callback 回调函数。
     */
    public abstract void getOfflineMessageDuration(ResultCallback4<String> callback);

    /**
     * 设置离线消息时长
     *
     * @param messageNum 离线消息时长。
     * @param callback 回调函数。
     */
    public abstract void setOfflineMessageDuration(int messageNum, ResultCallback4<Long> callback);

    /**
     * 设置 Log 日志打印保存的日志等级
     *
     * @param level 日志等级
     */
    public abstract void setRLogLevel(int level);

    /**
     * 设置自定义日志文件的大小
     *
     * @param size 文件大小
     */
    public abstract void setRLogFileMaxSize(long size);

    /** 设置是否单进程运行 */
    public abstract void setSingleProcess(boolean singleProcess);

    /** 设置消息拦截监听器。 */
    public abstract void setMessageBlockListener(MarkerListener listener);

    /** 设置慢 SQL 监听器。 */
    public abstract void setOnSlowSqlListener(SlowSqlListener listener);

    /**
     * 发送正在输入的状态。
     *
     * @param targetType 目标会话类型。关于会话类型请参考 {@link Conversation.ConversationType}。
     * @param targetId 目标会话 ID。
     * @param objectName 消息类型。
     */
    public abstract void sendTypingStatus(
            Conversation.ConversationType targetType, String targetId, String objectName);

    /** 获取本地会话列表。 */
    public abstract void getConversationList(ResultCallback4<List<Conversation>> callback);

    /**
     * 通过会话类型获取会话列表。
     *
     * @param conversationTypes 会话类型。关于会话类型请参考 {@link Conversation.ConversationType}。
     */
    public abstract void getConversationList(ResultCallback4<List<Conversation>> callback, Conversation.ConversationType... conversationTypes);


    /**
     * Pages by timestamp and count. conversationTypes is varargs, so leaving it out passes an
     * empty array, not null.
     */
    public abstract void getConversationListByPage(
            ResultCallback4<List<Conversation>> callback,
            long timestamp,
            int count,
            Conversation.ConversationType... conversationTypes);

    /**
     * 获取置顶会话列表。
     *
     * @param conversationTypes 会话类型。
     */
    public abstract void getTopConversationList(ResultCallback4<List<Conversation>> callback, Conversation.ConversationType... conversationTypes);

    /**
     * 获取指定会话类型的阻塞会话列表。
     *
     * @param conversationTypes 要获取的会话类型。
     */
    public abstract void getBlockedConversationList(ResultCallback4<List<Conversation>> callback, Conversation.ConversationType... conversationTypes);

    /**
     * 获取指定会话。
     *
     * @param conversationType 会话类型。
     * @param targetId 目标会话 ID。
     */
    public abstract void getConversation(
            Conversation.ConversationType conversationType, String targetId, ResultCallback4<Conversation> callback);

    /**
     * 获取指定会话消息提醒状态。
     *
     * @param conversationType 会话类型。
     * @param targetId 目标会话 ID。
     */
    public abstract void getConversationNotificationStatus(
            Conversation.ConversationType conversationType,
            String targetId, ResultCallback4<Conversation.ConversationNotificationStatus> callback);

    /**
     * 设置某一会话的消息提醒状态。
     *
     * @param conversationType 会话类型。
     * @param targetId 目标会话 ID。
     * @param conversationNotificationStatus 新消息通知状态。
     */
    public abstract void setConversationNotificationStatus(
            Conversation.ConversationType conversationType,
            String targetId,
            Conversation.ConversationNotificationStatus conversationNotificationStatus,
            ResultCallback4<Conversation.ConversationNotificationStatus> callback);

    /**
     * 设置会话在会话列表中是否置顶。
     *
     * @param conversationType 会话类型。
     * @param targetId 目标会话 ID。
     * @param isTop 是否置顶。
     * @param isSyncRemote 是否同步服务器。
     */
    public abstract void setConversationToTop(
            Conversation.ConversationType conversationType, String targetId, boolean isTop, boolean isSyncRemote, ResultCallback4<Boolean> callback);

    /**
     * 设置会话在会话列表中是否置顶。
     *
     * @param conversationType 会话类型。
     * @param targetId 目标会话 ID。
     * @param isTop 是否置顶。
     */
    public abstract void setConversationToTop(
            Conversation.ConversationType conversationType, String targetId, boolean isTop, ResultCallback4<Boolean> callback);

    /**
     * 删除一个指定的会话。
     *
     * @param conversationType 会话类型。
     * @param targetId 目标会话 ID。
     */
    public abstract void removeConversation(
            Conversation.ConversationType conversationType, String targetId, ResultCallback4<Boolean> callback);

    /**
     * 清空指定会话的所有聊天消息记录。
     *
     * @param conversationType 会话类型。
     * @param targetId 目标会话 ID。
     */
    public abstract void clearMessages(
            Conversation.ConversationType conversationType, String targetId, ResultCallback4<Boolean> callback);

    /**
     * 根据会话类型删除会话。
     *
     * @param conversationTypes 待删除的会话类型。
     */
    public abstract void clearConversations(ResultCallback4 callback, Conversation.ConversationType... conversationTypes);

    /** 清空指定会话的未读消息数。 */
    public abstract void clearMessagesUnreadStatus(
            Conversation.ConversationType conversationType, String targetId, ResultCallback4<Boolean> callback);

    /**
     * 同步会话已读状态。
     *
     * @param conversationType 会话类型。
     * @param targetId 目标会话 ID。
     * @param timestamp 时间戳。
     */
    public abstract void syncConversationReadStatus(
            Conversation.ConversationType conversationType,
            String targetId,
            long timestamp,
            AbstractCallback callback);

    /**
     * 获取指定会话中的未读 @ 消息
     *
     * @param conversationType 会话类型。
     * @param targetId 目标会话 ID。
     * @param callback 成功后回调
     */
    public abstract void getUnreadMentionedMessages(
            Conversation.ConversationType conversationType,
            String targetId,
            ResultCallback4<List<Message>> callback);

    /**
     * 获取指定会话中的未读 @ 消息
     *
     * @param conversationType 会话类型。
     * @param targetId 目标会话 ID。
     * @param count 获取个数
     * @param desc 排序方式
     * @param callback 成功后回调
     */
    public abstract void getUnreadMentionedMessages(
            Conversation.ConversationType conversationType,
            String targetId,
            int count,
            boolean desc,
            ResultCallback4<List<Message>> callback);

    /**
     * 获取指定类型会话的未读消息数。
     *
     * @param conversationTypes 需要获取的会话类型。
     */
    public abstract void getUnreadCount(
            Conversation.ConversationType[] conversationTypes,
            boolean isContainBlocked, ResultCallback4<Integer> callback);

    /**
     * 获取指定类型会话的未读消息数。
     *
     * @param conversationTypes 需要获取的会话类型。
     */
    public abstract void getUnreadCount(
            Conversation.ConversationType[] conversationTypes,
            ResultCallback4<Integer> callback);

    /**
     * 获取指定会话的未读消息数。
     *
     * @param conversationType 会话类型。
     * @param targetId 目标会话 ID。
     */
    public abstract void getUnreadCount(
            Conversation.ConversationType conversationType,
            String targetId, ResultCallback4<Integer> callback);

    /** 获取所有的未读消息数。 */
    public abstract void getTotalUnreadCount(ResultCallback4<Integer> callback);

    /**
     * Overload of getTotalUnreadCount that takes specific Conversation objects as varargs. If none
     * are given, the array is empty. The plain overload above takes no conversation argument at
     * all.
     */
    public abstract void getTotalUnreadCount(ResultCallback4<Integer> callback, Conversation... conversations);

    /**
     * 获取指定类型会话的未读消息数。
     *
     * @param conversationTypes 会话类型。
     */
    public abstract void getUnreadCount(ResultCallback4<Integer> callback, Conversation.ConversationType... conversationTypes);

    /**
     * 保存某一会话指定的草稿信息。
     *
     * @param type 会话类型。
     * @param targetId 目标会话 ID。
     * @param content 草稿信息。
     */
    public abstract void saveTextMessageDraft(
            Conversation.ConversationType type,
            String targetId,
            String content, ResultCallback4<Boolean> callback);

    /**
     * 获取某一会话中的指定草稿信息。
     *
     * @param type 会话类型。
     * @param targetId 目标会话 ID。
     */
    public abstract void getTextMessageDraft(Conversation.ConversationType type, String targetId, ResultCallback4<String> callback);

    /**
     * 清除某一会话中的指定草稿信息。
     *
     * @param type 会话类型。
     * @param targetId 目标会话 ID。
     */
    public abstract void clearTextMessageDraft(
            Conversation.ConversationType type, String targetId,
            ResultCallback4<Boolean> callback);

    /**
     * 分页获取标签下的会话。
     *
     * @param tagId 标签 ID。
     * @param count 获取会话的数量。
     * @param callback 回调函数。
     */
    public abstract void getConversationsFromTagByPage(
            String tagId, long timestamp, int count,
            ResultCallback4<List<Conversation>> callback);

    /**
     * @param tagId 标签 ID
     * @param conversationIdentifierList 待添加会话 ID 列表
     * @param callback 回调函数
     */
    public abstract void addConversationsToTag(
            String tagId, List<ConversationIdentifier> conversationIdentifierList, AbstractCallback callback);

    /**
     * @param conversationIdentifier 会话标识
     * @param callback 回调函数
     */
    public abstract void getTagsFromConversation(
            final ConversationIdentifier conversationIdentifier,
            final ResultCallback4<List<ConversationTagInfo>> callback);

    /**
     * 下载文件。
     *
     * @param fileId 文件或图片 ID。
     * @param fileName 文件名。
     * @param fileType 文件类型。
     * @param localPath 文件本地存储路径。
     * @param callback 回调函数。
     */
    public abstract void downloadMediaFile(
            String fileId,
            String fileName,
            String fileType,
            String localPath,
            DownloadFileListener callback);

    /**
     * 获取下载信息
     *
     * @param fileId 文件或图片 ID。
     * @param callback 回调函数。
     */
    public abstract void getDownloadInfo(String fileId, ResultCallback4<DownloadInfo> callback);

    /**
     * 暂停下载文件。
     *
     * @param fileName 文件名。
     * @param callback 回调函数。
     */
    public abstract void pauseDownloadMediaFile(String fileName, AbstractCallback callback);

    /**
     * 取消消息附件的下载。
     *
     * @param message 需要取消下载附件的消息。
     * @param callback 回调函数。
     */
    public abstract void cancelDownloadMediaMessage(
            Message message, AbstractCallback callback);

    /**
     * 下载消息附件。
     *
     * @param message 需要下载附件的消息。
     * @param listener 回调函数。
     */
    public abstract void downloadMediaMessage(Message message, DownloadMessageListener listener);

    /**
     * 暂停消息附件的下载。
     *
     * @param message 需要暂停下载附件的消息。
     * @param callback 回调函数。
     */
    public abstract void pauseDownloadMediaMessage(Message message, AbstractCallback callback);

    /**
     * 设置消息的附加信息。
     *
     * @param messageId 消息的 ID。
     * @param value 附加信息。
     * @param callback 回调函数。
     */
    public abstract void setMessageExtra(
            int messageId, String value, ResultCallback4<Boolean> callback);

    /**
     * Unlike most neighbours, this takes no callback and returns nothing, so the caller gets no
     * success or failure signal from the update.
     */
    public abstract void updateMessageContent(int messageId, MessageContent content, String extra);

    /**
     * 设置消息接收状态。
     *
     * @param messageId 消息的 ID。
     * @param receivedStatus 消息的接收状态。
     */
    public abstract void setMessageReceivedStatus(
            int messageId, Message.ReceivedStatus receivedStatus, ResultCallback4<Boolean> callback);

    /**
     * 设置消息发送状态。
     *
     * @param message {@link Message}
     * @param callback 回调函数。
     */
    public abstract void setMessageSentStatus(Message message, ResultCallback4<Boolean> callback);

    /** 设置消息已读时间。 */
    public abstract void setMessageReadTime(long messageId, long readTime, AbstractCallback callback);

    /**
     * 插入发送的消息。
     *
     * @param type 会话类型。
     * @param targetId 会话 id。
     * @param sentStatus 消息发送状态。
     * @param content 消息内容。
     * @param callback 回调函数。
     */
    public abstract void insertOutgoingMessage(
            Conversation.ConversationType type,
            String targetId,
            Message.SentStatus sentStatus,
            MessageContent content,
            long sentTime, ResultCallback4<Message> callback);

    /**
     * Same as the insertOutgoingMessage above, minus the sentTime argument, so the sent time
     * recorded is left to the implementation.
     */
    public abstract void insertOutgoingMessage(
            Conversation.ConversationType type,
            String targetId,
            Message.SentStatus sentStatus,
            MessageContent content, ResultCallback4<Message> callback);

    /**
     * 插入接收的消息。
     *
     * @param type 会话类型。
     * @param targetId 会话 id。
     * @param senderUserId 发送方用户 id。
     * @param receivedStatus 消息接收状态。
     * @param content 消息内容。
     * @param callback 回调函数。
     */
    public abstract void insertIncomingMessage(
            Conversation.ConversationType type,
            String targetId,
            String senderUserId,
            Message.ReceivedStatus receivedStatus,
            MessageContent content,
            long sentTime, ResultCallback4<Message> callback);

    /**
     * Same as the insertIncomingMessage above, minus the sentTime argument, so the sent time
     * recorded is left to the implementation.
     */
    public abstract void insertIncomingMessage(
            Conversation.ConversationType type,
            String targetId,
            String senderUserId,
            Message.ReceivedStatus receivedStatus,
            MessageContent content, ResultCallback4<Message> callback);

    /**
     * 获取会话中的第一条未读消息。
     *
     * @param conversationType 会话类型
     * @param targetId 会话 id
     * @param callback 回调函数
     */
    public abstract void getTheFirstUnreadMessage(
            Conversation.ConversationType conversationType,
            String targetId,
            ResultCallback4<Message> callback);


    /**
     * 通过 uid 获取消息。
     *
     * @param messageUId 消息 uid。
     * @param callback 回调函数。
     */
    public abstract void getMessageByUid(String messageUId, ResultCallback4<Message> callback);

    /**
     * 获取消息的发送时间。
     *
     * @param messageId 消息 ID。
     * @return 消息发送时间。
     */
    public abstract long getSendTimeByMessageId(int messageId);

    /**
     * 通过一组消息 ID 获取消息实体类。
     *
     * @param messageIds 消息 ID 的集合。
     */
    public abstract void getMessagesByIds(List<Integer> messageIds, ResultCallback4<List<Message>> callback);

    /**
     * 批量插入消息。
     *
     * @param messages 待插入的消息列表。
     * @param callback 回调函数。
     */
    public abstract void batchInsertMessage(List<Message> messages, ResultCallback4<Boolean> callback);

    public abstract void setConversationTagListener(DownloadListener2 callback);

    public abstract void setTagListener(TagListener callback);

    public abstract void getTags(ResultCallback4<List<TagInfo>> callback);

    public abstract void addTag(TagInfo tagInfo, AbstractCallback AbstractCallback);

    public abstract void updateTag(TagInfo tagInfo, AbstractCallback AbstractCallback);

    public abstract void removeTag(String tagId, AbstractCallback AbstractCallback);

    /**
     * The tag ID comes first here, while getConversationTopStatusInTag puts the identifier first.
     * Because the two types differ, a swapped call fails to compile rather than running with
     * mixed-up values.
     */
    public abstract void setConversationToTopInTag(
            String tagId,
            ConversationIdentifier conversationIdentifier,
            boolean isTop,
            final AbstractCallback callback);

    /**
     * The identifier comes before tagId here, the reverse of setConversationToTopInTag.
     */
    public abstract void getConversationTopStatusInTag(
            ConversationIdentifier conversationIdentifier,
            String tagId,
            final ResultCallback4<Boolean> callback);

    public abstract void getConversationTopStatus(
            String tagId,
            Conversation.ConversationType conversationType, final ResultCallback4<Boolean> callback);

    public abstract void clearMessagesUnreadStatusByTag(String tagId, ResultCallback4<Boolean> callback);

    public abstract void removeConversationsFromTag(
            String tagId,
            List<ConversationIdentifier> list,
            AbstractCallback callback);

    public abstract void removeTagsFromConversation(
            ConversationIdentifier conversationIdentifier,
            List<String> tagIds,
            AbstractCallback callback);

    public abstract void clearConversationsByTag(String tagId, boolean isClearTop, ResultCallback4<Boolean> callback);

    public abstract void getUnreadCountByTag(String tagId, boolean isClearTop, ResultCallback4<Integer> callback);

    /**
     * One of five getUnreadCount overloads. It is told apart by its leading String tagId; the
     * others start with a type array, a single type, or the callback.
     */
    public abstract void getUnreadCount(
            String tagId,
            Conversation.ConversationType conversationType,
            String[] targetId,
            ResultCallback4<Integer> callback);

    /**
     * 更新消息扩展信息。
     *
     * @param messageUid 消息的 Uid。
     * @param keyValue 扩展信息的 key-value
     * @param callback 回调函数。
     */
    public abstract void updateMessageExpansion(Map<String, String> keyValue, String messageUid, AbstractCallback callback);

    /**
     * 删除消息扩展信息
     *
     * @param keys 要删除的 key
     * @param messageUid 消息的 Uid
     * @param callback 回调函数
     */
    public abstract void removeMessageExpansion(List<String> keys, String messageUid, AbstractCallback callback);

    public abstract void setMessageExpansionListener(MessageEventListener2 listener);

    /**
     * Starting destruction takes a callback for its progress, while stopDestructMessage takes only
     * the message and gives nothing back.
     */
    public abstract void beginDestructMessage(Message message, MessageEventListener3 callback);

    public abstract void stopDestructMessage(Message message);

    /**
     * 取消发送文件消息。
     *
     * @param message 需要取消发送附件的消息。
     * @param callback 回调函数。
     */
    public abstract void cancelSendMediaMessage(Message message, AbstractCallback callback);

    /**
     * 设置 ping 超时时间
     *
     * @param timeoutSeconds 超时时间
     */
    public abstract void setPingTimeOut(int timeoutSeconds);

    public abstract void sendPing();

    public abstract void cancelSDKHeartBeat();

    public abstract void setAppVer(String appVer);

    /**
     * Static like the listener setters at the top; the recall listener is forwarded to the core
     * client and no reference is kept in this class.
     */
    public static void setOnRecallMessageListener(MessageRecallListener recallListener) {
        RongCoreClientImpl.setOnRecallMessageListenerForInterior(recallListener);
    }

    public abstract void sendReadReceiptRequest(Message message, AbstractCallback callback);

    public abstract void sendReadReceiptResponse(
            Conversation.ConversationType type,
            String targetId,
            List<io.rong.imlib.model.Message> messageList,
            AbstractCallback callback);

    /**
     * One of four sendDirectionalMessage overloads. Two address a conversation with new content,
     * and two take a ready Message; in each pair, one also takes a SendMessageOption. This one is
     * the content form with the option.
     */
    public abstract void sendDirectionalMessage(
            Conversation.ConversationType conversationType,
            String targetId,
            MessageContent content,
            String[] userIds,
            String pushContent,
            String pushData,
            SendMessageOption sendMessageOption,
            MessageStateCallback messageStateCallback);


    /**
     * Media counterpart that takes a prebuilt Message and a progress callback; unlike the
     * directional text overloads, it has no SendMessageOption form.
     */
    public abstract void sendDirectionalMediaMessage(
            final io.rong.imlib.model.Message message,
            String[] userIds,
            String pushContent,
            String pushData,
            MessageProgressCallback callback);

    /**
     * One of seven getHistoryMessages overloads. This one filters by a single objectName and
     * anchors on an int oldestMessageId. The next one takes a list of names and a long timestamp;
     * both also take a HistoryOption.
     */
    public abstract void getHistoryMessages(
            Conversation.ConversationType conversationType,
            String targetId,
            String objectName,
            int oldestMessageId,
            int count,
            final HistoryOption historyOption,
            final ResultCallback4<List<Message>> callback);

    /**
     * Takes a List of object names and a long timestamp, so its argument types keep it apart from
     * the single-name, message-id form above.
     */
    public abstract void getHistoryMessages(
            Conversation.ConversationType conversationType,
            String targetId,
            List<String> objectNames,
            long timestamp,
            int count,
            final HistoryOption historyOption,
            final ResultCallback4<List<Message>> callback);

    /**
     * 获取某一会话中的历史消息记录。
     *
     * @param conversationType 会话类型。
     * @param targetId 目标会话 ID。
     * @param oldestMessageId 最后一条消息的 id。
     * @param count 要获取的消息数量。
     * @param callback ResultCallback 回调对象。
     */
    public abstract void getHistoryMessages(
            Conversation.ConversationType conversationType,
            String targetId,
            final int oldestMessageId,
            final int count,
            final ResultCallback4<List<Message>> callback);

    /**
     * The deprecated forms return the list directly instead of through a callback, so the caller's
     * own thread receives the result.
     */
    @Deprecated
    public abstract List<Message> getHistoryMessages(
            Conversation.ConversationType conversationType,
            String targetId,
            int oldestMessageId,
            int count);

    /**
     * Deprecated synchronous variant that adds an objectName filter to the form above; it too
     * returns the list directly.
     */
    @Deprecated
    public abstract List<Message> getHistoryMessages(
            Conversation.ConversationType conversationType,
            String targetId,
            String objectName,
            int oldestMessageId,
            int count);

    /**
     * Has the same argument count as the objectName-and-operation overload below and differs only
     * in the third parameter, long sentTime versus String objectName. For example, passing 0L
     * there selects this overload, and passing a String selects the other.
     */
    public abstract void getHistoryMessages(
            Conversation.ConversationType conversationType,
            String targetId,
            long sentTime,
            final int count,
            final int operation,
            final ResultCallback4<List<Message>> callback);

    public abstract void getLatestMessages(
            Conversation.ConversationType conversationType,
            String targetId,
            int count,
            ResultCallback4<List<Message>> callback);

    /**
     * Reports through GetMessagesCallback rather than ResultCallback4, and packs its query into a
     * HistoryMessageOption.
     */
    public abstract void getMessages(
            Conversation.ConversationType conversationType,
            String targetId,
            HistoryMessageOption option,
            GetMessagesCallback callback);

    /**
     * 从服务器端获取历史消息。
     *
     * @param conversationType 会话类型。
     * @param targetId 目标会话 ID。
     * @param dateTime 时间戳。
     * @param count 要获取的消息数量。
     * @param callback 调用结果回调。
     */
    public abstract void getRemoteHistoryMessages(
            Conversation.ConversationType conversationType,
            String targetId,
            long dateTime,
            int count,
            final ResultCallback4<List<Message>> callback);

    /**
     * Option-object form of getRemoteHistoryMessages; the other form takes dateTime and count
     * directly.
     */
    public abstract void getRemoteHistoryMessages(
            Conversation.ConversationType conversationType,
            String targetId,
            RemoteHistoryMsgOption remoteHistoryMsgOption,
            ResultCallback4<List<Message>> callback);

    /**
     * 在 server 端移除某一时间以前的消息
     *
     * @param conversationType 会话类型
     * @param targetId 目标 id
     * @param timestamp 时间戳
     * @param callback 回调
     */
    public abstract void cleanRemoteHistoryMessages(
            Conversation.ConversationType conversationType,
            String targetId,
            long timestamp, AbstractCallback callback);

    /**
     * 清除历史消息。
     *
     * @param conversationType 会话类型。
     * @param targetId 会话的 id 值。
     * @param recordTime 该时间戳之前的数据会被清除。
     * @param callback 调用结果回调。
     */
    public abstract void cleanHistoryMessages(
            Conversation.ConversationType conversationType,
            String targetId,
            long recordTime,
            boolean sendRemove, AbstractCallback callback);

    /**
     * 根据消息 ID 删除消息。
     *
     * @param messageIds 要删除的消息 ID 数组。
     */
    public abstract void deleteMessages(int[] messageIds, ResultCallback4<Boolean> callback);

    /**
     * Same name as deleteMessages(int[], ...) but selects by conversation instead of by IDs; both
     * report through ResultCallback4<Boolean>.
     */
    public abstract void deleteMessages(
            Conversation.ConversationType conversationType,
            String targetId,
            ResultCallback4<Boolean> callback);

    /**
     * Remote deletion takes full Message objects, not IDs, and reports through AbstractCallback,
     * which carries no result value.
     */
    public abstract void deleteRemoteMessages(
            Conversation.ConversationType conversationType,
            String targetId,
            io.rong.imlib.model.Message[] messages,
            AbstractCallback callback);

    /**
     * With a String third argument this overload wins over the sentTime one. It has neither a time
     * anchor nor a message-ID anchor, only count and operation.
     */
    public abstract void getHistoryMessages(
            Conversation.ConversationType conversationType,
            String targetId,
            String objectName,
            int count,
            int operation,
            final ResultCallback4<List<Message>> callback);

    /**
     * 获取通知免打扰时间。
     *
     * @param callback 回调函数。
     */
    public abstract void getNotificationQuietHours(final StringResultCallback callback);

    /**
     * Quiet hours are set as a start-time string plus a span in minutes, while
     * getNotificationQuietHours reports back through StringResultCallback.
     */
    public abstract void setNotificationQuietHours(
            String startTime, int spanMinutes, AbstractCallback callback);

    public abstract void removeNotificationQuietHours(AbstractCallback callback);

    public abstract void setMessageDeliverListener(MessageDeliverListener deliverListener);

    public abstract void updateRcConfiguration(RCConfiguration configuration);

    /**
     * Synchronous getter that pairs with updateRcConfiguration; it returns the configuration
     * object directly.
     */
    public abstract RCConfiguration getRCConfiguration();

    public abstract void getBlacklist(final ArrayResultCallback callback);

    public abstract void getBlacklistStatus(
            String userId,
            final ResultCallback4<BlacklistStatus> callback);

    /**
     * Returns its boolean synchronously instead of through a callback, and takes both the message
     * UID and the local message ID.
     */
    public abstract boolean setReaction(
            String messageUid,
            int messageId,
            String reaction,
            ConversationReactionExtra conversationReactionExtra);

    public abstract void setReconnectKickEnable(boolean enable);

    /**
     * Synchronous: returns the typing-user collection directly for one conversation type and
     * target.
     */
    public abstract Collection<TypingStatus> getTypingUserListFromConversation(
            Conversation.ConversationType conversationType, String targetId);

    public abstract void getMessage(int messageId, ResultCallback4<io.rong.imlib.model.Message> callback);

    public abstract void searchConversations(
            String keyword,
            Conversation.ConversationType[] conversationTypes,
            String[] objectNames,
            ResultCallback4<List<SearchConversationResult>> callback);

    /**
     * searchMessages by a start and end time with an offset and limit, while the next overload
     * takes an int order and a single timestamp instead.
     */
    public abstract void searchMessages(
            final Conversation.ConversationType conversationType,
            final String targetId,
            final String keyword,
            final long startTime,
            final long endTime,
            final int offset,
            final int limit,
            final ResultCallback4<List<io.rong.imlib.model.Message>> callback);

    public abstract void searchMessages(
            Conversation.ConversationType conversationType,
            String targetId,
            String keyword,
            int order,
            long timestamp,
            final ResultCallback4<List<Message>> callback);

    /**
     * Filters by sender within one conversation and pages with count and timestamp.
     */
    public abstract void searchMessagesByUser(
            Conversation.ConversationType type,
            String targetId,
            String senderId,
            int count,
            long timestamp,
            final ResultCallback4<List<Message>> callback);

    /**
     * The only listener setter here that is not routed through RongCoreClientImpl; it goes to the
     * TypingMessageManager singleton instead.
     */
    public static void setTypingStatusListener(RtcRoomMarker listener) {
        TypingMessageManager.getInstance().setTypingMessageStatusListener(listener);
    }

    public abstract void downloadMedia(
            Conversation.ConversationType conversationType,
            String targetId,
            AttachmentType mediaType,
            String mediaUrl,
            final FailureCallback downloadFailureCallback);

    /**
     * Translation read and save are both synchronous and keyed by message ID plus target language.
     */
    public abstract io.rong.imlib.model.TranslationInfo getTranslationInfo(
            int messageId, String targetLanguage);

    public abstract void saveMessageTranslation(
            int messageId, String translatedText, String targetLanguage);

    public abstract void getVendorToken(final ResultCallback4<String> callback);

    public abstract void getPrivateDownloadToken(
            final String mediaUrl, final ResultCallback4<String> callback);

    public abstract void cancelSendMediaMessages(
            List<Message> messages, final AbstractCallback callback);

    public abstract void supportResumeBrokenTransfer(
            String mediaType, final ResultCallback4<Boolean> callback);

    public abstract void addToBlacklist(String userId, AbstractCallback callback);

    public abstract void removeFromBlacklist(String userId, AbstractCallback callback);

    /**
     * Takes an untyped Object handle, so the compiler does not check what kind of download handle
     * is passed.
     */
    public abstract boolean isFileDownloading(Object handle);

    /**
     * One of three sendImageMessage overloads. Two take a ready Message and differ only in
     * callback type; the third builds from conversation type, target and content.
     */
    public abstract void sendImageMessage(
            io.rong.imlib.model.Message message,
            String pushContent,
            String pushData,
            final SendImageCallback sendImageCallback);

    public abstract void sendImageMessage(
            final io.rong.imlib.model.Message message,
            String pushContent,
            String pushData,
            final MainThreadMessageCallback mainThreadSendMessageCallback);

    /**
     * Content form: the message is built from conversation type, target and image content rather
     * than passed in ready-made.
     */
    public abstract void sendImageMessage(
            Conversation.ConversationType conversationType,
            String targetId,
            MessageContent imageMessageContent,
            String pushContent,
            String pushData,
            final MainThreadMessageCallback mainThreadSendMessageCallback);

    public abstract void sendDirectionalMessage(
            Conversation.ConversationType conversationType,
            String targetId,
            MessageContent messageContent,
            String[] userIds,
            String pushContent,
            String pushData,
            MessageStateCallback messageStateCallback);

    public abstract void sendDirectionalMessage(
            io.rong.imlib.model.Message message,
            String[] userIds,
            String pushContent,
            String pushData,
            SendMessageOption sendMessageOption,
            MessageStateCallback messageStateCallback);

    public abstract void sendDirectionalMessage(
            io.rong.imlib.model.Message message,
            String[] userIds,
            String pushContent,
            String pushData,
            MessageStateCallback messageStateCallback);

    /**
     * One of three sendMessage overloads. This content form builds from conversation type and
     * target; the two Message forms differ only by an optional SendMessageOption.
     */
    public abstract void sendMessage(
            Conversation.ConversationType conversationType,
            String targetId,
            MessageContent messageContent,
            String pushContent,
            String pushData,
            MessageStateCallback messageStateCallback);

    /**
     * Message form with a SendMessageOption; the next overload is the same without it.
     */
    public abstract void sendMessage(
            io.rong.imlib.model.Message message,
            String pushContent,
            String pushData,
            SendMessageOption sendMessageOption,
            MessageStateCallback messageStateCallback);

    public abstract void sendMessage(
            io.rong.imlib.model.Message message,
            String pushContent,
            String pushData,
            MessageStateCallback messageStateCallback);

    /**
     * Reports the resulting RecallNotificationMessage through the callback rather than a plain
     * success flag.
     */
    public abstract void recallMessage(
            final io.rong.imlib.model.Message message,
            final String pushContent,
            final ResultCallback4<RecallNotificationMessage> callback);

    public abstract void getMessageCount(
            Conversation.ConversationType type,
            String mTargetId, ResultCallback4<Integer> callback);

    /**
     * Overload of clearMessagesUnreadStatus that adds a timestamp and switches to
     * AbstractCallback; the earlier form reports through ResultCallback4<Boolean>.
     */
    public abstract void clearMessagesUnreadStatus(
            Conversation.ConversationType conversationType,
            String targetId,
            long timestamp, AbstractCallback callback);

    /**
     * One of three sendMediaMessage overloads. This one gets only an error callback; the other two
     * take a MessageProgressCallback, with or without a SendMessageOption.
     */
    public abstract void sendMediaMessage(
            io.rong.imlib.model.Message message,
            String pushContent,
            String pushData,
            final MessageErrorCallback errorCallback);

    public abstract void sendMediaMessage(
            io.rong.imlib.model.Message message,
            String pushContent,
            String pushData,
            SendMessageOption sendMessageOption,
            MessageProgressCallback progressCallback);

    public abstract void sendMediaMessage(
            io.rong.imlib.model.Message message,
            String pushContent,
            String pushData,
            MessageProgressCallback progressCallback);

    /**
     * Push settings come in get and set pairs. Getters report values through ResultCallback4, and
     * setters report only completion through AbstractCallback.
     */
    public abstract void getPushReceiveStatus(
            final ResultCallback4<Boolean> resultCallback);

    public abstract void setPushReceiveStatus(
            boolean status, AbstractCallback resultCallback);

    public abstract void getPushContentShowStatus(
            final ResultCallback4<Boolean> resultCallback);

    public abstract void setPushContentShowStatus(
            boolean status, AbstractCallback resultCallback);

    public abstract void getPushLanguage(ResultCallback4<PushLanguage> resultCallback);

    public abstract void setPushLanguage(PushLanguage language, AbstractCallback resultCallback);

    public abstract void setPushNotificationListener(PushNotificationListener callback);

    public abstract void subscribeOfficialAccount(
            String targetId,
            String pushData,
            boolean disableBrunch, final ResultCallback4<Integer> callback);

    /**
     * The only instance method declared to throw RemoteException, so callers must catch or declare
     * it. It takes and returns raw Map types, so entry types go unchecked at compile time.
     */
    public abstract Map doMethod(String methodName, String key, Map map) throws RemoteException;

    /**
     * Static and needs only the given context, so it works without init or connect having run.
     */
    public static String getAppVersion(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // Flags of 0 ask for no extra package details. versionName comes from the manifest and
            // can be null if none is declared.
            return pm.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives an empty string rather than null or an exception.
            return "";
        }
    }

    public abstract int getVideoLimitTime();

}
