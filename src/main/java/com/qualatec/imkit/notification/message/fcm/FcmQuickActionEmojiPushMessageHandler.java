/*
 * Builds the notification for a quick-action push, such as an emoji reaction, by looking up the
 * message it refers to through the IM client and filling the base notification info from that
 * message. When the push data holds a targetMessageUid that differs from the push id, that uid
 * selects the message; otherwise the push id itself is used. handle blocks its calling thread on a
 * latch until the lookup callback, on success or on error, has put a result into a one-slot array,
 * and then returns that result. In the shown content, the first literal occurrence of the push
 * sender name is replaced by a locally stored name.
 */
package com.qualatec.imkit.notification.message.fcm;

import android.app.PendingIntent;
import android.text.TextUtils;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;


import com.qualatec.protocol.im.message.MessageType;

import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;
import io.rong.push.notification.PushNotificationMessage;

import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class FcmQuickActionEmojiPushMessageHandler extends FcmBaseMessageHandler {

    @Override
    public NotificationInfo handle(PushNotificationMessage pushNotificationMessage) {
        // The fields read below and inside the callbacks (title, type, targetId, channelId, sender
        // and group data) are used as they stand after the base handle.
        final NotificationInfo data = super.handle(pushNotificationMessage);
        final String cTitle = title;
        // A push without a differing targetMessageUid is treated as an old-version push
        boolean isOldVersionPush = true;
        content = pushNotificationMessage.getPushContent();
        final String uid = pushNotificationMessage.getPushId();
        String targetUid = null;
        try {
            // Malformed push data throws JSONException, which is only printed; the push then
            // counts as old-version and targetUid stays null.
            JSONObject jsonObject = new JSONObject(pushNotificationMessage.getPushData());
            if (jsonObject.has("targetMessageUid")) {
                targetUid = jsonObject.getString("targetMessageUid");
                if (!TextUtils.equals(targetUid, uid)) {
                    isOldVersionPush = false;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // These final copies let the anonymous callback read the values captured at this point,
        // even if the shared fields change later.
        final String messageContentFinal = content;
        final String groupNameFinal = groupName;
        final String senderAvatarFinal = senderAvatar;
        final String groupAvatarFinal = groupAvatar;
        final String imgUrlFinal = imgUrl;
        final String groupIdFinal = groupId;

        // The hash of the push id is the request code for the pending intent that is built when
        // the lookup fails.
        final int messageId = pushNotificationMessage.getPushId().hashCode();
        final String notificationShowObjNameFinal = notificationShowObjName;
        final String orgNameFinal = orgName;
        // The org suffix is removed from the sender name, so "Ann@Acme" with orgName "Acme"
        // becomes "Ann".
        final String senderNameFinal = senderName.replace("@" + orgNameFinal, "");
        // This is the local name stored for the sender id. It replaces the raw push sender name in
        // the content only when it, the stripped sender name and the content are all non-empty.
        String localContent = getLocalNameByDatabase(pushNotificationMessage, pushNotificationMessage.getSenderId());
        if (!TextUtils.isEmpty(localContent) && !TextUtils.isEmpty(senderNameFinal) && !TextUtils.isEmpty(messageContentFinal)) {
            // The push sender name is matched literally. Only its first match in the content is
            // replaced by the local name.
            localContent = messageContentFinal.replaceFirst(Pattern.quote(pushNotificationMessage.getSenderName()), Matcher.quoteReplacement(localContent));
        } else {
            // Without a local name, the push content is shown unchanged.
            localContent = messageContentFinal;
        }
        final String contentFinal = localContent;

        // Waits below until the message lookup callback has produced the notification info
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        // A one-slot array lets the callback pass its result back to this method. It stays null if
        // the callback finishes without setting it.
        final NotificationInfo[] infoResult = new NotificationInfo[1];
        final boolean isOldVersionPushFinal = isOldVersionPush;
        // Old-version pushes look up the message by the push id; newer pushes look it up by
        // targetMessageUid.
        RongIMClient.getInstance().getMessageByUid(
                isOldVersionPush ? uid : targetUid,
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message msg) {
                        int conversionType;
                        String feedId;
                        int messageId;
                        String senderId;
                        long currentSentTime = 0;
                        // When a message is found, the conversation type, uid, local message id
                        // and sent time all come from that message.
                        if (msg != null) {
                            currentSentTime = msg.getSentTime();
                            conversionType = msg.getConversationType().getValue();
                            feedId = msg.getUId();
                            messageId = msg.getMessageId();
                            senderId = pushNotificationMessage.getSenderId();
                        } else {
                            // A newer push whose target message is not found produces no
                            // notification. The latch is released with the slot still null, so
                            // handle returns null.
                            if (!isOldVersionPushFinal) {
                                countDownLatch.countDown();
                                return;
                            }
                            // Old-version pushes fall back to the push's own data, using the hash
                            // of the push id as the message id and a sent time of 0.
                            conversionType = pushNotificationMessage.getConversationType().getValue();
                            feedId = pushNotificationMessage.getPushId();
                            messageId = pushNotificationMessage.getPushId().hashCode();
                            senderId = pushNotificationMessage.getSenderId();
                        }
                        PendingIntent pendingIntent =
                                PushNotificationManager.getInstance().createConversationPendingIntent(type.getName().toLowerCase(), targetId, channelId, cTitle, messageId, currentSentTime);

                        // The base notification info is filled here, then marked as a quick action
                        // and given the sent time.
                        infoResult[0] = PushNotificationManager.getInstance().fillNotificationBuilder(data, notificationShowObjNameFinal, contentFinal, conversionType, senderNameFinal, senderId,
                                groupNameFinal, senderAvatarFinal, groupAvatarFinal, imgUrlFinal, groupIdFinal, pendingIntent, feedId, channelId, orgNameFinal);
                        infoResult[0].setSentTime(currentSentTime);
                        infoResult[0].setQuickAction(true);
                        // targetMessageUid is parsed again here and stored on the result. Any
                        // parse failure is ignored.
                        if (!TextUtils.isEmpty(pushNotificationMessage.getPushData())) {
                            try {
                                JSONObject json = new JSONObject(pushNotificationMessage.getPushData());
                                if (json.has("targetMessageUid")) {
                                    final String targetUid = json.getString("targetMessageUid");
                                    infoResult[0].setTargetMessageUid(targetUid);
                                }
                            } catch (Exception exx) {

                            }
                        }
                        // Reaction pushes get the action type "e".
                        if (TextUtils.equals(pushNotificationMessage.getObjectName(), MessageType.REACTION.value())) {
                            infoResult[0].setActionType("e");
                        }
                        infoResult[0].setSenderId(senderId);
                        // The content intent is set once more, keyed on the push id hash with a
                        // sent time of 0.
                        infoResult[0].setContentIntent(PushNotificationManager.getInstance().createConversationPendingIntent(type.getName().toLowerCase(), targetId, channelId, title, pushNotificationMessage.getPushId().hashCode(), 0));
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorInfo) {
                        // On a lookup error, a new notification info is built from the push alone
                        // instead of filling the base info. It is still marked as a quick action.
                        PendingIntent pendingIntent =
                                PushNotificationManager.getInstance().createConversationPendingIntent(type.getName().toLowerCase(), targetId, channelId, cTitle, messageId, 0);
                        infoResult[0] = PushNotificationManager.getInstance().createNotificationBuilder(notificationShowObjNameFinal, contentFinal, pushNotificationMessage.getConversationType().getValue(), senderNameFinal,
                                pushNotificationMessage.getSenderId(), groupNameFinal, senderAvatarFinal, groupAvatarFinal,
                                imgUrlFinal, groupIdFinal, pendingIntent, pushNotificationMessage.getPushId(), channelId, orgNameFinal
                        );
                        infoResult[0].setContentIntent(PushNotificationManager.getInstance().createConversationPendingIntent(type.getName().toLowerCase(), targetId, channelId, title, pushNotificationMessage.getPushId().hashCode(), 0));
                        infoResult[0].setQuickAction(true);
                        countDownLatch.countDown();
                    }
                }
        );
        try {
            // Blocks the calling thread until one of the callbacks counts down.
            countDownLatch.await();
        } catch (InterruptedException e) {
            // On interrupt, the interrupt flag is restored and the method returns whatever the
            // slot holds, which may be null.
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }
        return infoResult[0];
    }
}
