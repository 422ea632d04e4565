/*
 * Holds the in-memory message list for one open conversation and keeps it in step with the IM
 * client. Received, sent, inserted, recalled, deleted and downloaded messages arrive through
 * listeners and are folded into mUiMessages, while mUiMessageMaps indexes every message id
 * (cluster members point at their cluster) so addMessage can reject duplicates. initConversation
 * must run before most other calls: it sets the target, channel and type the listeners filter on,
 * and it creates the ConversationProcessor that loads, refreshes and sends. Changes reach the
 * screen by flagging a UiMessage for a forced refresh and posting a RefreshMessageEvent on
 * pageActionLiveData, and unread counts flow through mUnreadCount after each client query. Read
 * receipts, delivery marks and media download states are written both into the shown UiMessage and
 * into the stored message extra. onCleared stops the read-receipt thread and removes the client,
 * download and audio listeners.
 */
package com.qualatec.im.conversation.messgelist.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.Logger2;

import app.notification.convert.PushNotificationManager;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.animation.bean.SVGAData;
import com.qualatec.im.animation.repository.AnimationRepository;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.event.uievent.PageEvent;
import com.qualatec.im.conversation.event.uievent.RefreshMessageEvent;
import com.qualatec.im.conversation.event.uievent.ShowHistoryRefreshEvent;
import com.qualatec.im.conversation.messgelist.service.HistoryMessageLoader2;
import com.qualatec.im.conversation.messgelist.service.UiMessageUtil;
import com.qualatec.im.conversation.model.HistoryMessageLoadResult;
import com.qualatec.im.conversation.model.LocationMessageResultEntity;
import com.qualatec.im.conversationlist.model.GroupMessageDeliverEntity;
import com.qualatec.im.conversationlist.model.MessageLocationEntity;
import com.qualatec.im.db.dbentity.PinnedMessageEntity;
import com.qualatec.im.util.MediaDownloadTracker;
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptCancelMessage;
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptRequestMessage;
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptResponseMessage;
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptTerminateMessage;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.manager.AudioPlayerManager;
import com.qualatec.imkit.model.State;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.resend.ResendManager;
import com.qualatec.protocol.im.BaseIM;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.interf.MessageEventListener;
import com.qualatec.protocol.im.interf.OnReceiveMessageListener;
import com.qualatec.protocol.im.message.MessageType;
import com.qualatec.protocol.im.message.group.BeemGroupNotificationMessage;
import com.qualatec.protocol.im.message.group.QuickActionEmojiPushMessage;
import com.qualatec.protocol.im.message.lastseen.BeemLastSeenMessage;
import com.qualatec.protocol.im.message.robot.BeemRobotExpNotifyMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.model.event.DeleteEvent;
import com.qualatec.protocol.model.event.DownloadEvent;
import com.qualatec.protocol.model.event.ExpansionUpdateEvent;
import com.qualatec.protocol.model.event.InsertEvent;
import com.qualatec.protocol.model.event.RecallEvent;
import com.qualatec.protocol.model.event.RefreshEvent;
import com.qualatec.protocol.model.event.SendEvent;
import com.qualatec.protocol.model.event.SendMediaEvent;
import com.qualatec.protocol.utils.MessageIdUtils;

import app.download.DownloadMediaManager;
import app.upload2.UploadCallback;
import app.message.callback.MessageListener;
import app.util5.AppContext;
import app.util5.AppInfo;
import app.util5.KeyValueStore;
import app.util5.MediaFileResolver;
import app.util5.PermissionUtils;
import util.ResourceUtils;
import app.util5.SoundPlayer;
import app.util5.TaskExecutor;
import util.ToastUtils;
import app.robot.RobotInfoCache;
import app.imagedownload.MediaPreviewDownloadManager;
import app.zallato.AppLifecycleTracker;
import app.encryption.EncryptionManager;
import app.rong.notify.NotificationSuppressor;
import app.chat.util2.FileSuffixUtils;
import app.chat.util2.GlobalFlags;
import app.chat.util2.MessageUtils;
import app.veldator.repo.VeldaTorRepository;
import voiceplayer.AudioPlayerManager.PlaybackListener;
import app.voiceplayer.VoiceListenedStatusManager;
import clientholder.ServiceRegistry;
import cluster.MediaMessageOperator;
import cluster.MessageCluster;
import processor.ConversationProcessor;
import processor.InsertCallback;
import processor.ProcessorFactory;
import processor.SendResultCallback;
import pinnedmessage2.PinnedMessageService;
import receipt.ReadReceiptHandler;
import receipt.ReceiptCallback;
import im.linkmessage.LinkMessageManager;
import conversationevent.ConversationEventListener;
import bus.LiveDataBus;
import app.analytics.AnalyticsTracker;
import navigation.ChatNavigator;

import io.rong.imlib.MessageDeliverListener;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.ReadReceiptV2Manager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.GroupMessageDeliverInfo;
import io.rong.imlib.model.GroupReadReceiptInfoV2;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.PrivateMessageDeliverInfo;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongIMClient;
import io.rong.message.HQVoiceMessage;
import io.rong.message.HistoryDividerMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the sink for message events (send, send-media, insert, delete, download, recall,
 * refresh and expansion), each filtered to the open conversation. It is also the ReceiptCallback
 * handed to ReadReceiptHandler, whose group and private decisions return through onGroupInvoke and
 * onPrivateInvoke near the bottom of the class.
 */
