/*
 * Builds the notification for a sticker push by filling the base notification info. It uses the
 * content field as it stands after the base handle, passed through getContentWithoutName. The
 * click intent comes from the app service holder or, when it has none, from a new conversation
 * intent keyed on the push id hash with a sent time of 0.
 */
package com.qualatec.imkit.notification.message.fcm;

import android.app.PendingIntent;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import io.rong.push.notification.PushNotificationMessage;

import service.AppServiceHolder;

public class FcmStickerMessageHandler extends FcmBaseMessageHandler {
    @Override
    public NotificationInfo handle(PushNotificationMessage pushNotificationMessage) {
        NotificationInfo notificationInfo = super.handle(pushNotificationMessage);
        PendingIntent pendingIntent = AppServiceHolder.getInstance().getPendingIntent();
        if(pendingIntent == null){
            pendingIntent = PushNotificationManager.getInstance().createConversationPendingIntent(
                    type.getName().toLowerCase(),
                    targetId,
                    channelId,
                    title,
                    pushNotificationMessage.getPushId().hashCode(),
                    0
            );
        }
        // Content is not re-read from the push here, so the value left by the base handle is the
        // one stripped.
        String contentWithoutName = getContentWithoutName(content);

        NotificationInfo info = PushNotificationManager.getInstance().fillNotificationBuilder(notificationInfo, notificationShowObjName, contentWithoutName, pushNotificationMessage.getConversationType().getValue(), senderName,
                pushNotificationMessage.getSenderId(), groupName, senderAvatar, groupAvatar,
                imgUrl, groupId, pendingIntent, pushNotificationMessage.getPushId(), channelId, orgName);

        return info;
    }
}
