/*
 * Turns incoming IM messages and push payloads into system notifications, with quiet hours,
 * per-conversation mute status and read-sync suppression applied along the way. Received messages
 * pass through isFilteredMessage; those kept become MessageResult tasks placed in pushQueue and
 * keyed by uid in pendingMessages. The one consumer loop started by startConsumer takes them,
 * drops them during quiet hours, and otherwise checks the conversation's notify status before
 * notifyByPreference decides between a notification and a sound. sendNotification and
 * prepareNotification build NotificationInfo on TaskExecutor, skipping ids already in pushIdCache
 * and messages sent at or before the latest synced read time, then post through
 * NotificationChannelHelper. initListeners must run first, because it sets application, creates
 * the conversation status cache and primes the quiet-hour settings.
 */
package app.notification.convert;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.room.RoomDatabase;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.common.R;
import com.qualatec.im.db.model.User;
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptConfirmMessage;
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptRequestMessage;
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptResponseMessage;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.notification.message.fcm.factory.FcmHandlerFactory;
import com.qualatec.protocol.encrypted.model.RCEncryptedSession;
import com.qualatec.protocol.im.interf.OnReceiveMessageListener;
import com.qualatec.protocol.im.message.BeemShareFileMessage;
import com.qualatec.protocol.im.message.BeemShareGifMessage;
import com.qualatec.protocol.im.message.BeemShareImageMessage;
import com.qualatec.protocol.im.message.BeemShareSightMessage;
import com.qualatec.protocol.im.message.BeemShareTextMessage;
import com.qualatec.protocol.im.message.PinnedNtfMessage;
import com.qualatec.protocol.im.message.group.BeemGroupNotificationMessage;
import com.qualatec.protocol.im.message.group.BeemGroupNotificationMessageData;
import com.qualatec.protocol.im.message.group.QuickActionEmojiPushMessage;
import com.qualatec.protocol.router.BeemRouterUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.rong.imlib.MessageTag;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationStatus;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageConfig;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongIMClient;
import io.rong.message.OfficialOpNotificationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.SyncReadStatusMessage;
import io.rong.push.common.PushCacheHelper;
import io.rong.push.notification.PushNotificationMessage;

import app.util5.AppContext;
import app.util5.SoundPlayer;
import app.util5.TaskExecutor;
import app.util5.TextUtil;
import app.util.Logger2;
import app.ralsavio.CostTimeTracker;
import app.zallato.AppLifecycleTracker;
import app.hook.SafeInvoker;
import app.db.converter.WorkDatabaseManager;
import app.encryption.EncryptionManager;
import clientholder.ServiceRegistry;
import router.ConversationRouter;
import service.AppServiceHolder;
import stack.ActivityStack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

public class PushNotificationManager {
    public static final String TAG = "p";
    /**
     * Ids of messages or pushes already turned into a notification, built with capacity 100;
     * sendNotification and prepareNotification both check and fill it so the same id is not posted
     * twice.
     */
    public final LruCacheMap<String, Boolean> pushIdCache;
    /**
     * Monitor on which prepareNotification waits up to 2 seconds while the database is closed;
     * setDatabaseOpen calls notifyAll on it when the database opens.
     */
    public final Object dbLock;
    public Application application;
    /**
     * Notify status per conversation, keyed by TextUtil.concat(type name, targetId), with no
     * channel id in the key. It stays null until initListeners creates it, so
     * queryConversationNotifyStatus must not run before initListeners.
     */
    public LruCacheMap<String, Conversation.ConversationNotificationStatus> conversationNotifyStatus;
    /**
     * Start of the quiet period as "HH:mm:ss". isInQuietTime reads timezoneOffset as the length of
     * that period in minutes. quietSettingSynced becomes true only after a successful fetch in
     * loadQuietSetting.
     */
    public String quietTimeRange;
    public int timezoneOffset;
    public boolean quietSettingSynced;
    /**
     * Target id of the open conversation screen, compared against each message in
     * isCurrentConversation.
     */
    public String currentConversationTargetId;
    /**
     * Last message handed to a notification handler. It is written from executor threads, and
     * createMainPendingIntent reads its channel id.
     */
    public Message currentMessage;
    /**
     * Uid to whether the queued task has code 1000. An entry exists from addPushTask until the
     * task is handled or dropped, and while it exists the same uid cannot be queued again.
     */
    public ConcurrentHashMap<String, Boolean> pendingMessages;
    /**
     * Target id to the latest sent time seen on a SyncReadStatusMessage. Notifications for
     * messages sent at or before that time are suppressed.
     */
    public ConcurrentHashMap<String, Long> syncReadTimes;
    /**
     * Unbounded queue of MessageResult tasks. addPushTask fills it and the startConsumer loop
     * drains it.
     */
    public LinkedBlockingQueue<MessageResult> pushQueue;
    public volatile boolean consumerStarted;
    /**
     * Last known database state, set by the WorkDatabaseManager listener and refreshed in
     * onPushMessage. prepareNotification queries the database directly instead of reading this
     * field.
     */
    public volatile boolean databaseOpen;

    /**
     * The database listener is registered here so that a later open wakes any thread waiting on
     * dbLock in prepareNotification.
     */
    public PushNotificationManager() {
        this.quietSettingSynced = false;
        this.pushIdCache = new LruCacheMap<>(100);
        this.currentMessage = null;
        this.pendingMessages = new ConcurrentHashMap<>();
        this.syncReadTimes = new ConcurrentHashMap<>();
        this.pushQueue = new LinkedBlockingQueue<>();
        this.consumerStarted = false;
        this.databaseOpen = false;
        this.dbLock = new Object();
        WorkDatabaseManager.getInstance().addListener(open -> setDatabaseOpen(open));
    }

