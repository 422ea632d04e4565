/*
 * Builds notifications for GIF messages. After base handling, it renders the summary through the
 * Markdown renderer when the extra has a comment. It takes an image URL from the message's Android
 * push config and passes it as imgUrl to fillNotificationBuilder along with the other shared
 * fields.
 */
package com.qualatec.imkit.notification.message;

import android.app.PendingIntent;
import android.content.Context;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import com.qualatec.baselib.common.log.Logger;

import app.markdown.MarkdownRenderer;

import io.rong.imlib.model.AndroidConfig;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessagePushConfig;

import service.AppServiceHolder;

public class GifMessageHandler extends BaseMessageHandler {
    private static final String TAG = "GifMessageHandler";

    public GifMessageHandler(Context mContext) {
        super(mContext);
    }

    @Override
    public NotificationInfo handle(Message message) {
        NotificationInfo notificationInfo = super.handle(message);
        if (extraModel != null) {

            if (extraModel.hasComment()) {                   //有文本
                // Renders the same summary the base computed, using the extra's Markdown version.
                // Without a comment, content stays the plain base summary.
                content = MarkdownRenderer.INSTANCE.renderToString(AppServiceHolder.getInstance().getMessageSummary(mContext, message.getContent(), message).toString(), extraModel.getMdVer());
            }
        }
        //从PushConfig中获取MsgAndroidConfig
        MessagePushConfig pushConfig = message.getMessagePushConfig();
        if (pushConfig != null) {
            AndroidConfig androidConfig = pushConfig.getAndroidConfig();
            if (androidConfig != null) {
                // imgUrl is written only when both the push config and its Android config exist.
                // Unlike the image handler, there is no fallback to the extra's compressed image
                // URL.
                imgUrl = androidConfig.getImageUrlFCM();
                Logger.get().d(TAG, "ImageMessage ThumbImg AndroidConfig.getImageUrlFCM = " + imgUrl);
            }
        }
        // The intent from AppServiceHolder wins; otherwise a conversation intent is built from the
        // type, target, channel and title.
        PendingIntent pendingIntent = AppServiceHolder.getInstance().getPendingIntent();
        if (pendingIntent == null) {
            pendingIntent = PushNotificationManager.getInstance().
                    createConversationPendingIntent(type.getName().toLowerCase(), targetId, channelId, title, message.getMessageId(), 0);
        }

        notificationInfo = PushNotificationManager.getInstance().fillNotificationBuilder(notificationInfo,
                notificationShowObjName, getRealContent(message,content), message.getConversationType().getValue(), senderName,
                message.getSenderUserId(), groupName, senderAvatar, groupAvatar, imgUrl,
                groupId, pendingIntent, message.getUId() , channelId ,orgName);
        return notificationInfo;
    }
}
