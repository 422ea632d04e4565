/*
 * Builds the notification for a quick-action emoji reaction. It runs the base handler to fill the
 * shared fields, then rewrites a leading nickname in the push text to the sender's display name.
 * Next it asks the IM client for the message the emoji points at and blocks the calling thread on
 * a latch until a callback fills a one-element result array. On success the base notification is
 * filled from the target message and carries the emoji and target UID. On error a fresh
 * notification is built from the incoming message instead.
 */
package com.qualatec.imkit.notification.message;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.protocol.im.message.group.QuickActionEmojiPushMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.concurrent.CountDownLatch;



public class QuickActionEmojiPushMessageHandler extends BaseMessageHandler {

    private static final String FW_LOG_TYPE = "QuickActionEmojiPush";

    public QuickActionEmojiPushMessageHandler(Context context) {
        super(context);
    }

    @Override
    public NotificationInfo handle(Message message) {

        NotificationInfo notificationInfo = super.handle(message);

        // The handler's fields are copied into final locals at this point, and the callback reads
        // the copies rather than whatever the fields hold when it runs.
        final String cTitle = title;
        content = message.getMessagePushConfig().getPushContent();
        QuickActionEmojiPushMessage quickActionEmojiPushMessage = (QuickActionEmojiPushMessage) message.getContent();
        String oMessageUid = quickActionEmojiPushMessage.getTargetMessageUId();

        String pushContent = content;
        final String finalGroupName = groupName;
        final String finalSenderAvatar = senderAvatar;
        final String finalGroupAvatar = groupAvatar;
        final String finalImgUrl = imgUrl;
        final String finalGroupId = groupId;
        final int messageId = message.getMessageId();

        final String finalNotificationShowObjName = notificationShowObjName;
        final String finalOrgName = orgName;
        // Every "@" plus orgName suffix is removed from the sender name; for example, "Ann@Acme"
        // with orgName "Acme" becomes "Ann".
        final String finalSenderName = senderName.replace("@" + orgName, "");
        String emj = quickActionEmojiPushMessage.getEmoji();
        String nickName = null;
        if (message.getContent() != null && message.getContent().getUserInfo() != null){
            nickName = message.getContent().getUserInfo().getName();
        }
        UmbrellaLog.d(1, LogTag.PUSH_DATA_CONTENT, "type|startPushContent|nickName|finalSenderName", FW_LOG_TYPE, pushContent, nickName, finalSenderName);
        String resultContent = pushContent;
        // The rewrite happens only when nickname, sender name and push text are all non-empty and
        // the text starts with the nickname. For example, "Bob reacted" with nickname "Bob" and
        // sender "Ann" becomes "Ann reacted". Otherwise the push text is kept as is.
        if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(finalSenderName) && !TextUtils.isEmpty(pushContent)) {
            if (pushContent.startsWith(nickName)) {
                // The leading nickname is replaced literally with the sender name, so regex
                // characters in either are taken as plain text.
                resultContent = finalSenderName + pushContent.substring(nickName.length());
            }
        }
        UmbrellaLog.d(1, LogTag.PUSH_DATA_CONTENT, "type|resultContent", FW_LOG_TYPE, resultContent);
        final String finalContent = resultContent;
        // The array lets the anonymous callback hand its result back to this method. The latch of
        // count one releases await on the first countDown from either callback.
        final NotificationInfo[] data = new NotificationInfo[1];
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        RongIMClient.getInstance().getMessageByUid(oMessageUid, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message msg) {
                // A null lookup result counts down without setting data[0], so handle returns
                // null.
                if (msg == null) {
                    countDownLatch.countDown();
                    return;
                }
                long time = msg.getSentTime();
                // The conversation intent is positioned at the target message's id and its sent
                // time.
                PendingIntent pendingIntent = PushNotificationManager.getInstance().createConversationPendingIntent(type.getName().toLowerCase(), targetId, channelId, cTitle, msg.getMessageId(), time);
                data[0] = PushNotificationManager.getInstance().fillNotificationBuilder(notificationInfo,finalNotificationShowObjName, getRealContent(message, finalContent),
                        msg.getConversationType().getValue(),finalSenderName,
                        msg.getSenderUserId(), finalGroupName,
                        finalSenderAvatar, finalGroupAvatar, finalImgUrl, finalGroupId,
                        pendingIntent, msg.getUId(), channelId, finalOrgName);
                // The notification stores the target's sent time as duration, the target UID as
                // expanded text, the emoji as big title and the reacting sender's id as summary
                // text.
                data[0].setDuration(time);
                data[0].setHidden(true);
                data[0].setExpandedText(oMessageUid);
                data[0].setBigTitle(emj);
                data[0].setSummaryText(message.getSenderUserId());
                // Dismissing uses a conversation intent for the target message with time 0.
                data[0].setDeleteIntent(PushNotificationManager.getInstance().createConversationPendingIntent(type.getName().toLowerCase(), targetId, channelId, title, msg.getMessageId(), 0));
                countDownLatch.countDown();
            }

            /**
             * 当错误发生时调用
             *
             * @param e 错误码。
             */
            @Override
            public void onError(RongIMClient.ErrorCode e) {

                // On lookup failure the incoming message's own id and conversation values are
                // used, and a new notification is built in place of the base one. Its delete
                // intent opens the main screen.
                PendingIntent pendingIntent = PushNotificationManager.getInstance().createConversationPendingIntent(type.getName().toLowerCase(), targetId, channelId, cTitle, messageId, 0);
                data[0] = PushNotificationManager.getInstance().createNotificationBuilder(finalNotificationShowObjName, getRealContent(message, finalContent),
                        message.getConversationType().getValue(),finalSenderName,
                        message.getSenderUserId(), finalGroupName,
                        finalSenderAvatar, finalGroupAvatar, finalImgUrl, finalGroupId,
                        pendingIntent, message.getUId(), channelId, finalOrgName);
                data[0].setDeleteIntent(PushNotificationManager.getInstance().createMainPendingIntent(message.getMessageId()));
                data[0].setHidden(true);
                countDownLatch.countDown();
            }
        });
        try {
            // Waits until one of the callbacks counts down. If the wait is interrupted, the flag
            // is restored and whatever data[0] holds, possibly null, is returned.
            countDownLatch.await();
        } catch (InterruptedException e) {
            // Restore the interrupted status
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }
        return data[0];
    }
}
