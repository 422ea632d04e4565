/*
 * Last step of the emoji chain. Once the current user's profile is loaded, it builds a push text
 * with ReactionHelper and sends a directional message addressed only to the sender of the fetched
 * message. The emoji, the context and the original message come through
 * messageCallback.emojiCallback. The message field is the copy fetched by UID, and its UID and
 * conversation fields shape the outgoing notification.
 */
package com.qualatec.imkit.manager;

import android.text.TextUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.db.model.User;
import com.qualatec.protocol.im.message.group.QuickActionCancelEmojiPushMessage;
import com.qualatec.protocol.im.message.group.QuickActionEmojiPushMessage;
import com.qualatec.protocol.userinfo.callback.AbstractContactDataCallBack;
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.SendMessageOption;

public class ExpansionUserInfoCallback extends AbstractContactDataCallBack<User> {

    private final MessageExpansionCallback messageCallback;
    private final Message message;
    private final String uId;

    public ExpansionUserInfoCallback(MessageExpansionCallback messageCallback, Message message, String uId) {
        this.messageCallback = messageCallback;
        this.message = message;
        this.uId = uId;
    }

    @Override
    public void onSuccess(User user, IContactDataCallBack.DataFrom dataFrom) {
        String messagePushContent = ReactionHelper.INSTANCE.buildReactionNotification(messageCallback.emojiCallback.center.getContext(), message, messageCallback.emojiCallback.message, messageCallback.emojiCallback.emoji, user);
        Logger.get().d(IMCenter.getTag(), " updateMessageExpansionlatest messagePushContent =" + messagePushContent);
        // If ReactionHelper returns an empty or null text, nothing is sent at all.
        if (!TextUtils.isEmpty(messagePushContent)) {
            QuickActionEmojiPushMessage content;
            // A non-empty emoji sends the add notification. An empty or null emoji sends the
            // cancel type instead, which is a subclass because the code assigns it to the same
            // QuickActionEmojiPushMessage variable.
            if (!TextUtils.isEmpty(messageCallback.emojiCallback.emoji)) {
                content = QuickActionEmojiPushMessage.obtain(message.getUId(), messageCallback.emojiCallback.emoji, null);
            } else {
                content = QuickActionCancelEmojiPushMessage.obtain(message.getUId(), messageCallback.emojiCallback.emoji, null);
            }
            messageCallback.emojiCallback.center.sendDirectionalMessage(message.getConversationType(), message.getTargetId(),
                    message.getChannelId(), content,
                    new String[]{message.getSenderUserId()}, messagePushContent, uId,
                    new SendMessageOption(), null);
        }
    }
}
