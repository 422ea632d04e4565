/*
 * Builds the notification for a reply (reference) message. In group chats the content is rebuilt
 * from the reply's edited text: a mention prefix is added when the message mentions everyone or
 * the current user, the text is rendered from markdown, and mention names are resolved. Other
 * conversation types keep the content the base handler set. The result is filled into the base
 * notification with a click intent.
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
import io.rong.message.ReferenceMessage;

import java.util.List;

import service.AppServiceHolder;

import util.ResourceUtils;

public class ReferenceMessageHandler extends BaseMessageHandler {

    public ReferenceMessageHandler(Context context) {
        super(context);
    }

    @Override
    public NotificationInfo handle(Message message) {

        NotificationInfo notificationInfo = super.handle(message);

        // Only group messages are rewritten; other types use the content set by the base handler.
        if (type.equals(Conversation.ConversationType.GROUP)) {
            MentionedInfo mentionedInfo = message.getContent().getMentionedInfo();
            ReferenceMessage textMessage1 = (ReferenceMessage) message.getContent();

            String mName = "";
            if (mentionedInfo != null) {

                MentionedInfo.MentionedType type = mentionedInfo.getType();

                // Mentioning everyone, or listing the current user among the mentioned ids, yields
                // the same mention label; the loop stops at the first match.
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
            // The colon is added only when a label was found. For example, label "X" gives "X:"
            // followed by the text, while no mention gives the bare text.
            if(!TextUtils.isEmpty(mName)){
                mName += ":";
            }

            ExtraModel extraModel = MessageExtraUtils.fromJson(textMessage1.getExtra());
            // The markdown version comes from the message extra and falls back to 0 when the extra
            // does not parse to a model.
            content = MarkdownRenderer.INSTANCE.renderToString(textMessage1.getEditSendText(), extraModel == null ? 0 : extraModel.getMdVer());
            // Mention names are resolved in the rendered text, and the label is prefixed
            // afterwards.
            content = mName + MentionNameResolver.getInstance().getPushMentionName(content, textMessage1.getMentionedInfo(), textMessage1.getExtra());

        }

        // A pending intent from the app service wins; otherwise one opening the conversation at
        // this message is created.
        PendingIntent pendingIntent = AppServiceHolder.getInstance().getPendingIntent();
        if (pendingIntent == null) {
            pendingIntent = PushNotificationManager.getInstance().createConversationPendingIntent(type.getName().toLowerCase(), targetId, channelId, title, message.getMessageId(), 0);
        }

        return PushNotificationManager.getInstance().fillNotificationBuilder(notificationInfo,notificationShowObjName, getRealContent(message, content),
                message.getConversationType().getValue(), senderName,
                message.getSenderUserId(), groupName,
                senderAvatar, groupAvatar, imgUrl, groupId, pendingIntent,
                message.getUId(), channelId, orgName);
    }
}
