/*
 * Turns NotificationInfo pushes into MessagingStyle notifications, one per conversation key, kept
 * in step with two maps: messagesByGroup holds each key's entries in order, and notificationIds
 * holds the id posted for that key. New pushes enter through showContactNotification, recalls
 * through showMessageNotification, and removals through the cancel methods. Image and GIF messages
 * are shown first without the picture and updated once ImageLoadTask and ImageReadyTask deliver
 * it. Per-conversation notifications are posted only by showGroupNotification, which refreshes or
 * cancels the summary after each post. Avatar and image loads are blocking Glide calls capped at
 * ten seconds, so the show methods hold their calling thread while loading.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import app.notification.convert.NotificationChannelHelper;
import app.notification.convert.NotificationDisplay;
import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.common.R;
import com.qualatec.protocol.im.message.MessageType;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.ralsavio.CostTimeTracker;
import app.im2.CrashReporter;
import app.glide.GlideOptions;
import app.notification2.NotificationReplyHelper;
import app.robot.RobotInfoCache;
import app.util5.AppInfo;
import app.util5.BitmapUtils;
import util.ResourceUtils;
import app.util5.TaskExecutor;
import app.widget.WidgetUpdater;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Shows chat pushes as one MessagingStyle notification per conversation group. All of them are
 * bundled under the "com.qualatec.im.group" key, with a summary posted at the fixed id 99999.
 */
public class PushNotificationManager2 implements NotificationDisplay {

    public final NotificationManager notificationManager;
    /**
     * Entries per conversation key: getGroupKey, or the target id for targeted private and E2EE
     * entries. Each list is a LinkedList created in appendAndShowNotification and changed in place
     * by several methods. buildMessagingStyle turns it into the style of one notification.
     */
    public final Map<String, List<NotificationInfo>> messagesByGroup = new ConcurrentHashMap<>();
    /**
     * Id posted for each key. The first id stored for a key, taken from hashGroupId, is reused
     * afterwards, so later updates replace the same notification instead of adding one.
     */
    public final Map<String, Integer> notificationIds = new ConcurrentHashMap<>();

