/*
 * Builds notifications for encrypted chat messages. It clears the title and sender name and
 * replaces the content with a fixed string resource chosen by message type. Request messages fall
 * back to a main intent; other messages fall back to a conversation intent.
 */
package com.qualatec.imkit.notification.message;

import android.app.PendingIntent;
import android.content.Context;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import com.qualatec.im.common.R;
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptRequestMessage;

import io.rong.imlib.model.Message;

import service.AppServiceHolder;

public class EncryptedMessageHandler extends BaseMessageHandler {

    public EncryptedMessageHandler(Context mContext) {
        super(mContext);
    }

    @Override
    public NotificationInfo handle(Message message) {
        NotificationInfo notificationInfo = super.handle(message);
        PendingIntent pendingIntent = AppServiceHolder.getInstance().getPendingIntent();
        // Clearing the title before the intent is built means a conversation intent created below
        // gets an empty title.
        title = "";
        senderName = "";
        // targetId is split on ";;;", and the second part becomes groupId when present. For
        // example, "a;;;b" gives "b". With no separator, groupId keeps the value set by the base
        // handle.
        String[] split = targetId.split(";;;");
        if (split.length > 1) {
            groupId = split[1];
        }

        // In both branches an intent from AppServiceHolder still takes priority over the one built
        // here.
        if (message.getContent() instanceof RCEncryptRequestMessage) {
            content = mContext.getString(R.string.kit_secret_new_request);
            if (pendingIntent == null) {
                pendingIntent = PushNotificationManager.getInstance().createMainPendingIntent(message.getMessageId());
            }
        } else {
            content = mContext.getString(R.string.kit_secret_new_message);
            if (pendingIntent == null) {
                pendingIntent = PushNotificationManager.getInstance().
                        createConversationPendingIntent(type.getName().toLowerCase(), targetId, channelId, title, message.getMessageId(), 0);
            }
        }

        notificationInfo = PushNotificationManager.getInstance().fillNotificationBuilder(notificationInfo,
                notificationShowObjName, getRealContent(message,content), message.getConversationType().getValue(), senderName,
                message.getSenderUserId(), groupName, senderAvatar, groupAvatar, imgUrl,
                groupId, pendingIntent, message.getUId() , channelId , orgName);

        return notificationInfo;
    }
}