public class MessageViewModel extends AndroidViewModel implements MessageEventListener,
        ReceiptCallback<Message, UiMessage> {
    /**
     * Page-size fallback used by setVisiblePosition, which turns an unknown last position of -1
     * into -1 + 20 = 19.
     */
    public static final int DEFAULT_COUNT = 20;
    /**
     * Cap on re-scans in findUIMessage(int) after a ConcurrentModificationException. Because the
     * check is "greater than", a lookup can re-scan six times (counter values 0 through 5) and
     * gives up only when the seventh scan also fails.
     */
    public static final int FIND_UIMESSAGE_RETRY_COUNT = 5;
    public static final int SHOW_UNREAD_MESSAGE_COUNT = 0;
    private static final String TAG = "MessageViewModel";
    /**
     * Per-thread retry counter for findUIMessage(int). Being ThreadLocal, retries on a worker
     * thread do not use up the budget of a lookup running on the main thread, and every return
     * path of that method resets it to 0.
     */
    private static final ThreadLocal<Integer> mFindUiMessageCount = new ThreadLocal<>();
    /**
     * Index sentinels for addMessage: LIST_TAIL_INSERT (-1) appends after the newest row, and
     * LIST_HEAD_INSERT (0) puts the row in front of everything, which is how older history pages
     * are stacked.
     */
    private static final int LIST_TAIL_INSERT = -1;
    private static final int LIST_HEAD_INSERT = 0;
    /**
     * Background thread that sends read-receipt responses queued by onReadReceiptResponse. The
     * constructor starts it, onCleared stops it by clearing its running flag, and its listener
     * re-queries the unread count after each response.
     */
    private final ReadReceiptResponseThread mReadReceiptResponseThread;
    private final ReadReceiptHandler readReceiptHandler;
    private final VeldaTorRepository veldaTorTask;
    /**
     * Ordered list the screen renders: history pages are prepended at index 0, and live or sent
     * messages are appended at the end. Only addMessage and onDeleteMessage are synchronized, so
     * other readers iterate it unguarded; the lookups that may race catch
     * ConcurrentModificationException and then retry or scan a copy.
     */
    private final List<UiMessage> mUiMessages = new ArrayList<>();
    /**
     * Index from message id to UiMessage, used by isContainsMessage to reject duplicates. A
     * cluster is stored once per member id, so any member id resolves to the cluster. It is
     * cleared together with mUiMessages whenever the list is rebuilt.
     */
    private final ConcurrentHashMap<Integer, UiMessage> mUiMessageMaps = new ConcurrentHashMap<>();
    /**
     * Lookup cache for download callbacks, keyed by message id. findTargetUiMessage fills it on
     * demand, removeTargetUiMessage evicts single entries, and onCleared empties it.
     */
    private final ArrayMap<Integer, UiMessage> mDownLoadFileUiMessages = new ArrayMap<>();
    /**
     * Image messages removed by onDeleteMessage. The next SendMediaEvent for such an id is
     * swallowed and the entry dropped, so a late send event cannot put the deleted picture back
     * into the list.
     */
    private final ConcurrentHashMap<Integer, UiMessage> mDeleteMessageMap = new ConcurrentHashMap<>();
    /**
     * Messages received while the page is open, whether or not they were appended to the list.
     * getNewUnreadCount reports its size, recall handling removes recalled entries, and
     * cleanUnreadNewCount empties it.
     */
    private final List<UiMessage> mNewUnReadUiMessages = new ArrayList<>();
    /**
     * Messages whose private delivery notice arrived before the session sync flag was set.
     * pollDeliverQueueMessage applies and clears them when a received batch ends. Copy-on-write
     * lets that loop iterate while delivery callbacks keep adding.
     */
    private final List<Message> mMessageDeliverList = new CopyOnWriteArrayList();
    /**
     * Latest unread count from the client, posted by calibrationUnreadMessageCount. It starts at
     * 0, so onInsertMessage can read a number before the first query returns.
     */
    private final MutableLiveData<Integer> mUnreadCount = new MutableLiveData<>(0);
    /**
     * Filter text stamped onto every UiMessage that addMessage accepts, provided the text is not
     * empty.
     */
    String mMessageFilter;
    /**
     * Single channel for page events to the UI. It is a mediator so the constructor can feed
     * user-list updates into it as well.
     */
    private MediatorLiveData<PageEvent> pageActionLiveData = new MediatorLiveData<>();
    /**
     * Newest UiMessage reported as seen. syncAndCheckLastVisibleMessage replaces it only with a
     * row that has a later sent time.
     */
    private UiMessage mLastVisibleUiMessage;
    private ConversationProcessor mProcessor;
    private Conversation.ConversationType mCurConversationType = null;
    private String mCurTargetId = null;
    private String mCurChannelId = null;
    /**
     * Local and remote load-finished flags. The local flag follows the has-more result of local
     * loads, and both flags are reset to false when the conversation is cleared; locationMessage
     * also resets the local flag before a locate load.
     */
    private boolean mLoadLocalMessageFinish = false;
    private boolean mLoadRemoteMessageFinish = false;
    /**
     * Sent times of the head row (mRefreshSentTime) and the tail row (mLoadMoreSentTime),
     * recomputed after each bulk change. When a cluster is at the tail, the time of its latest
     * member is used, so the anchor is the newest message the list covers.
     */
    private long mRefreshSentTime = 0L;
    private long mLoadMoreSentTime = 0L;
    /**
     * True while newer messages exist beyond the tail of the list (set from the has-more result of
     * loads after a time); the receive listener then skips appending live messages. It is
     * volatile, so a write made on one thread is seen by reads on the listener threads.
     */
    private volatile boolean mEnableLoadMore = false;
    /**
     * Unread count for the divider text. Exactly 1 picks the singular string, any larger value
     * picks the plural one, and 0 or less suppresses the divider in showHistoryLine.
     */
    private int mHistoryUnReadCount = 0;
    /**
     * Divider row inserted by showHistoryLine. reInitUnreadLineMessage drops the reference on the
     * next received message, successful send or conversation update.
     */
    private UiMessage mUnreadLineMessage;
    private UiMessage mRefreshMessage;
    /**
     * First unread message, which showHistoryLine anchors the divider to. setFirstUnreadMessage
     * also seeds the animation anchor from it.
     */
    private Message mFirstUnreadMessage;
    /**
     * Works with mUnreadCountMessageMode to gate calibrationUnreadMessageCount. In message mode a
     * query runs only after something has set this refresh flag, for example a received message.
     */
    private boolean mUnreadCountRefresh = false;
    private boolean mUnreadCountMessageMode = false;
    /**
     * Private read receipt being applied by pollReadReceiptMessage (syncMessage), and at most one
     * waiting behind it (tempSyncMessage). A newer arrival replaces the waiting receipt, and an
     * older one is dropped.
     */
    private Message syncMessage = null;
    private Message tempSyncMessage = null;
    /**
     * Latest group delivery figures for each message UId. A notice whose deliver count is not
     * larger than the stored count is ignored, so repeated or out-of-order notices never lower the
     * shown count.
     */
    private ConcurrentHashMap<String, GroupMessageDeliverEntity> mGroupDeliverInfoList = new ConcurrentHashMap<>();
    /**
     * Object names whose text may trigger an animation; initAnimationMessageTypes fills it once,
     * in the constructor.
     */
    private HashSet<String> mAnimationMessageTypes = new HashSet<>();
    private PlaybackListener mAudioPlayListListener;
    private VoiceListenedStatusManager.VoiceMessageListener voiceMessageListenedListener;
    /**
     * Sent time of the last message that matched an animation keyword. It stays -1 until it is
     * seeded one millisecond before the first received or first unread message.
     */
    private long mLastMatchAnimationMessageSentTime = -1;
    /**
     * When ResendManager reports itself connected, pending resend rows are shown in progress if
     * the client status is CONNECTED, and as failed for any other status.
     */
    private RongIMClient.ConnectionStatusListener mIMConnectionListener = new RongIMClient.ConnectionStatusListener() {
        @Override
        public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
            if (ResendManager.getInstance().isConnected()) {
                refreshResendMessageUIState(status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
            }
        }
    };
    /**
     * 消息接收监听器
     */
    private OnReceiveMessageListener mOnReceiveMessageListener = new OnReceiveMessageListener() {
        // Handles a live message only when the channel, type and target all match the open
        // conversation. left is the number of messages still to come in this batch and hasPackage
        // tells whether more packages follow, so the per-batch work below runs once, on the final
        // message.
        @Override
        public void onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            Conversation.ConversationType conversationType = message.getConversationType();
            String targetId = message.getTargetId();
            // The channel is compared with TextUtils.equals, so two null channel ids count as
            // equal and conversations without a channel still match.
            if (TextUtils.equals(mCurChannelId, message.getChannelId())
                    && mCurConversationType == conversationType && TextUtils.equals(targetId, mCurTargetId)) {
                // Last-seen, robot notification and quick emoji push contents, and the four
                // encryption handshake contents, are never listed or counted; each returns before
                // any unread bookkeeping.
                if (message.getContent() instanceof BeemLastSeenMessage) {
                    return;
                }
                if (message.getContent() instanceof BeemRobotExpNotifyMessage) {
                    return;
                }
                if (message.getContent() instanceof QuickActionEmojiPushMessage) {
                    return;
                }
                if (message.getContent() instanceof RCEncryptTerminateMessage || message.getContent() instanceof RCEncryptCancelMessage
                        || message.getContent() instanceof RCEncryptResponseMessage
                        || message.getContent() instanceof RCEncryptRequestMessage) {
                    return;
                }

                // Seeds the animation anchor once, one millisecond before the first live message,
                // so that message itself counts as later than the anchor.
                if (mLastMatchAnimationMessageSentTime == -1) {
                    mLastMatchAnimationMessageSentTime = message.getSentTime() - 1;
                }
                // The message is wrapped for the list first. The stale unread-divider reference is
                // then dropped, because a new arrival ends the run the divider marked.
                UiMessage uiMessage = UiMessageUtil.wrapForTalkList(message);
                reInitUnreadLineMessage();
                // Only on the final message of a batch: a high-quality voice message is marked in
                // progress when record permissions are granted and failed otherwise, parked
                // delivery receipts are applied, and the arrival sound is considered.
                if (0 == left && !hasPackage) {
                    if (message.getContent() instanceof HQVoiceMessage) {
                        if (PermissionUtils.hasPermission(getApplication(), PermissionUtils.getRecordPermissions())) {
                            uiMessage.setState(State.PROGRESS);
                        } else {
                            uiMessage.setState(State.ERROR);
                        }
                    }
                    //剩余消息为0时 处理投递消息列表
                    pollDeliverQueueMessage();
                    //播放接收音：消息数为0，且不是离线消息，则播放提示音
                    playSound(message, offline);
                }
                // Counted as new unread even when it is not appended below, so the count also
                // covers messages beyond the loaded window.
                mNewUnReadUiMessages.add(uiMessage);
                Logger.get().d("LOCATION", "receive- " + hasMoreMessages());
                // Appended only when the list already reaches the newest stored message. While
                // load-more is enabled the window shows older messages, and the live message stays
                // out of mUiMessages.
                if (!hasMoreMessages()) {
                    addUiMessage(MessageViewModel.this, uiMessage, LIST_TAIL_INSERT, new AddMessageCallback() {
                        @Override
                        public void onAdded(boolean containsMessage, UiMessage message) {
                            // After the append, the load-more anchor follows the new tail, using a
                            // cluster's latest member when the tail is a cluster. The empty check
                            // covers a rejected duplicate or invalid message on an empty list.
                            if (mUiMessages.isEmpty()) return;
                            final UiMessage uiMessage = mUiMessages.get(mUiMessages.size() - 1);
                            if (uiMessage instanceof MessageCluster) {
                                assignLoadMoreSentTime(MessageViewModel.this, ((MessageCluster) uiMessage).getLatestMessage().getSentTime());
                            } else {
                                assignLoadMoreSentTime(MessageViewModel.this, mUiMessages.get(mUiMessages.size() - 1).getMessage().getSentTime());
                            }
                        }
                    });
                }
                // Forces the next calibration to run even in unread-count message mode, then
                // re-queries the count for the open conversation.
                mUnreadCountRefresh = true;
                calibrationUnreadMessageCount(getConversationTypeOf(MessageViewModel.this), getTargetIdOf(MessageViewModel.this));
            }
        }
    };
    /**
     * Delivery receipts. Private receipts flip the matching sent messages to RECEIVED. Group
     * receipts store member and deliver counts in the message extra. Both kinds resolve the
     * message by UId asynchronously before touching the list.
     */
    private MessageDeliverListener mMessageDeliverListener = new MessageDeliverListener() {
        @Override
        public void onPrivateMessageDelivered(List<PrivateMessageDeliverInfo> list) {
            Logger.get().d(DELIVER_TAG, "----onPrivateMessageDelivered---MessageViewModel--");
            if (null == list || list.size() <= 0) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                PrivateMessageDeliverInfo deliverInfo = list.get(i);
                if (null == deliverInfo || TextUtils.isEmpty(deliverInfo.getOriginalMsgUId())) {
                    continue;
                }
                // Each receipt is resolved by UId on the client. The callback may run after the
                // list has changed, so the match is made by message id against whatever
                // mUiMessages holds at that moment.
                RongIMClient.getInstance().getMessageByUid(deliverInfo.getOriginalMsgUId(), new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorInfo) {
                        Logger.get().d(DELIVER_TAG, "----onPrivateMessageDelivered------errorCode = " + errorInfo);

                    }

                    @Override
                    public void onSuccess(Message message) {
                        if (null == message) {
                            return;
                        }
                        Logger.get().d(DELIVER_TAG, "----onPrivateMessageDelivered-------message-getMessageId = "
                                + message.getMessageId() + "--message。ifSyncSessionFinish = " + GlobalFlags.syncSessionFinished);
                        // Until session sync finishes, the message is parked in
                        // mMessageDeliverList instead of being applied. pollDeliverQueueMessage
                        // replays it at the end of the next received batch.
                        if (GlobalFlags.syncSessionFinished) {
                            foreachDeliverMessage(message);
                        } else {
                            mMessageDeliverList.add(message);
                        }
                    }
                });
            }

        }

        @Override
        public void onGroupMessageDelivered(String targetId, String channelId, int totalMemberCount, List<GroupMessageDeliverInfo> list) {
            Logger.get().d(DELIVER_TAG, " --- onGroupMessageDelivered " +
                    "conversationInfo.getChannelId() " +
                    "targetId = " + targetId + " , channelId = " + channelId);
            // Group delivery is processed only for receipts that carry a channel id; an empty
            // channel id ends the callback.
            if (TextUtils.isEmpty(channelId)) {
                return;
            }
            if (null == list || list.size() <= 0) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                GroupMessageDeliverInfo groupMessageDeliverInfo = list.get(i);
                if (null == groupMessageDeliverInfo || TextUtils.isEmpty(groupMessageDeliverInfo.getMessageUId())) {
                    continue;
                }
                Logger.get().d(DELIVER_TAG, " --- onGroupMessageDelivered " +
                        "GroupMessageDeliverInfo = " + groupMessageDeliverInfo.getMessageUId()
                        + " , deliverCount = " + groupMessageDeliverInfo.getDeliverCount());
                // Example: with a stored deliver count of 5, an incoming count of 5 or 3 is
                // skipped, while an incoming 7 replaces the entry and triggers the lookup below.
                GroupMessageDeliverEntity entity = mGroupDeliverInfoList.get(groupMessageDeliverInfo.getMessageUId());
                if (null != entity && entity.getDeliverCount() >= groupMessageDeliverInfo.getDeliverCount()) {
                    continue;
                }
                // The entry is stored before the asynchronous lookup, so the callback reads the
                // newest counts even when several receipts for the same UId arrive in the
                // meantime.
                mGroupDeliverInfoList.put(groupMessageDeliverInfo.getMessageUId()
                        , GroupMessageDeliverEntity.getGroupMsgDeliverEntity(groupMessageDeliverInfo.getMessageUId()
                                , totalMemberCount, groupMessageDeliverInfo.getDeliverCount()));
                RongIMClient.getInstance().getMessageByUid(groupMessageDeliverInfo.getMessageUId(), new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorInfo) {
                        Logger.get().d(DELIVER_TAG, "----onGroupMessageDelivered------errorCode = " + errorInfo);
                    }

                    @Override
                    public void onSuccess(Message message) {
                        if (null == message) {
                            return;
                        }
                        GroupMessageDeliverEntity entity = mGroupDeliverInfoList.get(message.getUId());
                        // Nothing is updated when the entry is gone (onCleared empties the map) or
                        // when its UId differs from the message's.
                        if (entity == null || !TextUtils.equals(message.getUId(), entity.getMessageUid())) {
                            return;
                        }
                        Logger.get().d(DELIVER_TAG, " --- onGroupMessageDelivered " +
                                "getMessageThread = " + Thread.currentThread().getName()
                                + ", msgUID = " + message.getUId()
                                + " , deliverCount = " + entity.getDeliverCount());
                        // The member total and deliver count go into the extra JSON of the
                        // in-memory message and of the stored copy through setMessageExtra, so a
                        // reloaded conversation shows them too.
                        ExtraModel extra = MessageExtraUtils.deserializeExtraModel(message.getExtra());
                        extra.setGroupMemberCount(entity.getTotalMemberCount());
                        extra.setGroupDeliverCount(entity.getDeliverCount());
                        String extraStr = MessageExtraUtils.serializeExtraModel(extra);
                        message.setExtra(extraStr);
                        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), extraStr, null);
                        // Iterates the live list from the callback thread. If the list changes
                        // meanwhile, the ConcurrentModificationException leads to a second scan
                        // over a snapshot copy. updateGroupDeliverMessage posts the redraw itself
                        // to the main thread.
                        try {
                            for (final UiMessage uiMessage : mUiMessages) {
                                if (uiMessage.getMessage().getMessageId() == message.getMessageId()) {
                                    uiMessage.setMessage(message);
                                    updateGroupDeliverMessage(uiMessage);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            if (e instanceof ConcurrentModificationException) {
                                ArrayList<UiMessage> uiMessageList = new ArrayList<>(mUiMessages.size());
                                uiMessageList.addAll(mUiMessages);
                                for (final UiMessage uiMessage : uiMessageList) {
                                    if (uiMessage.getMessage().getMessageId() == message.getMessageId()) {
                                        uiMessage.setMessage(message);
                                        updateGroupDeliverMessage(uiMessage);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
    };
    /**
     * Read receipts. onReadReceiptUpdated applies group read and total counts to the matching row.
     * onReadReceiptMessage queues private receipts so that a new receipt waits while an earlier
     * one is being applied.
     */
    ReadReceiptV2Manager.ReadReceiptListener mGroupReadReceiptV2Listener = new ReadReceiptV2Manager.ReadReceiptListener() {
        @Override
        public void onReadReceiptUpdated(Conversation.ConversationType conversationType, String targetId, String channelId, String messageUid, int sentTime, int readCount, int totalCount) {
            // Counts apply only when the type, target and channel all match the open conversation;
            // other updates are only logged.
            if (conversationType == getConversationTypeOf(MessageViewModel.this) && TextUtils.equals(targetId, getTargetIdOf(MessageViewModel.this))
                    && TextUtils.equals(channelId, getCurChannel(MessageViewModel.this))) {
                UmbrellaLog.i(1, LogTag.COMMON_S, "desc", "messageViewModelResponse222: " + conversationType.getName() + "  " + targetId + "  " + messageUid + "  " + readCount + "/" + totalCount);
                UiMessage uiMessage = findUIMessage(sentTime);
                if (uiMessage != null) {
                    updateMessageReadReceipt(sentTime, readCount, totalCount, uiMessage);
                }
            } else {
                UmbrellaLog.i(1, LogTag.COMMON_S, "desc", "messageViewModelResponse111: " + conversationType + "|"
                        + getConversationTypeOf(MessageViewModel.this)
                        + "   " + targetId + "|" + getTargetIdOf(MessageViewModel.this)
                        + "  " + channelId + "|" + getCurChannel(MessageViewModel.this));
            }
        }

        @Override
        public void onReadReceiptMessage(Message message) {
            // The work runs on the executor rather than on the listener thread; MessageRunnable
            // carries the receipt into the task.
            TaskExecutor.getInstance().execute(new MessageRunnable(message) {
                @Override
                public void run() {
                    if (message == null) {
                        return;
                    }
                    if (getConversationTypeOf(MessageViewModel.this) == null) {
                        return;
                    }
                    // Handled only in private or encrypted conversations (encrypted is compared by
                    // numeric value), for a receipt that matches this conversation and was sent by
                    // the other party (direction RECEIVE).
                    if ((getConversationTypeOf(MessageViewModel.this) == Conversation.ConversationType.PRIVATE || getConversationTypeOf(MessageViewModel.this).getValue() == Conversation.ConversationType.ENCRYPTED.getValue())
                            && message.getConversationType() == getConversationTypeOf(MessageViewModel.this)
                            && getTargetIdOf(MessageViewModel.this).equals(message.getTargetId())
                            && message.getMessageDirection() != null && message.getMessageDirection().equals(Message.MessageDirection.RECEIVE)) {
                        // If no receipt is being applied, this one becomes syncMessage and is
                        // applied at once. pollReadReceiptMessage clears syncMessage when it is
                        // done and promotes tempSyncMessage.
                        if (getSyncMessage(MessageViewModel.this) == null) {
                            assignSyncMessage(MessageViewModel.this, message);
                            Logger.get().d("syncReadReceipt", "又来一个同步消息，放到syncMessage ");
                            if (getSyncMessage(MessageViewModel.this) != null) {
                                pollReadReceipt(MessageViewModel.this, getSyncMessage(MessageViewModel.this));
                            }
                        } else {
                            // Example: while a receipt is being applied and tempSyncMessage holds
                            // one sent at 100, an arrival sent at 120 replaces it and one sent at
                            // 90 is discarded. Only the most recent waiting receipt is ever kept.
                            if (getTempSyncMessage(MessageViewModel.this) == null) {
                                assignTempSyncMessage(MessageViewModel.this, message);
                                Logger.get().d("syncReadReceipt", "又来一个同步消息，放到temp ");
                            } else if (getTempSyncMessage(MessageViewModel.this) != null && getTempSyncMessage(MessageViewModel.this).getSentTime() < message.getSentTime()) {
                                assignTempSyncMessage(MessageViewModel.this, message);
                                Logger.get().d("syncReadReceipt", "又来一个同步消息，替换 ");
                            } else {
                                Logger.get().d("syncReadReceipt", "又来一个同步消息，时间太小，丢弃 ");
                            }
                            Logger.get().d("syncReadReceipt", "又来一个同步消息，return ");
                        }
                    }
                }
            });
        }
    };
    /**
     * Recalls. For a message in this conversation, the shown content becomes the recall notice,
     * playback of that voice message stops, and the message leaves the new unread list.
     */
    private RongIMClient.OnRecallMessageListener mRecallMessageListener = new RongIMClient.OnRecallMessageListener() {
        @Override
        public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
            Logger2.verbose(TAG, "onRecallMessage");
            io.rong.imlib.model.Conversation.ConversationType conversationType = message.getConversationType();
            final String targetId = message.getTargetId();
            // The type is compared with equals and the target with String.equals, so the recalled
            // message must carry a non-null type and target.
            if (conversationType.equals(getConversationTypeOf(MessageViewModel.this)) && targetId.equals(getTargetIdOf(MessageViewModel.this))) {
                UiMessage uiMessage = findUIMessage(message.getMessageId());
                if (uiMessage != null) {
                    MessageContent messageContent = uiMessage.getMessage().getContent();
                    if (messageContent instanceof VoiceMessage) {
                        // A plain voice message is matched by its URI, and a high-quality one by
                        // its local path, against the URI the player is playing.
                        if (AudioPlayerManager.getInstance().getPlayingUri().equals(((VoiceMessage) messageContent).getUri())) {
                            AudioPlayerManager.getInstance().stopPlay();
                        }
                    } else if (messageContent instanceof HQVoiceMessage) {
                        if (AudioPlayerManager.getInstance().getPlayingUri().equals(((HQVoiceMessage) messageContent).getLocalPath())) {
                            AudioPlayerManager.getInstance().stopPlay();
                        }
                    } else if (messageContent instanceof MediaMessageContent) {
                        // the media download of a recalled message: downloads finish within their call, nothing in flight to cancel
                    }
                    // The content is swapped in place on the listed message, so the row keeps its
                    // position and only re-renders.
                    uiMessage.getMessage().setContent(recallNotificationMessage);
                    refreshSingleMessage(uiMessage);
                    UiMessage unreadUiMessage = findNewUnreadUiMessage(MessageViewModel.this, message.getMessageId());
                    if (unreadUiMessage != null) {
                        mNewUnReadUiMessages.remove(unreadUiMessage);
                    }
                }
            }
            // Returns false on every path.
            return false;
        }
    };
    /**
     * Conversation events. Clearing the open conversation empties the list and resets the paging,
     * unread and load state before a redraw. An update only drops the stale divider reference.
     */
    private ConversationEventListener mConversationEventListener = new ConversationEventListener() {
        @Override
        public void onConversationCleared(Conversation.ConversationType conversationType, String targetId, String channelId) {
            // Matches on type and target only; the channel argument is not compared here.
            if (conversationType.equals(getConversationTypeOf(MessageViewModel.this)) && TextUtils.equals(targetId, getTargetIdOf(MessageViewModel.this))) {
                //清空列表
                mUiMessages.clear();
                mUiMessageMaps.clear();
                assignFirstUnreadMessage(MessageViewModel.this, null);
                assignHistoryUnReadCount(MessageViewModel.this, 0);
                assignEnableLoadMore(MessageViewModel.this, false);
                assignLoadMoreSentTime(MessageViewModel.this, 0);
                assignRefreshSentTime(MessageViewModel.this, 0);
                assignRefreshMessage(MessageViewModel.this, null);
                assignLoadLocalFinish(MessageViewModel.this, false);
                assignLoadRemoteFinish(MessageViewModel.this, false);
                executePageEvent(new RefreshMessageEvent());
            }
        }

        @Override
        public void onConversationUpdated(Conversation.ConversationType conversationType, String targetId, String channelId, MessageContent content) {
            if (getConversationTypeOf(MessageViewModel.this) == conversationType && TextUtils.equals(targetId, getTargetIdOf(MessageViewModel.this))) {
                reInitUnreadLineMessage();
            }
        }
    };
    /**
     * Receives media download callbacks from DownloadMediaManager; registered in the constructor
     * and removed in onCleared.
     */
    IRongCallback.IDownloadMediaMessageCallback downloadMediaMessageCallback = new MediaDownloadListener(this);
    /**
     * Pins or unpins messages according to the pinned flag found in loaded history; see
     * processPinnedMessage.
     */
    private PinnedMessageService mPinnedMessageTask = new PinnedMessageService();
    private static final String DELIVER_TAG = "DELIVER_TAG";
    /**
     * Adapter positions reported through setVisiblePosition. onDeleteMessage and onRecallEvent
     * reload the page around firstVisibleItemPosition when a cluster is affected.
     */
    private int lastVisibleItemPosition;
    private int firstVisibleItemPosition;
    /**
     * Created once by getMediaPreviewMessageDownloadListener and removed in onCleared.
     */
    private MessageListener mPreviewMessageDownloadListener;
    private MessageListConfig mConfig;
    private boolean mInitUnreadMessageFinish;

    /**
     * Registers the IM listeners and starts the read-receipt thread as soon as the model is built.
     * The receive, receipt, recall and conversation listeners filter on conversation fields that
     * stay null until initConversation runs.
     */
    public MessageViewModel(@NonNull Application application) {
        super(application);
        Logger.get().d(TAG, "MessageViewModel create");
        /**
         * 添加在线消息接收监听器
         */
        IMCenter.getInstance().addOnReceiveMessageListener(mOnReceiveMessageListener);
        /**
         * ReadReceiptV2 读回执监听接口
         */
        IMCenter.getInstance().addGroupReadReceiptV2Listener(mGroupReadReceiptV2Listener);
        /**
         * 消息撤回监听器
         */
        IMCenter.getInstance().addOnRecallMessageListener(mRecallMessageListener);
        /**
         * 添加会话消息变化监听器
         */
        IMCenter.getInstance().addConversationEventListener(mConversationEventListener);
        /**
         * 消息投递监听接口
         */
        IMCenter.getInstance().addMessageDeliverListener(mMessageDeliverListener);
        IMCenter.getInstance().addConnectionStatusListener(mIMConnectionListener);
        // ReadReceiptHandler gets this model as its ReceiptCallback, so its decisions come back
        // through onGroupInvoke and onPrivateInvoke.
        readReceiptHandler = new ReadReceiptHandler(this);
        /**
         * 读回执能力的监听->未读消息数刷新
         */
        ReadReceiptResponseThread.SendReadReceiptListener listener = new ReadReceiptResponseThread.SendReadReceiptListener() {
            // After a receipt response has been sent, the unread count is re-queried for that
            // conversation.
            @Override
            public void onResponseUpdated(Conversation.ConversationType type, String uid) {
                calibrationUnreadMessageCount(type, uid);
            }
        };
        /**
         * 设置读回执和群读回执监听器
         */
        mReadReceiptResponseThread = new ReadReceiptResponseThread();
        // The running flag is set before the thread starts, and onCleared clears it together with
        // the listener.
        mReadReceiptResponseThread.setRunning(true);
        mReadReceiptResponseThread.start();
        mReadReceiptResponseThread.setSendReadReceiptListener(listener);
        /**
         * 文件下载manager
         */
        DownloadMediaManager.getInstance().addCallback(downloadMediaMessageCallback);
        /**
         * 收藏消息
         */
        veldaTorTask = new VeldaTorRepository();
        // Whenever the user-list LiveData emits a non-empty list, each listed row refreshes its
        // sender info and one RefreshMessageEvent redraws the page. As with any MediatorLiveData
        // source, the user list is observed only while the mediator has an active observer.
        getPageActionLiveData().addSource(ServiceRegistry.INSTANCE.getUserInfoManager().getAllUsersLiveData(), userList -> {
            //接收到通讯录数据 内存缓存数据一并刷新
            long startTime = System.currentTimeMillis();
            if (null != userList && userList.size() > 0) {
                // Works on a copy, so rows added from other threads during the loop cannot break
                // the iteration.
                CopyOnWriteArrayList<UiMessage> uiMessageCopys = new CopyOnWriteArrayList<>(getUiMessages());
                for (UiMessage uiMessage : uiMessageCopys) {
                    uiMessage.onUserInfoUpdate(userList);
                }
                executePageEvent(new RefreshMessageEvent());
            }
            long endTime = System.currentTimeMillis();
            Logger.get().d("ConversationActivityCost", "PrivateBusinessProcessor  getPageActionLiveData  duration:" + (endTime - startTime));
        });

        initAnimationMessageTypes();

    }

    /**
     * The static assign, get and forwarding helpers here and further down give code holding a
     * model reference, including the anonymous callbacks in this class, access to private state.
     * Each one does nothing beyond a single field access or delegated call.
     */
    public static void assignLoadRemoteFinish(MessageViewModel model, boolean b) {
        model.mLoadRemoteMessageFinish = b;
    }

    public static void assignRefreshMessage(MessageViewModel model, UiMessage uiMessage) {
        model.mRefreshMessage = uiMessage;
    }

    public static void assignRefreshSentTime(MessageViewModel model, long sentTimeOfFirstUiMessage) {
        model.mRefreshSentTime = sentTimeOfFirstUiMessage;
    }

    public static void assignUnreadCountRefresh(MessageViewModel model, boolean b) {
        model.mUnreadCountRefresh = b;
    }

    public static void assignSyncMessage(MessageViewModel model, Message message) {
        model.syncMessage = message;
    }

    public static void assignTempSyncMessage(MessageViewModel model, Message message) {
        model.tempSyncMessage = message;
    }

    public static void addUiMessage(MessageViewModel model, UiMessage uiMessage, int i, AddMessageCallback addMessageCallback) {
        model.addMessage(uiMessage, i, addMessageCallback);
    }

    public static void decryptFileMessage(MessageViewModel model, Message message) {
        model.deEncryptedFileMessage(message);
    }

    public static LocationMessageResultEntity findLocationResult(MessageViewModel model, String messageUid) {
        return model.findLocationUIMessage(messageUid);
    }

    public static UiMessage findNewUnreadUiMessage(MessageViewModel model, int messageId) {
        return model.findNewUnreadMessage(messageId);
    }

    public static UiMessage findTargetMessage(MessageViewModel model, Message message) {
        return model.findTargetUiMessage(message);
    }

    public static void foreachDeliver(MessageViewModel model, Message message) {
        model.foreachDeliverMessage(message);
    }

    public static void fetchClusterMessages(MessageViewModel model, Conversation.ConversationType type, String id, String channelId, long sentTime, int count, IRongCoreCallback.ResultCallback<List<Message>> resultCallback) {
        model.getClusterMessages(type, id, channelId, sentTime, count, resultCallback);
    }

    public static void handleClusterReadStatus(MessageViewModel model, List<Message> messages) {
        model.handleClusterMessageReadStatus(messages);
    }

    public static void playMessageSound(MessageViewModel model, Message message, boolean offline) {
        model.playSound(message, offline);

    }

    public static void pollDeliverQueue(MessageViewModel model) {
        model.pollDeliverQueueMessage();
    }

    public static void pollReadReceipt(MessageViewModel model, Message message) {
        model.pollReadReceiptMessage(message);
    }

    public static void resetUnreadLineMessage(MessageViewModel model) {
        model.reInitUnreadLineMessage();
    }

    public static void refreshFileMessage(MessageViewModel model, Message message, int progress, int state) {
        model.refreshSingleFileMessageForceRefresh(message, progress, state);
    }

    public static void refreshFileProgress(MessageViewModel model, UiMessage uiMessage, int progress, int state) {
        model.refreshSingleFileMessageProgressForceRefresh(uiMessage, progress, state);
    }

    public static void removeDownloadMessage(MessageViewModel model, Message message) {
        model.removeTargetUiMessage(message);
    }

    public static void applyGroupDeliver(MessageViewModel model, UiMessage uiMessage) {
        model.updateGroupDeliverMessage(uiMessage);
    }

    public static void updateExtraState(MessageViewModel model, Message message, int state, int progress) {
        model.updateMessageExtraModelState(message, state, progress);
    }

    public static void applyReadReceipt(MessageViewModel model, int messageId, int readCount, int totalCount, UiMessage uiMessage) {
        model.updateMessageReadReceipt(messageId, readCount, totalCount, uiMessage);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Adds one UiMessage at an index unless its id is already indexed or isValidMessage rejects
     * it, then reports the outcome. It is synchronized with onDeleteMessage, so an add and a
     * delete cannot interleave on the list.
     */
    private synchronized void addMessage(@NonNull UiMessage uiMessage, int index, AddMessageCallback addMessageCallback) {
        // Every added row starts outside edit mode.
        setUiMessageEditStatus(uiMessage);
        boolean containsMessage = isContainsMessage(uiMessage.getMessage().getMessageId());
        // A cluster replaces the single rows of its members. Each listed row whose id belongs to
        // the cluster is removed, and containsMessage is forced to false, so the cluster still
        // goes in when its own leading id is already indexed by a single row.
        if (uiMessage instanceof MessageCluster) {
            List<UiMessage> needRemoveList = new ArrayList<>();

            for (UiMessage msg : mUiMessages) {
                if (((MessageCluster) uiMessage).getMessageIds().contains(msg.getMessage().getMessageId())) {
                    needRemoveList.add(msg);
                    Logger2.verbose("cluster", "addMessage.remove id:" + msg.getMessage().getMessageId());
                    containsMessage = false;
                }
            }

            mUiMessages.removeAll(needRemoveList);
            Logger2.verbose("cluster", "addMessage.messageIds in ClusterMsg. ids:" + ((MessageCluster) uiMessage).getMessageIds());
        }
        Logger2.verbose("cluster", "addMessage.contains" + containsMessage);
        // flag is the value onAdded receives: true only when the row is actually inserted.
        boolean flag = !containsMessage && isValidMessage(uiMessage.getMessage());
        if (flag) {
            // onBeforeAdd runs only on the insert path, before the filter, the index and the list
            // change.
            if (null != addMessageCallback) {
                addMessageCallback.onBeforeAdd();
            }
            if (!TextUtils.isEmpty(mMessageFilter)) {
                uiMessage.setFilter(mMessageFilter);
            }

            // Each member id of a cluster points to the cluster, so lookups by any member id find
            // it.
            if (uiMessage instanceof MessageCluster) {//聚合消息，缓存所有消息id，方便查找
                for (int id : ((MessageCluster) uiMessage).getMessageIds()) {
                    mUiMessageMaps.put(id, uiMessage);
                }
            } else {
                mUiMessageMaps.put(uiMessage.getMessage().getMessageId(), uiMessage);
            }
            // -1 appends; any other value is used as a list index, so callers pass 0 to prepend or
            // an index within 0..size.
            if (index == LIST_TAIL_INSERT) {
                mUiMessages.add(uiMessage);
            } else {
                mUiMessages.add(index, uiMessage);
            }
            Logger2.verbose("cluster", "addMessage.Id:" + uiMessage.getMessage().getMessageId());
        }
        // onAdded runs whether or not the row was inserted, and its boolean tells the two cases
        // apart.
        if (null != addMessageCallback) {
            addMessageCallback.onAdded(flag, uiMessage);
        }
    }

    private void clearDownLoadFileUiMessages() {
        mDownLoadFileUiMessages.clear();
    }

    /**
     * Resolves the decrypted file for an encrypted media message. getEncryptionPath gives the
     * path, EncryptionManager turns it into a URI, and that URI is saved as the local media path
     * in the extra, both in memory and in the client store. It runs on the caller's thread;
     * decodeHQVoiceMessage calls it off the main thread.
     */
    private void deEncryptedFileMessage(Message message) {
        File file = new File(getEncryptionPath(message.getContent()));
        Logger.get().d("1213", "文件输出解密路径 ---- " + file.getAbsolutePath());
        Uri uri = EncryptionManager.getInstance().resolveMediaUri(message, file);
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getExtra());
        extraModel.setLocalMediaFilePath(uri.toString());
        String extra = MessageExtraUtils.serializeExtraModel(extraModel);
        message.setExtra(extra);
        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), extra, null);
    }

    /**
     * Decrypts a downloaded high-quality voice file on a worker thread. On the main thread it then
     * resets progress to 0, marks the row successful and redraws, which lets onDownloadMessage
     * delay the success redraw until the file is usable.
     */
    private void decodeHQVoiceMessage(UiMessage uiMessage) {
        TaskExecutor.getInstance().execute(() -> {
            deEncryptedFileMessage(uiMessage.getMessage());
            TaskExecutor.getInstance().postToMainThread(() -> {
                uiMessage.setProgress(0);
                uiMessage.setState(State.SUCCESS);
                refreshSingleMessage(uiMessage);
            });
        });

    }

    /**
     * 获取第一个可见position
     */
    public static int getFirstVisiblePosition(MessageViewModel model) {
        // Returns the value last passed to setVisiblePosition, or 0 before any call.
        return model.firstVisibleItemPosition;
    }

    /**
     * Returns a hit when the UId is one of the cluster's member UIds. The hit holds the cluster's
     * row position, flags it as locatable and as needing the cluster detail page, and carries the
     * member index from getLocateClusterTargetPosition. Otherwise it returns the empty entity,
     * whose target position callers compare with -1.
     */
    private LocationMessageResultEntity findLocationMessageResultFromEvmeZaUiMessage(int position, MessageCluster cluster, String messageUid) {
        for (int i = 0; i < cluster.getMessageUIds().size(); i++) {
            if (TextUtils.equals(cluster.getMessageUIds().get(i), messageUid)) {
                return new LocationMessageResultEntity(position, cluster, true, true, getLocateClusterTargetPosition(cluster, messageUid));
            }
        }
        return new LocationMessageResultEntity();
    }

    /**
     * 根据messageUid查找并定位对应UI消息(需要聚合)
     *
     * @param messageUid
     */
    private LocationMessageResultEntity findLocationUIMessage(String messageUid) {
        // Returns null for an empty UId or an empty list. Otherwise the scan runs on the live list
        // and, if it throws ConcurrentModificationException, once more on a snapshot copy; any
        // other exception also yields null.
        if (TextUtils.isEmpty(messageUid)) return null;
        if (mUiMessages.isEmpty()) return null;
        try {
            return iteratorLocationUiMessageList(mUiMessages, messageUid);
        } catch (Exception e) {
            if (e instanceof ConcurrentModificationException) {
                ArrayList<UiMessage> uiMessageList = new ArrayList<>(mUiMessages.size());
                uiMessageList.addAll(mUiMessages);
                return iteratorLocationUiMessageList(uiMessageList, messageUid);
            }
            return null;
        }
    }

    private UiMessage findNewUnreadMessage(int MessageId) {
        // Linear scan by message id; returns null when the id is not among the new unread rows.
        Iterator<UiMessage> iterator = mNewUnReadUiMessages.iterator();
        while (iterator.hasNext()) {
            UiMessage next = iterator.next();
            if (next.getMessage().getMessageId() == MessageId) {
                return next;
            }
        }
        return null;
    }

    private UiMessage findTargetUiMessage(Message message) {
        // Tries the cache first. On a miss the list is searched by UId, cluster members included,
        // and a hit is cached under the found row's own message id, which for a cluster is its
        // leading message's id.
        UiMessage uiMessage = mDownLoadFileUiMessages.get(message.getMessageId());
        Logger2.verbose(TAG, "文件开始下载   ----- uiMessage findTargetUiMessage " + uiMessage);
        if (uiMessage == null) {
            uiMessage = findUIMessage(message.getUId(), false);
            if (uiMessage != null) {
                mDownLoadFileUiMessages.put(uiMessage.getMessage().getMessageId(), uiMessage);
                return uiMessage;
            }
            return null;
        }
        return uiMessage;
    }

    /**
     * 循环投递消息列表，更新刻度
     */
    private void foreachDeliverMessage(Message message) {
        // Marks the listed row with the same id as delivered. A concurrent list change restarts
        // the search on a copy of the list, and a message that is not listed is ignored.
        try {
            for (final UiMessage uiMessage : mUiMessages) {
                if (uiMessage.getMessage().getMessageId() == message.getMessageId()) {
                    Logger.get().d(TAG, "----onPrivateMessageDelivered-------UiMessage-getMessageId = " + uiMessage.getMessage().getMessageId());
                    updateMessageDeliverStatus(uiMessage);
                    break;
                }
            }
        } catch (ConcurrentModificationException e) {
            Logger.get().d(TAG, "----onPrivateMessageDelivered--copyUIMessageList----ConcurrentModificationException ");
            ArrayList<UiMessage> copyUIMessageList = new ArrayList<>(mUiMessages);
            for (UiMessage uiMessage : copyUIMessageList) {
                Logger.get().d(TAG, "----onPrivateMessageDelivered--copyUIMessageList-----UiMessage-getMessageId = " + uiMessage.getMessage().getMessageId());
                if (uiMessage.getMessage().getMessageId() == message.getMessageId()) {
                    updateMessageDeliverStatus(uiMessage);
                    break;
                }
            }
        }
    }

    /**
     * 获取最后可见position
     */
    public static int getLastVisiblePosition(MessageViewModel model) {
        // Returns the value from setVisiblePosition, where an unknown -1 has already become 19.
        return model.lastVisibleItemPosition;
    }

    private void getClusterMessages(Conversation.ConversationType type, String id, String channelId, long sentTime, int count, IRongCoreCallback.ResultCallback<List<Message>> resultCallback) {
        // Asks the channel client for image and sight messages after sentTime (direction BEHIND),
        // up to count. Errors are only logged, so resultCallback is never told of a failure.
        List<String> objectNames = new ArrayList<>();
        objectNames.add(MessageType.IMAGE.value());
        objectNames.add(MessageType.SIGHT.value());
        io.rong.imlib.ChannelClient.getInstance().getHistoryMessages(type, id, channelId,
                objectNames, sentTime, count, RongCommonDefine.GetMessageDirection.BEHIND, new IRongCoreCallback.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (resultCallback != null) {
                            resultCallback.onSuccess(messages);
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        Logger2.debug(getTag(), "getClusterMessages occur error:" + errorCode.msg);
                    }
                });
    }

    private String getEncryptionPath(MessageContent messageContent) {
        String encryptPath;
        // Voice messages resolve to the original file path for their media URL, and every other
        // type to the cache path of that URL. The content must be media content, because both
        // branches cast it to MediaMessageContent.
        if (messageContent instanceof HQVoiceMessage || messageContent instanceof VoiceMessage) {
            encryptPath = MediaFileResolver.getInstance().getOriginalFilePath((MediaMessageContent) messageContent, ((MediaMessageContent) messageContent).getMediaUrl());
        } else {
            encryptPath = MediaFileResolver.getInstance().getMediaCachePath(((MediaMessageContent) messageContent).getMediaUrl());
        }
        return encryptPath;
    }

    /**
     * 返回定位消息在聚合详情列表对应的index
     * 聚合消息超过4条且定位消息位于第4条及以后时，返回0
     *
     * @param cluster    聚合消息
     * @param messageUid 要定位的消息
     */
    private int getLocateClusterTargetPosition(MessageCluster cluster, String messageUid) {
        // Gives the target's index among the cluster's UiMessages, or 0 when the target is absent.
        // Example: in a cluster of 6, a target at index 2 returns 2 and one at index 4 returns 0;
        // in a cluster of 4 or fewer, every index is returned as it is.
        int index = 0;
        for (int i = 0; i < cluster.getUiMessages().size(); i++) {
            if (TextUtils.equals(cluster.getUiMessages().get(i).getMessage().getUId(), messageUid)) {
                index = i;
                break;
            }
        }
        if (cluster.getUiMessages().size() <= 4 || index < 3) {
            return index;
        } else {
            return 0;
        }
    }

    /**
     * 多媒体消息下载监听
     */
    private MessageListener getMediaPreviewMessageDownloadListener() {
        // Lazily builds one MessageListener and reuses it on every initConversation. Each callback
        // finds the row through the download cache and then by message id. A cluster is updated
        // through onDownloadEvent with a numeric code, a single row through State, and the
        // auto-download state is written into the message extra.
        if (mPreviewMessageDownloadListener == null)
            mPreviewMessageDownloadListener = new MessageListener() {
                @Override
                public void onPause(Message message) {
                    // A pause at progress 100 counts as finished: the row goes to SUCCESS and
                    // extra state 6 is stored with progress 100. Below 100 the row goes to PAUSE
                    // and extra state 4 is stored with progress left unchanged (-1).
                    MediaDownloadTracker.getInstance().removePending(String.valueOf(message.getMessageId()));
                    UiMessage uiMessage = findTargetMessage(MessageViewModel.this, message);
                    if (uiMessage == null) {
                        uiMessage = findUIMessage(message.getMessageId());
                    }
                    if (uiMessage != null) {
                        if (uiMessage.getProgress() == 100) {
                            if (uiMessage instanceof MessageCluster) {
                                ((MessageCluster) uiMessage).onDownloadEvent(6, message, 100);
                            } else {
                                uiMessage.setState(State.SUCCESS);
                            }
                            updateExtraState(MessageViewModel.this, message, 6, 100);
                            refreshSingleMessage(uiMessage);
                        } else {
                            Logger.get().d(getTag(), "图片下载PROGRESS暂停成功 onSuccess ---state = " + uiMessage.getState()
                                    + ", getMessageId =  " + uiMessage.getMessage().getMessageId() + "  , progress" + uiMessage.getProgress());
                            if (uiMessage instanceof MessageCluster) {
                                ((MessageCluster) uiMessage).onDownloadEvent(4, message, -1);
                            } else {
                                uiMessage.setState(State.PAUSE);
                            }
                            updateExtraState(MessageViewModel.this, message, 4, -1);
                            // Unlike refreshSingleMessage, this posts the redraw even when the
                            // row's id cannot be found in the list.
                            uiMessage.setForceRefresh(true);
                            executePageEvent(new RefreshMessageEvent());
                        }
                    }
                }

                @Override
                public void onStart(Message message) {
                    UiMessage uiMessage = findTargetMessage(MessageViewModel.this, message);
                    if (uiMessage == null) {
                        uiMessage = findUIMessage(message.getMessageId());
                    }
                    if (uiMessage != null) {
                        if (uiMessage instanceof MessageCluster) {
                            ((MessageCluster) uiMessage).onDownloadEvent(2, message, 0);
                        } else {
                            uiMessage.setState(State.START);
                        }
                        refreshSingleMessage(uiMessage);
                    }
                    // Extra state 5 is written whether or not a row was found, so the stored
                    // message records that a download began even when the page does not show it.
                    ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getExtra());
                    extraModel.setAutoDownloadState(5);
                    message.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
                    RongIMClient.getInstance().setMessageExtra(message.getMessageId(), message.getExtra(), null);
                }

                @Override
                public void onError(Message message, IRongCoreEnum.CoreErrorCode errorCode) {
                    Logger.get().d(getTag(), "图片下载PROGRESS onError -- getMessageId =  "
                            + message.getMessageId() + "  , errorCode" + errorCode);
                    // The failure is reported to MediaDownloadTracker before the row turns ERROR,
                    // and extra state 1 is stored with progress unchanged.
                    MediaDownloadTracker.getInstance().onDownloadFailed(message, errorCode.code + " " + errorCode.getMessage());
                    UiMessage uiMessage = findTargetMessage(MessageViewModel.this, message);
                    if (uiMessage == null) {
                        uiMessage = findUIMessage(message.getMessageId());
                    }
                    if (uiMessage != null) {
                        if (uiMessage instanceof MessageCluster) {
                            ((MessageCluster) uiMessage).onDownloadEvent(1, message, -1);
                        } else {
                            uiMessage.setState(State.ERROR);
                        }
                        refreshSingleMessage(uiMessage);
                    }
                    updateExtraState(MessageViewModel.this, message, 1, -1);
                }

                @Override
                public void onSuccess(Message message) {
                    MediaDownloadTracker.getInstance().reportDownloadComplete(message, null);
                    // In encrypted conversations, a file whose name has one of the
                    // rc_audio_file_suffix suffixes gets no row update and no extra write here.
                    // Other files get the success handling of the plain branch below, with
                    // progress 100.
                    if (message.getConversationType().getValue() == io.rong.imlib.model.Conversation.ConversationType.ENCRYPTED.getValue()) {
                        if (message.getContent() instanceof MediaMessageContent) {
                            String name = ((MediaMessageContent) message.getContent()).getName();
                            String[] strArray = AppContext.getInstance().getApplication().getResources().getStringArray(R.array.rc_audio_file_suffix);
                            boolean audioFile = FileSuffixUtils.hasSuffix(name, strArray);
                            if (!audioFile) {
                                UiMessage uiMessage = findTargetMessage(MessageViewModel.this, message);
                                if (uiMessage == null) {
                                    uiMessage = findUIMessage(message.getMessageId());
                                }
                                if (uiMessage != null) {
                                    Logger.get().d("MediaPreviewMessageDownloadManager--", "refreshSingleMessage ");
                                    if (uiMessage instanceof MessageCluster) {
                                        ((MessageCluster) uiMessage).onDownloadEvent(6, message, 100);
                                    } else {
                                        if (message.getContent() instanceof MediaMessageContent) {
                                            ((MediaMessageContent) uiMessage.getMessage().getContent()).setLocalPath(((MediaMessageContent) message.getContent()).getLocalPath());
                                        }
                                        uiMessage.setProgress(100);
                                        uiMessage.setState(State.SUCCESS);
                                    }
                                    uiMessage.setForceRefresh(true);
                                    executePageEvent(new RefreshMessageEvent());
                                }
                                ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getExtra());
                                extraModel.setAutoDownloadState(6);
                                extraModel.setAutoDownloadProgress(100);
                                message.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
                                RongIMClient.getInstance().setMessageExtra(message.getMessageId(), message.getExtra(), null);
                            }
                        }
                    } else {
                        UiMessage uiMessage = findTargetMessage(MessageViewModel.this, message);
                        if (uiMessage == null) {
                            uiMessage = findUIMessage(message.getMessageId());
                        }
                        if (uiMessage != null) {
                            Logger.get().d("MediaPreviewMessageDownloadManager--", "refreshSingleMessage ");
                            if (uiMessage instanceof MessageCluster) {
                                ((MessageCluster) uiMessage).onDownloadEvent(6, message, 100);
                            } else {
                                // The finished local path is copied onto the listed message's
                                // content, so the row renders the downloaded file.
                                if (uiMessage.getMessage().getContent() instanceof MediaMessageContent) {
                                    ((MediaMessageContent) uiMessage.getMessage().getContent()).setLocalPath(((MediaMessageContent) message.getContent()).getLocalPath());
                                }

                                // Voice rows finish with progress 0 and all other rows with 100,
                                // the same rule that send-media success follows in
                                // onSendMediaMessage.
                                if (uiMessage.getMessage().getContent() instanceof HQVoiceMessage || uiMessage.getMessage().getContent() instanceof VoiceMessage) {
                                    uiMessage.setProgress(0);
                                } else {
                                    uiMessage.setProgress(100);
                                }
                                uiMessage.setState(State.SUCCESS);
                            }
                            uiMessage.setForceRefresh(true);
                            executePageEvent(new RefreshMessageEvent());

                        }
                        // Extra state 6 with progress 100 is stored even when no row matched.
                        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getExtra());
                        extraModel.setAutoDownloadState(6);
                        extraModel.setAutoDownloadProgress(100);
                        message.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
                        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), message.getExtra(), null);


                    }
                }

                @Override
                public void onProgress(Message message, int i) {
                    UiMessage uiMessage = findTargetMessage(MessageViewModel.this, message);
                    if (uiMessage == null) {
                        uiMessage = findUIMessage(message.getMessageId());
                    }
                    if (uiMessage != null) {
                        if (uiMessage instanceof MessageCluster) {
                            ((MessageCluster) uiMessage).onDownloadEvent(2, message, i);
                        } else {
                            uiMessage.setState(State.PROGRESS);
                            uiMessage.setProgress(i);
                        }
                        refreshSingleMessage(uiMessage);
                        Logger.get().d(getTag(), "图片下载PROGRESS onSuccess -- getMessageId =  "
                                + message.getMessageId() + "  , progress" + i);
                    }
                    // Progress is written into the extra on every callback (state 2 with the
                    // current percentage), whether or not a row was found.
                    updateExtraState(MessageViewModel.this, message, 2, i);
                }

                @Override
                public void onCancel(Message message) {
                    MediaDownloadTracker.getInstance().removePending(String.valueOf(message.getMessageId()));
                    // Cancel falls back to a UId lookup that includes clusters; the other
                    // callbacks fall back to a lookup by message id.
                    UiMessage uiMessage = findTargetMessage(MessageViewModel.this, message);
                    if (uiMessage == null) {
                        uiMessage = findUIMessage(message.getUId(), false);
                    }
                    if (uiMessage != null) {
                        if (uiMessage instanceof MessageCluster) {
                            ((MessageCluster) uiMessage).onDownloadEvent(3, message, -1);
                        } else {
                            uiMessage.setState(State.CANCEL);
                        }
                        refreshSingleMessage(uiMessage);
                    }
                    updateExtraState(MessageViewModel.this, message, 3, -1);

                }


            };
        return mPreviewMessageDownloadListener;
    }

    /**
     * Inserts the located row at the head like the other history rows, but with highlight and with
     * the UId as filter, and returns its final position. Because each input row is prepended, with
     * every row added input index i ends at size - 1 - i; for 10 rows, i = 2 lands at position 7.
     */
    @NonNull
    private MessageLocationEntity getMessageLocationEntity(List<UiMessage> uiMessages, int i,
                                                           boolean isNeedHighLight, String messageUid) {
        UiMessage uiMessage = UiMessageUtil.mapUiMessage(uiMessages.get(i), "talk_list");
        uiMessage.setHighLight(isNeedHighLight);
        uiMessage.setFilter(messageUid);
        Logger.get().d("high light     filter " + messageUid);
        Logger.get().d("SendRepeat", " showHistoryMessage add 0 mapUIMessage ===");
        addMessage(uiMessage, LIST_HEAD_INSERT, null);
        // 类接口返回逆序的值
        int position = uiMessages.size() - 1 - i;
        return new MessageLocationEntity(position, uiMessage);
    }

    public static String getCurChannel(MessageViewModel model) {
        return model.mCurChannelId;
    }

    /**
     * 处理聚合消息的未读消息
     *
     * @param messages
     */
    private void handleClusterMessageReadStatus(List<Message> messages) {
        // Passes each fetched cluster member to handleUnReadMessageReceiverStatus; a null or empty
        // list does nothing.
        if (messages == null || messages.size() == 0) {
            return;
        }
        for (Message m : messages) {
            handleUnReadMessageReceiverStatus(m);
        }

    }

    private void handleReadStatus(final UiMessage uiMessage) {
        // Runs on the executor. For a cluster, the members after its first message are fetched by
        // sent time, the first message is put back at index 0, and every member goes through the
        // unread handling. A single row goes straight to it.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (uiMessage instanceof MessageCluster) {
                    MessageCluster cluster = (MessageCluster) uiMessage;
                    Message message = cluster.getFirstMessage();
                    if (message != null) {
                        fetchClusterMessages(MessageViewModel.this, message.getConversationType(), message.getTargetId(), message.getChannelId(), message.getSentTime(),
                                cluster.getMessageCount(), new IRongCoreCallback.ResultCallback<List<Message>>() {
                                    @Override
                                    public void onSuccess(List<Message> messages) {
                                        if (messages == null || messages.isEmpty()) {
                                            Logger2.debug(getTag(), "handleReadStatus getClusterMessages occur error: messages is null or size is 0");
                                        } else {
                                            messages.add(0, message);
                                            handleClusterReadStatus(MessageViewModel.this, messages);
                                        }
                                    }

                                    @Override
                                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                                        Logger2.debug(getTag(), "handleReadStatus getClusterMessages occur error:" + errorCode.msg);
                                    }
                                });
                    }
                } else {
                    handleUnReadMessageReceiverStatus(uiMessage.getMessage());
                }
            }
        });
    }

    public static io.rong.imlib.model.Conversation.ConversationType getConversationTypeOf(MessageViewModel model) {
        return model.mCurConversationType;
    }

    private void initAnimationMessageTypes() {
        // The five content types whose text is checked for animation keywords.
        mAnimationMessageTypes.add(MessageType.IMAGE.value());
        mAnimationMessageTypes.add(MessageType.TEXT.value());
        mAnimationMessageTypes.add(MessageType.IMAGE_TEXT.value());
        mAnimationMessageTypes.add(MessageType.SIGHT.value());
        mAnimationMessageTypes.add(MessageType.REFERENCE.value());
    }

    private boolean isCanLocationMessage(Message message) {
        // A recalled message cannot be located; any content other than a recall notice passes.
        return !(message.getContent() instanceof RecallNotificationMessage);
    }

    private boolean isValidMessage(io.rong.imlib.model.Message message) {
        // When either the target or the sender is a robot id, only messages whose target equals
        // their sender pass. Example: in a conversation with robot R, a message with target R and
        // sender R is kept, while one with target R and another sender is rejected. All other
        // messages pass.
        if (RobotInfoCache.getInstance().isRobotId(message.getTargetId()) || RobotInfoCache.getInstance().isRobotId(message.getSenderUserId())) {
            return TextUtils.equals(message.getTargetId(), message.getSenderUserId());
        }
        return true;
    }

    /**
     * 迭代循环，查找消息位置
     */
    private LocationMessageResultEntity iteratorLocationUiMessageList(List<UiMessage> uiMessageList, String messageUid) {
        // Returns the first match in list order. A cluster gives a hit only when one of its member
        // UIds matches; a plain row matches on its own UId and takes its locatability from
        // isCanLocationMessage.
        for (int i = 0; i < uiMessageList.size(); i++) {
            UiMessage uiMessage = uiMessageList.get(i);
            if (uiMessage instanceof MessageCluster) {
                LocationMessageResultEntity resultEntity = findLocationMessageResultFromEvmeZaUiMessage(i, (MessageCluster) uiMessage, messageUid);
                if (resultEntity.getTargetPosition() != -1) {
                    return resultEntity;
                }
            } else if (TextUtils.equals(uiMessage.getMessage().getUId(), messageUid)) {
                return new LocationMessageResultEntity(i, uiMessage, isCanLocationMessage(uiMessage.getMessage()), false, 0);
            }
        }
        return new LocationMessageResultEntity();
    }

    public static String getTargetIdOf(MessageViewModel model) {
        return model.mCurTargetId;
    }

    public static ConcurrentHashMap getGroupDeliverMap(MessageViewModel model) {
        return model.mGroupDeliverInfoList;
    }

    public static long getLastMatchAnimationSentTime(MessageViewModel model) {
        return model.mLastMatchAnimationMessageSentTime;
    }

    public static List getMessageDeliverList(MessageViewModel model) {
        return model.mMessageDeliverList;
    }

    /**
     * 匹配动画关键字
     */
    private boolean matchAnimationKeyword(Message message, String keyword) {
        // Looks the text up in AnimationRepository. If the matched animation is inside its time
        // window, sender-side analytics are reported and the animation is posted on the
        // matched_animation bus.
        SVGAData svgaData = AnimationRepository.INSTANCE.matchAnimation(keyword);

        if (svgaData == null) {
            Logger.get().d("processAnimation does not match keyword ");
            return false;
        }

        long start = svgaData.getStartTime();
        long end = svgaData.getEndTime();
        long cur = System.currentTimeMillis();

        // Passes when either bound is 0 or when start <= now <= end. Example: start 1000, end 2000
        // and now 1500 pass, while now 2500 returns false.
        Boolean isInvalidPeriod = start == 0L || end == 0L ||
                !(cur < start) && !(cur > end);
        if (!isInvalidPeriod) {
            Logger.get().d("processAnimation matchAnimationKeyword " + svgaData.getMessage() + " but is not in the valid period");
            return false;
        }
        // Analytics are reported only for messages this user sent.
        if (message.getMessageDirection() == io.rong.imlib.model.Message.MessageDirection.SEND) {
            Map<String, Object> animationData = new HashMap<>(8);
            animationData.put("conversationType", message.getConversationType().getValue());
            animationData.put("is_BU", UserChatModeManager.getInstance().isUserWorkMode());
            animationData.put("team_id", message.getChannelId());
            animationData.put("key_word", svgaData.getMessage());
            AnalyticsTracker.getInstance().getReporter().report("conversationSenderAnimationShow", animationData);
        }
        Logger.get().d("processAnimation match animation keyword " + svgaData.getMessage() + " local file " + svgaData.getLocal());
        LiveDataBus.get().with("matched_animation", SVGAData.class).post(svgaData);
        return true;

    }

    private boolean matchKeywordByMessage(Message message) {
        // Only object names listed in mAnimationMessageTypes are checked. Text messages use their
        // body, reference messages the typed reply, and media messages the comment text from
        // MessageUtils; empty text ends without a match.
        if (!mAnimationMessageTypes.contains(message.getObjectName())) {
            return false;
        }
        String text;
        MessageContent content = message.getContent();

        if (content instanceof TextMessage) {
            text = ((TextMessage) content).getContent();
        } else if (content instanceof ReferenceMessage) {
            text = ((ReferenceMessage) content).getEditSendText();
        } else {
            text = MessageUtils.getMediaCommentText(message.getContent(), null, true);
        }

        if (TextUtils.isEmpty(text)) {
            return false;
        }
        boolean matchKeywordResult = matchAnimationKeyword(message, text);
        if (matchKeywordResult) {
            // A match moves the animation anchor to this message's sent time.
            mLastMatchAnimationMessageSentTime = message.getSentTime();
        }
        return matchKeywordResult;
    }

    public static List getNewUnReadList(MessageViewModel model) {
        return model.mNewUnReadUiMessages;
    }

    public static ConcurrentHashMap getUiMessageMap(MessageViewModel model) {
        return model.mUiMessageMaps;
    }

    private void observeForVoicePlayStatus() {
        // The matching row, found by UId with clusters skipped, takes the new extra, is marked
        // listened and is redrawn; a message not listed is ignored.
        voiceMessageListenedListener = message -> {
            UiMessage uiMessage = findUIMessage(message.getUId(), true);
            if (uiMessage != null) {
                Message message1 = uiMessage.getMessage();
                message1.setExtra(message.getExtra());
                message1.getReceivedStatus().setListened();
                uiMessage.setForceRefresh(true);
                executePageEvent(new RefreshMessageEvent());
            }
        };
        VoiceListenedStatusManager.INSTANCE.addListener(voiceMessageListenedListener);
    }

    private void observerAudioPlay() {
        // Every playback and download stage copies the playing flag, progress and seek state onto
        // the listed row through replaceAndRefreshMessage, except download start, which only
        // redraws. onPlayingChanged also posts the playing state on the screen-on bus.
        mAudioPlayListListener = new PlaybackListener() {
            @Override
            public void onPlayComplete(UiMessage uiMessage, Uri uri) {
                replaceAndRefreshMessage(uiMessage);
                Logger.get().d(getTag(), "onComplete-----");
            }

            @Override
            public void onDownloadStart(UiMessage uiMessage) {
                refreshSingleMessage(uiMessage);
            }

            @Override
            public void onDownloadError(UiMessage message, RongIMClient.ErrorCode errorInfo) {
                replaceAndRefreshMessage(message);
            }

            @Override
            public void onDownloadSuccess(UiMessage uiMessage) {
                replaceAndRefreshMessage(uiMessage);
            }

            @Override
            public void onDownloadCanceled(UiMessage uiMessage) {
                replaceAndRefreshMessage(uiMessage);
            }

            @Override
            public void onPlayingChanged(UiMessage message, boolean isPlaying) {
                Logger.get().d(getTag(), "onPlayingChanged isPlaying=" + isPlaying);
                LiveDataBus.get().with("event_play_audio_message_screen_on", Boolean.class).post(isPlaying);
                replaceAndRefreshMessage(message);
            }

            @Override
            public void onPlayStart(UiMessage uiMessage, @Nullable UiMessage message1, Uri uri) {
                replaceAndRefreshMessage(uiMessage);
                Logger.get().d(getTag(), "onStart-----");


            }

            @Override
            public void onDownloadProgress(UiMessage message, int progress) {
                replaceAndRefreshMessage(message);
            }

            @Override
            public void onPlayStop(UiMessage uiMessage, Uri uri) {
                replaceAndRefreshMessage(uiMessage);
                Logger.get().d(getTag(), "onStop-----");
            }

            @Override
            public void onPlayProgress(UiMessage uiMessage, int progress) {
                replaceAndRefreshMessage(uiMessage);

            }
        };
        voiceplayer.AudioPlayerManager.getInstance().addListener(mAudioPlayListListener);
    }

    public static List getUiMessageList(MessageViewModel model) {
        return model.mUiMessages;
    }

    private void playSound(Message message, boolean offline) {
        // Decides whether to play the arrival sound, checking in order: object name present,
        // notifications not suppressed, message not offline, desktop client not online, not sent
        // by this user, same target as the open page, notification not disabled on the message,
        // and not a last-seen, RTC or encryption control message.
        if (message.getObjectName() == null) {
            return;
        }

        if (NotificationSuppressor.shouldSuppressNotification()) {
            return;
        }

        if (offline) {
            return;
        }

        boolean isOnlineStatus = KeyValueStore.getInstance("pc_online_status_sp")
                .getBoolean("pc_online_status_key");
        if (isOnlineStatus) {
            // PC 端在线时，手机端不播放铃声
            return;
        }

        // 自己发送的消息不播放铃声
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            return;
        }

        if (message.getTargetId() != null && !message.getTargetId().equals(mCurTargetId)) {
            return;
        }

        if (message.getMessageConfig() != null && message.getMessageConfig().isDisableNotification()) {
            return;
        }
        // 阅后即焚、RTC 及加密会话控制消息不播放铃声
        if (message.getContent() instanceof BeemLastSeenMessage
                || message.getObjectName().startsWith("RCRTC")
                || TextUtils.equals("UMB:EncryptTerminateMsg", message.getObjectName())
                || TextUtils.equals("UMB:EncryptRequestMsg", message.getObjectName())
                || TextUtils.equals("UMB:EncryptResponseMsg", message.getObjectName())
                || TextUtils.equals("UMB:EncryptConfirmMsg", message.getObjectName())
                || TextUtils.equals("UMB:EncryptCancelMsg", message.getObjectName())) {
            return;
        }

        // Plays only with the app resumed and outside quiet time. A group notification in the open
        // channel plays its own sound; any other message triggers a query of the conversation's
        // notification status, and the standard sound plays only for NOTIFY, with errors ignored.
        if (AppLifecycleTracker.getInstance().isResumed()) {
            if (!PushNotificationManager.getInstance().isInQuietTime()) {
                if (message.getContent() instanceof BeemGroupNotificationMessage) {
                    if (TextUtils.equals(mCurChannelId, message.getChannelId())) {
                        Logger.get().d(TAG, "onReceivedMessage -> playGetMessageMusicsForGroupNotificationMessage()");
                        PushNotificationManager.playMusicForGroupNotification(message);
                        return;
                    }
                }

                PushNotificationManager.getInstance().queryConversationNotifyStatus(message.getConversationType(),
                        message.getTargetId(),
                        message.getChannelId(),
                        new IRongCoreCallback.ResultCallback<Conversation.ConversationNotificationStatus>() {
                            @Override
                            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                if (conversationNotificationStatus.getValue() == Conversation.ConversationNotificationStatus.NOTIFY.getValue()) {
                                    SoundPlayer.getInstance().playGetMessageSound(AppContext
                                            .getInstance()
                                            .getApplication());
                                }
                            }

                            @Override
                            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {

                            }
                        });
            }
        }
    }

    private void pollDeliverQueueMessage() {
        // Applies each parked delivery with foreachDeliverMessage and then empties the queue; an
        // empty queue returns at once.
        if (null == mMessageDeliverList || mMessageDeliverList.size() <= 0) {
            return;
        }
        Logger.get().d(TAG, " !!! pollDeliverQueueMessage");
        for (Message mDeliverMessage : mMessageDeliverList) {
            if (mDeliverMessage != null) {
                Logger.get().d(TAG, " !!! pollDeliverQueueMessage  --   foreachDeliverMessage ");
                foreachDeliverMessage(mDeliverMessage);
            }
        }
        mMessageDeliverList.clear();
    }

    private void pollReadReceiptMessage(Message message) {
        // Marks as READ every sent row in state SENT or RECEIVED whose sent time is at or before
        // the receipt's last message send time. The receipt's content must be a
        // ReadReceiptMessage, because it is cast. Example: last send time 500 marks a SENT row
        // from 400, leaves a row from 600 unchanged, and skips dividers and information notices.
        int count = 0;
        final long currentTimeMillis = System.currentTimeMillis();
        // Scans a snapshot from newest to oldest, so concurrent list changes cannot throw during
        // the loop.
        ArrayList<UiMessage> uiMessages = new ArrayList<>(mUiMessages);
        for (int j = uiMessages.size() - 1; j >= 0; j--) {
            UiMessage uiMessage = uiMessages.get(j);
            if (uiMessage != null && uiMessage.getMessage() != null && uiMessage.getMessage().getContent() != null
                    && !(uiMessage.getMessage().getContent() instanceof HistoryDividerMessage)
                    && !(uiMessage.getMessage().getContent() instanceof InformationNotificationMessage)
                    && uiMessage.getMessage().getMessageDirection() != null) {
                Logger.get().d(TAG, " onReadReceiptReceived ReadReceiptMessage.getLastMessageSendTime() = " + ((ReadReceiptMessage) message.getContent()).getLastMessageSendTime());
                Logger.get().d(TAG, " onReadReceiptReceived uiMessage.getMessage().getSentTime() = " + uiMessage.getMessage().getSentTime());
                Logger.get().d("syncReadReceipt", "发送刷新 setForceRefresh  uiMessage.getMessage().getMessageDirection().equals(io.rong.imlib.model.Message.MessageDirection.SEND) " + uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND));
                Logger.get().d("syncReadReceipt", "发送刷新 setForceRefresh  uiMessage.getMessage().getSentStatus() " + uiMessage.getMessage().getSentStatus());
                Logger.get().d("syncReadReceipt", "发送刷新 setForceRefresh  ((uiMessage.getMessage().getSentStatus() == io.rong.imlib.model.Message.SentStatus.SENT) || uiMessage.getMessage().getSentStatus() == Message.SentStatus.RECEIVED) " + ((uiMessage.getMessage().getSentStatus() == io.rong.imlib.model.Message.SentStatus.SENT) || uiMessage.getMessage().getSentStatus() == io.rong.imlib.model.Message.SentStatus.RECEIVED));
                Logger.get().d("syncReadReceipt", "发送刷新 setForceRefresh  ((ReadReceiptMessage) message.getContent()).getLastMessageSendTime() >= uiMessage.getMessage().getSentTime() " + (((ReadReceiptMessage) message.getContent()).getLastMessageSendTime() >= uiMessage.getMessage().getSentTime()));
                if (uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND)
                        && (uiMessage.getMessage().getSentStatus() == Message.SentStatus.SENT
                        || uiMessage.getMessage().getSentStatus() == Message.SentStatus.RECEIVED)
                        && ((ReadReceiptMessage) message.getContent()).getLastMessageSendTime() >= uiMessage.getMessage().getSentTime()) {
                    uiMessage.getMessage().setSentStatus(Message.SentStatus.READ);
                    //更新UI
                    uiMessage.setForceRefresh(true);
                    count++;
                }
            }
        }
        Logger.get().d("syncReadReceipt", "发送刷新 count " + count);
        // One redraw is posted to the main thread, and only when at least one row changed.
        if (count > 0) {
            TaskExecutor.getInstance().postToMainThread(new Runnable() {

                @Override
                public void run() {
                    long endTime = System.currentTimeMillis();
                    Logger.get().d("syncReadReceipt", "发送刷新 切换到主线程 " + (endTime - currentTimeMillis) + " sync " + getSyncMessage(MessageViewModel.this) + " temp " + getTempSyncMessage(MessageViewModel.this));
                    executePageEvent(new RefreshMessageEvent());
                }
            });
        }
        long endTime = System.currentTimeMillis();
        Logger.get().d("syncReadReceipt", "发送刷新 遍历时间 " + (endTime - currentTimeMillis) + " sync " + syncMessage + " temp " + tempSyncMessage);
        // Frees the slot and, if a receipt was waiting, promotes it and applies it at once by
        // recursion, so queued receipts run one after another on the same thread.
        syncMessage = null;
        if (tempSyncMessage != null) {
            syncMessage = tempSyncMessage;
            tempSyncMessage = null;
            if (syncMessage != null) {
                Logger.get().d("syncReadReceipt", "继续下一个消息的同步 sync " + syncMessage + " temp " + tempSyncMessage);
                pollReadReceiptMessage(syncMessage);
            }
        }
    }

    public static MutableLiveData getUnreadCountLive(MessageViewModel model) {
        return model.mUnreadCount;
    }

    public static MediatorLiveData getPageActionLive(MessageViewModel model) {
        return model.pageActionLiveData;
    }

    private void reInitUnreadLineMessage() {
        // Only a reference that points at a divider message is dropped; a null reference returns
        // early.
        if (null == mUnreadLineMessage) {
            return;
        }
        if (mUnreadLineMessage.getMessage().getContent() instanceof HistoryDividerMessage) {
            //未读分割线消息，清除引用
            mUnreadLineMessage = null;
        }
    }

    private void refreshSingleFileMessageForceRefresh(Message message, int pro, int state) {
        // Sets state and progress on the download row found through the cache or the UId search
        // and forces a redraw; a message that is not shown is ignored.
        UiMessage uiMessage = findTargetUiMessage(message);
        if (uiMessage != null) {
            Logger2.verbose(TAG, "文件开始下载   ----- refreshSingleFileMessageForceRefresh  uiMessage " + uiMessage + " -- uiMessage  ");
            uiMessage.setState(state);
            uiMessage.setProgress(pro);
            uiMessage.setForceRefresh(true);
            executePageEvent(new RefreshMessageEvent());
        }
    }

    private void refreshSingleFileMessageProgressForceRefresh(UiMessage uiMessage, int pro, int state) {
        // Same update for a row already in hand; null does nothing.
        if (null != uiMessage) {
            Logger2.verbose(TAG, "文件开始下载   ----- refreshSingleFileMessageProgressForceRefresh  uiMessage " + uiMessage + " -- uiMessage  ");
            uiMessage.setState(state);
            uiMessage.setProgress(pro);
            uiMessage.setForceRefresh(true);
            executePageEvent(new RefreshMessageEvent());
        }
    }

    private void removeTargetUiMessage(Message message) {
        // Evicts the message id from the download cache; the removed value is only logged.
        UiMessage uiMessage = mDownLoadFileUiMessages.remove(message.getMessageId());
        Logger2.verbose(TAG, " uiMessage removeTargetUiMessage " + uiMessage);
    }

    public static Message getSyncMessage(MessageViewModel model) {
        return model.syncMessage;
    }

    private void sendMessageEvent(UiMessage uiMessage) {
        // Hands the message to the processor. Once it is sent, the row is appended at the tail and
        // the load-more anchor moves to the new last row, using a cluster's latest member when the
        // tail is a cluster.
        mProcessor.sendMessage(this, uiMessage.getMessage(), new SendResultCallback() {
            @Override
            public void onSent(Message message) {
                addUiMessage(MessageViewModel.this, uiMessage, -1, new AddMessageCallback() {
                    @Override
                    public void onAdded(boolean containsMessage, UiMessage message) {
                        final UiMessage UiMessage = mUiMessages.get(mUiMessages.size() - 1);
                        if (UiMessage instanceof MessageCluster) {
                            assignLoadMoreSentTime(MessageViewModel.this, ((MessageCluster) UiMessage).getLatestMessage().getSentTime());
                        } else {
                            assignLoadMoreSentTime(MessageViewModel.this, mUiMessages.get(mUiMessages.size() - 1).getMessage().getSentTime());
                        }
                    }
                });
                Logger.get().d("SendRepeat", "sendMessageEvent insert message messageid = " + message.getMessageId());
            }
        });
    }

    private void setUiMessageEditStatus(UiMessage uiMessage) {
        uiMessage.setEdit(false);
    }

    public static Message getTempSyncMessage(MessageViewModel model) {
        return model.tempSyncMessage;
    }

    public static void assignEnableLoadMore(MessageViewModel model, boolean b) {
        model.mEnableLoadMore = b;
    }

    private void updateGroupDeliverMessage(final UiMessage uiMessage) {
        // The redraw is posted to the main thread, because delivery callbacks arrive on other
        // threads.
        TaskExecutor.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                refreshSingleMessage(uiMessage);
            }
        });
    }

    private void updateMessageDeliverStatus(UiMessage uiMessage) {
        // Delivery never downgrades a status: a READ message stays READ, and anything else becomes
        // RECEIVED.
        if (uiMessage.getMessage().getSentStatus() != Message.SentStatus.READ) {
            uiMessage.getMessage().setSentStatus(Message.SentStatus.RECEIVED);
        }
        //更新UI
        TaskExecutor.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                refreshSingleMessage(uiMessage);
            }
        });

    }

    private void updateMessageExtraModelState(Message message, int state, int progress) {
        // Writes the auto-download state into the extra, in memory and in the client store; a
        // progress of -1 keeps the stored progress as it was.
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getExtra());
        extraModel.setAutoDownloadState(state);
        if (progress != -1) {
            extraModel.setAutoDownloadProgress(progress);
        }
        message.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), message.getExtra(), null);
    }

    private void updateMessageReadReceipt(int sentTime, int readCount, int totalCount, UiMessage uiMessage) {
        // Creates receipt info on the row's message when none exists. For a cluster, the counts go
        // to the member the cluster finds for the given value; otherwise they go to the row
        // itself. The redraw is posted to the main thread.
        if (uiMessage.getMessage().getGroupReadReceiptInfoV2() == null) {
            uiMessage.getMessage().setGroupReadReceiptInfoV2(new GroupReadReceiptInfoV2());
        }
        Logger.get().d("syncReadReceipt", " updateMessageReadReceipt readCount = " + readCount + " , totalCount = " + totalCount);
        if (uiMessage instanceof MessageCluster) {
            UiMessage item = ((MessageCluster) uiMessage).findUiMessage(sentTime);
            if (item != null) {
                item.getMessage().getGroupReadReceiptInfoV2().setReadCount(readCount);
                item.getMessage().getGroupReadReceiptInfoV2().setTotalCount(totalCount);
            }
        } else {
            uiMessage.getMessage().getGroupReadReceiptInfoV2().setReadCount(readCount);
            uiMessage.getMessage().getGroupReadReceiptInfoV2().setTotalCount(totalCount);
        }
        TaskExecutor.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                refreshSingleMessage(uiMessage);
            }
        });
    }

    public static void assignFirstUnreadMessage(MessageViewModel model, Message firstUnreadMessage) {
        model.mFirstUnreadMessage = firstUnreadMessage;
    }

    public static void assignHistoryUnReadCount(MessageViewModel model, int i) {
        model.mHistoryUnReadCount = i;
    }

    public static void assignLastMatchAnimationSentTime(MessageViewModel model, long j) {
        model.mLastMatchAnimationMessageSentTime = j;
    }

    public static void assignLoadLocalFinish(MessageViewModel model, boolean b) {
        model.mLoadLocalMessageFinish = b;
    }

    public static void assignLoadMoreSentTime(MessageViewModel model, long j) {
        model.mLoadMoreSentTime = j;
    }

    /**
     * 添加收藏消息
     */
    public LiveData<Resource<String>> addVeldaTor(@NonNull Message message) {
        // Delegates to VeldaTorRepository; the returned LiveData carries the outcome.
        return veldaTorTask.addVeldaTor(message);
    }

    /**
     * 未读消息校准
     */
    public void calibrationUnreadMessageCount(final Conversation.ConversationType conversationType, String currentTargetId) {
        // Skipped in unread-count message mode unless the refresh flag is set. Otherwise the
        // client is asked for the conversation's unread count, and the answer is posted to
        // mUnreadCount with postValue, which works from any callback thread. Failures are only
        // logged and leave the last count in place.
        if (mUnreadCountMessageMode && !mUnreadCountRefresh) {
            return;
        }
        Logger.get().d(TAG, "未读消息数量 mConversationType " + conversationType + " currentTargetId " + currentTargetId);
        io.rong.imlib.ChannelClient.getInstance().getUnreadCount(conversationType, currentTargetId, mCurChannelId, new IRongCoreCallback.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                Logger.get().d(getTag(), "未读消息数量 " + integer);
                Logger.get().d("LOCATION", "未读消息数量 " + integer);
                getUnreadCountLive(MessageViewModel.this).postValue(integer);
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                Logger.get().d(getTag(), "未读消息数量 查询失败 " + errorCode.getValue());
            }
        });
    }

    public void cleanUnreadNewCount() {
        // Empties only the new unread list; the listed rows stay.
        mNewUnReadUiMessages.clear();
    }

    public void executePageEvent(PageEvent pageAction) {
        // On the main thread setValue delivers each event. From other threads postValue is used,
        // and LiveData keeps only the latest posted value until the main thread runs, so a burst
        // of refresh events collapses into one.
        if (TaskExecutor.getInstance().isMainThread()) {
            Logger.get().d("ConversationFragment", "executePageEvent mainThread :" + pageAction.getClass().getSimpleName());
            pageActionLiveData.setValue(pageAction);
        } else {
            Logger.get().d("ConversationFragment", "executePageEvent workThread :" + pageAction.getClass().getSimpleName());
            pageActionLiveData.postValue(pageAction);
        }
    }

    public void executePostDelayPageEvent(PageEvent pageAction, int millis) {
        // After the delay, the event's message loses its filter and the event is posted.
        // pageAction must be a ShowHistoryRefreshEvent, because it is cast.
        TaskExecutor.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.get().d("high light  postDelayed");
                UiMessage filterUiMessage = findUIMessage(((ShowHistoryRefreshEvent) pageAction).getMessageId());
                if (filterUiMessage != null) {
                    filterUiMessage.setFilter("");
                }
                getPageActionLive(MessageViewModel.this).postValue(pageAction);
            }
        }, millis);
    }

    /**
     * 根据消息id查找对应消息列表的位置
     */
    public int findMessageByMessageId(List<UiMessage> uiMessages, int messageId) {
        // Finds the position of a plain row by message id, returning -1 when the id is absent or
        // the list is null or empty; cluster members are not searched.
        if (uiMessages != null && uiMessages.size() > 0) {
            for (int position = 0; position < uiMessages.size(); position++) {
                UiMessage uiMessage = uiMessages.get(position);
                if (uiMessage.getMessage().getMessageId() == messageId) {
                    return position;
                }
            }
        }
        return -1;
    }

    public int findPositionByMessageId(int messageId) {
        // Works like findMessageByMessageId on mUiMessages, but a cluster's row is also returned
        // for any member id. refreshSingleMessage and replaceAndRefreshMessage use a -1 result to
        // skip rows that are not shown.
        for (int i = 0; i < mUiMessages.size(); i++) {
            UiMessage item = mUiMessages.get(i);
            if (item.getMessage().getMessageId() == messageId) {
                return i;
            }
            if (item instanceof MessageCluster) {
                if (((MessageCluster) item).getMessageIds().contains(messageId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 根据messageId 查找UI消息(需要聚合)
     *
     * @param messageId 消息id
     */
    @Nullable
    public UiMessage findUIMessage(int messageId) {
        // Returns the row whose message id matches, or the cluster that contains the id, or null.
        // A ConcurrentModificationException re-runs the whole search by recursion, bounded by the
        // thread-local counter; any other exception falls through to null.
        try {
            for (UiMessage uiMessage : mUiMessages) {
                if (uiMessage.getMessage() != null &&
                        uiMessage.getMessage().getMessageId() == messageId) {
                    mFindUiMessageCount.set(0);
                    return uiMessage;
                }
                if (uiMessage instanceof MessageCluster) {
                    if (((MessageCluster) uiMessage).getMessageIds().contains(messageId)) {
                        mFindUiMessageCount.set(0);
                        return uiMessage;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof ConcurrentModificationException) {
                // Example: the counter goes 0, 1, ... 5 over six recursive retries. When the
                // seventh scan also fails, 6 > 5 resets the counter and the lookup returns null.
                Integer findUiMessageCount = mFindUiMessageCount.get();
                if (findUiMessageCount == null) {
                    findUiMessageCount = 0;
                }
                if (findUiMessageCount > FIND_UIMESSAGE_RETRY_COUNT) {
                    mFindUiMessageCount.set(0);
                    return null;
                }
                mFindUiMessageCount.set(findUiMessageCount + 1);
                return findUIMessage(messageId);
            }
        }
        mFindUiMessageCount.set(0);
        return null;
    }

    /**
     * 列表查询消息对象，如果查找不到消息，包装新消息返回(需要聚合)
     */
    public UiMessage findUIMessageOrMapUiMessage(Message message, boolean isCluster) {
        // Returns the listed row for the UId, or wraps the message into a new row that is not in
        // the list. Passing isCluster as true skips clusters in the search.
        UiMessage uiMessage = findUIMessage(message.getUId(), isCluster);
        if (uiMessage != null) {
            return uiMessage;
        }
        return UiMessageUtil.wrapForTalkList(message);
    }

    /**
     * 从本地加载定位消息数据
     *
     * @param sentTime   消息发送时间
     * @param messageUid 要定位的消息messageId(聚合消息需要指对应聚合消息的detailMessageUids)
     */
    public void getLocalMessage(long sentTime, String messageUid, int messageId) {
        // Loads stored messages after sentTime, replaces the whole list with them and jumps to the
        // target, found by UId when one is given and by messageId otherwise. onCallback hands the
        // result to onSuccess on the main thread, and errors are ignored.
        HistoryMessageLoader2.INSTANCE.loadHistoryAfter(mCurConversationType, mCurTargetId, mCurChannelId, sentTime, new IRongCoreCallback.ResultCallback<HistoryMessageLoadResult>() {
            private void deliverSuccess(HistoryMessageLoadResult historyMessageLoadResult) {
                onSuccess(historyMessageLoadResult);
            }

            @Override
            public void onCallback(final HistoryMessageLoadResult result) {
                TaskExecutor.getInstance().runOnMainThread(() -> deliverSuccess(result));
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {

            }

            @Override
            public void onSuccess(HistoryMessageLoadResult uiMessages) {
                List<UiMessage> relatedUiMessages = uiMessages.getResultMessages();
                if (!relatedUiMessages.isEmpty()) {
                    // The list is rebuilt rather than merged, so the paging flags follow this
                    // load: more messages after it enable load-more, and none left mark local
                    // loading as finished.
                    reloadMessage(relatedUiMessages);
                    setEnableLoadMore(uiMessages.getHasMore());
                    setLoadLocalMessageFinish(!uiMessages.getHasMore());
                    int targetPosition;
                    UiMessage targetMessage;
                    LocationMessageResultEntity resultEntity = null;
                    if (!TextUtils.isEmpty(messageUid)) {
                        resultEntity = findLocationResult(MessageViewModel.this, messageUid);
                        targetPosition = resultEntity.getTargetPosition();
                        targetMessage = resultEntity.getTargetUiMessage();
                    } else {
                        targetPosition = findMessageByMessageId(getUiMessageList(MessageViewModel.this), messageId);
                        targetMessage = findUIMessage(messageId);
                    }
                    // The target is highlighted and forced to redraw. A cluster member opens the
                    // detail page through jump_cluster_detail_message, a plain row is scrolled to
                    // through jump_message, and without a position the "unable to locate" toast is
                    // shown.
                    if (null != targetMessage) {
                        targetMessage.setHighLight(true);
                        targetMessage.setForceRefresh(true);
                    }
                    if (null != resultEntity && resultEntity.getNeedJumpClusterDetail()) {
                        LiveDataBus.get().with("jump_cluster_detail_message").post(resultEntity);
                        return;
                    }
                    if (targetPosition != -1) {
                        LiveDataBus.get().with("jump_message").post(targetPosition);
                    } else {
                        ToastUtils.show(ResourceUtils.getStringRes(R.string.kit_unable_to_locate_message));
                    }
                } else {
                    // An empty load leaves the current list in place and marks local loading as
                    // finished.
                    setLoadLocalMessageFinish(true);
                }
            }
        });
    }

    /**
     * 获取未读消息数量
     */
    public int getNewUnreadCount() {
        // Counts received rows still in the new unread list, including rows not appended to
        // mUiMessages.
        return mNewUnReadUiMessages.size();
    }

    /**
     * 发送已读回执并处理未读状态
     */
    public void handlePendingSendReadReceipt(UiMessage uiMessage) {
        // Robot message types get no receipt. Otherwise the receipt is sent, the row's unread
        // status is handled on a worker thread, and the last-seen row may move forward.
        if (RobotInfoCache.getInstance().isRobotMsgObjName(uiMessage.getMessage().getObjectName())) {
            return;
        }
        sendMessageReadReceipt(uiMessage);
        handlePrivateReadStatus(uiMessage);
        syncAndCheckLastVisibleMessage(uiMessage);
    }

    public void handlePrivateReadStatus(UiMessage uiMessage) {
        handleReadStatus(uiMessage);
    }

    public void handleUnReadMessageReceiverStatus(io.rong.imlib.model.Message message) {
        // Needs the processor created in initConversation and does nothing without it. A
        // successful report re-queries the unread count.
        if (mProcessor != null) {
            mProcessor.handleUnReadReceiver(this, message, new IRongCoreCallback.OperationCallback() {
                @Override
                public void onSuccess() {
                    MessageViewModel.this.calibrationUnreadMessageCount(MessageViewModel.this.getCurConversationType(), MessageViewModel.this.getCurTargetId());
                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode e) {

                }
            });
        }
    }

    public boolean hasMoreMessages() {
        // True means newer messages exist beyond the list, which is when the receive listener does
        // not append.
        return isEnableLoadMore();
    }

    public void initConversation(Conversation.ConversationType type, String currentTargetId, String channelId, Bundle bundle) {
        Logger.get().d("首页会话列表 页面创建 ConversationFragment MessageViewModel 初始化  ------------------------");
        Logger.get().d(TAG, "加载到渲染 -- initConversation 加载会话数据");
        // Sets the conversation fields that every listener filters on, then picks the processor
        // for the type and runs attach before load. It also clears the divider reference, hands
        // the conversation to the read-receipt thread and registers the download, audio and
        // listened-state listeners.
        mCurTargetId = currentTargetId;
        mCurChannelId = channelId;
        mCurConversationType = type;
        mConfig = new MessageListConfig();
        mProcessor = ProcessorFactory.getInstance().getProcessor(type);

        mProcessor.attach(this, mConfig);
        mProcessor.load(this, bundle);
        mUnreadLineMessage = null;
        mReadReceiptResponseThread.setConversationInfo(type, currentTargetId, channelId);
        //观察多媒体消息预览下载
        MediaPreviewDownloadManager.getInstance().addListener(getMediaPreviewMessageDownloadListener());
        //观察audio play 状态改变
        if (TextUtils.equals(mCurTargetId, voiceplayer.AudioPlayerManager.getInstance().getTargetId())
                && TextUtils.equals(mCurChannelId, voiceplayer.AudioPlayerManager.getInstance().getChannelId())) {
            // The audio listener is added only when the player already belongs to this target and
            // channel.
            observerAudioPlay();
        }
        //观察voice语音已读状态改变
        observeForVoicePlayStatus();

    }

    public boolean isContainsMessage(int messageId) {
        // Checks the id index, so a member id of a listed cluster counts as contained; a hit is
        // also logged with its UId.
        UiMessage uiMessage = mUiMessageMaps.get(messageId);
        boolean contains = uiMessage != null;
        if (uiMessage != null) {
            UmbrellaLog.i(1, LogTag.COMMON_S, "ver|tag|method|messageId|messageUid",
                    AppInfo.getAppVersionName(), TAG, "isContainsMessage", messageId, uiMessage.getMessage().getUId());
        }
        return contains;
    }

    public void loadMoreMessage(List<UiMessage> uiMessage) {
        // Appends the page by walking it from last to first, so input [A, B, C] adds C, B, A at
        // the tail. The load-more anchor then moves to the new tail, using a cluster's latest
        // member when the tail is a cluster.
        for (int i = uiMessage.size() - 1; i >= 0; i--) {
            addMessage(uiMessage.get(i), LIST_TAIL_INSERT, null);
        }
        if (mUiMessages.isEmpty()) return;
        final UiMessage UiMessage = mUiMessages.get(mUiMessages.size() - 1);
        if (UiMessage instanceof MessageCluster) {
            mLoadMoreSentTime = ((MessageCluster) UiMessage).getLatestMessage().getSentTime();
        } else {
            mLoadMoreSentTime = mUiMessages.get(mUiMessages.size() - 1).getMessage().getSentTime();
        }
    }

    /**
     * 定位消息
     *
     * @param messageUid 要定位的消息messageUid(聚合消息可以直接指对应聚合消息的detailMessageUids)
     */
    public void locationMessage(final String messageUid) {
        // Jumps to the message with this UId. A row already listed is highlighted and scrolled to,
        // or its cluster's detail page is opened. Otherwise the message is fetched by UId and,
        // when it belongs to the open target, loaded from local storage after its sent time. Empty
        // UIds, recalled messages and messages of other conversations show the "unable to locate"
        // toast.
        if (TextUtils.isEmpty(messageUid)) {
            ToastUtils.show(ResourceUtils.getStringRes(R.string.kit_unable_to_locate_message));
            return;
        }
        LocationMessageResultEntity currentResultEntity = findLocationUIMessage(messageUid);
        Logger.get().d("ReferenceMessage", "------------locationMessage---resultEntity--------= " + currentResultEntity);
        if (currentResultEntity != null && currentResultEntity.getTargetPosition() != -1) {
            // 可以在当前列表中找到唯一id对应的消息
            if (!currentResultEntity.getCanLocation()) {
                ToastUtils.show(ResourceUtils.getStringRes(R.string.kit_unable_to_locate_message));
                return;
            }
            final UiMessage targetUiMessage = currentResultEntity.getTargetUiMessage();
            if (targetUiMessage == null) {
                return;
            }
            targetUiMessage.setHighLight(true);
            targetUiMessage.setForceRefresh(true);
            if (currentResultEntity.getNeedJumpClusterDetail()) {
                LiveDataBus.get().with("jump_cluster_detail_message").post(currentResultEntity);
            } else {
                LiveDataBus.get().with("jump_message").post(currentResultEntity.getTargetPosition());
            }
            return;
        }
        // 当前列表中找不到消息，按uid查询消息后从本地加载
        mLoadLocalMessageFinish = false;
        // getLocalMessage receives messageId -1 here, so the target is found by UId only.
        RongIMClient.getInstance().getMessageByUid(messageUid, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorInfo) {
                ToastUtils.show(ResourceUtils.getStringRes(R.string.kit_unable_to_locate_message));
            }

            @Override
            public void onSuccess(Message message) {
                if (message == null) {
                    ToastUtils.show(ResourceUtils.getStringRes(R.string.kit_unable_to_locate_message));
                    return;
                }
                if (TextUtils.equals(message.getTargetId(), getCurTargetId())) {
                    // 现在在同一个会话内部
                    getLocalMessage(message.getSentTime(), messageUid, -1);
                } else {
                    //无法定位消息，所在的会话不一致
                    ToastUtils.show(ResourceUtils.getStringRes(R.string.kit_unable_to_locate_message));
                }
            }
        });
    }

    @Override
    public void onCleared() {
        // Releases what the model holds. The delete and delivery caches are emptied, the
        // read-receipt thread is stopped, audio is released for this model's hash code, and
        // listeners on the client, the download managers and the audio players are removed.
        // ResendManager is cleared as a whole.
        super.onCleared();
        if (mDeleteMessageMap != null) {
            mDeleteMessageMap.clear();
        }
        if (null != mGroupDeliverInfoList) {
            mGroupDeliverInfoList.clear();
        }
        clearDownLoadFileUiMessages();
        if (mReadReceiptResponseThread != null) {
            mReadReceiptResponseThread.setRunning(false);
            mReadReceiptResponseThread.setSendReadReceiptListener(null);
        }
        AudioPlayerManager.getInstance().release(hashCode());
        DownloadMediaManager.getInstance().removeCallback(downloadMediaMessageCallback);

        IMCenter.getInstance().removeConnectionStatusListener(mIMConnectionListener);
        IMCenter.getInstance().removeOnReceiveMessageListener(mOnReceiveMessageListener);
        IMCenter.getInstance().removeGroupReadReceiptV2Listener(mGroupReadReceiptV2Listener);
        IMCenter.getInstance().removeOnRecallMessageListener(mRecallMessageListener);
        BaseIM.getInstance().removeMessageEventListener(this);
        IMCenter.getInstance().removeConversationEventListener(mConversationEventListener);
        IMCenter.getInstance().removeMessageDeliverListener(mMessageDeliverListener);

        if (null != mPreviewMessageDownloadListener) {
            MediaPreviewDownloadManager.getInstance().removeListener(mPreviewMessageDownloadListener);
        }
        ResendManager.getInstance().clear();

        if (null != mAudioPlayListListener) {
            voiceplayer.AudioPlayerManager.getInstance().removeListener(mAudioPlayListListener);
        }
        if (null != voiceMessageListenedListener) {
            VoiceListenedStatusManager.INSTANCE.removeListener(voiceMessageListenedListener);
        }


    }

    @Override
    public synchronized void onDeleteMessage(DeleteEvent deleteEvent) {
        // Removes deleted rows one id at a time, synchronized with addMessage. Ids that are not
        // listed are skipped, and a cluster hit only sets isDelete, because cluster rows are
        // rebuilt by reloading instead.
        boolean isDelete = false;
        for (int messageId : deleteEvent.getMessageIds()) {
            UiMessage uiMessage = findUIMessage(messageId);
            if (uiMessage == null) {
                continue;
            }
            if (uiMessage instanceof MessageCluster) {
                isDelete = true;
                continue;
            }
            int position = findPositionByMessageId(messageId);
            MessageContent content = uiMessage.getMessage().getContent();
            if (content instanceof ImageMessage) {
                //放入缓存，不然删除的图片会再刷新出来一次
                mDeleteMessageMap.put(uiMessage.getMessage().getMessageId(), uiMessage);
            }

            // Stops playback when the deleted voice message is what the player is playing,
            // compared by URI for plain voice and by local path for high-quality voice.
            if (AudioPlayerManager.getInstance().isPlaying()) {
                if (content instanceof VoiceMessage) {
                    VoiceMessage obVoice = (VoiceMessage) content;
                    Uri uri = AudioPlayerManager.getInstance().getPlayingUri();
                    if (obVoice.getUri() != null && obVoice.getUri().equals(uri)) {
                        AudioPlayerManager.getInstance().stopPlay();
                    }
                } else if (content instanceof HQVoiceMessage) {
                    MediaMessageContent voice = (HQVoiceMessage) content;
                    Uri voiceUri = AudioPlayerManager.getInstance().getPlayingUri();
                    if (voice.getLocalPath() != null && voice.getLocalPath().equals(voiceUri)) {
                        AudioPlayerManager.getInstance().stopPlay();
                    }
                }
            }

            // Any media download of the deleted message is cancelled.
            if (content instanceof MediaMessageContent) {
                IMCenter.getInstance().cancelDownloadMediaMessage(uiMessage.getMessage(), null);
            }

            // The position was found before these steps, and the size check keeps a stale position
            // from indexing past the end.
            if (mUiMessages != null && position < mUiMessages.size()) {
                mUiMessages.remove(position);
            }
            mUiMessageMaps.remove(uiMessage.getMessage().getMessageId());
            ResendManager.getInstance().removeMessage(uiMessage.getMessage().getMessageId());
        }
        // When a cluster was hit, the page is reloaded from the first visible row's sent time with
        // that row as the target, and nothing else is posted. Without a visible row, the normal
        // redraw path runs.
        if (isDelete) {
            UiMessage uiMessage = null;
            if (mUiMessages != null && firstVisibleItemPosition >= 0 && firstVisibleItemPosition < mUiMessages.size()) {
                uiMessage = mUiMessages.get(firstVisibleItemPosition);
            }

            if (uiMessage != null) {
                getLocalMessage(uiMessage.getMessage().getSentTime(), null, uiMessage.getMessage().getMessageId());
                return;
            }
        }
        // An emptied list tells the bus to clear this target's chat history; the page then redraws
        // and the delete event is rebroadcast.
        if (mUiMessages.isEmpty()) {//会话无消息时，清空当前会话
            LiveDataBus.get().with("clear_chat_history", String.class).post(mCurTargetId);
        }
        executePageEvent(new RefreshMessageEvent());
        LiveDataBus.get().with("delete_or_recall_event").post(deleteEvent);
    }

    @Override
    public void onDownloadMessage(DownloadEvent downloadEvent) {
        // Applies download events for stored messages (id above 0) of the open target and type.
        // mCurConversationType is dereferenced, so initConversation must have run. Codes 0 to 5
        // set SUCCESS, PROGRESS, ERROR, CANCEL, PAUSE and START; any other code only redraws.
        io.rong.imlib.model.Message message = downloadEvent.getMessage();

        if (TextUtils.equals(message.getTargetId(), mCurTargetId)
                && mCurConversationType.equals(message.getConversationType())
                && message.getMessageId() > 0) {
            UiMessage uiMessage = findUIMessage(message.getMessageId());
            if (null == uiMessage) return;
            Logger2.verbose(TAG, "文件下载DownloadEvent --- " + downloadEvent.getEvent());
            switch (downloadEvent.getEvent()) {
                // On success, an encrypted high-quality voice file is first decrypted and redrawn
                // by decodeHQVoiceMessage, so no redraw happens here; plain voice resets progress
                // to 0, and other media take the finished local path.
                case 0:
                    MessageContent messageContent = uiMessage.getMessage().getContent();
                    boolean needRefresh = true;
                    if (messageContent instanceof HQVoiceMessage) {
                        if (Conversation.ConversationType.ENCRYPTED.equals(message.getConversationType())) {
                            // 解密完成后再刷新
                            decodeHQVoiceMessage(uiMessage);
                            needRefresh = false;
                        } else {
                            uiMessage.setProgress(0);
                        }
                    } else if (messageContent instanceof MediaMessageContent) {
                        ((MediaMessageContent) uiMessage.getMessage().getContent()).setLocalPath(((MediaMessageContent) message.getContent()).getLocalPath());
                    }
                    uiMessage.setState(State.SUCCESS);
                    if (!needRefresh) {
                        return;
                    }
                    break;
                case 1:
                    // Progress is ignored unless the row is already START or PROGRESS, so a late
                    // progress event cannot revive a cancelled, failed or finished row.
                    if (uiMessage.getState() != State.START && uiMessage.getState() != State.PROGRESS) {
                        return;
                    }
                    uiMessage.setState(State.PROGRESS);
                    uiMessage.setProgress(downloadEvent.getProgress());
                    break;
                case 2:
                    uiMessage.setState(State.ERROR);
                    break;
                case 3:
                    uiMessage.setState(State.CANCEL);
                    break;
                case 4:
                    // A pause at 100 percent keeps the current state.
                    if (uiMessage.getProgress() != 100) {
                        uiMessage.setState(State.PAUSE);
                    }
                    break;
                case 5:
                    uiMessage.setState(State.START);
                    break;
            }


            refreshSingleMessage(uiMessage);
        }
    }

    @Override
    public void onInsertMessage(InsertEvent insertEvent) {
        io.rong.imlib.model.Message message = insertEvent.getMessage();
        Logger.get().d("onInsertMessage", " -- " + message.getMessageId());
        mProcessor.insertMessage(this, message, new InsertCallback() {
            @Override
            public void onInserted(io.rong.imlib.model.Message insertMessage) {
                if (TextUtils.equals(message.getTargetId(), getTargetIdOf(MessageViewModel.this))
                        && getConversationTypeOf(MessageViewModel.this).equals(message.getConversationType())
                        && message.getMessageId() > 0) {
                    if (findPositionByMessageId(message.getMessageId()) == -1) {
                        Logger.get().d("SendRepeat", " onInsertMessage add mapUIMessage ");

                        addUiMessage(MessageViewModel.this, UiMessageUtil.wrapForTalkList(insertMessage), -1, new AddMessageCallback() {
                            @Override
                            public void onAdded(boolean containsMessage, UiMessage message) {
                                if (getUiMessageList(MessageViewModel.this).isEmpty()) return;
                                final UiMessage UiMessage = (UiMessage) getUiMessageList(MessageViewModel.this).get(getUiMessageList(MessageViewModel.this).size() - 1);
                                if (UiMessage instanceof MessageCluster) {
                                    assignLoadMoreSentTime(MessageViewModel.this, ((MessageCluster) UiMessage).getLatestMessage().getSentTime());
                                } else {
                                    assignLoadMoreSentTime(MessageViewModel.this, ((UiMessage) getUiMessageList(MessageViewModel.this).get(getUiMessageList(MessageViewModel.this).size() - 1)).getMessage().getSentTime());
                                }
                            }
                        });
                    }
                    // The redraw and the unread re-query run only while the stored unread count is
                    // above 0.
                    MutableLiveData unreadCount = getUnreadCountLive(MessageViewModel.this);
                    Integer num = (Integer) unreadCount.getValue();
                    if (num.intValue() <= 0) return;
                    executePageEvent(new RefreshMessageEvent());
                    calibrationUnreadMessageCount(getConversationTypeOf(MessageViewModel.this), getTargetIdOf(MessageViewModel.this));
                }
            }
        });
    }

    public void onLoadMore() {
        mProcessor.loadMore(this);
    }

    @Override
    public void onMessageExpansionUpdate(ExpansionUpdateEvent event) {
        // Ignores events without a message, events for another target, channel or type, and
        // messages without a UId. A cluster row keeps its own message and only redraws; a plain
        // row takes the updated message.
        if (null == event || null == event.getMessage() || !TextUtils.equals(getCurTargetId(), event.getTargetId())
                || !TextUtils.equals(getCurChannelId(), event.getChannelId())
                || getCurConversationType() != event.getConversationType()
                || TextUtils.isEmpty(event.getMessage().getUId())) {
            return;
        }
        UiMessage uiMessage = findUIMessage(event.getMessage().getMessageId());
        if (uiMessage != null) {


            if (!(uiMessage instanceof MessageCluster)) {

                uiMessage.setMessage(event.getMessage());
            }
            refreshSingleMessage(uiMessage);
        }
    }

    public void onReadReceiptResponse(UiMessage uiMessage) {
        // Queues a group read-receipt response only for stored messages with a UId that have not
        // responded yet. For a cluster, the first and latest members are queued together, or only
        // the latest when the first is null.
        if (uiMessage == null || uiMessage.getMessage() == null || TextUtils.isEmpty(uiMessage.getMessage().getUId()) || uiMessage.getMessage().getMessageId() < 0) {
            return;
        }

        if (uiMessage.getMessage().getGroupReadReceiptInfoV2() == null || !uiMessage.getMessage().getGroupReadReceiptInfoV2().hasRespond()) {
            if (uiMessage instanceof MessageCluster) {
                MessageCluster cluster = (MessageCluster) uiMessage;
                Message first = cluster.getFirstMessage();
                Message last = cluster.getLatestMessage();
                ArrayList<Message> list = new ArrayList<>();
                list.add(first);
                list.add(last);
                if (first == null) {
                    mReadReceiptResponseThread.addPendingMessage(last);
                } else {
                    mReadReceiptResponseThread.addPendingMessages(list);
                }
            } else {
                mReadReceiptResponseThread.addPendingMessage(uiMessage.getMessage());
            }
        }
    }

    public void onReadReceiptResponse(List<Message> list) {
        // Queues the batch as it is.
        mReadReceiptResponseThread.addPendingMessages(list);
    }

    public void onReadReceiptResponsePrivate(final Message message) {
        // Sends the private read receipt only when read receipts are enabled and the stored
        // privacy status is 1, which is also the default when nothing is stored. The message goes
        // through ResendManager with status 2. Success re-queries the unread count and failure
        // reports analytics, each only when target, channel and status 2 match.
        boolean isReadReceiptEnabled = ChatNavigator.getInstance().isReadReceiptEnabled();
        int status = KeyValueStore.getInstance("privacy_config_cache")
                .getIntOrDefault("read_receipt_status", 1);
        if (isReadReceiptEnabled && status == 1) {
            final long originalSentTime = message.getSentTime();
            ResendManager.getInstance().resend(message, 2, null, new UploadCallback() {

                @Override
                public void onUploadSuccess(String targetId, String channelId, int sentStatus) {
                    if (message != null && TextUtils.equals(targetId, getTargetIdOf(MessageViewModel.this))
                            && TextUtils.equals(message.getChannelId(), channelId) && sentStatus == 2) {
                        Logger.get().d("未读消息", "发送已读回执 messageViewModel.sendReadReceiptMessage 成功");
                        calibrationUnreadMessageCount(getConversationTypeOf(MessageViewModel.this), getTargetIdOf(MessageViewModel.this));
                    }

                }

                @Override
                public void onUploadError(String targetId, String channelId, int sentStatus, IRongCoreEnum.CoreErrorCode errorCode) {
                    if (message != null && TextUtils.equals(targetId, getTargetIdOf(MessageViewModel.this))
                            && TextUtils.equals(message.getChannelId(), channelId) && sentStatus == 2) {
                        Logger.get().d("未读消息", "发送已读回执 messageViewModel.sendReadReceiptMessage 失败" + errorCode);
                        ArrayMap<String, Object> translationStatus = new ArrayMap<>(4);
                        translationStatus.put("msg_id", "");
                        // The read time reported on failure is the receipt's last message send
                        // time when it is positive, and otherwise the message's sent time captured
                        // before the resend.
                        if (message.getContent() != null && message.getContent() instanceof ReadReceiptMessage && ((ReadReceiptMessage) message.getContent()).getLastMessageSendTime() > 0) {
                            translationStatus.put("read_time", ((ReadReceiptMessage) message.getContent()).getLastMessageSendTime());
                        } else {
                            translationStatus.put("read_time", originalSentTime);
                        }
                        translationStatus.put("conversationType", 1);
                        translationStatus.put("fail_reason", errorCode.getValue());
                        AnalyticsTracker.getInstance().getReporter().report("messageReadReceiptFailed", translationStatus);
                    }
                }
            });
        }
    }

    @Override
    public void onRecallEvent(RecallEvent recallEvent) {
        // Recalling a cluster member reloads the page around the first visible row and returns;
        // without a visible row it falls through to the single-row handling. The recall event is
        // rebroadcast on every path.
        UiMessage uiMessage = findUIMessage(recallEvent.getMessageId());
        if (uiMessage != null) {
            if (uiMessage instanceof MessageCluster) {
                LiveDataBus.get().with("delete_or_recall_event").post(recallEvent);
                UiMessage UiMessage = null;
                if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < mUiMessages.size()) {
                    UiMessage = mUiMessages.get(firstVisibleItemPosition);
                }
                if (UiMessage != null) {
                    getLocalMessage(UiMessage.getMessage().getSentTime(), null, UiMessage.getMessage().getMessageId());
                    return;
                }
            }
            // A single row stops matching playback, cancels any media download, swaps in the
            // recall notice and leaves the new unread list.
            MessageContent content = uiMessage.getMessage().getContent();
            if (AudioPlayerManager.getInstance().isPlaying()) {
                if (content instanceof VoiceMessage) {
                    if (((VoiceMessage) content).getUri().equals(AudioPlayerManager.getInstance().getPlayingUri())) {
                        AudioPlayerManager.getInstance().stopPlay();
                    }
                } else if (content instanceof HQVoiceMessage) {
                    if (((HQVoiceMessage) content).getLocalPath().equals(AudioPlayerManager.getInstance().getPlayingUri())) {
                        AudioPlayerManager.getInstance().stopPlay();
                    }
                }
            }

            if (content instanceof MediaMessageContent) {
                IMCenter.getInstance().cancelDownloadMediaMessage(uiMessage.getMessage(), null);
            }
            uiMessage.getMessage().setContent(recallEvent.getRecallNotificationMessage());
            refreshSingleMessage(uiMessage);
            UiMessage newUnreadUiMessage = findNewUnreadMessage(uiMessage.getMessage().getMessageId());
            if (newUnreadUiMessage != null) {
                mNewUnReadUiMessages.remove(newUnreadUiMessage);
            }
        }
        LiveDataBus.get().with("delete_or_recall_event").post(recallEvent);

    }

    public void onRefresh() {
        mProcessor.refresh(this);
    }

    @Override
    public void onRefreshEvent(RefreshEvent refreshEvent) {
        // Replaces the listed message with the refreshed one and redraws; unknown ids are ignored.
        Message message = refreshEvent.getMessage();
        if (message == null) return;
        UiMessage uiMessage = findUIMessage(message.getMessageId());
        if (uiMessage != null) {
            uiMessage.setMessage(message);
            refreshSingleMessage(uiMessage);
        }
    }

    @Override
    public void onSendMediaMessage(SendMediaEvent event) {
        Message message = event.getMessage();
        if (message == null) return;
        // A send-media event for an image deleted earlier is dropped once, and its marker removed.
        if (mDeleteMessageMap.containsKey(message.getMessageId())) {
            mDeleteMessageMap.remove(message.getMessageId());
            return;
        }
        if (!(TextUtils.equals(message.getTargetId(), mCurTargetId))
                || !mCurConversationType.equals(message.getConversationType())
                || message.getMessageId() <= 0) {
            return;
        }

        UiMessage uiMessage = findUIMessage(message.getMessageId());
        // add is true when no row exists yet; the row is then created here and appended through
        // sendMessageEvent at the end. For an existing row, its earlier sent time is kept so
        // progress events can restore it.
        boolean add = uiMessage == null;
        long originalSentTime = 0L;
        if (add) {
            uiMessage = UiMessageUtil.wrapForTalkList(message);
        } else {
            originalSentTime = uiMessage.getMessage().getSentTime();

            uiMessage.setMessage(message);
        }

        // A cluster hands the event to MediaMessageOperator and redraws without the per-event
        // state changes below.
        if (uiMessage instanceof MessageCluster) {
            Logger2.verbose("cluster", "SendMediaEvent. found in ClusterMsg. id:" + event.getMessage().getMessageId());
            MediaMessageOperator.INSTANCE.handleMediaEvent((MessageCluster) uiMessage, event);
            refreshSingleMessage(uiMessage);
            return;
        }
        Logger2.verbose("IMCenter", "sendMediaMessage msg event = " + event.getEvent()
                + " , messageId = " + message.getMessageId() + " , sendStatus = "
                + message.getSentStatus() + " , uiState = " + uiMessage.getState()
                + " , progress = " + uiMessage.getProgress()
                + " , IMStatus = " + RongIMClient.getInstance().getCurrentConnectionStatus());

        switch (event.getEvent()) {
            case 0:
                // Events 0, 3 and 4 subtract the client's delta time from the sent time. For a row
                // that already existed, event 2 restores the earlier sent time, so progress events
                // do not shift it: with a stored 1000, an event carrying 1050 still leaves 1000.
                message.setSentTime(message.getSentTime() - RongIMClient.getInstance().getDeltaTime());
                uiMessage.setState(State.PROGRESS);
                //检查是否匹配动画
                matchKeywordByMessage(message);
                break;
            case 1:
                uiMessage.setState(State.SUCCESS);
                if (uiMessage.getMessage().getContent() instanceof HQVoiceMessage || uiMessage.getMessage().getContent() instanceof VoiceMessage) {
                    uiMessage.setProgress(0);
                } else {
                    uiMessage.setProgress(100);
                }
                break;
            case 2:
                if (0 != originalSentTime) {
                    message.setSentTime(originalSentTime);
                }
                uiMessage.setState(State.PROGRESS);
                uiMessage.setProgress(event.getProgress());
                break;
            case 3:
                message.setSentTime(message.getSentTime() - RongIMClient.getInstance().getDeltaTime());
                uiMessage.setState(State.ERROR);
                break;
            case 4:
                message.setSentTime(message.getSentTime() - RongIMClient.getInstance().getDeltaTime());
                uiMessage.setState(State.CANCEL);
                break;

        }
        uiMessage.setMessage(message);
        if (add) {
            sendMessageEvent(uiMessage);
        } else {
            refreshSingleMessage(uiMessage);
        }
    }

    @Override
    public void onSendMessage(SendEvent sendEvent) {
        // Same flow for plain messages, with the same conversation and stored-id filter. Events 0
        // and 2 subtract the delta time and set PROGRESS or ERROR, event 1 sets NORMAL and drops
        // the divider reference; new rows are appended through sendMessageEvent and known rows are
        // redrawn.
        Message message = sendEvent.getMessage();
        if (!(TextUtils.equals(message.getTargetId(), mCurTargetId))
                || !mCurConversationType.equals(message.getConversationType())
                || message.getMessageId() <= 0) return;
        UiMessage uiMessage = findUIMessage(message.getMessageId());
        boolean add = uiMessage == null;
        if (add) {
            uiMessage = UiMessageUtil.wrapForTalkList(message);
        } else {
            uiMessage.setMessage(message);
        }
        switch (sendEvent.getEvent()) {
            case 0:
                message.setSentTime(message.getSentTime() - RongIMClient.getInstance().getDeltaTime());
                uiMessage.setState(State.PROGRESS);
                matchKeywordByMessage(message);
                break;
            case 1:
                uiMessage.setState(State.NORMAL);
                reInitUnreadLineMessage();
                break;
            case 2:
                message.setSentTime(message.getSentTime() - RongIMClient.getInstance().getDeltaTime());
                uiMessage.setState(State.ERROR);
                break;

        }
        uiMessage.setMessage(message);
        Logger.get().d("发送消息  收到发送事件 + " + sendEvent.getEvent() + " add " + add);
        if (add) {
            sendMessageEvent(uiMessage);
        } else {
            refreshSingleMessage(uiMessage);
        }
    }

    public void processHistoryMessage(final List<UiMessage> uiMessages, final long sentTime) {
        // Prepends a history page. Pinned flags are applied first, the current head row is forced
        // to redraw, and each input row is inserted at index 0 in order, so input [A, B, C] in
        // front of [X] gives [C, B, A, X]. The head and tail anchors are recomputed afterwards.
        final long currentTimeMillis = System.currentTimeMillis();
        Logger.get().d("消息加载  ---  onRefresh    发布数据");
        processPinnedMessage(uiMessages);
        if (mUiMessages.size() > 0) {
            mUiMessages.get(0).setForceRefresh(true);
        }
        for (int i = 0; i < uiMessages.size(); i++) {
            UiMessage uiMessage = uiMessages.get(i);
            if (uiMessage instanceof MessageCluster) {
                Logger2.verbose("cluster", "processHistoryMessage, before add clusterMsg. ids:" + ((MessageCluster) uiMessage).getMessageIds());
            }

            final int position = i;
            addMessage(uiMessage, LIST_HEAD_INSERT, new AddMessageCallback() {
                @Override
                public void onAdded(boolean containsMessage, UiMessage message) {
                    // Only logs, and only when an inserted row's sent time equals sentTime.
                    if (containsMessage && sentTime == message.getMessage().getSentTime()) {
                        Logger.get().d("SendRepeat", " processHistoryMessage messageLocationEntity " + position);
                    }
                }
            });
        }
        Logger.get().d("消息加载  ---  onRefresh    数据处理完成");
        if (mUiMessages.isEmpty()) return;
        mRefreshMessage = mUiMessages.get(0);
        mRefreshSentTime = mUiMessages.get(0).getMessage().getSentTime();
        final UiMessage UiMessage = mUiMessages.get(mUiMessages.size() - 1);
        if (UiMessage instanceof MessageCluster) {
            mLoadMoreSentTime = ((MessageCluster) UiMessage).getLatestMessage().getSentTime();
        } else {
            mLoadMoreSentTime = mUiMessages.get(mUiMessages.size() - 1).getMessage().getSentTime();
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        Logger.get().d("ConversationActivityCost", "processHistoryMessage duration: " + duration);
    }

    public void processPinnedMessage(List<UiMessage> uiMessages) {
        // A pinned flag of "1" pins the message in PinnedMessageService, and "0" unpins it by
        // conversation key and UId; any other value, or a row without a message, is left alone.
        for (UiMessage uiMessage : uiMessages) {
            if (uiMessage != null && uiMessage.getMessage() != null) {
                String pinned = MessageUtils.getPinnedFlag(uiMessage.getMessage());
                if ("1".equals(pinned)) {
                    mPinnedMessageTask.pinMessage(uiMessage.getMessage());
                } else if ("0".equals(pinned)) {
                    String conversationKey = PinnedMessageEntity.conversationKey(uiMessage.getMessage().getChannelId(),
                            uiMessage.getMessage().getTargetId(), uiMessage.getMessage().getConversationType().getValue());
                    mPinnedMessageTask.unpinMessage(conversationKey, uiMessage.getMessage().getUId());
                }
            }
        }
    }

    /**
     * 处理来自远程获取的历史消息
     *
     * @param remoteMessages 远程历史消息
     * @param timeStamp      时间戳
     */
    public void processRemoteHistoryMessage(final List<Message> remoteMessages, final long timeStamp) {
        // Wraps the remote messages and prepends each one, with the same order rule as
        // processHistoryMessage. Pinned flags and link checks then run on every wrapped row,
        // whether it was inserted or not. The tail anchor uses the last row's own message.
        final long currentTimeMillis = System.currentTimeMillis();
        Logger.get().d("消息加载  ---  onRefresh    发布数据");
        final List<UiMessage> uiMessages = new ArrayList<>();
        if (mUiMessages.size() > 0) {
            mUiMessages.get(0).setForceRefresh(true);
        }
        for (int i = 0; i < remoteMessages.size(); i++) {
            final Message remoteMessage = remoteMessages.get(i);
            final UiMessage uiMessage = UiMessageUtil.wrapForTalkList(remoteMessage);
            uiMessages.add(uiMessage);
            final int position = i;
            addMessage(uiMessage, LIST_HEAD_INSERT, new AddMessageCallback() {
                @Override
                public void onAdded(boolean containsMessage, UiMessage message) {
                    if (containsMessage && timeStamp == remoteMessage.getSentTime()) {
                        Logger.get().d("SendRepeat", " processHistoryMessage messageLocationEntity " + position);
                    }
                }
            });
        }
        processPinnedMessage(uiMessages);
        LinkMessageManager.getInstance().checkHistoryMessage(uiMessages);
        Logger.get().d("消息加载  ---  onRefresh    数据处理完成");
        if (mUiMessages.isEmpty()) return;
        mRefreshMessage = mUiMessages.get(0);
        mRefreshSentTime = mUiMessages.get(0).getMessage().getSentTime();
        mLoadMoreSentTime = mUiMessages.get(mUiMessages.size() - 1).getMessage().getSentTime();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        Logger.get().d("ConversationActivityCost", "processHistoryMessage duration: " + duration);
    }

    public void refreshResendMessageUIState(final boolean isConnected) {
        // On a worker thread, each pending resend id that is listed turns PROGRESS when connected
        // and ERROR otherwise, and is redrawn.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<Integer> resendIds = ResendManager.getInstance().getPendingIds();
                for (int i = 0; i < resendIds.size(); i++) {
                    if (null == resendIds.get(i)) {
                        continue;
                    }
                    int thisId = resendIds.get(i);
                    UiMessage thisUiMessage = findUIMessage(thisId);
                    if (null != thisUiMessage) {
                        if (isConnected) {
                            thisUiMessage.setState(State.PROGRESS);
                        } else {
                            thisUiMessage.setState(State.ERROR);
                        }
                        refreshSingleMessage(thisUiMessage);
                    }
                }
            }
        });
    }

    public void refreshSingleMessage(UiMessage uiMessage) {
        // Only rows still in the list, plain or as a cluster member, are flagged. The event
        // redraws the page rather than one position.
        int position = findPositionByMessageId(uiMessage.getMessage().getMessageId());
        if (position != -1) {
            uiMessage.setForceRefresh(true);
            executePageEvent(new RefreshMessageEvent());
        }
    }

    public void reloadMessage(List<UiMessage> uiMessages) {
        // Replaces the list: both the list and the index are cleared, then rows are prepended in
        // input order, so the last input row ends up first. The head and tail anchors follow.
        mUiMessages.clear();
        mUiMessageMaps.clear();
        for (UiMessage uiMessage : uiMessages) {
            addMessage(uiMessage, LIST_HEAD_INSERT, null);
        }
        if (mUiMessages.isEmpty()) return;
        mRefreshMessage = mUiMessages.get(0);
        mRefreshSentTime = mUiMessages.get(0).getMessage().getSentTime();
        final UiMessage UiMessage = mUiMessages.get(mUiMessages.size() - 1);
        if (UiMessage instanceof MessageCluster) {
            mLoadMoreSentTime = ((MessageCluster) UiMessage).getLatestMessage().getSentTime();
        } else {
            mLoadMoreSentTime = mUiMessages.get(mUiMessages.size() - 1).getMessage().getSentTime();
        }
    }

    /**
     * 移除收藏消息
     */
    public LiveData<Resource<String>> removeVeldaTor(@NonNull Message message) {
        return veldaTorTask.removeVeldaTor(message);
    }

    public void replaceAndRefreshMessage(UiMessage uiMessage) {
        // Audio callbacks may carry a different UiMessage object from the listed one, so the
        // playing flag, progress and seek state are copied onto the row found by id before the
        // redraw.
        int position = findPositionByMessageId(uiMessage.getMessage().getMessageId());
        if (position == -1) {
            return;
        }
        UiMessage item = mUiMessages.get(position);
        item.setForceRefresh(true);
        item.setPlaying(uiMessage.isPlaying());
        item.setProgress(uiMessage.getProgress());
        item.setSlideSeekBar(uiMessage.isSlideSeekBar());
        executePageEvent(new RefreshMessageEvent());
    }

    public void sendMessageReadReceipt(UiMessage uiMessage) {
        if (null != readReceiptHandler) {
            readReceiptHandler.sendReadReceipt(uiMessage);
        }
    }

    public void setFirstUnreadMessage(Message firstUnreadMessage) {
        // Also moves the animation anchor to one millisecond before the first unread message, so
        // that message and later ones count as newer.
        mFirstUnreadMessage = firstUnreadMessage;
        if (null != mFirstUnreadMessage) {
            mLastMatchAnimationMessageSentTime = mFirstUnreadMessage.getSentTime() - 1;
        }
    }

    public void setLoadLocalMessageFinish(boolean loadLocalMessageFinish) {
        Logger.get().d("消息加载  ---  设置 loadLocalMessageFinish " + loadLocalMessageFinish);
        mLoadLocalMessageFinish = loadLocalMessageFinish;
    }

    public void setLoadRemoteMessageFinish(boolean loadRemoteMessageFinish) {
        Logger.get().d("消息加载  ---  设置 loadRemoteMessageFinish " + loadRemoteMessageFinish);
        mLoadRemoteMessageFinish = loadRemoteMessageFinish;

    }

    public void showHistoryLine() {
        // Inserts the unread divider right before the first unread message, only when the config
        // enables it, a first unread message is known and the history unread count is positive; a
        // divider already in the row before prevents a second one. The divider goes straight into
        // mUiMessages, not through addMessage, so mUiMessageMaps does not index it.
        if (!mConfig.showUnreadDivider) {
            return;
        }
        if (getFirstUnreadMessage() == null) {
            return;
        }
        if (mHistoryUnReadCount <= 0) return;

        int position = findPositionByMessageId(getFirstUnreadMessage().getMessageId());
        if (position >= 0) {
            final UiMessage uiMessage = mUiMessages.get(position);
            if (position >= 1) {
                final UiMessage preUiMessage = mUiMessages.get(position - 1);
                MessageContent content = preUiMessage.getMessage().getContent();
                if (content instanceof HistoryDividerMessage) {
                    return;
                }
            }
            Logger.get().d("ConversationFragment", "find historymessage:" + position);
            String text = mHistoryUnReadCount == 1 ? getApplication().getString(R.string.rc_new_message_divider_content_single) : getApplication().getString(R.string.rc_new_message_divider_content);
            io.rong.imlib.model.Message historyUnreadMessage = io.rong.imlib.model.Message.obtain(getCurTargetId(), getCurConversationType(), getCurChannelId(), HistoryDividerMessage.obtain(text));
            historyUnreadMessage.setSenderUserId(RongIMClient.getInstance().getCurrentUserId());
            UiMessage newUiMessage = new UiMessage(historyUnreadMessage);
            newUiMessage.setForceRefresh(true);
            // 未读分割线时间戳比第一条未读消息早1毫秒，使其排在该消息之前
            newUiMessage.getMessage().setSentTime(uiMessage.getMessage().getSentTime() - 1);
            Logger.get().d("SendRepeat", " showHistoryLine add position = " + position);
            mUiMessages.add(position, newUiMessage);
            mUnreadLineMessage = newUiMessage;
        }
    }

    public MessageLocationEntity showHistoryMessage(List<UiMessage> uiMessages, String messageUid, long timeStamp,
                                                    boolean isNeedHighLight) {
        mUiMessages.clear();
        mUiMessageMaps.clear();
        processPinnedMessage(uiMessages);
        LinkMessageManager.getInstance().checkHistoryMessage(uiMessages);
        Logger2.verbose("cluster", "showHistoryMessage latestMessageId = " + uiMessages.get(uiMessages.size() - 1).getMessage().getMessageId());
        MessageLocationEntity messageLocationEntity = new MessageLocationEntity();
        for (int i = 0; i < uiMessages.size(); i++) {
            final UiMessage uiMessage = uiMessages.get(i);
            if (uiMessage instanceof MessageCluster) {
                if (uiMessage.getFirstMessageSentTime() != -1) {
                    if (timeStamp >= uiMessage.getFirstMessageSentTime()
                            && timeStamp <= uiMessage.getLatestMessageSentTime()) {
                        // A parse result of -1 skips the cluster match, and the cluster is then
                        // treated like any other row.
                        int messageId = MessageIdUtils.parseMessageId(messageUid);

                        if (messageId != -1) {
                            int index = ((MessageCluster) uiMessage).indexOfMessageId(messageId);
                            if (index != -1) {
                                messageLocationEntity = getMessageLocationEntity(uiMessages, i, isNeedHighLight, messageUid);
                                messageLocationEntity.setNeedJumpToDetail(true);
                                messageLocationEntity.setPositionInDetailPage(index);
                                continue;
                            }
                        }
                    }
                }
            }
            Message message = uiMessage.getMessage();
            // Rows rejected by the robot-conversation rule are dropped before the timestamp check.
            if (!isValidMessage(message)) {
                continue;
            }
            if (timeStamp == message.getSentTime()) {
                messageLocationEntity = getMessageLocationEntity(uiMessages, i, isNeedHighLight, messageUid);
            } else {
                Logger.get().d("SendRepeat", " showHistoryMessage add 0 mapUIMessage != ");
                addMessage(uiMessages.get(i), LIST_HEAD_INSERT, null);
            }
        }
        if (mUiMessages.isEmpty()) return messageLocationEntity;
        mRefreshMessage = mUiMessages.get(0);
        mRefreshSentTime = mUiMessages.get(0).getMessage().getSentTime();
        final UiMessage UiMessage = mUiMessages.get(mUiMessages.size() - 1);
        if (UiMessage instanceof MessageCluster) {
            mLoadMoreSentTime = ((MessageCluster) UiMessage).getLatestMessage().getSentTime();
        } else {
            mLoadMoreSentTime = mUiMessages.get(mUiMessages.size() - 1).getMessage().getSentTime();
        }
        return messageLocationEntity;
    }

    public void syncAndCheckLastVisibleMessage(UiMessage uiMessage) {
        // 仅当新的可见消息比记录的最后可见消息更新时才替换
        long lastVisibleMessageSendTime = 0;
        // A cluster compares by its latest member's time. Example: with 1000 recorded, a row from
        // 900 keeps the old one, and a row from 1200 replaces it.
        if (null != mLastVisibleUiMessage) {
            if (mLastVisibleUiMessage instanceof MessageCluster) {
                lastVisibleMessageSendTime = mLastVisibleUiMessage.getLatestMessageSentTime();
            } else {
                lastVisibleMessageSendTime = mLastVisibleUiMessage.getMessage().getSentTime();
            }
        }
        long messageSentTime = uiMessage.getMessage().getSentTime();
        if (uiMessage instanceof MessageCluster) {
            messageSentTime = uiMessage.getLatestMessageSentTime();
        }
        Logger.get().d("未读消息 ", "检查 syncAndCheckLastVisibleMessage 原来时间戳 " + lastVisibleMessageSendTime + " 当前时间戳 " + uiMessage.getMessage().getSentTime() + " 比较 " + (uiMessage.getMessage().getSentTime() > lastVisibleMessageSendTime));

        if (messageSentTime <= lastVisibleMessageSendTime) {
            return;
        }
        mLastVisibleUiMessage = uiMessage;
    }

    @Override
    public void onGroupInvoke(UiMessage message) {
        // ReceiptCallback hooks: a group result queues a response on the read-receipt thread, and
        // a private result sends the receipt.
        onReadReceiptResponse(message);
    }

    @Override
    public void onPrivateInvoke(Message message) {
        onReadReceiptResponsePrivate(message);
    }

    /**
     * 根据messageUid查找UI消息
     *
     * @param messageUid    消息uid
     * @param isNeedCluster 为true时跳过聚合消息
     */
    public UiMessage findUIMessage(String messageUid, boolean isNeedCluster) {
        // With isNeedCluster true, clusters are skipped entirely; with false, a cluster also
        // matches by member UId. After a ConcurrentModificationException, a snapshot is scanned by
        // each row's own UId.
        if (TextUtils.isEmpty(messageUid)) {
            return null;
        }
        try {
            for (UiMessage uiMessage : mUiMessages) {
                if (uiMessage instanceof MessageCluster) {
                    if (isNeedCluster) {
                        continue;
                    }
                    if (((MessageCluster) uiMessage).getMessageUIds().contains(messageUid)) {
                        return uiMessage;
                    }
                }

                if (messageUid.equals(uiMessage.getMessage().getUId())) {
                    return uiMessage;
                }
            }
        } catch (Exception e) {
            if (e instanceof ConcurrentModificationException) {
                ArrayList<UiMessage> uiMessageList = new ArrayList<>(mUiMessages.size());
                uiMessageList.addAll(mUiMessages);
                for (UiMessage uiMessage : uiMessageList) {
                    if (messageUid.equals(uiMessage.getMessage().getUId())) {
                        return uiMessage;
                    }
                }
            }
        }
        return null;
    }

    public MessageListConfig getConfig() {
        return mConfig;
    }

    public String getCurChannelId() {
        return mCurChannelId;
    }

    public io.rong.imlib.model.Conversation.ConversationType getCurConversationType() {
        return mCurConversationType;
    }

    public String getCurTargetId() {
        return mCurTargetId;
    }

    public Message getFirstUnreadMessage() {
        return mFirstUnreadMessage;
    }

    public int getHistoryUnReadCount() {
        return mHistoryUnReadCount;
    }

    public long getLoadMoreSentTime() {
        return mLoadMoreSentTime;
    }

    public MediatorLiveData<PageEvent> getPageActionLiveData() {
        return pageActionLiveData;
    }

    public UiMessage getRefreshMessage() {
        return mRefreshMessage;
    }

    public long getRefreshSentTime() {
        return mRefreshSentTime;
    }

    public List<UiMessage> getUiMessages() {
        return mUiMessages;
    }

    public MutableLiveData<Integer> getUnreadCount() {
        return mUnreadCount;
    }

    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    public boolean isInitUnreadMessageFinish() {
        return mInitUnreadMessageFinish;
    }

    public boolean isLoadLocalMessageFinish() {
        return mLoadLocalMessageFinish;
    }

    public boolean isLoadRemoteMessageFinish() {
        return mLoadRemoteMessageFinish;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        mEnableLoadMore = enableLoadMore;
    }

    public void setHistoryUnReadCount(int historyUnReadCount) {
        mHistoryUnReadCount = historyUnReadCount;
    }

    public void setInitUnreadMessageFinish(boolean initUnreadMessageFinish) {
        this.mInitUnreadMessageFinish = initUnreadMessageFinish;
    }

    public void setLoadMoreSentTime(long loadMoreSentTime) {
        mLoadMoreSentTime = loadMoreSentTime;
    }

    public void setRefreshSentTime(long refreshSentTime) {
        mRefreshSentTime = refreshSentTime;
    }

    public void setUnreadCountMessageMode(boolean mUnreadCountMessageMode) {
        this.mUnreadCountMessageMode = mUnreadCountMessageMode;
    }

    public void setUnreadCountRefresh(boolean unreadCountRefresh) {
        mUnreadCountRefresh = unreadCountRefresh;
    }

    public void setVisiblePosition(int firstPosition, int lastPosition) {
        // An unknown last position of -1 becomes 19 (-1 + DEFAULT_COUNT); the first position is
        // stored as given.
        if (lastPosition == -1) {
            lastPosition += DEFAULT_COUNT;
        }
        this.firstVisibleItemPosition = firstPosition;
        this.lastVisibleItemPosition = lastPosition;
    }

    /**
     * Callback for addMessage: onBeforeAdd fires only when the row will be inserted, onAdded
     * always fires, and its boolean is true exactly when the row was inserted.
     */
    public interface AddMessageCallback {
        /**
         * 消息即将加入列表前回调
         */
        default void onBeforeAdd() {
        }

        /**
         * 添加处理结束后回调
         *
         * @param containsMessage 消息是否已加入列表
         * @param uiMessage
         */
        void onAdded(boolean containsMessage, UiMessage uiMessage);
    }

    /**
     * Runnable that carries a Message into an executor task, as onReadReceiptMessage uses it.
     */
    public abstract static class MessageRunnable implements Runnable {
        public Message message;

        public MessageRunnable(Message message) {
            this.message = message;
        }
    }
}
