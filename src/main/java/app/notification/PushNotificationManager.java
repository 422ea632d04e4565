/*
 * Posts chat message notifications that share one group and one summary notification, and keeps
 * the per-group history they are rebuilt from. showContactNotification sends reactions to
 * handleReactionNotification, image messages through loadImageNotification to
 * showBigPictureNotification, and the rest through loadAvatarAndNotify to
 * showMessagingStyleNotification. Those paths post through postNotification, which picks the
 * channel, assigns or reuses the platform id, posts, and then updates the widget and the summary.
 * messageGroups, notificationIds and notificationCount are shared by all methods, and the cancel
 * methods remove entries from them. Image and avatar loads wait on Glide futures, blocking the
 * calling thread for up to ten seconds each.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import app.notification.convert.NotificationChannelHelper;
import app.notification.convert.NotificationDisplay;
import app.notification.convert.NotificationInfo;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.common.R;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.rong.imlib.model.Conversation;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import util.ResourceUtils;
import app.ralsavio.CostTimeTracker;
import app.robot.RobotInfoCache;
import app.voip.VoipStateManager;
import app.widget.WidgetUpdater;
import app.glide.GlideOptions;

public class PushNotificationManager implements NotificationDisplay {
    /**
     * Fixed platform id for the group summary, so each showSummaryNotification call replaces the
     * previous summary instead of adding another.
     */
    private static final int SUMMARY_NOTIFICATION_ID = 99999;
    /**
     * Group key set on every child builder and on the summary, so the platform bundles the
     * children under that summary.
     */
    private static final String SUMMARY_GROUP = "com.qualatec.im.group";

    public final NotificationManager notificationManager;
    /**
     * Next platform id for a group that has none yet; postNotification increments it after each
     * new group, and cancelAll resets it to 0.
     */
    public int notificationCount = 0;
    /**
     * Maps a group key to the platform id its notification was posted under, so later posts for
     * that group replace it in place.
     */
    public final Map<String, Integer> notificationIds = new ConcurrentHashMap<>();
    /**
     * Maps a group key to its stored entries in arrival order; messaging styles are rebuilt from
     * these lists, and getTotalMessageCount sums their sizes.
     */
    public final Map<String, List<NotificationInfo>> messageGroups = new ConcurrentHashMap<>();

    public PushNotificationManager(NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    /**
     * Marks as recalled every stored entry of group mMessageId whose getConversationId equals
     * objectName. Its text becomes the recall string naming the getSortKey value, or a generic
     * deleted text when that value is empty, and the entry is muted. The group's notification is
     * then rebuilt from the whole list and reposted; nothing happens if the group is missing, is
     * empty or has no match.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void showMessageNotification(Context context, String mMessageId, String objectName) {
        List<NotificationInfo> data = messageGroups.get(mMessageId);
        if (data == null || data.size() == 0) {
            return;
        }
        NotificationInfo lastInfo = null;
        for (NotificationInfo info : data) {
            if (TextUtils.equals(info.getConversationId(), objectName)) {
                String sortKey = info.getSortKey();
                info.setTitle(TextUtils.isEmpty(sortKey) ? ResourceUtils.getStringRes(R.string.kit_the_message_was_deleted) : context.getString(R.string.rc_recalled_a_message, sortKey));
                info.setMuted(true);
                lastInfo = info;
            }
        }
        if (lastInfo == null) {
            return;
        }

        // The style is rebuilt from all stored entries, so the edited titles replace the old text
        // while the other messages stay; the last match supplies the name and the title values.
        Notification.MessagingStyle messagingStyle = buildMessagingStyle(lastInfo.getSortKey(), data);
        if (messagingStyle == null) {
            messagingStyle = new Notification.MessagingStyle(lastInfo.getSortKey());
        }
        Notification.Builder notifyBuilder = buildNotificationBuilder(context, lastInfo);
        // getBadgeNumber is compared with conversation type values throughout. For a group, the
        // conversation title is getChannelId followed by a formatted count once more than one
        // message is shown, e.g. three stored entries append the string formatted with 3;
        // otherwise getSortKey becomes the content title.
        if (lastInfo.getBadgeNumber() == Conversation.ConversationType.GROUP.getValue()) {
            List<Notification.MessagingStyle.Message> messages = messagingStyle.getMessages();
            StringBuilder messageCount = new StringBuilder();
            messageCount.append(lastInfo.getChannelId());
            if (messages != null && messages.size() > 1) {
                messageCount.append(
                        ResourceUtils.getFormattedString(R.string.kit_notification_group_message, messages.size()));
            }
            messagingStyle.setConversationTitle(messageCount.toString());
        } else {
            notifyBuilder.setContentTitle(lastInfo.getSortKey());
        }
        notifyBuilder.setStyle(messagingStyle);
        postNotification(context, lastInfo, notifyBuilder, true, false);
    }

    /**
     * Entry point for an incoming message. Reactions are checked first because they may remove
     * earlier entries instead of adding one. Image messages, recognised by a getMessageId of
     * "RC:ImgMsg", get a picture notification, and all others get an avatar notification; the
     * tracker records which path was taken before loading starts.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void showContactNotification(Context context, NotificationInfo info) {
        if (info == null) {
            return;
        }

        if (isReactionMessage(info)) {
            handleReactionNotification(info, context, info.getGroupKey());
            return;
        }

        String messageObjName = info.getMessageId();
        if (TextUtils.equals(messageObjName, "RC:ImgMsg")) {
            CostTimeTracker.getInstance().markImage(info.getConversationId(), true);
            loadImageNotification(context, info);
        } else {
            CostTimeTracker.getInstance().markImage(info.getConversationId(), false);
            loadAvatarAndNotify(context, info, true, false);
        }
    }

    /**
     * Besides cancelling every posted notification, clears the history and the id map and resets
     * the counter, so ids restart at 0.
     */
    @Override
    public void cancelAll() {
        notificationManager.cancelAll();

        messageGroups.clear();
        notificationIds.clear();
        notificationCount = 0;
    }

    /**
     * Drops one group's history and its posted notification. The widget is refreshed only when the
     * group had history, and the count it receives already excludes the removed entries.
     */
    @Override
    public void cancelNotification(Context context, String mMessageId) {
        List<NotificationInfo> data = messageGroups.get(mMessageId);
        if (data != null) {
            messageGroups.remove(mMessageId);
            WidgetUpdater.update(context, getTotalMessageCount(),
                    NotificationChannelHelper.getInstance().getSmallIconRes(context));
        }

        // Removing the mapping means a later message for this group gets a fresh id from
        // notificationCount.
        Integer id = notificationIds.remove(mMessageId);
        if (id != null) {
            notificationManager.cancel(id);
        }
    }

    /**
     * Clears the group whose key is conversationType, an underscore and groupId (e.g. "1" and "g7"
     * give "1_g7") and cancels its notification. It then refreshes the summary from another group,
     * or cancels the summary when no groups remain.
     */
    @Override
    public void showTimedNotification(Context context, String conversationType, String targetId, long sendTime, String groupId) {
        String messageId = conversationType + "_" + groupId;
        List<NotificationInfo> data = messageGroups.get(messageId);

        if (data != null) {
            messageGroups.remove(messageId);
            int messageCount = getTotalMessageCount();
            Logger.get().d("chatPush", " AboveN deleteNotification groupId = " + messageId + " , messageCount = " + messageCount);
            WidgetUpdater.update(context, messageCount, NotificationChannelHelper.getInstance().getSmallIconRes(context));
        }

        Integer id = notificationIds.remove(messageId);
        if (id != null) {
            notificationManager.cancel(id);
        }

        // ConcurrentHashMap iteration has no defined order, so the summary's intent, type value
        // and ticker come from whichever non-empty group is met first, and the loop stops after
        // one post. If every remaining list is empty or starts with null, the summary is neither
        // posted nor cancelled.
        if (messageGroups.size() != 0) {
            for (Map.Entry<String, List<NotificationInfo>> entry : messageGroups.entrySet()) {
                if (null != entry) {
                    List<NotificationInfo> v = entry.getValue();
                    if (v != null && v.size() > 0 && v.get(0) != null) {
                        showSummaryNotification(context,
                                v.get(0).getDeleteIntent(),
                                v.get(0).getBadgeNumber(),
                                v.get(0).getTickerText(),
                                true,
                                false
                        );
                        return;
                    }
                }
            }
        } else {
            notificationManager.cancel(SUMMARY_NOTIFICATION_ID);
        }
    }

    /**
     * Returns null for a null or empty list, which callers treat as a group's first message.
     * Otherwise entries are added in list order, with getTitle as text, getTimestamp as time and
     * getSortKey as sender.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final Notification.MessagingStyle buildMessagingStyle(String sortKey, List<NotificationInfo> data) {
        if (data == null || data.size() == 0) {
            return null;
        }
        Notification.MessagingStyle messagingStyle = new Notification.MessagingStyle(sortKey);
        data.forEach(item -> {
            messagingStyle.addMessage(item.getTitle(), item.getTimestamp(), item.getSortKey());
        });

        return messagingStyle;
    }

    /**
     * Common setup for child notifications: auto-cancel removes the notification on tap, and the
     * delete intent is created from getGroupKey. Callers add the style, title, channel and alert
     * settings.
     */
    public final Notification.Builder buildNotificationBuilder(Context context, NotificationInfo info) {
        int icon = NotificationChannelHelper.getInstance().getSmallIconRes(context);
        return new Notification.Builder(context)
                .setSmallIcon(icon)
                .setContentText(info.getTitle())
                .setContentIntent(info.getContentIntent())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setGroup(SUMMARY_GROUP)
                .setDeleteIntent(NotificationChannelHelper.createCancelPendingIntent(context, info.getGroupKey()));
    }

    /**
     * Treats a null list as 0; e.g. groups holding 3 and 1 entries give 4. The widget badge and
     * the summary text use this value.
     */
    public final int getTotalMessageCount() {
        int messageCount = 0;
        for (Map.Entry<String, List<NotificationInfo>> entry : messageGroups.entrySet()) {
            List<NotificationInfo> infoList = entry.getValue();
            messageCount += infoList == null ? 0 : infoList.size();
        }
        return messageCount;
    }

    /**
     * Applies a reaction, or a withdrawn one, to group mMessageId. Every stored entry with the
     * same getExpandedText and getSummaryText as info is removed first, so one sender keeps at
     * most one reaction per target in this group. An empty getBigTitle is a withdrawal: the rest
     * is reposted silently, or the group is cancelled when nothing is left. A non-empty one is
     * posted and stored like a normal message.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void handleReactionNotification(NotificationInfo info, Context context, String mMessageId) {
        List<NotificationInfo> lastData = messageGroups.get(mMessageId);
        Logger.get().d("chatPush", "handleReactionNotification originData.size = " + (lastData == null ? "null" : lastData.size()) + ";groupId =" + mMessageId);
        // With no history there is nothing to withdraw, so an empty getBigTitle ends here and a
        // non-empty one is posted as a new entry.
        if (lastData == null || lastData.size() == 0) {
            if (TextUtils.isEmpty(info.getBigTitle())) {
                Logger.get().d("chatPush", "cancel reaction and no old data");
                return;
            }
            Logger.get().d("chatPush", "reaction and ready to show");
            loadAvatarAndNotify(context, info, true, false);
            return;
        }

        // Removing through the iterator edits the stored list in place; e.g. history [X on M, Y on
        // M] plus a new reaction from X on M leaves [Y on M].
        Iterator<NotificationInfo> iterator = lastData.iterator();
        boolean contains = false;

        Logger.get().d("chatPush", "range old notification---begin");
        // 从通知列表中（originData）去掉某条消息（去掉用户撤回的表态）
        while (iterator.hasNext()) {
            NotificationInfo old = iterator.next();
            Logger.get().d("chatPush", "old data ReactionTargetMsgId = " + old.getExpandedText() + ";current data ReactionTargetMsgId = " + info.getExpandedText() + " ;old data ReactionSenderId = " + old.getSummaryText() + "; current data ReactionSenderId = " + info.getSummaryText());

            // 撤销的表态
            // 撤回表态消息的ID和之前收到消息的ID ，为空说明这个人对这条消息撤回了之前发送的表态
            if (TextUtils.equals(old.getExpandedText(), info.getExpandedText()) && TextUtils.equals(old.getSummaryText(), info.getSummaryText())) {
                // 去除之前这个人对这个消息的所有发送的表态,即使本次是没有内容的消息，并且被拦截了，也要去除之前有内容的消息
                Logger.get().d("chatPush", "find old push content =" + old.getTitle());
                iterator.remove();
                contains = true;
            }
        }
        Logger.get().d("chatPush", "range old notification---end");
        // 本次是没有内容的消息，并且也没有找到能撤回的消息，那么就忽略
        if (!contains && TextUtils.isEmpty(info.getBigTitle())) {
            Logger.get().d("chatPush", "cancel reaction action and not remove, do nothing");
            return;
        }

        Notification.MessagingStyle messagingStyle = buildMessagingStyle(info.getSortKey(), lastData);

        if (info.getBadgeNumber() == Conversation.ConversationType.GROUP.getValue() && messagingStyle != null) {
            List<Notification.MessagingStyle.Message> messages = messagingStyle.getMessages();
            StringBuilder messageCount = new StringBuilder();
            messageCount.append(info.getChannelId());
            if (messages != null && messages.size() > 1) {
                messageCount.append(
                        ResourceUtils.getFormattedString(R.string.kit_notification_group_message, messages.size()));
            }
            messagingStyle.setConversationTitle(messageCount.toString());
        }

        CostTimeTracker.getInstance().markImage(info.getConversationId(), false);
        if (TextUtils.isEmpty(info.getBigTitle())) {
            // The withdrawal emptied the group, so its history is dropped. Only if an id was
            // posted is the notification cancelled, and then the summary is reposted while other
            // entries remain, or cancelled otherwise.
            if (lastData.size() == 0) {
                messageGroups.remove(mMessageId);
                // 取消当前消息通知
                Integer id = notificationIds.get(mMessageId);
                if (id != null) {
                    notificationManager.cancel(id);
                    if (getTotalMessageCount() > 0) {
                        showSummaryNotification(context,
                                info.getDeleteIntent(),
                                info.getBadgeNumber(),
                                mMessageId,
                                false,
                                false
                        );
                    } else {
                        notificationManager.cancel(SUMMARY_NOTIFICATION_ID);
                    }
                }
            } else {
                // The newest remaining entry is reposted with addToHistory false, which shows the
                // stored list without adding it again, and with silent true, so the withdrawal
                // does not alert.
                loadAvatarAndNotify(context, lastData.get(lastData.size() - 1), false, true);
            }
        } else {
            // 被表情后满足发送通知条件
            loadAvatarAndNotify(context, info, true, false);
        }
    }

    /**
     * Counts as a reaction only when both values are non-empty; if either is empty, the message
     * takes the normal path.
     */
    public final boolean isReactionMessage(NotificationInfo info) {
        // 首先看是否是被点过表情，有的话那么就说明数据里一定有 ReactionTargetMsgId 和 ReactionSenderId
        return !TextUtils.isEmpty(info.getExpandedText())
                && !TextUtils.isEmpty(info.getSummaryText());
    }

    /**
     * Final step for each child notification. It sets the channel or priority, then stops on
     * logout or interception, or else posts under the group's id; afterwards it updates the
     * tracker, the widget and the summary. The counts read messageGroups, so callers add the new
     * entry before calling.
     */
    public final void postNotification(Context context, NotificationInfo info, Notification.Builder notifyBuilder, Boolean addToHistory, Boolean silent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel;
            // On Android O and later, a non-silent entry with null getCategory registers the
            // channel found for its getBadgeNumber and getTickerText values but is posted under
            // the global channel id. A silent entry, or one with a getCategory value such as an
            // image entry, uses the low channel.
            if (!silent && info.getCategory() == null) {
                channel = NotificationChannelHelper.findOrCreateChannel(context, info.getBadgeNumber(), info.getTickerText(), notificationManager);
            } else {
                channel = NotificationChannelHelper.createLowChannel(context);
            }
            notificationManager.createNotificationChannel(channel);
            notifyBuilder.setChannelId(!silent && info.getCategory() == null ?
                    NotificationChannelHelper.getGlobalChannelId() : channel.getId());
            notifyBuilder.setSound(channel.getSound(), AudioManager.STREAM_NOTIFICATION);

            // With more than one group stored, only the summary alerts, so messages across several
            // conversations do not each sound; with a single group the child alerts itself.
            if (messageGroups.size() > 1) {
                notifyBuilder.setGroupAlertBehavior(Notification.GROUP_ALERT_SUMMARY);
            } else {
                notifyBuilder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
            }
        } else {
            // Before O there are no channels, so alerting is set on the builder. Silent posts get
            // no sound, low priority and an empty vibration pattern; others use all defaults and
            // maximum priority, lowered while a VoIP call is active.
            if (silent) {
                notifyBuilder.setSound(null);
                notifyBuilder.setPriority(Notification.PRIORITY_LOW);
                notifyBuilder.setVibrate(new long[]{});
            } else {
                notifyBuilder.setPriority(VoipStateManager.isVoipActive() ?
                        Notification.PRIORITY_LOW : Notification.PRIORITY_MAX);
                notifyBuilder.setDefaults(Notification.DEFAULT_ALL);
            }
        }

        Integer id = notificationIds.get(info.getGroupKey());

        // After logout nothing is posted, and all stored state, including the tracker, is cleared.
        if (NotificationChannelHelper.getInstance().isLoggedOut()) {
            cancelAll();
            CostTimeTracker.getInstance().clearAll();
            return;
        }

        // 截获判断
        if (info.getDuration() > 0 && app.notification.convert.PushNotificationManager.getInstance().isSyncReadIntercepted(info.getGroupKey(), info.getDuration())) {
            // Interception, checked only for a positive getDuration, discards the group's history
            // and id mapping, including the entry the caller just added, and stops tracking it.
            messageGroups.remove(info.getGroupKey());
            notificationIds.remove(info.getGroupKey());
            // 截获后，要删除要跟踪的纪录
            CostTimeTracker.getInstance().removeTrace(info.getConversationId());
            Logger.get().d("chatPush", "NotificationAboveN notify interceptor push groupId= " + info.getGroupKey() + " , msgSendTime = " + info.getDuration());

            return;
        }

        // A new group takes notificationCount as its id, and the counter is then incremented; an
        // existing group reuses its id, so the platform replaces its notification. E.g. the first
        // two groups get 0 and 1, and a later message for the first group is posted again under 0.
        if (id == null) {
            notificationIds.put(info.getGroupKey(), notificationCount);
            // 将更新内容发起通知
            int idInner = notificationCount;
            Notification notification = notifyBuilder.build();
            notificationManager.notify(idInner, notification);
            PushAutoTrackHelper.onNotify(notificationManager, idInner, notification);
            notificationCount++;
        } else {
            int idInner = id;
            Notification notification = notifyBuilder.build();
            notificationManager.notify(idInner, notification);
            PushAutoTrackHelper.onNotify(notificationManager, idInner, notification);
        }


        CostTimeTracker.getInstance().finishTrace(info.getConversationId());

        // 更新widget
        WidgetUpdater.update(context, getTotalMessageCount(),
                NotificationChannelHelper.getInstance().getSmallIconRes(context));

        // The summary is reposted after every child post so its totals stay current, using the
        // same silent flag; with no stored entries it is cancelled instead.
        if (getTotalMessageCount() > 0) {
            showSummaryNotification(
                    context,
                    info.getDeleteIntent(),
                    info.getBadgeNumber(), info.getTickerText(),
                    false,
                    silent
            );
        } else {
            notificationManager.cancel(SUMMARY_NOTIFICATION_ID);
        }
    }

    /**
     * The style is first rebuilt from stored history. With addToHistory, the current entry is
     * stamped with the current time and appended to both the style and the history; otherwise only
     * the stored entries are shown.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void showMessagingStyleNotification(Context context, NotificationInfo info, Bitmap bitmap, boolean addToHistory, boolean silent) {
        Notification.Builder notifyBuilder = buildNotificationBuilder(context, info);
        notifyBuilder.setLargeIcon(bitmap);
        // computeIfAbsent creates the history list on a group's first message, so the appends
        // below always have a list.
        List<NotificationInfo> list = messageGroups.computeIfAbsent(info.getGroupKey(), k -> new LinkedList<>());
        Notification.MessagingStyle messageStyle = buildMessagingStyle(info.getSortKey(), list);

        if (messageStyle == null) {
            messageStyle = new Notification.MessagingStyle(info.getSortKey());
        }

        if (addToHistory) {
            info.setTimestamp(System.currentTimeMillis());
            messageStyle.addMessage(info.getTitle(), info.getTimestamp(), info.getSortKey());
            list.add(info);
        }

        // Private conversations show getSortKey as the title, groups get getChannelId plus a count
        // once more than one message is shown, and other type values get neither.
        if (info.getBadgeNumber() == Conversation.ConversationType.PRIVATE.getValue()) {
            notifyBuilder.setContentTitle(info.getSortKey());
        } else if (info.getBadgeNumber() == Conversation.ConversationType.GROUP.getValue()) {
            List<Notification.MessagingStyle.Message> messages = messageStyle.getMessages();
            StringBuilder messageCount = new StringBuilder();
            messageCount.append(info.getChannelId());
            if (messages != null && messages.size() > 1) {
                messageCount.append(
                        ResourceUtils.getFormattedString(R.string.kit_notification_group_message, messages.size()));
            }
            messageStyle.setConversationTitle(messageCount.toString());
        }
        notifyBuilder.setStyle(messageStyle);

        postNotification(context, info, notifyBuilder, Boolean.FALSE, silent);
    }

    /**
     * Generated avatar from getShortcutId and getSortKey, used when an avatar load fails.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final Bitmap createDefaultAvatar(NotificationInfo info) {
        return AvatarUtils.createDefaultAvatar(info.getShortcutId(), info.getSortKey());
    }

    /**
     * For a group's first entry the stored list is empty, so a big picture style shows the bitmap.
     * Once history exists, the image message joins the conversation style by its text title, so
     * the earlier messages stay visible.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void showBigPictureNotification(Bitmap bitmap, Context context, NotificationInfo info) {
        Notification.Builder notifyBuilder = buildNotificationBuilder(context, info);

        List<NotificationInfo> list = messageGroups.computeIfAbsent(info.getGroupKey(), k -> new LinkedList<>());
        Notification.MessagingStyle messageStyle = buildMessagingStyle(info.getSortKey(), list);
        if (messageStyle == null) {
            Notification.BigPictureStyle finalStyle = new Notification.BigPictureStyle();
            if (bitmap != null) {
                notifyBuilder.setLargeIcon(bitmap);
                // bigLargeIcon is cleared so the expanded view shows the image only as the
                // picture; with a null bitmap the style has no picture at all.
                finalStyle.bigPicture(bitmap).bigLargeIcon((Bitmap) null);
            }

            if (info.getBadgeNumber() == Conversation.ConversationType.PRIVATE.getValue()) {
                notifyBuilder.setContentTitle(info.getSortKey());
            } else if (info.getBadgeNumber() == Conversation.ConversationType.GROUP.getValue()) {
                notifyBuilder.setContentTitle(info.getChannelId());
            }
            notifyBuilder.setStyle(finalStyle);
        } else {
            info.setTimestamp(System.currentTimeMillis());
            messageStyle.addMessage(info.getTitle(), info.getTimestamp(), info.getSortKey());
            if (info.getBadgeNumber() == Conversation.ConversationType.PRIVATE.getValue()) {
                notifyBuilder.setContentTitle(info.getSortKey());
            } else if (info.getBadgeNumber() == Conversation.ConversationType.GROUP.getValue()) {
                List<Notification.MessagingStyle.Message> messages = messageStyle.getMessages();
                StringBuilder messageCount = new StringBuilder();
                messageCount.append(info.getChannelId());
                if (messages != null && messages.size() > 1) {
                    messageCount.append(
                            ResourceUtils.getFormattedString(R.string.kit_notification_group_message, messages.size()));
                }
                messageStyle.setConversationTitle(messageCount.toString());
            }

            notifyBuilder.setStyle(messageStyle);
        }

        // Added before posting, so the counts include this entry and the group's next post
        // includes it in its messaging style.
        list.add(info);

        postNotification(context, info, notifyBuilder, Boolean.FALSE, false);
    }

    /**
     * Loads the image at getCategory at original size and waits up to 10 seconds. Any failure,
     * timeout included, leaves the bitmap null, and the notification is still posted.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void loadImageNotification(Context context, NotificationInfo info) {
        Bitmap bitmap = null;
        Future<Bitmap> future = Glide.with(context)
                .asBitmap()
                .load(info.getCategory()) // the image handlers pass the image URL in this place of fillNotificationBuilder
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        try {
            bitmap = future.get(10L, TimeUnit.SECONDS);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        CostTimeTracker.getInstance().markGetThumb(info.getConversationId());
        showBigPictureNotification(bitmap, context, info);
    }

    /**
     * Chooses the large icon by conversation type. Groups use getContent, or a bundled placeholder
     * when that is empty; private robot messages, checked via getMessageId, use a bundled robot
     * image; all others use getSubText, falling back to getOrCreateAvatarUri. Each load waits up
     * to 10 seconds for a 200 by 200 bitmap.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void loadAvatarAndNotify(Context context, NotificationInfo info, boolean addToHistory, boolean silent) {
        GlideOptions options = new GlideOptions().forAvatar();
        String imageUrl;
        if (info.getBadgeNumber() == Conversation.ConversationType.GROUP.getValue()) {
            imageUrl = info.getContent();
            if (TextUtils.isEmpty(imageUrl)) {
                Bitmap thumb = null;
                Future<Bitmap> futureBitmap = Glide.with(context)
                        .asBitmap()
                        .load(R.mipmap.ic_detault_group_header_place_holder)
                        .apply(options)
                        .submit(200, 200);
                // Here any failure leaves thumb null, so the notification gets no large icon
                // rather than a generated avatar.
                try {
                    thumb = futureBitmap.get(10L, TimeUnit.SECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CostTimeTracker.getInstance().markGetAvatar(info.getConversationId());
                showMessagingStyleNotification(context, info, thumb, addToHistory, silent);
                return;
            }
        } else if (info.getBadgeNumber() == Conversation.ConversationType.PRIVATE.getValue() && RobotInfoCache.getInstance().isRobotMsgObjName(info.getMessageId())) {
            Bitmap bitmap = null;
            Future<Bitmap> futureBitmap = Glide.with(context)
                    .asBitmap()
                    .load(R.mipmap.ic_robot_photo)
                    .apply(options)
                    .submit(200, 200);
            try {
                bitmap = futureBitmap.get(10L, TimeUnit.SECONDS);
            } catch (TimeoutException | ExecutionException e) {
                bitmap = createDefaultAvatar(info);
                e.printStackTrace();
            } catch (InterruptedException e) {
                // Restoring the interrupt flag lets the caller still see the interruption after
                // this method returns.
                Thread.currentThread().interrupt();
                e.printStackTrace();
                bitmap = createDefaultAvatar(info);
            }
            CostTimeTracker.getInstance().markGetAvatar(info.getConversationId());
            showMessagingStyleNotification(context, info, bitmap, addToHistory, silent);
            return;
        } else {
            imageUrl = info.getSubText();
        }
        // An empty URL can only come from getSubText here, because an empty group URL already
        // returned above.
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = AvatarUtils.getOrCreateAvatarUri(context, info.getShortcutId(), info.getSortKey());
        }

        Bitmap bitmap = null;
        Future<Bitmap> futureBitmap = Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .apply(options)
                .submit(200, 200);
        try {
            bitmap = futureBitmap.get(10L, TimeUnit.SECONDS);
        } catch (TimeoutException | ExecutionException e) {
            bitmap = createDefaultAvatar(info);
            e.printStackTrace();
        } catch (InterruptedException e) {
            bitmap = createDefaultAvatar(info);
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }

        CostTimeTracker.getInstance().markGetAvatar(info.getConversationId());
        showMessagingStyleNotification(context, info, bitmap, addToHistory, silent);
    }

    /**
     * Title, text and inbox summary all use the same string, formatted with the total entry count
     * and the number of groups; e.g. 5 entries across 2 groups give the string formatted with 5
     * and 2.
     */
    public final void showSummaryNotification(Context context, PendingIntent intent, int category, String tickerText, boolean addToHistory, boolean silent) {

        int messageCount = getTotalMessageCount();
        int icon = NotificationChannelHelper.getInstance().getSmallIconRes(context);

        int totalMessageRes = R.string.kit_notification_total_message;
        String summaryText = ResourceUtils.getFormattedString(totalMessageRes, messageCount, messageGroups.size());
        Notification.Builder summaryBuilder = new Notification.Builder(context)
                .setContentTitle(ResourceUtils.getFormattedString(totalMessageRes, messageCount, messageGroups.size()))
                .setContentText(ResourceUtils.getFormattedString(totalMessageRes, messageCount, messageGroups.size()))
                .setSmallIcon(icon)
                .setStyle(new Notification.InboxStyle()
                        .setBigContentTitle(ResourceUtils.getFormattedString(totalMessageRes, messageCount, messageGroups.size()))
                        .setSummaryText(summaryText))
                .setGroup(SUMMARY_GROUP)
                .setContentIntent(intent)
                .setGroupSummary(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel;
            // findOrCreateChannel is used only when addToHistory is false and silent is true, and
            // the low channel otherwise. The channel id is the low id when addToHistory is true
            // and the global id otherwise.
            if (!addToHistory && silent) {
                channel = NotificationChannelHelper.findOrCreateChannel(context, category, tickerText,
                        notificationManager);
            } else {
                channel = NotificationChannelHelper.createLowChannel(context);
            }
            notificationManager.createNotificationChannel(channel);
            summaryBuilder.setChannelId(addToHistory ?
                    NotificationChannelHelper.getLowChannelId() : NotificationChannelHelper.getGlobalChannelId());
            summaryBuilder.setGroupAlertBehavior(Notification.GROUP_ALERT_SUMMARY);
            summaryBuilder.setSound(channel.getSound());
        } else if (addToHistory || !silent) {
            summaryBuilder.setSound(null);
            summaryBuilder.setPriority(Notification.PRIORITY_LOW);
            summaryBuilder.setVibrate(new long[]{});
        }

        // The logout check runs after building, so on logout the summary is not posted and all
        // state is cleared.
        if (NotificationChannelHelper.getInstance().isLoggedOut()) {
            cancelAll();
            return;
        }

        Notification notification = summaryBuilder.build();
        notificationManager.notify(SUMMARY_NOTIFICATION_ID, notification);

        PushAutoTrackHelper.onNotify(notificationManager, SUMMARY_NOTIFICATION_ID, notification);
    }
}
