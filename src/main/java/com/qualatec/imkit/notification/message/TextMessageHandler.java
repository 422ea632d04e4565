/*
 * Builds the notification for a text message. Group messages get a mention label when they mention
 * everyone or the current user, and their mention names are resolved. Other conversation types use
 * the raw text. Both paths are then rendered from markdown and filled into the base notification
 * with a click intent.
 */
package com.qualatec.imkit.notification.message;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import app.notification.convert.MentionNameResolver;
import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.common.R;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;

import app.markdown.MarkdownRenderer;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

import service.AppServiceHolder;

import util.ResourceUtils;

public class TextMessageHandler extends BaseMessageHandler {
    public TextMessageHandler(Context context) {
        super(context);
    }

    @Override
    public NotificationInfo handle(Message message) {

        NotificationInfo notificationInfo = super.handle(message);

        if (type.equals(Conversation.ConversationType.GROUP)) {
            MentionedInfo mentionedInfo = message.getContent().getMentionedInfo();
            TextMessage textMessage = (TextMessage) message.getContent();
            String mName = "";

            if (mentionedInfo != null) {


                // Inside this block this local hides the inherited conversation type and holds the
                // mention type.
                MentionedInfo.MentionedType type = mentionedInfo.getType();

                // Mentioning everyone, or listing the current user among the mentioned ids, yields
                // the same label; the loop stops at the first match.
                if (MentionedInfo.MentionedType.ALL == type) {
                    mName = ResourceUtils.getStringRes(R.string.rc_conversation_summary_content_mentioned);
                } else {
                    List<String> list = mentionedInfo.getMentionedUserIdList();

                    for (String string : list) {
                        if (TextUtils.equals(string, UserCacheInfoManager.getInstance().getCurrentUserId())) {
                            mName = ResourceUtils.getStringRes(R.string.rc_conversation_summary_content_mentioned);
                            break;
                        }
                    }
                }
            }

            // The label is joined to the text with a colon. For example, label "X" and text "hi"
            // give "X:hi".
            if (!TextUtils.isEmpty(mName)) {
                content = mName + ":" + MentionNameResolver.getInstance().getPushMentionName(textMessage.getContent(), textMessage.getMentionedInfo(), textMessage.getExtra());
            } else {
                content = "" + MentionNameResolver.getInstance().getPushMentionName(textMessage.getContent(), textMessage.getMentionedInfo(), textMessage.getExtra());
            }

        } else {
            // Non-group messages keep the raw text with no mention resolution.
            TextMessage textMessage = (TextMessage) message.getContent();
            content = textMessage.getContent();
        }
        ExtraModel extraModel = MessageExtraUtils.fromJson(message.getContent().getExtra());
        // Markdown is rendered after the label is prefixed, so the label passes through the
        // renderer too. The version is 0 when the extra does not parse.
        content = MarkdownRenderer.INSTANCE.renderToString(content, extraModel == null ? 0 : extraModel.getMdVer());
        // The app service's pending intent takes precedence; otherwise one opening the
        // conversation at this message is created.
        PendingIntent pendingIntent = AppServiceHolder.getInstance().getPendingIntent();
        if (pendingIntent == null) {
            pendingIntent = PushNotificationManager.getInstance().createConversationPendingIntent(type.getName().toLowerCase(), targetId, channelId, title, message.getMessageId(), 0);
        }

        return PushNotificationManager.getInstance().fillNotificationBuilder(notificationInfo,notificationShowObjName, getRealContent(message, content),
                message.getConversationType().getValue(), senderName,
                message.getSenderUserId(), groupName,
                senderAvatar, groupAvatar, imgUrl, groupId, pendingIntent, message.getUId(),
                channelId, orgName);
    }


}
