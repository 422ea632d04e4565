/*
 * Builds the notification for a text push from the base notification info. Group chats get mention
 * handling: a label prefix when everyone or the current user is mentioned, and each mentioned
 * user's remote name replaced by a locally stored name. Other chats show the raw push content. In
 * all chats, each "SenderName:" is then cut to ":", and the click intent comes from the app
 * service holder or from a new conversation intent.
 */
package com.qualatec.imkit.notification.message.fcm;

import android.app.PendingIntent;
import android.text.TextUtils;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.common.R;

import io.rong.imlib.model.Conversation;
import io.rong.push.notification.PushNotificationMessage;

import java.util.Set;

import service.AppServiceHolder;

import util.ResourceUtils;

public class FcmTextMessageHandler extends FcmBaseMessageHandler {

    @Override
    public NotificationInfo handle(PushNotificationMessage pushNotificationMessage) {
        NotificationInfo notificationInfo = super.handle(pushNotificationMessage);
        //去除名字
        content = getContentWithoutName(pushNotificationMessage.getPushContent());
        if(type.equals(Conversation.ConversationType.GROUP)){
            // 解析 @TA 内容
            String mentionText = "";
            if (additionalRemarks != null) {
                final Boolean isMentionedAll = additionalRemarks.isMentionedAll;
                // A null isMentionedAll counts as false.
                if (isMentionedAll != null && isMentionedAll) {
                    // @所有人
                    mentionText = ResourceUtils.getString(R.string.rc_conversation_summary_content_mentioned);
                } else {
                    // No mention map means no label, and the content is set again to the same
                    // stripped value.
                    if (additionalRemarks.mentionInfo == null || additionalRemarks.mentionInfo.isEmpty()) {
                        content = getContentWithoutName(pushNotificationMessage.getPushContent());
                    } else {
                        // 判断当前userId和当前用户匹配上了
                        Set<String> keys =additionalRemarks.mentionInfo.keySet();
                        boolean hitSelf = false;
                        for (String keyIt : keys) {
                            // The label is set only by a mention key equal to the current user id.
                            if (TextUtils.equals(keyIt, UserCacheInfoManager.getInstance().getCurrentUserId())) {
                                hitSelf = true;
                                break;
                            }
                        }
                        if (hitSelf) {
                            // [有人@我] [@多人] 当前人员命中了@信息之一
                            mentionText = ResourceUtils.getString(R.string.rc_conversation_summary_content_mentioned);
                        }
                    }
                }
            }

            // 提取 @ 人员的本地名字
            if(additionalRemarks != null && additionalRemarks.mentionInfo != null && !additionalRemarks.mentionInfo.isEmpty()){
                // For each mention, "@remoteName" is replaced everywhere with "@localName" when a
                // local name is found; the current user keeps the remote name. For example, {u2:
                // "Bob"} with local name "Robert" turns "@Bob ok" into "@Robert ok".
                for (java.util.Map.Entry<String, String> it : additionalRemarks.mentionInfo.entrySet()) {
                    String userId = it.getKey();
                    String remoteName = it.getValue();
                    String nickName = getLocalNameByDatabase(pushNotificationMessage, userId);
                    if (TextUtils.equals(userId, UserCacheInfoManager.getInstance().getCurrentUserId())) {
                        nickName = remoteName;
                        Logger.get().d("acmePush", "current userId is self, use remoteName");
                    }
                    Logger.get().d("acmePush", String.format("userId = %s, nickName = %s, remoteName = %s", userId, nickName, remoteName));
                    if(!TextUtils.isEmpty(nickName)){
                        content = content.replace("@" + remoteName, "@" + nickName);
                    }
                    Logger.get().d("acmePush", "--------result#1------" + content);
                }
            }

            if(!TextUtils.isEmpty(mentionText)){
                // The label and a colon are added in front unless the content already begins with
                // the label.
                if (!content.startsWith(mentionText)) {
                    content = mentionText + ":" + content;
                }
                Logger.get().d("acmePush", "---------result#2------" + content);
            }
        } else {
            // Non-group chats drop the stripped value and use the push content as sent, so the
            // sender-name cut below acts on it.
            content = pushNotificationMessage.getPushContent();
            Logger.get().d("acmePush", "--------result#3------" + content);
        }
        // All occurrences are cut, so sender "Bob" turns "Bob:hi" into ":hi".
        content = content.replace(pushNotificationMessage.getSenderName() + ":", ":");



        PendingIntent pendingIntent = AppServiceHolder.getInstance().getPendingIntent();
        if(pendingIntent == null){
            // The fallback intent is keyed on the push id hash, with a sent time of 0.
            pendingIntent = PushNotificationManager.getInstance().createConversationPendingIntent(
                    type.getName().toLowerCase(),
                    targetId,
                    channelId,
                    title,
                    pushNotificationMessage.getPushId().hashCode(),
                    0
            );
        }

        // The result is filled into the base notification info together with the push sender id.
        NotificationInfo info = PushNotificationManager.getInstance().fillNotificationBuilder(notificationInfo, notificationShowObjName, content, pushNotificationMessage.getConversationType().getValue(), senderName,
                pushNotificationMessage.getSenderId(), groupName, senderAvatar, groupAvatar,
                imgUrl, groupId, pendingIntent, pushNotificationMessage.getPushId(), channelId, orgName);

        return info;
    }

}
