/*
 * Finishes a standard message with no type-specific changes: it runs the base handling, uses the
 * AppServiceHolder PendingIntent or else builds a conversation intent, and passes the content with
 * any "sender:" prefix removed to fillNotificationBuilder.
 */
package com.qualatec.imkit.notification.message.fcm;

import android.app.PendingIntent;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import io.rong.push.notification.PushNotificationMessage;

import service.AppServiceHolder;

public class FcmCommonMessageHandler extends  FcmBaseMessageHandler{
    @Override
    public NotificationInfo handle(PushNotificationMessage pushNotificationMessage) {
        NotificationInfo notificationInfo = super.handle(pushNotificationMessage);
        // The app-supplied intent wins; the conversation intent uses the push id's hashCode as its
        // request code.
        PendingIntent pendingIntent = AppServiceHolder.getInstance().getPendingIntent();
        if (pendingIntent == null) {
            pendingIntent = PushNotificationManager.getInstance().createConversationPendingIntent(this.type.getName().toLowerCase()
                    , this.targetId, this.channelId, this.title, pushNotificationMessage.getPushId().hashCode(), 0);
        }
        // The content goes through getContentWithoutName, so group text "Ann:hi" is shown as "hi".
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
