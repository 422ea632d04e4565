/*
 * After the base handling, the notification text is the raw push content, or a localized
 * contact-card summary when that content mentions "recommended". The intent and the
 * fillNotificationBuilder call then follow the same pattern as the other handlers.
 */
package com.qualatec.imkit.notification.message.fcm;

import android.app.PendingIntent;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import com.qualatec.im.common.R;

import io.rong.push.notification.PushNotificationMessage;

import service.AppServiceHolder;

import util.ResourceUtils;

public class FcmContactMessageHandler extends FcmBaseMessageHandler {
    @Override
    public NotificationInfo handle(PushNotificationMessage pushNotificationMessage) {
        NotificationInfo notificationInfo = super.handle(pushNotificationMessage);
        String rawContent;
        rawContent = pushNotificationMessage.getPushContent();
        this.content = rawContent;
        // This is a substring match anywhere in the text, so "Ann recommended Bob" also becomes
        // the card summary with its person emoji.
        if (rawContent.contains("recommended")) {
            this.content = "👤" + ResourceUtils.getStringRes(R.string.rc_conversation_summary_content_card);
        }
        // An app-supplied intent takes precedence; otherwise a conversation intent is built from
        // type, target, channel, title and the push id's hashCode.
        PendingIntent pendingIntent = AppServiceHolder.getInstance().getPendingIntent();
        if (pendingIntent == null) {
            pendingIntent = PushNotificationManager.getInstance().createConversationPendingIntent(this.type.getName().toLowerCase()
                    , this.targetId, this.channelId, this.title, pushNotificationMessage.getPushId().hashCode(), 0);
        }

        return PushNotificationManager.getInstance().fillNotificationBuilder(notificationInfo, notificationShowObjName
                , getContentWithoutName(content), pushNotificationMessage.getConversationType().getValue(),
                senderName,
                pushNotificationMessage.getSenderId(),
                this.groupName,
                this.senderAvatar,
                this.groupAvatar,
                this.imgUrl,
                this.groupId,
                pendingIntent, pushNotificationMessage.getPushId(), this.channelId, this.orgName);
    }

    private String getSenderName(String senderId) {
        String senderName = "";
        return senderName;
    }
}
