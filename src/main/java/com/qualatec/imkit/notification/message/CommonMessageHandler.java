/*
 * The default handler for messages that need no special formatting: it uses the base fields
 * unchanged, picks a pending intent and passes everything to fillNotificationBuilder.
 */
package com.qualatec.imkit.notification.message;

import android.app.PendingIntent;
import android.content.Context;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import io.rong.imlib.model.Message;

import service.AppServiceHolder;

public class CommonMessageHandler extends BaseMessageHandler {

    public CommonMessageHandler(Context mContext) {
        super(mContext);
    }

    @Override
    public NotificationInfo handle(Message message) {
        NotificationInfo notificationInfo = super.handle(message);

        // The intent from AppServiceHolder takes priority. Only when it is null is a conversation
        // intent built from the type, target, channel and title that the base handle set.
        PendingIntent pendingIntent = AppServiceHolder.getInstance().getPendingIntent();
        if (pendingIntent == null) {
            pendingIntent = PushNotificationManager.getInstance().
                    createConversationPendingIntent(type.getName().toLowerCase(), targetId, channelId, title, message.getMessageId(), 0);
        }

        notificationInfo = PushNotificationManager.getInstance().fillNotificationBuilder(notificationInfo,
                notificationShowObjName, getRealContent(message,content), message.getConversationType().getValue(), senderName,
                message.getSenderUserId(), groupName, senderAvatar, groupAvatar, imgUrl,
                groupId, pendingIntent, message.getUId(), channelId ,orgName);
        return notificationInfo;
    }
}
