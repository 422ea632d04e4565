/*
 * Builds the NotificationInfo for one message. It starts from the base handler's result, works out
 * the summary text and a pending intent, and hands everything to
 * PushNotificationManager.fillNotificationBuilder, whose result is returned.
 */
package com.qualatec.imkit.notification.message

import android.content.Context
import app.notification.convert.NotificationInfo
import app.notification.convert.PushNotificationManager
import io.rong.imlib.model.Message
import java.util.Locale
import service.AppServiceHolder

class OfficialAccountNotificationHandler(context: Context): BaseMessageHandler(context) {
    override fun handle(message: Message?): NotificationInfo {
        var notificationInfo = super.handle(message)
        // 通知内容
        content = AppServiceHolder.getInstance().getMessageSummary(mContext, message!!.content, message).toString()
        var intent = AppServiceHolder.getInstance().pendingIntent
        // Fall back to a conversation intent when no custom one is provided
        if (intent == null) {
            // The conversation type name is lowercased with the default locale before it is passed
            // along with the target, channel, title and message id.
            intent = PushNotificationManager.getInstance().createConversationPendingIntent(type.name.lowercase(Locale.getDefault()), targetId, channelId, title, message.messageId, 0L)
        }
        // The text shown goes through getRealContent first. The other arguments are fields of the
        // base handler plus values read from the message.
        notificationInfo = PushNotificationManager.getInstance().fillNotificationBuilder(
            notificationInfo,
            this.notificationShowObjName,
            this.getRealContent(message, content),
            message.conversationType.value,
            senderName,
            message.senderUserId,
            groupName,
            senderAvatar,
            groupAvatar,
            imgUrl,
            groupId,
            intent,
            message.uId,
            channelId,
            orgName
        )
        return notificationInfo
    }
}