    /**
     * The instance is created when InstanceHolder is first loaded, and JVM class initialisation
     * guarantees that happens only once, even across threads.
     */
    public static PushNotificationManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Plays the receive sound for group notification messages according to their operation.
     * Create, Quit and AddFail play only when the current user is the operator. Transfer plays
     * when the current user is the operator, the new creator or the old creator. AddAdmin and
     * RemoveAdmin always play, and any other operation stays silent. Ringer mode is not consulted
     * here. onReceived calls this and then returns, so group notification messages never reach the
     * queue.
     */
    public static void playMusicForGroupNotification(Message message) {

        Logger.get().d(TAG, "playGetMessageMusicsForGroupNotificationMessage message=" + message);
        // 处理群通知消息
        if ((message.getContent() instanceof BeemGroupNotificationMessage)) {
            Logger.get().d(TAG, "playGetMessageMusicsForGroupNotificationMessage is valid BeemGroupNotificationMessage, message=" + message);
            BeemGroupNotificationMessage beemGroupNotificationMessage =
                    (BeemGroupNotificationMessage) message.getContent();
            if (beemGroupNotificationMessage != null) {
                // The operator id is copied from the message, and fillGroupData then parses the
                // data string into this object; the Transfer branch reads newCreatorId and
                // oldCreatorId from there.
                BeemGroupNotificationMessageData data = new BeemGroupNotificationMessageData();
                if (!TextUtils.isEmpty(beemGroupNotificationMessage.getOperatorUserId())) {
                    data.setOperatorUserId(beemGroupNotificationMessage.getOperatorUserId());
                }
                if (!TextUtils.isEmpty(beemGroupNotificationMessage.getData())) {
                    GroupNotificationConverter.fillGroupData(beemGroupNotificationMessage.getData(), data);
                }
                String currentUserId = IMCenter.getInstance().getCurrentUserId();
                String operatorUserId = data.getOperatorUserId();
                Logger.get().d(TAG, "playGetMessageMusicsForGroupNotificationMessage currentUserId=" + currentUserId);
                Logger.get().d(TAG, "playGetMessageMusicsForGroupNotificationMessage operatorUserId=" + operatorUserId);
                Logger.get().d(TAG, "playGetMessageMusicsForGroupNotificationMessage getOperation=" +
                        beemGroupNotificationMessage.getOperation());

                // Operations are compared against fixed strings, so an unknown or null operation
                // falls through to the final else and plays nothing.
                if ("Create".equals(
                        beemGroupNotificationMessage.getOperation())                                                                                                    //创建群组通知消息
                        || "Quit".equals(
                        beemGroupNotificationMessage.getOperation())//退出群组通知消息
                        || "AddFail".equals(
                        beemGroupNotificationMessage.getOperation())) {                                                                                                   //加入群组失败通知消息
                    if (TextUtils.equals(currentUserId, operatorUserId)) {                                                                                                          //操作人是当前用户
                        Logger.get().d(TAG, "playGetMessageMusicsForGroupNotificationMessage "
                                + " operatorUser is currentUser");
                        Logger.get().d(TAG, "playGetMessageMusicsForGroupNotificationMessage  toplay");
                        SoundPlayer.getInstance().playGetMessageSound(AppContext.getInstance().getApplication());
                        return;
                    }
                } else if ("Transfer".equals(
                        beemGroupNotificationMessage.getOperation())) {                                                                                                       //转让群主通知消息
                    if (TextUtils.equals(currentUserId, operatorUserId)) {                                                                                                          //操作者是当前用户
                        Logger.get().d(TAG, "playGetMessageMusicsForGroupNotificationMessage TRANSFER"
                                + " operatorUser is currentUser");
                        Logger.get().d(TAG, "playGetMessageMusicsForGroupNotificationMessage  toplay");
                        SoundPlayer.getInstance().playGetMessageSound(
                                AppContext.getInstance().getApplication());
                        return;
                    } else {
                        String newCreatorId = data.getNewCreatorId();
                        String oldCreatorId = data.getOldCreatorId();
                        if (TextUtils.equals(currentUserId, newCreatorId)
                                || TextUtils.equals(currentUserId, oldCreatorId)) {                                          //新群主或者上一任群主是当前用户
                            Logger.get().d(TAG, "playGetMessageMusicsForGroupNotificationMessage"
                                    + " TRANSFER   newCreator or oldCreatorId is currentUser");
                            Logger.get().d(TAG, "playGetMessageMusicsForGroupNotificationMessage  toplay");
                            SoundPlayer.getInstance().playGetMessageSound(
                                    AppContext.getInstance().getApplication());
                            return;
                        }
                    }
                } else if ("AddAdmin".equals(
                        beemGroupNotificationMessage.getOperation())                                                   //增加或移除管理员通知消息
                        || "RemoveAdmin".equals(
                        beemGroupNotificationMessage.getOperation())) {
                    // No user comparison is made in this branch, so any AddAdmin or RemoveAdmin
                    // notification plays the sound.
                    Logger.get().d(TAG, "playGetMessageMusicsForGroupNotificationMessage " +
                            " ADMIN is currentUser");
                    Logger.get().d(TAG, "playGetMessageMusicsForGroupNotificationMessage  toplay");
                    SoundPlayer.getInstance().playGetMessageSound(AppContext.getInstance().getApplication());
                    return;
                } else {
                    Logger.get().d(TAG, "playGetMessageMusicsForGroupNotificationMessage the message cant't play music");
                }

            }
            Logger.get().d(TAG, "playGetMessageMusicsForGroupNotificationMessage cant't toplay");
        }
    }

