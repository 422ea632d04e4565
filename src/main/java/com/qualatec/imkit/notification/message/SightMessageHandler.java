/*
 * Builds the notification for a short-video message. When the inherited extra model reports a
 * comment, the content becomes the markdown-rendered message summary; otherwise the base content
 * is used.
 */
package com.qualatec.imkit.notification.message;

import android.app.PendingIntent;
import android.content.Context;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import app.markdown.MarkdownRenderer;

import io.rong.imlib.model.Message;

import service.AppServiceHolder;

public class SightMessageHandler extends BaseMessageHandler {

    public SightMessageHandler(Context context) {
        super(context);
    }

    @Override
    public NotificationInfo handle(Message message) {

        NotificationInfo notificationInfo = super.handle(message);

        // The summary is rendered with the markdown version from the extra model.
        if (extraModel != null && extraModel.hasComment()) {
            CharSequence comment = AppServiceHolder.getInstance().getMessageSummary(mContext, message.getContent(), message);
            content = MarkdownRenderer.INSTANCE.renderToString(comment.toString(), extraModel.getMdVer());
        }

        // A pending intent held by the app service is used first; otherwise one opening the
        // conversation at this message is created.
        PendingIntent pendingIntent = AppServiceHolder.getInstance().getPendingIntent();
        if (pendingIntent == null) {
            pendingIntent = PushNotificationManager.getInstance().createConversationPendingIntent(type.getName().toLowerCase(), targetId, channelId, title, message.getMessageId(), 0);
        }

        return PushNotificationManager.getInstance().fillNotificationBuilder(notificationInfo, notificationShowObjName, getRealContent(message, content),
                message.getConversationType().getValue(), senderName,
                message.getSenderUserId(), groupName,
                senderAvatar, groupAvatar, imgUrl, groupId, pendingIntent, message.getUId(),
                channelId, orgName);
    }
}
