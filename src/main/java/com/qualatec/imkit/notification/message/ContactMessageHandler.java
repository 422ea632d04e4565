/*
 * Builds notifications for contact card messages. In group chats it rewrites the summary so that
 * it starts with the localized card label. It then follows the same intent and builder steps as
 * the other handlers.
 */
package com.qualatec.imkit.notification.message;

import android.app.PendingIntent;
import android.content.Context;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import com.qualatec.im.common.R;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import service.AppServiceHolder;

import util.ResourceUtils;

public class ContactMessageHandler extends BaseMessageHandler {

    public ContactMessageHandler(Context mContext) {
        super(mContext);
    }

    @Override
    public NotificationInfo handle(Message message) {
        NotificationInfo notificationInfo = super.handle(message);
        if (type.equals(Conversation.ConversationType.GROUP)) {
            // Drops everything up to and including the first "]" after the first "[", then
            // prefixes the card label. For example, "Ann: [Card] Bob" becomes the label followed
            // by " Bob". If no "]" follows, indexOf returns -1, the +1 makes the index 0, and the
            // text from "[" is kept whole.
            if (content.contains("[")) {
                content = content.substring(content.indexOf("["));
                content = content.substring(content.indexOf("]") + 1);
                content = ResourceUtils.getStringRes(R.string.rc_conversation_summary_content_card) + content;
            }
        }

        PendingIntent pendingIntent = AppServiceHolder.getInstance().getPendingIntent();
        if (pendingIntent == null) {
            pendingIntent = PushNotificationManager.getInstance().
                    createConversationPendingIntent(type.getName().toLowerCase(), targetId, channelId, title, message.getMessageId(), 0);
        }

        notificationInfo = PushNotificationManager.getInstance().fillNotificationBuilder(notificationInfo,
                notificationShowObjName, getRealContent(message,content), message.getConversationType().getValue(), senderName,
                message.getSenderUserId(), groupName, senderAvatar, groupAvatar, imgUrl,
                groupId, pendingIntent, message.getUId(), channelId, orgName);
        return notificationInfo;
    }
}
