/*
 * Builds notifications for image messages. After base handling, it renders the summary through the
 * Markdown renderer when the extra has a comment. It chooses a thumbnail URL from the push
 * config's Android image URL, or failing that from the extra's compressed image URL. It then picks
 * a pending intent and passes everything to fillNotificationBuilder.
 */
package com.qualatec.imkit.notification.message;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import com.qualatec.baselib.common.log.Logger;

import app.markdown.MarkdownRenderer;

import io.rong.imlib.model.AndroidConfig;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessagePushConfig;

import service.AppServiceHolder;

public class ImageMessageHandler extends BaseMessageHandler {
    private static final String TAG = "ImageMessageHandler";

    public ImageMessageHandler(Context mContext) {
        super(mContext);
    }

    @Override
    public NotificationInfo handle(Message message) {
        NotificationInfo notificationInfo = super.handle(message);
        if (extraModel != null) {
            if (extraModel.hasComment()) {                   //有文本
                // Re-renders the base summary with the extra's Markdown version. Without a
                // comment, content stays the plain summary.
                content = MarkdownRenderer.INSTANCE.renderToString(AppServiceHolder.getInstance().getMessageSummary(mContext, message.getContent(), message).toString(), extraModel.getMdVer());
            }
        }
        //从PushConfig中获取MsgAndroidConfig
        MessagePushConfig pushConfig = message.getMessagePushConfig();
        if (pushConfig != null) {
            AndroidConfig androidConfig = pushConfig.getAndroidConfig();
            if (androidConfig != null) {
                // Set only when both the push config and its Android config exist; this value is
                // the first choice for the thumbnail.
                imgUrl = androidConfig.getImageUrlFCM();
                Logger.get().d(TAG, "ImageMessage ThumbImg AndroidConfig.getImageUrlFCM = " + imgUrl);
            }
        }
        // TextUtils.isEmpty treats null and "" alike. For example, a push config that returns ""
        // still leads to the extra's compressed URL, provided the extra exists.
        if (TextUtils.isEmpty(imgUrl)) {
            if (extraModel != null) {
                imgUrl = extraModel.getCompressImgUrl();
                Logger.get().d(TAG, "ImageMessage ThumbImg ExtraModel.getCompressImgUrl = " + imgUrl);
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
                groupId, pendingIntent, message.getUId(), channelId ,orgName);
        return notificationInfo;
    }
}
