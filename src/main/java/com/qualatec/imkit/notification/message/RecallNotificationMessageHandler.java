/*
 * Builds the notification for a recall notice from the fields set by the base handler, using the
 * message summary as text in group chats.
 */
package com.qualatec.imkit.notification.message;

import android.app.PendingIntent;
import android.content.Context;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import service.AppServiceHolder;

public class RecallNotificationMessageHandler extends BaseMessageHandler{

    public RecallNotificationMessageHandler(Context context) {
        super(context);
    }

    @Override
    public NotificationInfo handle(Message message) {


        NotificationInfo notificationInfo = super.handle(message);

        // Only group conversations replace the content; concatenating with "" turns the summary
        // CharSequence into a String.
        if (type.equals(Conversation.ConversationType.GROUP)) {
            content = "" + AppServiceHolder.getInstance().getMessageSummary(mContext, message.getContent(), message);
        }

        // A pending intent held by the app service takes precedence; otherwise one is made that
        // opens this conversation at the message.
        PendingIntent pendingIntent = AppServiceHolder.getInstance().getPendingIntent();
        if (pendingIntent == null) {
            pendingIntent = PushNotificationManager.getInstance().createConversationPendingIntent(type.getName().toLowerCase(), targetId, channelId, title, message.getMessageId(), 0);
        }

        return PushNotificationManager.getInstance().fillNotificationBuilder(notificationInfo,notificationShowObjName, getRealContent(message, content),
                message.getConversationType().getValue(), senderName,
                message.getSenderUserId(), groupName,
                senderAvatar, groupAvatar, imgUrl, groupId, pendingIntent, message.getUId(), channelId, orgName);
    }
}
