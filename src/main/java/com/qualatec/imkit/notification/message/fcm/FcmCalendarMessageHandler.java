/*
 * After the base handling, private conversations read the push content as JSON and take a
 * non-empty "subject" as the title; content that is not JSON is logged and the base title stays. A
 * PendingIntent supplied by AppServiceHolder is used when present; otherwise a conversation intent
 * is built that carries this title. The result is finished through fillNotificationBuilder with
 * the sender prefix stripped from the content.
 */
package com.qualatec.imkit.notification.message.fcm;

import android.app.PendingIntent;
import android.text.TextUtils;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import io.rong.imlib.model.Conversation;
import io.rong.push.notification.PushNotificationMessage;

import service.AppServiceHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class FcmCalendarMessageHandler extends FcmBaseMessageHandler {
    @Override
    public NotificationInfo handle(PushNotificationMessage pushNotificationMessage) {
        NotificationInfo notificationInfo = super.handle(pushNotificationMessage);
        if (this.type.equals(Conversation.ConversationType.PRIVATE)) {
            // The subject is read from the push content, not from pushData as the base class does.
            String pushData = pushNotificationMessage.getPushContent();
            try {
                JSONObject json = new JSONObject(pushData);
                String subject = json.optString("subject");
                if (!TextUtils.isEmpty(subject)) {
                    this.title = subject;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // An app-supplied intent takes precedence; only when it is null is a conversation intent
        // built from the lowercase type name, target, channel, title and the push id's hashCode.
        PendingIntent pendingIntent = AppServiceHolder.getInstance().getPendingIntent();
        if (pendingIntent == null) {
            pendingIntent = PushNotificationManager.getInstance().createConversationPendingIntent(this.type.getName().toLowerCase()
                    , this.targetId, this.channelId, this.title, pushNotificationMessage.getPushId().hashCode(), 0);
        }
        // The subject-based title reaches only the pending intent; it is not passed to
        // fillNotificationBuilder.
        return PushNotificationManager.getInstance().fillNotificationBuilder(notificationInfo, notificationShowObjName
                , getContentWithoutName(content), pushNotificationMessage.getConversationType().getValue(),
                senderName,
                pushNotificationMessage.getSenderId(),
                this.groupName,
                this.senderAvatar,
                this.groupAvatar,
                this.imgUrl,
                this.groupId,
                pendingIntent, pushNotificationMessage.getPushId(), this.channelId, this.orgName);
    }
}
