/*
 * Builds the notification for a sight message push. The push content is passed through
 * getContentWithoutName and filled into the base notification info. The click intent comes from
 * the app service holder or, when it has none, from a conversation intent keyed on the push id
 * hash with a sent time of 0.
 */
package com.qualatec.imkit.notification.message.fcm;

import android.app.PendingIntent;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import io.rong.push.notification.PushNotificationMessage;

import service.AppServiceHolder;

public class FcmSightMessageHandler extends FcmBaseMessageHandler {
    @Override
    public NotificationInfo handle(PushNotificationMessage pushNotificationMessage) {
        NotificationInfo notificationInfo = super.handle(pushNotificationMessage);
        // Content is set again from the push content rather than kept from the base handle.
        content = pushNotificationMessage.getPushContent();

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

        NotificationInfo info = PushNotificationManager.getInstance().fillNotificationBuilder(
                notificationInfo, notificationShowObjName, getContentWithoutName(content), pushNotificationMessage.getConversationType().getValue(),
                senderName, pushNotificationMessage.getSenderId(), groupName, senderAvatar, groupAvatar,
                imgUrl, groupId, pendingIntent, pushNotificationMessage.getPushId(), channelId, orgName);

        return info;
    }
}
