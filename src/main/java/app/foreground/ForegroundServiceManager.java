/*
 * Tracks outgoing file and short-video messages while they upload, and keeps a foreground service
 * with a progress notification running while any of them is in flight. Send events arrive through
 * onSendMediaMessage once register has added the singleton as an IM listener. A start records the
 * message in the two static maps, a progress event replaces its entry, and a finish removes it;
 * each step then starts the service, redraws its notification or stops it. pendingSendFiles groups
 * in-flight messages per conversation under a "channelId@sendFile@targetId" key, while
 * sendingProgress holds the latest event per message id. The notification text, progress bar and
 * tap target are all derived from these two maps, which the constructor's locale, profile and
 * logout listeners also update.
 */
package app.foreground;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.TaskStackBuilder;
import androidx.lifecycle.Observer;

import app.util.Logger2;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.interf.UserInfoListener;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.User;
import com.qualatec.im.foregroundservice.ForegroundService;
import com.qualatec.im.foregroundservice.model.ForegroundServiceData;
import com.qualatec.im.foregroundservice.model.ForegroundTargetInfo;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.im.BaseIM;
import com.qualatec.protocol.im.interf.MessageEventListener;
import com.qualatec.protocol.model.event.SendMediaEvent;
import com.qualatec.protocol.router.BeemRouterUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;
import io.rong.message.FileMessage;
import io.rong.message.SightMessage;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import app.util5.AppContext;
import app.util5.AppInfo;
import app.hook.SafeInvoker;
import app.im2.CrashReporter;
import app.locale.LocaleManager;
import router.ConversationRouter;
import clientholder.ServiceRegistry;
import stack.ActivityStack;
import bus.LiveDataBus;

public class ForegroundServiceManager implements MessageEventListener {

    /**
     * In-flight sends per conversation, keyed by buildKey(channelId, targetId). handleSendFinished
     * removes an entry once its messages map is empty, so the size is the number of conversations
     * still uploading.
     */
    public static ArrayMap<String, ForegroundServiceData> pendingSendFiles = new ArrayMap<>();
    /**
     * Latest SendMediaEvent for each in-flight message id. Its size decides whether the service
     * stays up and whether a single progress bar is shown.
     */
    public static ArrayMap<Integer, SendMediaEvent> sendingProgress = new ArrayMap<>();
    public final String tag = ForegroundServiceManager.class.getSimpleName();

    public Context context = null;
    public android.content.Intent serviceIntent;
    /**
     * Separator inside conversation keys. getChannelId and getTargetIdFromKey split on it, taking
     * the part before it as the channel id and the part after it as the target id.
     */
    public final String sendFileDelimiter = "@sendFile@";
    /**
     * Volatile so that the unlocked first check in register sees a write made inside another
     * thread's synchronized block.
     */
    public volatile boolean registered = false;

    /**
     * Holder idiom: the JVM initializes this class, and so builds the instance, on the first
     * getInstance call, and class initialization is thread-safe.
     */
    public static final class ServiceHolder {
        public static final ForegroundServiceManager instance = new ForegroundServiceManager();

        public static ForegroundServiceManager getInstance() {
            return instance;
        }
    }

    public static ForegroundServiceManager getInstance() {
        return ServiceHolder.getInstance();
    }

