/*
 * Builds the notification for calendar messages. After the shared base handling, a private chat
 * takes its title from the "subject" in the content JSON when that subject is non-empty. The
 * handler then picks a PendingIntent, preferring the one supplied by AppServiceHolder, and passes
 * all shared fields to fillNotificationBuilder.
 */
package com.qualatec.imkit.notification.message;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import service.AppServiceHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class CalendarMessageHandler extends BaseMessageHandler {

    public CalendarMessageHandler(Context mContext) {
        super(mContext);
    }

    @Override
    public NotificationInfo handle(Message message) {
        NotificationInfo notificationInfo = super.handle(message);
        //如果是单聊，则需要注入主题名称
        if (type.equals(Conversation.ConversationType.PRIVATE)) {
            // Parses the content's toString output as JSON. If that output is not valid JSON, the
            // exception is printed and the base title stays.
            String json = message.getContent().toString();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
                String themeName = jsonObject.optString("subject");
                if (!TextUtils.isEmpty(themeName)) {
                    // The title reaches the notification only through
                    // createConversationPendingIntent below, because fillNotificationBuilder takes
                    // no title argument.
                    title = themeName;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // A supplied intent wins. Otherwise a conversation intent is built from the lower-cased
        // type name, the target, the channel and the current title.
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
