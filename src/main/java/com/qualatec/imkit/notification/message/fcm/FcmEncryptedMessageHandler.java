/*
 * Builds notifications for encrypted conversations without showing their text. After the base
 * handling it clears the title, takes the groupId from the second ";;;"-separated part of
 * targetId, and replaces the content with a fixed localized string. Request messages get the
 * request text and a main-screen intent; all other messages get the new-message text and an
 * ENCRYPTED conversation intent. The sender name is finally set to the push title and the content
 * is passed through unchanged.
 */
package com.qualatec.imkit.notification.message.fcm;

import android.app.PendingIntent;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import com.qualatec.im.common.R;

import io.rong.imlib.model.Conversation;
import io.rong.push.notification.PushNotificationMessage;

import service.AppServiceHolder;

public class FcmEncryptedMessageHandler extends FcmBaseMessageHandler {
    @Override
    public NotificationInfo handle(PushNotificationMessage pushNotificationMessage) {
        NotificationInfo notificationInfo = super.handle(pushNotificationMessage);
        PendingIntent pendingIntent = AppServiceHolder.getInstance().getPendingIntent();
        // The title is cleared before the intent is built, so an ENCRYPTED conversation intent
        // carries an empty title.
        title = "";
        senderName = "";
        // "a;;;b" gives groupId "b"; with no separator, the groupId set by the base class is kept.
        String[] words = targetId.split(";;;");
        if (words.length > 1) {
            this.groupId = words[1];
        }
        if ("UMB:EncryptRequestMsg".equals(pushNotificationMessage.getObjectName())) {
            // Uses the context from attachContext, which the base handle() has already checked.
            this.content = mContext.getString(R.string.kit_secret_new_request);
            if (pendingIntent == null) {
                // Request messages open the main screen for the message's bus channel rather than
                // a conversation.
                pendingIntent = PushNotificationManager.getInstance().createMainPendingIntentWithOrg(pushNotificationMessage.getPushId().hashCode(), pushNotificationMessage.getBusChannel());
            }
        } else {
            this.content = mContext.getString(R.string.kit_secret_new_message);
            if (pendingIntent == null) {
                pendingIntent = PushNotificationManager.getInstance()
                        .createConversationPendingIntent(Conversation.ConversationType.ENCRYPTED.getName().toLowerCase()
                                , this.targetId, this.channelId, this.title,
                                pushNotificationMessage.getPushId().hashCode(), 0);
            }
        }
        this.senderName = pushNotificationMessage.getPushTitle();
        // The content is the fixed localized text, so it is not passed through
        // getContentWithoutName.
        return PushNotificationManager.getInstance().fillNotificationBuilder(notificationInfo, notificationShowObjName
                , content, pushNotificationMessage.getConversationType().getValue(),
                senderName,
                pushNotificationMessage.getSenderId(),
                this.groupName,
                this.senderAvatar,
                this.groupAvatar,
                this.imgUrl,
                this.groupId,
                pendingIntent, pushNotificationMessage.getPushId(), this.channelId, this.orgName);
    }
}
