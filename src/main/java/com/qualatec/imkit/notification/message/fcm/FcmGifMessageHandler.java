/*
 * Finishes GIF messages like the common handler and also attaches the push's FCM image URL. The
 * intent comes from AppServiceHolder or is built as a conversation intent. The content has any
 * "sender:" prefix removed, and fillNotificationBuilder receives the image URL along with the
 * other fields.
 */
package com.qualatec.imkit.notification.message.fcm;

import android.app.PendingIntent;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import io.rong.push.notification.PushNotificationMessage;

import service.AppServiceHolder;

public class FcmGifMessageHandler extends FcmBaseMessageHandler {
    @Override
    public NotificationInfo handle(PushNotificationMessage pushNotificationMessage) {
        NotificationInfo notificationInfo = super.handle(pushNotificationMessage);
        PendingIntent pendingIntent = AppServiceHolder.getInstance().getPendingIntent();
        if (pendingIntent == null) {
            pendingIntent = PushNotificationManager.getInstance().createConversationPendingIntent(this.type.getName().toLowerCase()
                    , this.targetId, this.channelId, this.title, pushNotificationMessage.getPushId().hashCode(), 0);
        }
        // This local variable hides the content field; it holds the content with the group prefix
        // removed.
        String content = getContentWithoutName(this.content);
        // The image URL is read after the intent is built, so it only reaches
        // fillNotificationBuilder.
        this.imgUrl = pushNotificationMessage.getImageUrlFCM();
        return PushNotificationManager.getInstance().fillNotificationBuilder(notificationInfo, notificationShowObjName
                , content, pushNotificationMessage.getConversationType().getValue(), senderName,
                pushNotificationMessage.getSenderId(),
                this.groupName,
                this.senderAvatar,
                this.groupAvatar,
                this.imgUrl,
                this.groupId,
                pendingIntent, pushNotificationMessage.getPushId(), this.channelId, this.orgName);
    }

}
