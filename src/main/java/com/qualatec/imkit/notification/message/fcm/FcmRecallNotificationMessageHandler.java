/*
 * Handles a recall push by reading rc-dlt-identifier from the push data and passing it, together
 * with a conversation key, to the notification channel helper. No notification is built, and
 * handle returns null in every path.
 */
package com.qualatec.imkit.notification.message.fcm;

import android.text.TextUtils;
import android.util.Log;

import app.notification.convert.NotificationChannelHelper;
import app.notification.convert.NotificationInfo;

import com.qualatec.baselib.common.log.Logger;

import io.rong.imlib.model.Conversation;
import io.rong.push.notification.PushNotificationMessage;

import org.json.JSONObject;

public class FcmRecallNotificationMessageHandler extends FcmBaseMessageHandler {

    /**
     * Builds the conversation key and, as a side effect, sets the type field. Private and E2EE
     * chats use senderId + type value + "_" + busChannel, so sender "u1", type value 1 and channel
     * "c" give "u11_c". Groups use targetId + "_" + busChannel, and any other type gives the empty
     * string.
     */
    private String getGroupId(PushNotificationMessage pushNotificationMessage) {
        Conversation.ConversationType curType = Conversation.ConversationType.setValue(pushNotificationMessage.getConversationType().getValue());
        this.type = curType;
        if (curType == Conversation.ConversationType.PRIVATE || curType == Conversation.ConversationType.E2EE) {
            // 单聊
            return pushNotificationMessage.getSenderId() + curType.getValue() + "_" + pushNotificationMessage.getBusChannel();
        } else if (curType == Conversation.ConversationType.GROUP) {
            // 群聊
            return pushNotificationMessage.getTargetId() + "_" + pushNotificationMessage.getBusChannel();
        }
        return "";
    }

    @Override
    public NotificationInfo handle(PushNotificationMessage pushNotificationMessage) {
        String pushData = pushNotificationMessage.getPushData();
        try {
            JSONObject jsonObject = new JSONObject(pushData);
            jsonObject.optString("rc-dlt-identifier", "");
            String messageIdentifier = jsonObject.optString("rc-dlt-identifier", "");
            // An absent or empty identifier skips the helper call. JSON errors are caught and
            // logged.
            if (!TextUtils.isEmpty(messageIdentifier)) {
                NotificationChannelHelper.getInstance().notify(mContext, getGroupId(pushNotificationMessage), messageIdentifier);
            }
        } catch (Exception e) {
            Logger.get().d("acmePush", "handle recall ===> " + Log.getStackTraceString(e));
        }
        return null;
    }
}
