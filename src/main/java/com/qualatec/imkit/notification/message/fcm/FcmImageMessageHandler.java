/*
 * Finishes image messages. It takes the content from the push, sets imgUrl from the push's FCM
 * image URL, and uses the AppServiceHolder intent or else a conversation intent built from the
 * base fields. The content has any "sender:" prefix removed before fillNotificationBuilder.
 */
package com.qualatec.imkit.notification.message.fcm;

import android.app.PendingIntent;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import io.rong.push.notification.PushNotificationMessage;

import service.AppServiceHolder;

public class FcmImageMessageHandler extends FcmBaseMessageHandler {
    @Override
    public NotificationInfo handle(PushNotificationMessage pushNotificationMessage) {
        NotificationInfo notificationInfo = super.handle(pushNotificationMessage);
        this.content = pushNotificationMessage.getPushContent();
        // The image URL must be set before fillNotificationBuilder, which receives it as imgUrl.
        this.imgUrl = pushNotificationMessage.getImageUrlFCM();
        PendingIntent pendingIntent = AppServiceHolder.getInstance().getPendingIntent();
        // A conversation intent is built only when the app supplies none, with the push id's
        // hashCode as its request code.
        if (pendingIntent == null) {
            pendingIntent = PushNotificationManager.getInstance().createConversationPendingIntent(
                this.type.getName().toLowerCase(), this.targetId, this.channelId, this.title,
                pushNotificationMessage.getPushId().hashCode(), 0
            );
        }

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