    public PushNotificationManager2(NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    /**
     * Counts a null list as zero. The result feeds the badge number, the widget and the summary
     * text. For example, lists of 3 and 2 entries give 5.
     */
    private int getTotalMessageCount() {
        int totalCount = 0;
        for (Map.Entry<String, List<NotificationInfo>> stringListEntry : messagesByGroup.entrySet()) {
            totalCount += (stringListEntry.getValue() == null ? 0 : stringListEntry.getValue().size());
        }
        return totalCount;
    }

    /**
     * Handles reactions, identified by a target message in getExpandedText and a sender in
     * getSummaryText. Any stored entry with the same pair is removed from the live list, so a
     * sender's newer reaction on a message replaces the older one. An empty getBigTitle is handled
     * as a withdrawn reaction, as the logs call it: the remaining entries are re-posted, or the
     * conversation is cancelled when none remain. A non-empty one is appended through
     * showNotificationWithAvatar.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    private void handleReactionNotification(NotificationInfo recEntity, Context context, String groupId) {
        List<NotificationInfo> originData = messagesByGroup.get(groupId);
        Logger.get().d("chatPush", "handleReactionNotification originData.size = " + (originData == null ? "null" : String.valueOf(originData.size())) + ";groupId =" + groupId);
        if (originData != null && originData.size() != 0) {
            Iterator<NotificationInfo> iterator = originData.iterator();
            boolean isFound = false;
            Logger.get().d("chatPush", "range old notification---begin");
            while (iterator.hasNext()) {
                NotificationInfo old = iterator.next();
                Logger.get().d("chatPush", "old data ReactionTargetMsgId = " + old.getExpandedText()
                        + ";current data ReactionTargetMsgId = " + recEntity.getExpandedText()
                        + " ;old data ReactionSenderId = " + old.getSummaryText() + "; current data ReactionSenderId = " + recEntity.getSummaryText());
                if (TextUtils.equals(old.getExpandedText(), recEntity.getExpandedText())
                        && TextUtils.equals(old.getSummaryText(), recEntity.getSummaryText())) {
                    Logger.get().d("chatPush", "find old push content =" + old.getTitle());
                    // Removal goes through the iterator, so every matching entry is dropped, not
                    // only the first.
                    iterator.remove();
                    isFound = true;
                }
            }
            Logger.get().d("chatPush", "range old notification---end");
            if (isFound || !TextUtils.isEmpty(recEntity.getBigTitle())) {
                Notification.MessagingStyle style = buildMessagingStyle(originData);
                // In group conversations the title is getChannelId plus a count suffix once the
                // style holds more than one message. For example, 4 remaining messages give the
                // channel id followed by the formatted text for 4.
                if (recEntity.getBadgeNumber() == Conversation.ConversationType.GROUP.getValue()) {
                    List<Notification.MessagingStyle.Message> messages = style.getMessages();
                    StringBuilder builder = new StringBuilder();
                    builder.append(recEntity.getChannelId());
                    if (messages != null && messages.size() > 1) {
                        builder.append(ResourceUtils.getFormattedString(R.string.kit_notification_group_message, messages.size()));
                    }
                    style.setConversationTitle(builder.toString());
                }
                // Reaction updates are recorded as non-image for the timing tracker.
                CostTimeTracker.getInstance().markImage(recEntity.getConversationId(), false);
                if (TextUtils.isEmpty(recEntity.getBigTitle())) {
                    // The matched entry was the only one, so the conversation's list is removed
                    // and its notification cancelled. The summary is then re-posted for the
                    // others, or cancelled when no entries remain anywhere.
                    if (originData.size() == 0) {
                        messagesByGroup.remove(groupId);
                        Integer notificationId = notificationIds.get(groupId);
                        if (notificationId != null) {
                            notificationManager.cancel(notificationId);
                            if (getTotalMessageCount() > 0) {
                                // With isUseDefaultChannel false, the re-posted summary goes to
                                // the channel from createLowChannel.
                                showSummaryNotification(context, recEntity.getDeleteIntent(), recEntity.getBadgeNumber(), groupId, false, false);
                            } else {
                                notificationManager.cancel(99999);
                            }
                        }
                    } else {
                        // The newest remaining entry supplies title, text and intents. isReaction
                        // true sends both this notification and its summary to the low channel.
                        showGroupNotification(context, originData.get(originData.size() - 1), style, false, true);
                    }
                } else {
                    // The list has already been pruned of the old reaction;
                    // showNotificationWithAvatar appends the new one and rebuilds the style from
                    // the whole list.
                    showNotificationWithAvatar(context, recEntity);
                }
            } else {
                Logger.get().d("chatPush", "cancel reaction action and not remove, do nothing");
            }
        } else if (TextUtils.isEmpty(recEntity.getBigTitle())) {
            Logger.get().d("chatPush", "cancel reaction and no old data");
        } else {
            Logger.get().d("chatPush", "reaction and ready to show");
            showNotificationWithAvatar(context, recEntity);
        }
    }

    /**
     * Both getExpandedText and getSummaryText must be non-empty. A push with only one of them
     * takes the normal message path.
     */
    private boolean hasReactionTarget(NotificationInfo recEntity) {
        if (!TextUtils.isEmpty(recEntity.getExpandedText()) && !TextUtils.isEmpty(recEntity.getSummaryText())) {
            return true;
        }
        return false;
    }

    /*处理图片消息的通知栏推送逻辑*/
    @RequiresApi(api = Build.VERSION_CODES.P)
    private void loadAvatarAndNotify(Context context, final NotificationInfo notificationInfo) {
        // Image and GIF path: builds the sender Person, then hands over to
        // showImageNotificationAsync, so the message appears before its picture is loaded.
        Person.Builder builder = new Person.Builder();

        // The name is chosen in three cases. A group message whose getSubtitle is the current user
        // gets the replied-to-you text filled with getSortKey. The current user's own message,
        // unless isHidden, gets the you text. Anything else shows getSortKey.
        if (notificationInfo.getBadgeNumber() == Conversation.ConversationType.GROUP.getValue()
                && notificationInfo.getSubtitle() != null && TextUtils.equals(UserCacheInfoManager.getInstance().getCurrentUserId(), notificationInfo.getSubtitle())) {
            builder.setName(String.format(ResourceUtils.getStringRes(R.string.beem_notification_replied_to_you_with_group_name), notificationInfo.getSortKey()));
        } else {
            if (TextUtils.equals(UserCacheInfoManager.getInstance().getCurrentUserId(), notificationInfo.getShortcutId()) && !notificationInfo.isHidden()) {
                builder.setName(context.getString(R.string.beem_notification_you_text));
            } else {
                builder.setName(notificationInfo.getSortKey());
            }
        }
        // With no avatar URL in getSubText, robot message types use the bundled robot image and
        // all others use the AvatarUtils URI. In these two branches a failed load drops the
        // message: the trace is removed and nothing is shown.
        if (TextUtils.isEmpty(notificationInfo.getSubText())) {
            Logger.get().d("chatPush", "avatar isEmpty");
            // isRobotMsgObjName is checked against getMessageId, the same field that
            // showContactNotification compares with the image and GIF ids.
            if (RobotInfoCache.getInstance().isRobotMsgObjName(notificationInfo.getMessageId())) {
                final Future<Bitmap> submit = Glide.with(context)
                        .asBitmap()
                        .load(R.mipmap.ic_robot_photo)
                        .apply(new GlideOptions().build())
                        .submit(200, 200);
                try {
                    // get blocks this thread for up to 10 seconds. A timeout, load failure or
                    // interrupt all land in the catch below.
                    final Bitmap bitmap = submit.get(10, TimeUnit.SECONDS);
                    builder.setIcon(Icon.createWithBitmap(bitmap));
                    notificationInfo.setPerson(builder.build());
                    CostTimeTracker.getInstance().markGetAvatar(notificationInfo.getConversationId());
                    showImageNotificationAsync(context, notificationInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    CostTimeTracker.getInstance().removeTrace(notificationInfo.getConversationId());
                }
            } else {
                String avatar = AvatarUtils.getOrCreateAvatarUri(context, notificationInfo.getShortcutId(), notificationInfo.getSortKey());
                final Future<Bitmap> submit = Glide.with(context)
                        .asBitmap()
                        .load(avatar)
                        .apply(new GlideOptions().build())
                        .submit(200, 200);
                try {
                    final Bitmap bitmap = submit.get(10, TimeUnit.SECONDS);
                    builder.setIcon(Icon.createWithBitmap(bitmap));
                    notificationInfo.setPerson(builder.build());
                    CostTimeTracker.getInstance().markGetAvatar(notificationInfo.getConversationId());
                    showImageNotificationAsync(context, notificationInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    CostTimeTracker.getInstance().removeTrace(notificationInfo.getConversationId());
                }
            }
        } else {
            Logger.get().d("chatPush", "avatar not isEmpty");
            final Future<Bitmap> submit = Glide.with(context)
                    .asBitmap()
                    .load(notificationInfo.getSubText())
                    .apply(new GlideOptions().build())
                    .submit(200, 200);
            Bitmap bitmap = null;
            try {
                bitmap = submit.get(10, TimeUnit.SECONDS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With an explicit avatar source, a failed load still shows the message, only with a
            // Person that has no icon.
            if (bitmap != null) {
                builder.setIcon(Icon.createWithBitmap(bitmap));
            }
            notificationInfo.setPerson(builder.build());
            CostTimeTracker.getInstance().markGetAvatar(notificationInfo.getConversationId());
            showImageNotificationAsync(context, notificationInfo);
        }
    }

    /**
     * Posts the bundle summary. onlyAlertOnce, or isUseDefaultChannel false, selects the channel
     * from createLowChannel; otherwise findOrCreateChannel picks one from badgeNumber and
     * channelIcon. A null contentIntent is only logged, and the summary is still posted.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    private void showSummaryNotification(Context context, PendingIntent contentIntent, int badgeNumber, String channelIcon, boolean onlyAlertOnce, boolean isUseDefaultChannel) {
        if (contentIntent == null) {
            Logger.get().d("chatPush", "summary intent is null:");
        }
        NotificationChannel summaryChannel;
        if (onlyAlertOnce || !isUseDefaultChannel) {
            summaryChannel = NotificationChannelHelper.createLowChannel(context);
        } else {
            summaryChannel = NotificationChannelHelper.findOrCreateChannel(context, badgeNumber, channelIcon, notificationManager);
        }
        int smallIcon = NotificationChannelHelper.getInstance().getSmallIconRes(context);

        // Title, text and inbox lines all show the total entry count and the number of keys. For
        // example, 5 entries over 2 conversations are formatted with 5 and 2.
        int totalMessageCount = getTotalMessageCount();
        final String text = ResourceUtils.getFormattedString(R.string.kit_notification_total_message, getTotalMessageCount(), messagesByGroup.size());
        // With onlyAlertOnce the builder takes getLowChannelId, and summaryChannel, whose sound is
        // used, is the low channel in that case too.
        Notification.Builder builder = new Notification.Builder(context, onlyAlertOnce ? NotificationChannelHelper.getLowChannelId() : summaryChannel.getId())
                .setContentTitle(ResourceUtils.getFormattedString(R.string.kit_notification_total_message, totalMessageCount, messagesByGroup.size()))
                .setContentText(ResourceUtils.getFormattedString(R.string.kit_notification_total_message, totalMessageCount, messagesByGroup.size()))
                .setSmallIcon(smallIcon)
                .setStyle(new Notification.InboxStyle().setBigContentTitle(ResourceUtils.getFormattedString(R.string.kit_notification_total_message, totalMessageCount, messagesByGroup.size())).setSummaryText(text))
                .setGroup("com.qualatec.im.group")
                .setContentIntent(contentIntent)
                .setSound(summaryChannel.getSound())
                .setGroupSummary(true)
                .setGroupAlertBehavior(Notification.GROUP_ALERT_SUMMARY);
        Notification notification = builder.build();
        notificationManager.createNotificationChannel(summaryChannel);
        // The channel is registered before this check. When logged out, every notification and
        // both maps are cleared instead of posting.
        if (NotificationChannelHelper.getInstance().isLoggedOut()) {
            cancelAll();
            return;
        }
        try {
            notificationManager.notify(99999, notification);
            PushAutoTrackHelper.onNotify(notificationManager, 99999, notification);
        } catch (Exception e) {
            // The post is retried once, and the default notification sound replaces the channel
            // sound only if the channel had one. A second failure goes to CrashReporter and
            // UmbrellaLog and is not rethrown.
            try {
                if (summaryChannel.getSound() != null) {
                    builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                }
                Notification notification2 = builder.build();
                notificationManager.notify(99999, notification2);
                PushAutoTrackHelper.onNotify(notificationManager, 99999, notification2);
            } catch (Exception e2) {
                String err = Log.getStackTraceString(e2);
                CrashReporter.log(err);
                UmbrellaLog.e(1, LogTag.IM_E, "ver|method|desc", AppInfo.getAppVersionName(), "showSummaryNotification", err);
            }
        }
    }

    /**
     * Entry point for a new push. Null is ignored, and reactions go to handleReactionNotification
     * under getGroupKey. Image and GIF ids take the two-step image path. Every other message is
     * appended at once with its avatar. markImage records for the tracker which of the two paths
     * was taken.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void showContactNotification(Context context, final NotificationInfo recEntity) {
        if (recEntity == null) {
            return;
        }
        Logger.get().d("chatPush", "notification content:" + recEntity.getTitle());
        if (hasReactionTarget(recEntity)) {
            String groupKey = recEntity.getGroupKey();
            handleReactionNotification(recEntity, context, groupKey);
            return;
        }
        if (TextUtils.equals(recEntity.getMessageId(), "RC:ImgMsg") ||
                TextUtils.equals(recEntity.getMessageId(), MessageType.GIF.value())) {
            CostTimeTracker.getInstance().markImage(recEntity.getConversationId(), true);
            loadAvatarAndNotify(context, recEntity);
        } else {
            CostTimeTracker.getInstance().markImage(recEntity.getConversationId(), false);
            showNotificationWithAvatar(context, recEntity);
        }
    }

    /**
     * Re-shows a conversation with one message turned into a recall notice. The entry is matched
     * by getConversationId equal to messageId. A missing key, an empty list or no match returns
     * without posting.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void showMessageNotification(Context context, final String groupId, String messageId) {
        List<NotificationInfo> messages = messagesByGroup.get(groupId);
        if (messages == null || messages.size() == 0) {
            return;
        }
        // The copy is a new list holding the same entry objects, so the changes
        // markMessageRecalled makes are also seen through messagesByGroup. The loop runs over a
        // list that no other call appends to.
        List<NotificationInfo> clone = new ArrayList<>(messages);
        //1 remove 撤回消息 处理
        NotificationInfo markedMessage = markMessageRecalled(clone, messageId);
        if (markedMessage == null) return;

        //2 show 修改消息数据重新展示
        Notification.MessagingStyle style = buildMessagingStyle(clone);
        if (markedMessage.getBadgeNumber() == Conversation.ConversationType.GROUP.getValue()) {
            List<Notification.MessagingStyle.Message> messages2 = style.getMessages();
            StringBuilder builder = new StringBuilder();
            builder.append(markedMessage.getChannelId());
            if (messages2 != null && messages2.size() > 1) {
                builder.append(ResourceUtils.getFormattedString(R.string.kit_notification_group_message, messages2.size()));
            }
            style.setConversationTitle(builder.toString());
        }
        // The entry is now muted, so showGroupNotification adds no reply action to it.
        showGroupNotification(context, markedMessage, style, true, false);
    }

    /**
     * NotificationManager.cancelAll removes every notification this app has posted, not only the
     * ones from this class, and both maps are emptied with it.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void cancelAll() {
        notificationManager.cancelAll();
        messagesByGroup.clear();
        notificationIds.clear();
    }

    /**
     * Removes one conversation's entries and notification. The widget is refreshed only when
     * entries existed. The summary at 99999 is left untouched, unlike in showTimedNotification.
     */
    @Override
    public void cancelNotification(Context context, String groupId) {
        List<NotificationInfo> messages = messagesByGroup.get(groupId);
        if (messages != null) {
            messagesByGroup.remove(groupId);
            WidgetUpdater.update(context, getTotalMessageCount(), NotificationChannelHelper.getInstance().getSmallIconRes(context));
        }
        Integer notificationId = notificationIds.remove(groupId);
        if (notificationId != null) {
            notificationManager.cancel(notificationId);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void showTimedNotification(Context context, String prefix, String sessionId, long time, String postfix) {
        // Key example: prefix "a" and postfix "b" give "a_b". The removal below matches
        // cancelNotification.
        String groupId = prefix + "_" + postfix;
        List<NotificationInfo> messages = messagesByGroup.get(groupId);
        if (messages != null) {
            messagesByGroup.remove(groupId);
            WidgetUpdater.update(context, getTotalMessageCount(), NotificationChannelHelper.getInstance().getSmallIconRes(context));
        }
        Integer notificationId = notificationIds.remove(groupId);
        if (notificationId != null) {
            notificationManager.cancel(notificationId);
            Logger.get().d("chatPush", " AboveP deleteNotification groupId = " + prefix);
        }
        // When keys remain, the summary is re-posted from the first non-empty list met during
        // iteration, quietly on the low channel id because onlyAlertOnce is true.
        // ConcurrentHashMap gives no fixed order, so which conversation supplies the intent and
        // badge number is not fixed either.
        if (messagesByGroup.size() != 0) {
            for (Map.Entry<String, List<NotificationInfo>> listEntry : messagesByGroup.entrySet()) {
                if (listEntry != null) {
                    List<NotificationInfo> value = listEntry.getValue();
                    if (value != null && value.size() > 0 && value.get(0) != null) {
                        showSummaryNotification(context, value.get(0).getDeleteIntent(), value.get(0).getBadgeNumber(), value.get(0).getIconUrl(), true, false);
                        break;
                    }
                }
            }
        } else {
            notificationManager.cancel(99999);
        }
    }

    /**
     * Builds a style from stored entries in list order, each with its title, timestamp and Person.
     * A non-null getSoundUri is attached as image data, which is how a loaded picture shows again
     * every time the list is rebuilt. The user display name is empty, and an empty list yields a
     * style with no messages.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public final Notification.MessagingStyle buildMessagingStyle(List<NotificationInfo> data) {
        Notification.MessagingStyle style = new Notification.MessagingStyle("");
        for (NotificationInfo recEntity1 : data) {
            Notification.MessagingStyle.Message message = new Notification.MessagingStyle.Message(recEntity1.getTitle(), recEntity1.getTimestamp(), recEntity1.getPerson());
            if (recEntity1.getSoundUri() != null) {
                message.setData("image/", recEntity1.getSoundUri());
            }
            style.addMessage(message);
        }
        return style;
    }

    /**
     * Initial notification id for a key: the String hashCode, or 0 for null.
     */
    public final int hashGroupId(String groupId) {
        return groupId == null ? 0 : groupId.hashCode();
    }

    /*标记为删除状态消息撤回提示*/
    public final NotificationInfo markMessageRecalled(List<NotificationInfo> infos, String messageId) {
        // Takes the first entry whose getConversationId equals messageId and rewrites it as a
        // recall notice. An RC:ImgMsg entry loses its picture, the entry is muted, and its title
        // names the sender taken from getSortKey. Returns that entry, or null when nothing matches
        // or any other exception occurs. A ConcurrentModificationException restarts the whole
        // search by recursion.
        try {
            for (NotificationInfo entity : infos) {
                if (TextUtils.equals(entity.getConversationId(), messageId)) {
                    if (TextUtils.equals(entity.getMessageId(), "RC:ImgMsg")) {
                        entity.setSoundUri(null);
                    }
                    entity.setMuted(true);
                    // Sender name: with no ticker, everything from the last "@" is cut, so
                    // "abc@xyz" becomes "abc". With ticker "xyz", the text "@xyz" is removed, also
                    // giving "abc".
                    String ticker = entity.getSortKey();
                    if (TextUtils.isEmpty(entity.getTicker())) {
                        if (ticker.contains("@")) {
                            ticker = ticker.substring(0, ticker.lastIndexOf("@"));
                        }
                    } else {
                        ticker = ticker.replace("@" + entity.getTicker(), "");
                    }
                    // An empty name falls back to the generic deleted-message text.
                    entity.setTitle(TextUtils.isEmpty(ticker) ? ResourceUtils.getStringRes(R.string.kit_the_message_was_deleted) : ResourceUtils.getFormattedString(R.string.rc_recalled_a_message, ticker));
                    return entity;
                }
            }
        } catch (Exception e) {
            if (e instanceof ConcurrentModificationException) {
                return markMessageRecalled(infos, messageId);
            }
        }
        return null;
    }

    /**
     * Posts or replaces one conversation's notification, then the summary. Reactions and targeted
     * entries use the low channel; everything else uses findOrCreateChannel. The key is the target
     * id when a target exists, else getGroupKey, and it fixes both the notification id and the
     * delete intent.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public final void showGroupNotification(Context context, final NotificationInfo recEntity, Notification.MessagingStyle style, Boolean onlyAlert, Boolean isReaction) {
        NotificationChannel channel = null;
        if (isReaction || recEntity.getTarget() != null) {
            Logger.get().d("chatPush", " no sound channel");
            channel = NotificationChannelHelper.createLowChannel(context);
        } else {
            Logger.get().d("chatPush", " getAndCopyDefaultChannel channel");
            channel = NotificationChannelHelper.findOrCreateChannel(context, recEntity.getBadgeNumber(), recEntity.getIconUrl(), notificationManager);
        }

        int smallIcon = NotificationChannelHelper.getInstance().getSmallIconRes(context);
        // Counted before the checks below, so it reflects the lists as they were on entry. It
        // feeds the widget, setNumber and the choice between posting and cancelling the summary.
        int totalMessageCount = getTotalMessageCount();
        WidgetUpdater.update(context, totalMessageCount, smallIcon);

        // This matches the key appendAndShowNotification uses for targeted private and E2EE
        // entries.
        String groupId = recEntity.getTarget() == null ? recEntity.getGroupKey() : recEntity.getTarget().getTargetId();
        int notificationId = hashGroupId(groupId);
        // An id already stored for the key wins over the hash, keeping updates on the same
        // notification.
        if (notificationIds.get(groupId) != null) {
            Integer oldNotificationId = notificationIds.get(groupId);
            if (oldNotificationId != null) {
                notificationId = oldNotificationId;
            }
        }

        // setNumber carries the total over all conversations, not this conversation's count.
        Notification.Builder builder = new Notification.Builder(context, channel.getId())
                .setSmallIcon(smallIcon)
                .setContentTitle(recEntity.getSortKey())
                .setContentText(recEntity.getTitle())
                .setContentIntent(recEntity.getContentIntent())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setNumber(totalMessageCount)
                .setSound(channel.getSound(), Notification.AUDIO_ATTRIBUTES_DEFAULT)
                .setGroup("com.qualatec.im.group")
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setDeleteIntent(NotificationChannelHelper.createCancelPendingIntent(context, groupId))
                .setStyle(style);
        // With more than one conversation stored, only the summary alerts. With a single one, the
        // child notification alerts itself.
        if (messagesByGroup.size() > 1) {
            builder.setGroupAlertBehavior(Notification.GROUP_ALERT_SUMMARY);
        } else {
            builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
        }
        notificationManager.createNotificationChannel(channel);
        Integer oldNotificationId = notificationIds.get(groupId);

        // When logged out, everything is cancelled, the tracker is cleared and nothing is posted,
        // although the channel was still registered just above.
        if (NotificationChannelHelper.getInstance().isLoggedOut()) {
            cancelAll();
            CostTimeTracker.getInstance().clearAll();
            return;
        }
        // A positive getDuration that PushNotificationManager reports as intercepted for this key
        // drops the push. The entries and id under getGroupKey are removed, the trace ends, and
        // nothing is posted.
        if (recEntity.getDuration() > 0 && PushNotificationManager.getInstance().isSyncReadIntercepted(groupId, recEntity.getDuration())) {
            messagesByGroup.remove(recEntity.getGroupKey());
            notificationIds.remove(recEntity.getGroupKey());
            Logger.get().d("chatPush", "NotificationAboveP notify interceptor push groupId= " + groupId + " , msgSendTime = " + recEntity.getDuration());
            CostTimeTracker.getInstance().removeTrace(recEntity.getConversationId());
            return;
        }
        Logger.get().d("chatPush", "notificationId: groupID = " + groupId);
        // A new key stores its id before posting. In both branches the reply action is added only
        // for types that isReplyableType accepts and for entries that are not muted, so recall
        // notices never get one.
        if (oldNotificationId == null) {
            Logger.get().d("chatPush", "notificationId:" + notificationId);
            notificationIds.put(groupId, notificationId);
            if (NotificationReplyHelper.isReplyableType(recEntity.getTickerText()) && !recEntity.isMuted()) {
                builder.addAction(NotificationReplyHelper.createReplyAction(recEntity, notificationId, channel.getId()));
            }
            Notification notification = builder.build();
            safeNotify(notificationManager, builder, notificationId, notification);
        } else {
            Logger.get().d("chatPush", "notificationId:" + oldNotificationId);
            if (NotificationReplyHelper.isReplyableType(recEntity.getTickerText()) && !recEntity.isMuted()) {
                builder.addAction(NotificationReplyHelper.createReplyAction(recEntity, oldNotificationId, channel.getId()));
            }
            Notification notification = builder.build();
            safeNotify(notificationManager, builder, oldNotificationId, notification);
        }
        CostTimeTracker.getInstance().finishTrace(recEntity.getConversationId());
        // The summary uses the default channel only for a plain entry; reactions and targeted
        // entries send it to the low channel. A totalMessageCount of zero cancels the summary
        // instead.
        if (totalMessageCount > 0) {
            showSummaryNotification(context, recEntity.getDeleteIntent(), recEntity.getBadgeNumber(), recEntity.getIconUrl(), false, !isReaction && recEntity.getTarget() == null);
        } else {
            notificationManager.cancel(99999);
        }
    }

    /**
     * First step of the image path: the message is appended at once without a picture, with
     * fromRemote false. ImageLoadTask then loads getCategory on TaskExecutor, and ImageReadyTask
     * calls appendAndShowNotification again with the bitmap and fromRemote true. Both steps share
     * the same NotificationInfo object.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public final void showImageNotificationAsync(final Context context, final NotificationInfo recEntity) {
        Logger.get().d("chatPush", "realShowImgNotificationAboveP img:" + recEntity.getCategory());
        appendAndShowNotification(context, null, false, recEntity);
        TaskExecutor.getInstance().execute(new ImageLoadTask(this, context, recEntity));
    }

    /**
     * Posts with one retry. If notify throws, the sound is replaced by the default notification
     * sound and the notification is rebuilt and posted again. A second failure is logged to
     * CrashReporter and UmbrellaLog and swallowed, so callers never receive an exception from
     * posting.
     */
    public final void safeNotify(NotificationManager notificationManager, Notification.Builder builder, int notificationId, Notification notification) {
        try {
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            Logger.get().d("chatPush", "safeShowNotify:  notificationManager.notify " + " notificationId = " + notificationId);
        } catch (Exception e) {
            try {
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), Notification.AUDIO_ATTRIBUTES_DEFAULT);
                Notification notification2 = builder.build();
                notificationManager.notify(notificationId, notification2);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification2);
            } catch (Exception e2) {
                String err = Log.getStackTraceString(e2);
                CrashReporter.log(err);
                UmbrellaLog.e(1, LogTag.IM_E, "ver|method|desc", AppInfo.getAppVersionName(), "safeShowNotify", err);
            }
        }
    }

    /**
     * Adds an entry to its conversation list, or with fromRemote updates the entry already there,
     * then re-posts the conversation. Targeted private and E2EE entries are keyed by target id,
     * and every other entry by getGroupKey. A missing list is created empty.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public final void appendAndShowNotification(Context context, Bitmap bitmap, boolean fromRemote, NotificationInfo notificationInfo) {
        Logger.get().d("chatPush", "realShowImgNotificationAboveP onResourceReady");
        Logger.get().d("chatPush", "targetId:" + notificationInfo.getGroupKey());
        List<NotificationInfo> messages;
        if (notificationInfo.getBadgeNumber() == Conversation.ConversationType.PRIVATE.getValue() || notificationInfo.getBadgeNumber() == Conversation.ConversationType.E2EE.getValue()) {
            // A targeted private or E2EE entry is looked up and stored by target id.
            if (notificationInfo.getTarget() != null) {
                messages = messagesByGroup.get(notificationInfo.getTarget().getTargetId());
                if (messages == null) {
                    messages = new LinkedList<>();
                    messagesByGroup.put(notificationInfo.getTarget().getTargetId(), messages);
                }
            } else {
                messages = messagesByGroup.get(notificationInfo.getGroupKey());
                if (messages == null) {
                    messages = new LinkedList<>();
                    messagesByGroup.put(notificationInfo.getGroupKey(), messages);
                }
            }
        } else {
            messages = messagesByGroup.get(notificationInfo.getGroupKey());
            if (messages == null) {
                messages = new LinkedList<>();
                messagesByGroup.put(notificationInfo.getGroupKey(), messages);
            }
        }
        // Start a fresh list when the last entry is the current user's own targeted message and the new one comes from someone else
        if (notificationInfo.getTarget() == null && messages.size() >= 2) {
            NotificationInfo lastInfo = messages.get(messages.size() - 1);
            String currentUserId = UserInfoProvider.getInstance().getCurrentUserId();
            // && binds tighter than ||, so the last part reads as a reaction whose getSummaryText
            // is not the current user, or a non-reaction whose getShortcutId is not the current
            // user. The list is cleared in place, so any other holder of it sees it empty too.
            if (lastInfo.getTarget() != null && currentUserId != null && currentUserId.equals(lastInfo.getShortcutId()) && (hasReactionTarget(notificationInfo) && !currentUserId.equals(notificationInfo.getSummaryText())
                    || !hasReactionTarget(notificationInfo) && !currentUserId.equals(notificationInfo.getShortcutId()))) {
                messages.clear();
                messagesByGroup.put(notificationInfo.getGroupKey(), messages);
            }
        }

        // The timestamp is reset to now on every call, including the fromRemote update, so an
        // entry moves to the current time when its image arrives.
        notificationInfo.setTimestamp(System.currentTimeMillis());

        Notification.MessagingStyle.Message message = new Notification.MessagingStyle.Message(notificationInfo.getTitle(), notificationInfo.getTimestamp(), notificationInfo.getPerson());
        if (bitmap != null) {
            // The bitmap is saved as a content Uri and kept in getSoundUri. buildMessagingStyle
            // reads that field, so the picture survives every later rebuild of the style.
            Uri imageUri = BitmapUtils.saveBitmapAsContentUri(context, bitmap, "notifyImg");
            message.setData("image/", imageUri);
            notificationInfo.setSoundUri(imageUri);
        }

        //1 add or updateLatestImgMessage
        if (fromRemote) {
            // The search runs from the newest entry for the same getConversationId and replaces
            // only the latest match. With no match, nothing is replaced.
            for (int i = messages.size() - 1; i >= 0; i--) {
                NotificationInfo item = messages.get(i);
                if (item != null && TextUtils.equals(item.getConversationId(), notificationInfo.getConversationId())) {
                    messages.set(i, notificationInfo);
                    break;
                }
            }
        }

        Notification.MessagingStyle style = buildMessagingStyle(messages);
        // A new entry is added to the style and the list only after the style was built from the
        // list, so it appears once.
        if (!fromRemote) {
            style.addMessage(message);
            messages.add(notificationInfo);
        }
        //2 update title
        if (notificationInfo.getBadgeNumber() == Conversation.ConversationType.GROUP.getValue()) {
            // Same group title rule as in handleReactionNotification, with the count taken from
            // the list size.
            List<Notification.MessagingStyle.Message> messages2 = style.getMessages();
            StringBuilder builder = new StringBuilder();
            builder.append(notificationInfo.getChannelId());
            if (messages2 != null && messages2.size() > 1) {
                builder.append(ResourceUtils.getFormattedString(R.string.kit_notification_group_message, messages.size()));
            }
            style.setConversationTitle(builder.toString());
        }

        //3 show notification
        showGroupNotification(context, notificationInfo, style, false, false);
    }

    /**
     * Builds the sender Person with the same naming rules as loadAvatarAndNotify and appends the
     * message at once, without the image step. With no getSubText source, a failed load drops the
     * message and removes its trace. With one, a timeout, failure or interrupt falls back to
     * AvatarUtils.createDefaultAvatar, so the message is still shown.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public final void showNotificationWithAvatar(Context context, NotificationInfo notificationInfo) {
        Person.Builder builder = new Person.Builder();
        if (notificationInfo.getBadgeNumber() == Conversation.ConversationType.GROUP.getValue()
                && notificationInfo.getSubtitle() != null && TextUtils.equals(UserCacheInfoManager.getInstance().getCurrentUserId(), notificationInfo.getSubtitle())) {
            builder.setName(String.format(ResourceUtils.getStringRes(R.string.beem_notification_replied_to_you_with_group_name), notificationInfo.getSortKey()));
        } else {
            if (TextUtils.equals(UserCacheInfoManager.getInstance().getCurrentUserId(), notificationInfo.getShortcutId()) && !notificationInfo.isHidden()) {
                builder.setName(context.getString(R.string.beem_notification_you_text));
            } else {
                builder.setName(notificationInfo.getSortKey());
            }
        }


        if (TextUtils.isEmpty(notificationInfo.getSubText())) {
            if (RobotInfoCache.getInstance().isRobotMsgObjName(notificationInfo.getMessageId())) {
                final Future<Bitmap> submit = Glide.with(context)
                        .asBitmap()
                        .load(R.mipmap.ic_robot_photo)
                        .apply(new GlideOptions().build())
                        .submit(200, 200);
                try {
                    final Bitmap bitmap = submit.get(10, TimeUnit.SECONDS);
                    builder.setIcon(Icon.createWithBitmap(bitmap));
                    notificationInfo.setPerson(builder.build());
                    CostTimeTracker.getInstance().markGetAvatar(notificationInfo.getConversationId());
                    appendAndShowNotification(context, null, false, notificationInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    CostTimeTracker.getInstance().removeTrace(notificationInfo.getConversationId());
                }
            } else {
                String avatar = AvatarUtils.getOrCreateAvatarUri(context, notificationInfo.getShortcutId(), notificationInfo.getSortKey());
                final Future<Bitmap> submit = Glide.with(context)
                        .asBitmap()
                        .load(avatar)
                        .apply(new GlideOptions().build())
                        .submit(200, 200);
                try {
                    final Bitmap bitmap = submit.get(10, TimeUnit.SECONDS);
                    builder.setIcon(Icon.createWithBitmap(bitmap));
                    notificationInfo.setPerson(builder.build());
                    CostTimeTracker.getInstance().markGetAvatar(notificationInfo.getConversationId());
                    appendAndShowNotification(context, null, false, notificationInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    CostTimeTracker.getInstance().removeTrace(notificationInfo.getConversationId());
                }
            }
        } else {
            final Future<Bitmap> submit = Glide.with(context)
                    .asBitmap()
                    .load(notificationInfo.getSubText())
                    .apply(new GlideOptions().build())
                    .submit(200, 200);
            Bitmap bitmap = null;
            try {
                bitmap = submit.get(10, TimeUnit.SECONDS);
            } catch (TimeoutException | ExecutionException e) {
                e.printStackTrace();
                bitmap = AvatarUtils.createDefaultAvatar(notificationInfo.getShortcutId(), notificationInfo.getSortKey());
            } catch (InterruptedException e) {
                // The interrupt flag is restored before falling back, so code further up the call
                // stack can still see the interruption.
                Thread.currentThread().interrupt();
                bitmap = AvatarUtils.createDefaultAvatar(notificationInfo.getShortcutId(), notificationInfo.getSortKey());
                e.printStackTrace();
            }

            builder.setIcon(Icon.createWithBitmap(bitmap));
            notificationInfo.setPerson(builder.build());
            CostTimeTracker.getInstance().markGetAvatar(notificationInfo.getConversationId());
            appendAndShowNotification(context, null, false, notificationInfo);
        }
    }

}