    public ForegroundServiceManager() {
        super();
        // Uses the application context, so the singleton holds no activity, and the listeners
        // below stay registered for the life of the process.
        this.context = AppContext.getInstance().getApplication();
        LocaleManager.getInstance().addListener(new LocaleManager.LocaleListener() {
            @Override
            public void onLocaleChanged() {
                Logger2.verbose(tag, "系统语言切换 -- ");
                refreshNotificationIfRunning();
            }
        });
        ServiceRegistry.INSTANCE.getUserInfoManager().addUserInfoListener(new UserInfoListener() {
            @Override
            public void onUserInfoUpdate(User info) {
                if (info != null) {
                    String userId = info.getUserId();
                    // Iterates over a snapshot so that writes to pendingSendFiles during the loop
                    // cannot disturb iteration; each matching entry is then read again from the
                    // live map.
                    ArrayMap<String, ForegroundServiceData> copy = new ArrayMap<>();
                    copy.putAll(pendingSendFiles);
                    for (Map.Entry<String, ForegroundServiceData> entry : copy.entrySet()) {
                        String key = entry.getKey();
                        String targetId = getTargetIdFromKey(key);
                        // In encrypted conversations the key's target part joins several ids with
                        // Consts.EncryptTargetDelimiter, and the second piece is the peer's user
                        // id; a target without the delimiter becomes "".
                        if (entry.getValue() != null && entry.getValue().getConversationType() == Conversation.ConversationType.ENCRYPTED) {
                            String[] parts = targetId.split(Consts.EncryptTargetDelimiter);
                            targetId = parts.length < 2 ? "" : parts[1];
                        }
                        if (TextUtils.equals(targetId, userId)) {
                            ForegroundServiceData value = pendingSendFiles.get(key);
                            if (value != null) {
                                // Only the cached name and portrait change; the notification is
                                // not redrawn here, so the new name shows on the next
                                // updateNotification.
                                value.setTargetInfo(new ForegroundTargetInfo(info.getUserId(), CommonUserInfoUtils.userDisplayName(info), info.getPortraitUrl()));
                            }
                        }
                    }
                }
            }
        });
        // A true value on the "app_logout" channel drops every tracked send and stops the service;
        // observeForever has no lifecycle owner, so this observer lasts as long as the singleton.
        LiveDataBus.getInstance().getChannel("app_logout", Boolean.class).observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                Logger.get().d(tag, "Current user logout");
                if (value) {
                    clearAll();
                }
            }
        });
        // Passes isNotForegroundListener as the filter for these events, so the filter rejects
        // listeners of this class.
        BaseIM.getInstance().setNotifyForegroundNotificationDeleteEventFilter(ForegroundServiceManager::isNotForegroundListener);
    }

    /**
     * Compares simple class names rather than instances, so any listener whose class is named
     * ForegroundServiceManager counts as this one.
     */
    public static boolean isNotForegroundListener(MessageEventListener it) {
        return !TextUtils.equals(it.getClass().getSimpleName(), ForegroundServiceManager.class.getSimpleName());
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestIgnoreBatteryOptimization(Context context) {
        // The catch keeps any exception from opening the system battery-optimization prompt from
        // reaching the caller.
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            SafeInvoker.safeStartActivity(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 更新服务notification 通知  总通知数的改变需要调用这个方法
     */
    public final void updateNotification() {
        // Reads the count, text and progress fresh from the maps, so it must run after those maps
        // change to show the current state.
        NotificationHelper.getInstance().showProgressNotification(getSendingCount(), buildNotificationText(), getSendingProgress());
    }

    /**
     * 仅当系统语言切换等不改变“待发送会话数量”的情况下，刷新通知栏中正在运行的通知
     */
    public void refreshNotificationIfRunning() {
        // Redraws only while the service is up, so a locale change while idle posts no
        // notification.
        if (ForegroundService.isRunning) {
            updateNotification();
        }
    }

    // 启动前台通知
    public final void startForegroundServiceIfNeeded() {
        Logger.get().d(tag, "checkAndStartForegroundService ");
        // When not running, starts the service and leaves the first notification to it; when
        // running, it only redraws.
        if (!ForegroundService.isRunning) {
            UmbrellaLog.i(1, LogTag.COMMON_S, "ver|tag|method|event",
                    AppInfo.getAppVersionName(), tag, "checkAndStartForegroundService", "mSendingFileMessageProgress.size() > 0=" + (sendingProgress.size() > 0) + ",alive=" + ForegroundService.isRunning + ",Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT);
            serviceIntent = new Intent(context, ForegroundService.class);

            // From O on, a background app must use startForegroundService; a refused start is
            // caught, logged and reported rather than thrown to the send path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Logger.get().d(tag, "startForegroundService ");
                try {
                    context.startForegroundService(serviceIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    String msg = "";
                    msg = Log.getStackTraceString(e);
                    CrashReporter.log(msg);
                    UmbrellaLog.d(1, LogTag.BEEM_MEDIA_S, "ver|desc|errorMsg",
                            AppInfo.getAppVersionName(), tag, msg);
                }
            } else {
                Logger.get().d(tag, "startService ");
                // Before O a plain startService is used; it has no catch, so exceptions reach the
                // caller.
                context.startService(serviceIntent);
            }
        } else {
            Logger.get().d(tag, "前台服务正在运行中... checkAndStartForegroundService ");
            updateNotification();
        }

        // Runs after every new send, so the battery-exemption prompt can reappear each time while
        // the app is still not exempt.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            requestBatteryWhitelist(activity);
        }
    }

    /**
     * Runs after each finished send and from clearAll. It keys only on sendingProgress: while any
     * message remains it redraws, otherwise it stops a running service.
     */
    public final void stopForegroundServiceIfIdle() {
        if (sendingProgress.size() > 0) {
            Logger.get().d(tag, "更新服务通知 updateForegroundServiceNotification");
            updateNotification();
        } else {
            UmbrellaLog.i(1, LogTag.COMMON_S, "ver|tag|method|event",
                    AppInfo.getAppVersionName(), tag, "checkAndStopForegroundService", "mSendingFileMessageProgress.size() > 0=" + (sendingProgress.size() > 0) + ",alive=" + ForegroundService.isRunning);
            if (ForegroundService.isRunning) {
                Logger.get().d(tag, "关闭服务 checkAndStopForegroundService");
                serviceIntent = new Intent(context, ForegroundService.class);
                context.stopService(serviceIntent);
            } else {
                Logger.get().d(tag, "已经关闭服务 checkAndStopForegroundService");
            }
        }
    }

    public void requestBatteryWhitelist(Context context) {
        // The exemption API exists from M on; isIgnoringBatteryOptimization returns false when the
        // power service is unavailable, which also leads to the prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isIgnoringBatteryOptimization(context)) {
            requestIgnoreBatteryOptimization(context);
        }
    }

    /**
     * Double-checked: a cheap volatile read first, then a recheck under the lock, so two
     * concurrent callers add the listener only once.
     */
    public void register() {
        if (isRegistered()) {
            return;
        }
        synchronized (this) {
            if (!isRegistered()) {
                BaseIM.getInstance().addMessageEventListener(this);
                registered = true;
            }
        }
    }

    public void clearAll() {
        // Clearing sendingProgress first lets stopForegroundServiceIfIdle see an empty map and
        // stop the service.
        sendingProgress.clear();
        pendingSendFiles.clear();
        stopForegroundServiceIfIdle();
    }

    public String getChannelId(String key) {
        String[] keys = key.split(sendFileDelimiter);
        if (keys.length == 0) {
            return "";
        }
        return keys[0];
    }

    /**
     * Example: buildKey("ch1", "u42") gives "ch1@sendFile@u42".
     */
    public String buildKey(String channelId, String targetId) {
        return channelId + sendFileDelimiter + targetId;
    }

    public PendingIntent createPendingIntent() {
        // With exactly one conversation, a tap opens that conversation; otherwise it opens the
        // main activity.
        if (getConversationCount() == 1) {
            Conversation.ConversationType type = Conversation.ConversationType.NONE;
            String targetId = "";
            String channelId = "";
            String senderId = "";
            String senderName = "";
            Set<Map.Entry<String, ForegroundServiceData>> entries = pendingSendFiles.entrySet();
            for (Map.Entry<String, ForegroundServiceData> entry : entries) {
                // If the only entry's value is null, the type stays NONE and the ids stay empty.
                if (entry.getValue() == null) {
                    continue;
                }
                type = entry.getValue().getConversationType();
                targetId = getTargetIdFromKey(entry.getKey());
                channelId = getChannelId(entry.getKey());
                break;
            }

            Intent cIntent = ConversationRouter.createIntent(context);
            cIntent.putExtra("ConversationType", type.getName().toLowerCase());
            cIntent.putExtra("targetId", targetId);
            cIntent.putExtra("channelId", channelId);
            // senderId and senderName are always empty in this path.
            cIntent.putExtra("senderId", senderId);
            cIntent.putExtra("senderName", senderName);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            // Adds the conversation's parent stack, so Back from the opened conversation goes to
            // its parent screens.
            stackBuilder.addNextIntentWithParentStack(cIntent);
            // Request code 1 with FLAG_UPDATE_CURRENT makes each new PendingIntent replace the
            // extras of the previous one; FLAG_IMMUTABLE is required from S on.
            return stackBuilder.getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            Intent intent = new Intent(context, BeemRouterUtils.getClass("/main_app/main_activity"));
            // PushAutoTrackHelper is called before and after the real getActivity call with
            // identical arguments.
            PushAutoTrackHelper.hookIntentGetActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            return pendingIntent;
        }
    }

    public int getSendingCount() {
        return sendingProgress.size();
    }

    /**
     * Returns the lone message's latest progress only when exactly one message is sending;
     * otherwise 0, matching the notification, which hides the bar unless the count is 1.
     */
    public int getSendingProgress() {
        int progress = 0;
        if (sendingProgress.size() == 1) {
            Set<Map.Entry<Integer, SendMediaEvent>> entries = sendingProgress.entrySet();
            for (Map.Entry<Integer, SendMediaEvent> entry : entries) {
                progress = entry.getValue().getProgress();
            }
        }
        return progress;
    }

    public int getConversationCount() {
        return pendingSendFiles.size();
    }

    /**
     * Example: "ch1@sendFile@u42" gives "u42"; a key without the delimiter gives "".
     */
    public String getTargetIdFromKey(String key) {
        String[] split = key.split(sendFileDelimiter);
        return split.length < 2 ? "" : split[1];
    }

    /**
     * Three cases: one conversation with one message (target name), one conversation with several
     * (count and name), several conversations (count only); video strings are used when
     * hasOnlyVideo. For example, two files to one chat gives format(send_n_file, 2, name). An
     * empty map gives "".
     */
    public String buildNotificationText() {
        String title = "";
        if (pendingSendFiles.size() >= 1) {
            boolean hasOnlyVideo = hasOnlyVideo();
            if (pendingSendFiles.size() == 1) {
                int sendingCount = getSendingCount();
                // pendingSendFiles has exactly one entry here, so each loop below reads that
                // entry's target name, or leaves it "" when the entry or its info is null.
                if (sendingCount == 1) {
                    String format = hasOnlyVideo ? context.getString(R.string.app_string_send_one_video) : context.getString(R.string.app_string_send_one_file);
                    String name = "";
                    Set<Map.Entry<String, ForegroundServiceData>> entries = pendingSendFiles.entrySet();
                    for (Map.Entry<String, ForegroundServiceData> entry : entries) {
                        if (entry.getValue() == null) {
                            continue;
                        }
                        ForegroundTargetInfo targetInfo = entry.getValue().getTargetInfo();
                        if (targetInfo != null) {
                            name = targetInfo.getName();
                            break;
                        }
                    }
                    title = String.format(format, name);
                } else {
                    String format = hasOnlyVideo ? context.getString(R.string.app_string_send_n_video) : context.getString(R.string.app_string_send_n_file);
                    String name = "";
                    Set<Map.Entry<String, ForegroundServiceData>> entries = pendingSendFiles.entrySet();
                    for (Map.Entry<String, ForegroundServiceData> entry : entries) {
                        if (entry.getValue() == null) {
                            continue;
                        }
                        ForegroundTargetInfo targetInfo = entry.getValue().getTargetInfo();
                        if (targetInfo != null) {
                            name = targetInfo.getName();
                        }
                        break;
                    }
                    // sendingCount counts messages, not conversations; with one conversation these
                    // are that chat's in-flight messages.
                    title = String.format(format, sendingCount, name);
                }
            } else {
                String format = hasOnlyVideo ? context.getString(R.string.app_string_send_n_video_more_target) : context.getString(R.string.app_string_send_n_file_more_target);
                title = String.format(format, getSendingCount());
            }
        }
        return title;
    }

    @Override
    public void onSendMediaMessage(SendMediaEvent event) {
        Message msg = event.getMessage();
        // Only file and SightMessage content is tracked; other media events are ignored.
        if (!(msg.getContent() instanceof FileMessage) && !(msg.getContent() instanceof SightMessage)) {
            return;
        }
        Logger.get().d(tag, "SendMediaEvent.event = " + event.getEvent());
        Logger2.verbose(tag, "sendMediaMessage msg event = " + event.getEvent() + " , messageId = " + msg.getMessageId() + " , sendStatus = " + msg.getSentStatus() + " , IMStatus = " + RongIMClient.getInstance().getCurrentConnectionStatus());
        // 0 starts tracking a send, 2 reports its progress, 1, 3 and 4 end it
        switch (event.getEvent()) {
            case 0:
                handleSendingFile(event, msg);
                break;
            case 1:
            case 3:
            case 4:
                handleSendFinished(msg);
                break;
            case 2:
                handleSendProgress(event, msg);
                break;
        }
    }

    /**
     * Resolves the target's name and avatar from group info, from the peer user of an encrypted
     * chat, or from user info otherwise. targetInfo stays null when the lookup finds nothing, and
     * that null overwrites any earlier info.
     */
    public final void handleSendingFile(final SendMediaEvent event, Message msg) {
        UmbrellaLog.i(1, LogTag.COMMON_S, "ver|tag|method|event",
                AppInfo.getAppVersionName(), tag, "onSendMediaMessage", "event.getMessage().getMessageId()=" + event.getMessage().getMessageId() + "," + "SendAttach ");
        String targetName = "";
        String targetId;
        ForegroundTargetInfo targetInfo = null;
        if (msg.getConversationType() == Conversation.ConversationType.GROUP) {
            Group groupInfo = ServiceRegistry.INSTANCE.getUserInfoManager().getGroupInfo(msg.getTargetId(), null);
            if (groupInfo != null) {
                targetName = groupInfo.name;
                String avatorUrl = TextUtils.isEmpty(groupInfo.portraitUrl) ? "" : groupInfo.portraitUrl;
                targetInfo = new ForegroundTargetInfo(groupInfo.id, targetName, avatorUrl);
            }
        } else if (msg.getConversationType() == Conversation.ConversationType.ENCRYPTED) {
            // The second delimiter-separated piece of an encrypted target id is the peer user id,
            // as in the profile listener.
            targetId = msg.getTargetId().split(Consts.EncryptTargetDelimiter)[1];
            User userInfoByAll = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(targetId, null);
            if (userInfoByAll != null) {
                targetName = CommonUserInfoUtils.userDisplayName(userInfoByAll);
                String avatorUrl = userInfoByAll.getPortraitUrl();
                targetInfo = new ForegroundTargetInfo(userInfoByAll.getUserId(), targetName, avatorUrl);
            }
        } else {
            User userInfoByAll = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(msg.getTargetId(), null);
            if (userInfoByAll != null) {
                targetName = CommonUserInfoUtils.userDisplayName(userInfoByAll);
                String avatorUrl = userInfoByAll.getPortraitUrl();
                targetInfo = new ForegroundTargetInfo(userInfoByAll.getUserId(), targetName, avatorUrl);
            }
        }
        // Gets or creates this conversation's entry, so later messages to the same chat join it.
        ForegroundServiceData serviceDataData = pendingSendFiles.get(buildKey(msg.getChannelId(), msg.getTargetId()));
        if (serviceDataData == null) {
            pendingSendFiles.put(buildKey(msg.getChannelId(), msg.getTargetId()), new ForegroundServiceData());
            serviceDataData = pendingSendFiles.get(buildKey(msg.getChannelId(), msg.getTargetId()));
        }
        if (serviceDataData.getMessages() == null) {
            serviceDataData.setMessages(new ArrayMap<>());
        }
        // Messages are keyed by message id, so a repeated start for the same message replaces it
        // instead of adding a duplicate.
        serviceDataData.getMessages().put(msg.getMessageId(), msg);
        serviceDataData.setTargetInfo(targetInfo);
        serviceDataData.setConversationType(msg.getConversationType());
        // Recorded before startForegroundServiceIfNeeded so that the redraw or the service's first
        // notification counts this message.
        sendingProgress.put(msg.getMessageId(), event);
        startForegroundServiceIfNeeded();
    }

    public final void handleSendFinished(Message msg) {
        //当前会话完成文件上传
        ForegroundServiceData serviceDataData = pendingSendFiles.get(buildKey(msg.getChannelId(), msg.getTargetId()));
        Logger.get().d(tag, "mSendingFileMessageProgress.size=  " + sendingProgress.size());
        // Removed from sendingProgress even when no conversation entry exists, so
        // stopForegroundServiceIfIdle still sees the right count.
        sendingProgress.remove(msg.getMessageId());
        Logger.get().d(tag, "serviceDataData  " + (serviceDataData == null) + " msg.getTargetId()  " + msg.getTargetId());

        if (serviceDataData != null && serviceDataData.getMessages() != null) {
            Logger.get().d(tag, "messages.size  " + serviceDataData.getMessages().size());
            serviceDataData.getMessages().remove(msg.getMessageId());
            Logger.get().d(tag, "mSendingFileMessageProgress.size  " + sendingProgress.size() + " messages.size  " + serviceDataData.getMessages().size());
            // The last message of the conversation is done, so the conversation is dropped; this
            // changes the text and may switch the tap target to the single-conversation form.
            if (serviceDataData.getMessages().size() == 0) {
                Logger.get().d(tag, "当前已经没有上传任务了  -- ");
                pendingSendFiles.remove(buildKey(msg.getChannelId(), msg.getTargetId()));
            }
        }
        stopForegroundServiceIfIdle();
    }

    public final void handleSendProgress(SendMediaEvent event, Message msg) {
        // Ignores progress for messages not started or already cleared, for example after
        // cancelAllSending or clearAll.
        if (sendingProgress.get(msg.getMessageId()) == null) {
            return;
        }
        sendingProgress.put(msg.getMessageId(), event);
        // Redraws only when exactly one message is sending, because only then is the bar shown;
        // with several sends the notification changes only on start and finish.
        if (sendingProgress.size() != 1) {
            return;
        }
        updateNotification();
    }

    /**
     * Asks the IM client to cancel each tracked send and clears sendingProgress. pendingSendFiles
     * is left as it is, and neither the notification nor the service is touched here.
     */
    public void cancelAllSending() {
        Set<Map.Entry<Integer, SendMediaEvent>> entries = sendingProgress.entrySet();
        for (Map.Entry<Integer, SendMediaEvent> entry : entries) {
            BaseIM.getInstance().cancelSendMediaMessage(entry.getValue().getMessage(), null);
        }
        sendingProgress.clear();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final boolean isIgnoringBatteryOptimization(Context context) {
        // If the power service cannot be obtained, the result stays false.
        PowerManager powerManager = (PowerManager) SafeInvoker.safeGetSystemService(context, Context.POWER_SERVICE);
        boolean isIgnoring = false;
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return isIgnoring;
    }

    public final boolean isRegistered() {
        return registered;
    }

    /**
     * True only when at least one tracked message is a SightMessage and none is a FileMessage.
     * Example: two videos and no files give true; two videos and one file give false; no messages
     * give false.
     */
    public final boolean hasOnlyVideo() {
        int fileCount = 0;
        int videoCount = 0;
        Set<Map.Entry<String, ForegroundServiceData>> entries = pendingSendFiles.entrySet();
        for (Map.Entry<String, ForegroundServiceData> entry : entries) {
            if (entry.getValue() != null) {
                if (entry.getValue().getMessages() == null) {
                    continue;
                }
                Collection<Message> collection = entry.getValue().getMessages().values();
                for (Message msg : collection) {
                    if (msg.getContent() instanceof SightMessage) {
                        videoCount += 1;
                    } else if (msg.getContent() instanceof FileMessage) {
                        fileCount += 1;
                    }
                }
            } else {
                continue;
            }
        }
        return fileCount == 0 && videoCount > 0;
    }
}
