/*
 * Opens a private conversation with a message's sender once a user lookup finishes, whether it
 * fails or succeeds. Both paths pass the same sender, channel, name and message id; they differ
 * only in the final flag.
 */
package com.qualatec.im.conversation.messagewidgets.viewmodel

import android.text.TextUtils
import app.util5.AppContext
import com.qualatec.im.db.model.User
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.protocol.userinfo.callback.AbstractDataCallBack
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

class ConversationStartCallback(
    private val message: Message,
    private val name: String?,
    private val fallbackName: String?
) : AbstractDataCallBack<User>() {
    override fun onError() {
        super.onError()
        // The lookup failed, so the final flag is false and the conversation is never marked as a
        // stranger's.
        IMCenter.getInstance().startConversation(
            AppContext.getInstance().application,
            Conversation.ConversationType.PRIVATE,
            message.senderUserId,
            message.channelId,
            if (TextUtils.isEmpty(name)) fallbackName else name,
            0L,
            false,
            message.uId,
            false
        )
    }

    override fun onSuccess(data: User?, from: IContactDataCallBack.DataFrom?) {
        IMCenter.getInstance().startConversation(
            AppContext.getInstance().application,
            Conversation.ConversationType.PRIVATE,
            message.senderUserId,
            message.channelId,
            if (TextUtils.isEmpty(name)) fallbackName else name,
            0L,
            false,
            message.uId,
            data?.isStranger == true,
        )
    }
}