    /**
     * Linear scan of the tasks still waiting in pushQueue, matching uid against getText. It
     * returns null when the queue is empty or when the task has already been taken by the
     * consumer. Iterating a LinkedBlockingQueue while other threads add or take is weakly
     * consistent and does not throw.
     */
    public MessageResult findPendingTask(String uid) {
        if (this.pushQueue != null && this.pushQueue.size() > 0) {
            Iterator<MessageResult> it = this.pushQueue.iterator();
            while (it.hasNext()) {
                MessageResult next = it.next();
                if (next != null && TextUtils.equals(uid, next.getText())) {
                    return next;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Answers from the cached values only when a fetch has already succeeded and a callback was
     * given. A null callback always triggers a fresh fetch, so the loadQuietSetting(null) calls in
     * initListeners and isFilteredMessage refresh the cache.
     */
    public void loadQuietSetting(final RongIMClient.GetNotificationQuietHoursCallback quietHoursCallback) {
        if (this.quietSettingSynced && quietHoursCallback != null) {
            quietHoursCallback.onSuccess(this.quietTimeRange, this.timezoneOffset);
        } else {
            RongIMClient.getInstance().getNotificationQuietHours(new RongIMClient.GetNotificationQuietHoursCallback() {
                @Override
                public void onSuccess(String timeRange, int timezoneOffset) {
                    PushNotificationManager.this.quietTimeRange = timeRange;
                    PushNotificationManager.this.timezoneOffset = timezoneOffset;
                    PushNotificationManager.this.quietSettingSynced = true;
                    if (quietHoursCallback != null) {
                        quietHoursCallback.onSuccess(timeRange, timezoneOffset);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorInfo) {
                    // Clearing the flag makes isFilteredMessage retry the fetch on the next online
                    // message.
                    PushNotificationManager.this.quietSettingSynced = false;
                    if (quietHoursCallback != null) {
                        quietHoursCallback.onError(errorInfo);
                    }
                }
            });
        }
    }

    /**
     * Builds the PendingIntent that opens the main screen with the conversation details attached
     * as extras. If the router has no MainActivity class, the intent array passed to getActivities
     * is empty.
     */
    public PendingIntent createConversationPendingIntent(String conversationType, String targetId, String channelId, String title, int requestCode, long indexTime) {
        List<Intent> arrayList = new ArrayList<>();

        Class cls = ConversationRouter.getActivityClass("MainActivity");
        if (cls != null) {
            Intent intent2 = new Intent(this.application, cls);
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent2.putExtra("from", 3);
            putConversationExtras(intent2, conversationType, targetId, channelId, title, indexTime);
            arrayList.add(intent2);
            Logger.get().d(TAG, "Start MainActivity first and then start ConversationActivity.");
        }
        Intent[] intentArr = new Intent[arrayList.size()];
        arrayList.toArray(intentArr);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // requestCode, so callers need distinct request codes to keep separate targets.
        // FLAG_IMMUTABLE is the explicit mutability that Android 12 and later require.
        return PendingIntent.getActivities(this.application, requestCode, intentArr, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Uses currentMessage's channel id as orgCode, so it expects sendNotification or
     * sendNotificationWithIndex to have set currentMessage first. The two PushAutoTrackHelper
     * calls bracket getActivity with identical arguments.
     */
    public PendingIntent createMainPendingIntent(int requestCode) {
        String mainPath = "/main_app/main_activity";
        Class cls = BeemRouterUtils.getClassByPath(mainPath);
        Intent intent2 = new Intent(this.application, cls);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        int valueFrom = 3;
        intent2.putExtra("from", valueFrom);
        intent2.putExtra("orgCode", currentMessage.getChannelId());
        PushAutoTrackHelper.hookIntentGetActivity(this.application, requestCode, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent activity = PendingIntent.getActivity(this.application, requestCode, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetActivity(activity, this.application, requestCode, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return activity;
    }

    /**
     * Same intent as createMainPendingIntent, but the caller supplies orgCode, so it does not
     * depend on currentMessage.
     */
    public PendingIntent createMainPendingIntentWithOrg(int requestCode, String orgCode) {
        String mainPath = "/main_app/main_activity";
        Class<?> cls = BeemRouterUtils.getClassByPath(mainPath);

        Intent intent2 = new Intent(this.application, cls);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        int valueFrom = 3;
        intent2.putExtra("from", valueFrom);
        intent2.putExtra("orgCode", orgCode);
        PushAutoTrackHelper.hookIntentGetActivity(this.application, requestCode, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        PendingIntent activity = PendingIntent.getActivity(this.application, requestCode, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetActivity(activity, this.application, requestCode, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return activity;
    }

    /**
     * Recreates the map if it is null, so callers can always use the result.
     */
    public ConcurrentHashMap<String, Long> getSyncReadTimes() {
        if (this.syncReadTimes == null) {
            this.syncReadTimes = new ConcurrentHashMap<>();
        }
        return this.syncReadTimes;
    }

    /**
     * Runs on the consumer thread for code 2000 tasks. Encryption request messages are notified
     * without checking the conversation's mute status. Every other message is notified only when
     * the status is NOTIFY. The pending entry is removed on every path so the uid can be queued
     * again later.
     */
    public final void processReceivedMessage(Message message, boolean isFlag) {
        if (isEncryptRequestMessage(message)) {
            String preToNotify = "preToNotify ";
            Logger.get().d("appPush", " ---- onReceived " + "isHighPriorityMessage " + preToNotify);
            notifyByPreference(message, isFlag);
            pendingMessages.remove(message.getUId());
            return;
        }
        // The latch makes the consumer wait for the status callback, so tasks are processed one at
        // a time. On a cache hit the callback runs synchronously and the latch is already at zero
        // before await.
        final CountDownLatch latch = new CountDownLatch(1);
        queryConversationNotifyStatus(message.getConversationType(), message.getTargetId(), message.getChannelId(), new IRongCoreCallback.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus status) {

                if (status.equals(Conversation.ConversationNotificationStatus.NOTIFY)) {
                    notifyByPreference(message, isFlag);
                }
                pendingMessages.remove(message.getUId());
                latch.countDown();
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                String e1 = "onReceived ## getConversationNotificationStatus onError: ";
                Logger.get().d("appPush", " ---- " + e1 + e.getMessage());
                pendingMessages.remove(message.getUId());
                latch.countDown();
            }
        });

        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }
    }

    /**
     * Notifies only while the uid is still pending, so a message that another path already handled
     * is not notified twice. It shares its monitor with addPushTask and skips the mute-status
     * check that processReceivedMessage performs.
     */
    public final synchronized void dispatchPendingMessageByUid(Message message) {
        if (pendingMessages.containsKey(message.getUId())) {
            notifyByPreference(message, false);
            pendingMessages.remove(message.getUId());
        }
    }

    /**
     * Handles code 1000 tasks, which carry only a uid. If isFilteredMessage has already attached
     * the message it is dispatched directly. Otherwise the message is fetched by uid and the
     * consumer blocks until the fetch answers. A missing message or a fetch error clears the
     * pending entry without notifying.
     */
    public void handlePushMessage(MessageResult task) {
        if (!TextUtils.isEmpty(task.getText())) {
            String msgUid = task.getText();
            String e = "---- handlePushMessage-----getMessageByUid msgUid = ";
            Logger.get().d("appPush", e + msgUid);
            if (task.getMessage() != null) {
                dispatchPendingMessageByUid(task.getMessage());
            } else {
                final CountDownLatch latch = new CountDownLatch(1);
                RongIMClient.getInstance().getMessageByUid(task.getText(), new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {

                        if (message != null) {
                            String s = "---- handlePushMessage-----getMessageByUid onSuccess uid = ";
                            Logger.get().d("appPush", s + message.getUId());
                            dispatchPendingMessageByUid(message);
                        } else {
                            pendingMessages.remove(task.getText());
                        }
                        latch.countDown();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorInfo) {

                        String e = " handlePushMessage-----getMessageByUid onError uid = ";
                        Logger.get().d("appPush", e + task.getText() + " , errorCode = " + errorInfo);

                        pendingMessages.remove(task.getText());
                        CostTimeTracker.getInstance().removeTrace(task.getText());
                        latch.countDown();
                    }
                });

                try {
                    latch.await();
                } catch (InterruptedException e1) {
                    Thread.currentThread().interrupt();
                    e1.printStackTrace();
                }
            }

        }
    }

    /**
     * Stores application and registers five IM listeners: conversation status changes, received
     * messages, recalls, push-receive status and read-status sync. It must run before the queue or
     * the status cache is used.
     */
    public void initListeners(Application application) {

        this.application = application;

        IMCenter.getInstance().addConversationStatusListener(new RongIMClient.ConversationStatusListener() {
            @Override
            public void onStatusChanged(ConversationStatus[] statuses) {
                if (statuses != null) {
                    for (ConversationStatus status : statuses) {

                        String key = TextUtil.concat(status.getConversationType().getName(), status.getTargetId());
                        String s = "onStatusChanged conversation key:";
                        Logger.get().d("appPush", s + key + " status:" + status.getNotifyStatus());
                        // Only statuses whose status map has an entry under "1" update the cache;
                        // other entries leave the cached value unchanged.
                        if (status.getStatus().get("1") != null) {
                            conversationNotifyStatus.put(key, status.getNotifyStatus());
                        }

                    }
                }
            }
        });

        // The cache holds up to 128 conversations. It is created after the status listener is
        // registered, and that listener writes into it.
        conversationNotifyStatus = new LruCacheMap<>(128);


        // Starts the first quiet-hours fetch so that quietSettingSynced is usually true by the
        // time messages arrive.
        loadQuietSetting(null);

        IMCenter.getInstance().addOnReceiveMessageListener(new OnReceiveMessageListener() {
            @Override
            public void onReceived(Message message, int i, boolean b, boolean b1) {
                if (message == null) {
                    Logger.get().e("appPush", "Message is null!");
                    return;
                }

                String msd = " $$$$$$$ RongNotificationManager.onReceived $$$$$$$$$ offline = ";

                Logger.get().d("appPush", msd + b1 + " , IMConnectStatus = " + IMCenter.getInstance().getCurrentConnectionStatus() + " , messageUid = " + message.getUId());

                // Group notification messages only trigger the sound logic and never produce a
                // notification through this listener.
                if (message.getContent() instanceof BeemGroupNotificationMessage) {
                    PushNotificationManager.playMusicForGroupNotification(message);
                    return;
                }
                // Messages whose sender equals RongIMClient.getInstance().getCurrentUserId() are never queued.
                if (TextUtils.equals(message.getSenderUserId(), RongIMClient.getInstance().getCurrentUserId())) {
                    return;
                }
                boolean isFilter = isFilteredMessage(message, b1);
                String e = " ---- onReceived isFilter = ";
                Logger.get().d("appPush", e + isFilter + " , messageUid = " + message.getUId());
                if (!isFilter) {
                    // Code 2000 marks a task that carries the full message; b1 is the offline flag
                    // that isFilteredMessage received. addPushTask ignores the task if this uid is
                    // already pending.
                    MessageResult task = new MessageResult(2000, message.getUId());
                    task.setMessage(message);
                    task.setFlag(b1);
                    addPushTask(task);
                }
            }


            @Override
            public void onDisappearedMessage(List list) {
                OnReceiveMessageListener.super.onDisappearedMessage(list);
            }
        });

        IMCenter.getInstance().addOnRecallMessageListener(new RongIMClient.OnRecallMessageListener() {
            @Override
            public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
                // Builds the key of the notification to withdraw. For private and E2EE messages it
                // is sender id + type value + "_" + channel id; for a sender "u1" with type value
                // v and channel "c" it becomes "u1" + v + "_c". For groups it is target id + "_" +
                // channel id. Any other type leaves the key empty.
                String conversationKey = "";
                if (message.getConversationType() == Conversation.ConversationType.PRIVATE || message.getConversationType() == Conversation.ConversationType.E2EE) {
                    conversationKey = message.getSenderUserId() + message.getConversationType().getValue() + "_" + message.getChannelId();
                } else if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                    conversationKey = message.getTargetId() + "_" + message.getChannelId();
                }
                NotificationChannelHelper.getInstance().notify(application, conversationKey, message.getUId());
                return false;
            }
        });
        // Only logs the mute state reported for the web session; nothing else changes.
        IMCenter.getInstance().addPushReceiveStatusObserver(new StateListener() {
            @Override
            public void onStateChanged(boolean mute) {
                String mute2 = "当前web 设置mute addPushReceiveStatusObserver  ----  ";
                Logger.get().i(mute2 + mute);
            }
        });


        IMCenter.getInstance().addSyncConversationReadStatusListener(new io.rong.imlib.SyncConversationReadStatusListener() {
            @Override
            public void onSyncConversationReadStatus(Message message, boolean b) {
                if (message == null) {
                    return;
                }

                if (message.getContent() instanceof SyncReadStatusMessage) {
                    String groupId = message.getTargetId();
                    String sid = " --- onSyncConversationReadStatus groupId = ";
                    String sdb = " , readTime = ";
                    String sdb2 = ", isoffline = ";
                    Logger.get().d("appPush", sid + groupId + sdb + message.getSentTime() + sdb2 + b);

                    // Keeps the largest sent time per target. With 500 stored, a sync at 400
                    // leaves 500 in place, while one at 600 stores 600.
                    if (getSyncReadTimes().containsKey(groupId)) {
                        long syncReadTime = getSyncReadTimes().get(groupId);
                        if (message.getSentTime() >= syncReadTime) {
                            getSyncReadTimes().put(groupId, message.getSentTime());
                        }

                    } else {
                        getSyncReadTimes().put(groupId, message.getSentTime());
                    }
                    // The channel id is passed in two argument positions.
                    NotificationChannelHelper.getInstance().postDelayedNotification(application, groupId, message.getChannelId(), message.getSentTime(), message.getChannelId());

                }
            }
        });
    }

    /**
     * 判断是否当前会话
     */
    public boolean isCurrentConversation(Message message) {
        // True only when the top activity's simple class name is exactly ConversationActivity and
        // the message's target id equals the stored one. Conversation type and channel are not
        // compared. A null top activity or an empty name gives false.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if(null==topActivity){
            return false;
        }
        String simpleName = topActivity.getClass().getSimpleName();
        if (TextUtils.isEmpty(simpleName)) {
            return false;
        }
        if (TextUtils.equals(simpleName, "ConversationActivity")) {
            String currentConversationTargetId = getCurrentConversationTargetId();
            String targetId = message.getTargetId();
            return TextUtils.equals(currentConversationTargetId, targetId);
        } else {
            return false;
        }
    }


    public final boolean isDatabaseOpen() {
        // Queries the Room database itself instead of the cached databaseOpen flag. A database
        // that is not yet created counts as closed.
        RoomDatabase database = WorkDatabaseManager.getInstance().getDatabase();
        if (database != null) {
            return database.isOpen();
        }
        return false;
    }

    /**
     * Returns true when the message must not be queued from onReceived. Checks run in this order:
     * NONE type; attaching the message to a waiting code 1000 task; online encryption requests;
     * encrypted sessions; pinned notices; official op notices; then, outside chat rooms and the
     * open conversation, per-message config and the content's MessageTag flags.
     */
    public final boolean isFilteredMessage(final Message message, boolean isFlag) {
        Logger.get().i(TAG, "收到消息 ------ --是否离线--  " + isFlag);

        // 会话类型为 NONE 的消息，不做通知
        if (message.getConversationType().getValue() == Conversation.ConversationType.NONE.getValue()) {
            Logger.get().d("appPush", "ConversationType is NONE");
            return true;
        }

        // Side effect: a code 1000 task still waiting for the same uid receives this message, so
        // handlePushMessage can dispatch it without fetching by uid.
        if (isPendingMessage(message.getUId())) {
            MessageResult pushTask = findPendingTask(message.getUId());
            if (pushTask != null && pushTask.getMessage() == null) {
                pushTask.setMessage(message);
            }
        }

        // Online encryption requests pass before the session checks below, which could otherwise
        // filter them.
        if (!isFlag && TextUtils.equals(message.getObjectName(), "UMB:EncryptRequestMsg")) {
            return false;
        }

        if (message.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
            RCEncryptedSession session = EncryptionManager.getInstance().getEncryptedSession(message.getTargetId());
            // An encrypted conversation is filtered when it has no session or its session status
            // is 5.
            if (session == null || session.getEncStatus() == 5) {
                return true;
            }
        }

        if (message.getContent() instanceof PinnedNtfMessage) {
            PinnedNtfMessage pinnedNtfMessage = (PinnedNtfMessage) message.getContent();
            PinnedNtfMessage.DataBean data = pinnedNtfMessage.getData();
            // Pinned notices pass on to the later checks only when notifyAll is set or their data
            // is null.
            if (data != null && !data.getNotifyAll()) {
                return true;
            }
        }

        if (message.getContent() instanceof OfficialOpNotificationMessage) {
            return true;
        }

        // 聊天室消息或当前会话的消息，不做通知
        if (!message.getConversationType().equals(Conversation.ConversationType.CHATROOM)
                && !isCurrentConversation(message)
                ) {
            // 消息配置为不通知，不做通知
            MessageConfig conf = message.getMessageConfig();
            if (conf != null && conf.isDisableNotification()) {
                Logger.get().d("appPush", "isDisableNotification true");
                return true;
            }

            // Content classes without a MessageTag annotation are treated like those whose flag
            // has both low bits set.
            MessageTag msgTag = message.getContent().getClass().getAnnotation(MessageTag.class);

            // Online messages whose tag is missing or has both low bits set pass. For example, a
            // flag of 3 or 7 passes, while 1 or 2 goes on to the checks below.
            if (!isFlag && (msgTag == null || (msgTag.flag() & 3) == 3)) {
                if (isEncryptRequestMessage(message)) {
                    return false;
                }

                // If the quiet hours are not known yet, the message is queued here and true is
                // returned, so the caller does not queue it a second time. The settings fetch is
                // then started again.
                if (!quietSettingSynced) {
                    Logger.get().d("appPush", "!isQuietSettingSynced");
                    MessageResult task = new MessageResult(2000, message.getUId());
                    task.setMessage(message);
                    task.setFlag(isFlag);
                    addPushTask(task);
                    loadQuietSetting(null);
                    return true;
                }
                return false;
            }


            // An online message that failed the tag check still passes when it is a quick-action
            // emoji push.
            if (!isFlag) {
                if (message.getContent() instanceof QuickActionEmojiPushMessage) {
                    return false;
                }
            }

            // Offline messages pass only for the three encryption handshake types; every other
            // offline message reaches the final return true and is filtered.
            if (isFlag &&
                    (message.getContent() instanceof RCEncryptRequestMessage
                            || message.getContent() instanceof RCEncryptConfirmMessage
                            || message.getContent() instanceof RCEncryptResponseMessage
                    )
            ) {
                return false;
            }

            Logger.get().d("appPush", new StringBuilder().append("offline:").append(isFlag).append(" msgTag").append(msgTag == null).toString());
            return true;
        }

        // Reached for chat rooms and for messages in the conversation currently on screen, both of
        // which are always filtered.
        Logger.get().d("appPush", "isCurrentConversation");
        return true;
    }

    /**
     * Matches on the object name string, so it works even when the content class is not one of the
     * RCEncrypt message types.
     */
    public final boolean isEncryptRequestMessage(Message message) {
        return TextUtils.equals(message.getObjectName(), "UMB:EncryptRequestMsg");
    }

    /**
     * 判断当前时间是否在免打扰时间内
     */
    public boolean isInQuietTime() {
        // Parses quietTimeRange as hours, minutes and seconds. An empty value, fewer than three
        // parts or a number that fails to parse leaves the -1 markers in place and gives false.
        // The start is today at that time, and the end is start plus timezoneOffset minutes. With
        // "22:00:00" and 480, the end is 06:00 the next day, so the cross-day branch runs: at
        // 03:00 the end is moved back to 06:00 today and the result is true; at 10:00 it is false;
        // after 22:00 it is true. With "13:00:00" and 60 the days match, and only times strictly
        // between 13:00 and 14:00 count. An offset of 0 never counts as quiet.
        int startHour = -1, startMinute = -1, startSecond = -1;
        if (!TextUtils.isEmpty(quietTimeRange) && quietTimeRange.contains(":")) {
            String[] start = quietTimeRange.split(":");
            try {
                if (start.length >= 3) {
                    startHour = Integer.parseInt(start[0]);
                    startMinute = Integer.parseInt(start[1]);
                    startSecond = Integer.parseInt(start[2]);
                }
            } catch (NumberFormatException e) {
                Logger2.debug(TAG, "getConversationNotificationStatus NumberFormatException");
            }
        }
        if (startHour != -1 && startMinute != -1 && startSecond != -1) {
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.set(Calendar.HOUR_OF_DAY, startHour);
            startCalendar.set(Calendar.MINUTE, startMinute);
            startCalendar.set(Calendar.SECOND, startSecond);
            long startMillis = startCalendar.getTimeInMillis();
            Calendar endCalendar = Calendar.getInstance();
            long endMillis = startMillis + timezoneOffset * 60 * 1000L;
            endCalendar.setTimeInMillis(endMillis);

            Calendar nowCalendar = Calendar.getInstance();
            // 判断现在时间是否在同一天
            int nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);
            int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
            if (nowDay == endDay) { // 同一天
                if (nowCalendar.after(startCalendar) && nowCalendar.before(endCalendar)) {
                    return true;
                } else {
                    return false;
                }
            } else { // 跨天
                if (nowCalendar.before(startCalendar)) {
                    endCalendar.add(Calendar.DATE, -1);
                    return nowCalendar.before(endCalendar);
                } else {
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * True only for a uid whose pending task has code 1000, because addPushTask stores TRUE only
     * for that code.
     */
    public boolean isPendingMessage(String msgUid) {
        return pendingMessages != null && pendingMessages.size() > 0 && pendingMessages.containsKey(msgUid) && Boolean.TRUE.equals(pendingMessages.get(msgUid));
    }

    /**
     * Only an open event wakes waiters. A close event just records the state.
     */
    public final void setDatabaseOpen(Boolean open) {
        databaseOpen = open;

        if (databaseOpen) {
            synchronized (dbLock) {
                Logger.get().d("appPush", databaseOpen + "----addDbStatusChangeListener#notifyAll----- = " + open);
                dbLock.notifyAll();
            }
        }
    }


    /**
     * A second call returns at once, so at most one loop runs. The loop never exits and occupies
     * one TaskExecutor thread. It takes one task at a time, and processReceivedMessage and
     * handlePushMessage block until their callbacks answer.
     */
    public synchronized void startConsumer() {
        if (consumerStarted) {
            return;
        }
        consumerStarted = true;

        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        MessageResult task = pushQueue.take();
                        // 免打扰时间内取出的任务直接丢弃
                        if (task != null && !isInQuietTime()) {
                            //记录消息开始处理（离开消息队列）的时间
                            CostTimeTracker.getInstance().markTakeFromLoop(task.getText());
                            if (task.getCode() == 1000) {
                                handlePushMessage(task);
                            } else if (task.getCode() == 2000) {
                                processReceivedMessage(task.getMessage(), task.isFlag());
                            }
                        } else if (task != null) {
                            // A task taken during quiet hours is dropped for good; its pending
                            // entry and timing trace are removed so the uid can be queued again.
                            pendingMessages.remove(task.getText());
                            CostTimeTracker.getInstance().removeTrace(task.getText());
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * In the background, or with a different conversation on screen, a notification is posted.
     * When the message belongs to the open conversation, the sound mode decides: Notification
     * posts a notification anyway. Sound plays the receive sound only if the ringer is neither
     * silent nor vibrate, the sender is not the current user, the content is not one of the five
     * share types, and flag is false. Any other mode does nothing.
     */
    public final void notifyByPreference(Message message, boolean flag) {
        if (!AppLifecycleTracker.getInstance().isResumed()) {
            sendNotification(message);
        } else {
            if (!isCurrentConversation(message)) {
                sendNotification(message);
            } else {
                NotificationConfig.SoundMode soundMode = AppServiceHolder.getInstance().getSoundMode();
                if (soundMode.equals(NotificationConfig.SoundMode.Notification)) {
                    sendNotification(message);
                } else if (soundMode.equals(NotificationConfig.SoundMode.Sound)) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis <= 3000) {
                        return;
                    }

                    AudioManager audio = (AudioManager) SafeInvoker.safeGetSystemService(application, Context.AUDIO_SERVICE);
                    if (audio != null && audio.getRingerMode() != AudioManager.RINGER_MODE_SILENT &&
                            audio.getRingerMode() != AudioManager.RINGER_MODE_VIBRATE &&
                            !TextUtils.equals(message.getSenderUserId(), RongIMClient.getInstance().getCurrentUserId())) {
                        MessageContent content = message.getContent();
                        boolean isBusinessMessage = content instanceof BeemShareTextMessage ||
                                content instanceof BeemShareImageMessage ||
                                content instanceof BeemShareGifMessage ||
                                content instanceof BeemShareSightMessage ||
                                content instanceof BeemShareFileMessage;

                        if (!isBusinessMessage && !flag) {
                            SoundPlayer.getInstance().playGetMessageSound(AppContext.getInstance().getApplication());
                        }
                    }
                    // The timing trace is removed in the Sound branch whether or not a sound
                    // played, because no notification will be posted to close it.
                    CostTimeTracker.getInstance().removeTrace(message.getUId());
                }
            }
        }
    }

    /**
     * Handles a push payload on TaskExecutor. It first waits once, up to 2 seconds, for the
     * database to open, and continues after a notify or a timeout. It then skips push ids it has
     * already seen and pushes older than the synced read time. A handler chosen by
     * FcmHandlerFactory builds the NotificationInfo, which is posted unless the handler returns
     * null. Any exception is caught and logged, so a failed push never reaches the executor.
     */
    public final void prepareNotification(final Context context, final PushNotificationMessage pushMessage) {
        CostTimeTracker.getInstance().markPreToNotify(pushMessage.getPushId());
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean isOpen = isDatabaseOpen();
                    if (!isOpen) {
                        synchronized (dbLock) {
                            try {
                                Logger.get().d("appPush", isOpen + "----addDbStatusChangeListener#wait----- = " + isOpen);
                                dbLock.wait(2000L);
                            } catch (Exception e) {
                                if (e instanceof InterruptedException) {
                                    Thread.currentThread().interrupt();
                                }
                                e.printStackTrace();
                            }
                        }
                    }
                    String key = pushMessage.getPushId();
                    // The duplicate check runs after the wait, so a repeated push id is caught
                    // even when the database was slow to open.
                    if (pushIdCache.containsKey(key)) {
                        return;
                    }
                    pushIdCache.put(pushMessage.getPushId(), Boolean.TRUE);

                    CostTimeTracker.getInstance().markRunOnNotification(pushMessage.getPushId());

                    // Uses the time the push was received, where sendNotification uses the
                    // message's sent time.
                    if (isSyncReadIntercepted(pushMessage.getTargetId(), pushMessage.getReceivedTime())) {
                        CostTimeTracker.getInstance().removeTrace(pushMessage.getPushId());
                        Logger.get().d("appPush", "syncReadInterceptorPush return");
                        return;
                    }

                    NotificationInfo notificationInfo =
                            FcmHandlerFactory.createNotificationDataHandler(context, pushMessage).handle(pushMessage);
                    if (notificationInfo == null) {
                        Logger.get().d("appPush", "NotificationData is null return");
                        return;
                    }

                    CostTimeTracker.getInstance().markCreateNotificationData(pushMessage.getPushId());

                    // When push content must be hidden, the title becomes the generic ticker text
                    // and the message id is replaced with "RC:TxtMsg".
                    if (!PushCacheHelper.getInstance().getPushContentShowStatus(IMCenter.getInstance().getContext())) {
                        notificationInfo.setTitle(IMCenter.getInstance().getContext().getString(R.string.rc_notification_ticker_text));
                        notificationInfo.setMessageId("RC:TxtMsg");
                        Logger.get().d("appPush", "prepareToSendNotification#9");
                    }
                    NotificationChannelHelper.getInstance().postNotification(application.getApplicationContext(), notificationInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    String e2 = "crash prepareToSendNotification=> ";
                    Logger.get().d("appPush", e2 + Log.getStackTraceString(e));
                }
            }
        });
    }

    /**
     * Posts a notification for a received message on TaskExecutor. It skips uids already posted,
     * NONE-type conversations and messages sent at or before the target's synced read time. The
     * uid is recorded before the read-time check, so a suppressed message is never retried.
     */
    public final void sendNotification(Message message) {

        CostTimeTracker.getInstance().markPreToNotify(message.getUId());

        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                String key = message.getUId();
                if (pushIdCache.containsKey(key)) {
                    return;
                }

                if (message.getConversationType().equals(Conversation.ConversationType.NONE)) {
                    return;
                }

                pushIdCache.put(message.getUId(), Boolean.TRUE);

                CostTimeTracker.getInstance().markRunOnNotification(message.getUId());

                if (isSyncReadIntercepted(message.getTargetId(), message.getSentTime())) {
                    CostTimeTracker.getInstance().removeTrace(message.getUId());
                    return;
                }
                // Set before the handler runs, so any createMainPendingIntent call made while
                // handling reads this message's channel id.
                currentMessage = message;
                NotificationInfo notificationInfo = NotificationHandlerFactory.createHandler(application, message).handle(message);
                if (notificationInfo == null) {
                    return;
                }

                CostTimeTracker.getInstance().markCreateNotificationData(message.getUId());

                // Same content-hiding rule as in prepareNotification.
                if (!PushCacheHelper.getInstance().getPushContentShowStatus(IMCenter.getInstance().getContext())) {
                    notificationInfo.setTitle(IMCenter.getInstance().getContext().getString(R.string.rc_notification_ticker_text));
                    notificationInfo.setMessageId("RC:TxtMsg");
                }

                NotificationChannelHelper.getInstance().postNotification(application.getApplicationContext(), notificationInfo);
            }
        });
    }

    /**
     * Posts a notification for the message with the given index attached as a NotificationTarget.
     * Unlike sendNotification, it does no duplicate, NONE-type or read-time check and records no
     * timing.
     */
    public void sendNotificationWithIndex(Message message, int index) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                currentMessage = message;
                NotificationInfo notificationInfo = NotificationHandlerFactory.createHandler(application, message).handle(message);
                if (notificationInfo == null) {
                    return;
                }

                if (!PushCacheHelper.getInstance().getPushContentShowStatus(IMCenter.getInstance().getContext())) {
                    notificationInfo.setTitle(IMCenter.getInstance().getContext().getString(R.string.rc_notification_ticker_text));
                    notificationInfo.setMessageId("RC:TxtMsg");
                }
                // The badge number is compared against conversation type values. For private or
                // E2EE the target key is target id + type value + "_" + subject; for group it is
                // group key + "_" + subject. Any other value leaves the target unset.
                if (notificationInfo.getBadgeNumber() == Conversation.ConversationType.PRIVATE.getValue() || notificationInfo.getBadgeNumber() == Conversation.ConversationType.E2EE.getValue()) {
                    String target = message.getTargetId() + message.getConversationType().getValue() + "_" + notificationInfo.getSubject();
                    notificationInfo.setTarget(new NotificationTarget(target, index));
                } else if (notificationInfo.getBadgeNumber() == Conversation.ConversationType.GROUP.getValue()) {
                    notificationInfo.setTarget(new NotificationTarget(notificationInfo.getGroupKey() + "_" + notificationInfo.getSubject(), index));
                }
                NotificationChannelHelper.getInstance().postNotification(application.getApplicationContext(), notificationInfo);
            }
        });
    }


    /**
     * On success it clears the cached range and offset but leaves quietSettingSynced true, so
     * isInQuietTime then returns false without fetching again.
     */
    public void resetQuietSetting(final RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().removeNotificationQuietHours(new RongIMClient.OperationCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode errorInfo) {

                if (callback != null) {
                    callback.onError(errorInfo);
                }
            }

            @Override
            public void onSuccess() {
                quietTimeRange = null;
                timezoneOffset = 0;
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void setCurrentConversationTargetId(String targetId) {

        Logger.get().d(TAG, "setCurrentConversationTargetId mCurrentConversationTargetId=" + targetId);
        currentConversationTargetId = targetId;
    }

    /**
     * The cache is updated only after the server accepts the change. On error the old values stay.
     */
    public void updateQuietSetting(final String timeRange, final int offset, final RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().setNotificationQuietHours(timeRange, offset, new RongIMClient.OperationCallback() {

            @Override
            public void onSuccess() {
                quietTimeRange = timeRange;
                timezoneOffset = offset;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorInfo) {
                if (callback != null) {
                    callback.onError(errorInfo);
                }
            }
        });
    }

    /**
     * Suppresses a message whose sent time is at or before the stored read time for its target.
     * With 1000 stored, a message sent at 1000 is suppressed and one sent at 1001 is not. A stored
     * value of 0 or less never suppresses. The key is any target id, not only group ids.
     */
    public boolean isSyncReadIntercepted(String groupId, long messageSentTime) {

        if (getSyncReadTimes().containsKey(groupId)) {
            long readTime = getSyncReadTimes().get(groupId);
            if (readTime > 0) {
                if (messageSentTime <= readTime) {
                    String sds = " syncReadInterceptorPush targetId = ";
                    String sdb = " , message.sendTime = ";
                    String sdb2 = " , syncReadTime = ";
                    Logger.get().d("appPush", sds + groupId + sdb + messageSentTime + sdb2 + readTime);
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Refreshes the databaseOpen field, logs the payload, and hands it to prepareNotification,
     * which does the actual work off the calling thread.
     */
    public void onPushMessage(final Context context, final PushNotificationMessage message) {
        String pushContent = message.getPushContent();
        databaseOpen = isDatabaseOpen();
        String sh = "---- addPushEventMessageUid-----content = ";
        Logger.get().d("appPush", databaseOpen + sh + pushContent);
        Logger.get().d("appPush", databaseOpen + "---- -----pushNotificationMessage.data = " + message);

        prepareNotification(context, message);
    }


    /**
     * Synchronized with dispatchPendingMessageByUid. It ignores a null task, missing collections
     * and a uid that is already pending, so each uid has at most one queued task. The trace is
     * started with the queue size before this task is added.
     */
    public final synchronized void addPushTask(MessageResult task) {

        if (task == null) {
            return;
        }

        if (pendingMessages == null || pushQueue == null) {

            return;
        }

        if (pendingMessages.containsKey(task.getText())) {
            return;
        }

        CostTimeTracker.getInstance().startTrace(task.getText(), task.getCode() == 1000, pushQueue.size());

        pushQueue.add(task);

        // Stores whether the task has code 1000; isPendingMessage relies on this value.
        pendingMessages.put(task.getText(), task.getCode() == 1000);
    }

    /**
     * Adds extras only when ConversationActivity is registered with the router. For private
     * conversations, is_stranger is added only when user info is found for the target. Title and
     * indexTime go into a nested ConversationBundle and are left out when empty or not positive.
     */
    public final void putConversationExtras(Intent intent, String conversationType, String targetId, String channelId, String title, long indexTime) {
        if (ConversationRouter.getActivityClass("ConversationActivity") != null) {
            Bundle bundle;
            bundle = new Bundle();
            bundle.putString("ConversationType", conversationType);
            bundle.putString("targetId", targetId);
            int valueFrom = 3;
            bundle.putInt("from", valueFrom);
            bundle.putString("channelId", channelId);
            bundle.putBoolean("check_call_from_push", true);
            String PrivateConversationName = Conversation.ConversationType.PRIVATE.getName();
            if (TextUtils.equals(PrivateConversationName, conversationType)) {
                User userInfo = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(targetId, null);
                if (userInfo != null) {
                    bundle.putBoolean("is_stranger", userInfo.isStranger());
                }
            }
            Bundle bundle1 = new Bundle();
            if (!TextUtils.isEmpty(title)) {
                bundle1.putString("title", title);
            }
            if (indexTime > 0) {
                bundle1.putLong("indexTime", indexTime);
            }
            bundle.putBundle("ConversationBundle", bundle1);
            intent.putExtras(bundle);
        }
    }

    /**
     * Writes every field onto the given object and returns that same object. Importance is always
     * set to 2.
     */
    public NotificationInfo fillNotificationBuilder(NotificationInfo notificationInfo, String messageId, String title, int badgeNumber,
                                                    String sortKey, String shortcutId, String channelId, String subText, String content,
                                                    String category, String groupKey, PendingIntent pendingIntent, String conversationKey,
                                                    String subject, String fullScreenText) {

        notificationInfo.setMessageId(messageId);
        notificationInfo.setBadgeNumber(badgeNumber);
        notificationInfo.setTitle(title);
        notificationInfo.setSortKey(sortKey);
        notificationInfo.setShortcutId(shortcutId);
        notificationInfo.setImportance(2);
        notificationInfo.setChannelId(channelId);
        notificationInfo.setSubText(subText);
        notificationInfo.setContent(content);
        notificationInfo.setCategory(category);
        notificationInfo.setGroupKey(groupKey);
        notificationInfo.setConversationId(conversationKey);
        notificationInfo.setContentIntent(pendingIntent);
        notificationInfo.setSubject(subject);
        notificationInfo.setFullScreenText(fullScreenText);
        return notificationInfo;
    }

    /**
     * Sets the same fields as fillNotificationBuilder but on a new object whose message id is
     * passed to the constructor.
     */
    public NotificationInfo createNotificationBuilder(String messageId, String title, int badgeNumber,
                                                      String sortKey, String shortcutId, String channelId, String subText, String content,
                                                      String category, String groupKey, PendingIntent pendingIntent, String conversationKey,
                                                      String subject, String fullScreenText
    ) {

        NotificationInfo notificationInfo = new NotificationInfo(messageId);
        notificationInfo.setBadgeNumber(badgeNumber);
        notificationInfo.setTitle(title);
        notificationInfo.setSortKey(sortKey);
        notificationInfo.setShortcutId(shortcutId);
        notificationInfo.setImportance(2);
        notificationInfo.setChannelId(channelId);
        notificationInfo.setSubText(subText);
        notificationInfo.setContent(content);
        notificationInfo.setCategory(category);
        notificationInfo.setGroupKey(groupKey);
        notificationInfo.setConversationId(conversationKey);
        notificationInfo.setContentIntent(pendingIntent);
        notificationInfo.setSubject(subject);
        notificationInfo.setFullScreenText(fullScreenText);
        return notificationInfo;
    }

    public void deleteSyncReadTime(String targetId) {
        if (getSyncReadTimes().containsKey(targetId)) {
            getSyncReadTimes().remove(targetId);
            String sds = " deleteSyncReadTimeData targetId = ";
            Logger.get().d("appPush", sds + targetId);
        }
    }

    /**
     * A cached status with a non-null callback answers synchronously. Otherwise the status is
     * fetched and cached, so a null callback still refreshes the cache. Because the key ignores
     * channelId, every channel of the same target shares one cached status.
     */
    public void queryConversationNotifyStatus(Conversation.ConversationType conversationType,
                                              String targetId, String channelId,
                                              IRongCoreCallback.ResultCallback<Conversation.ConversationNotificationStatus> callback) {


        String key = TextUtil.concat(conversationType.getName(), targetId);
        if (conversationNotifyStatus.get(key) != null && callback != null) {
            callback.onSuccess(conversationNotifyStatus.get(key));

        } else {
            io.rong.imlib.ChannelClient.getInstance().getConversationNotificationStatus(conversationType, targetId
                    , channelId, new IRongCoreCallback.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                            conversationNotifyStatus.put(key, conversationNotificationStatus);
                            if (null != callback) {
                                callback.onSuccess(conversationNotificationStatus);
                            }
                        }

                        @Override
                        public void onError(IRongCoreEnum.CoreErrorCode e) {

                            if (null != callback) {
                                callback.onError(e);
                            }
                        }
                    });
        }
    }

    public String getCurrentConversationTargetId() {
        return currentConversationTargetId;
    }

    /**
     * Holder class that gives getInstance lazy, thread-safe creation of the single instance.
     */
    public static class InstanceHolder {
        public static PushNotificationManager instance = new PushNotificationManager();
    }
}
