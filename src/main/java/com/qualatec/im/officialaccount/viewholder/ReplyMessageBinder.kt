/*
 * Shows the text of a reply message. It prefers the title of the replied-to button and falls back
 * to the row title when the button title is null or empty.
 */
package com.qualatec.im.officialaccount.viewholder

import com.qualatec.im.conversation.R
import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.widget.adapter.ViewHolder
import io.rong.message.ReplyMessage

class ReplyMessageBinder {
    private fun bindReplyTitle(holder: ViewHolder, replyButtonMessage: ReplyMessage) {
        val title =
            if (replyButtonMessage.replyTo?.buttonTitle.isNullOrEmpty().not()) {
                replyButtonMessage.replyTo?.buttonTitle
            } else {
                replyButtonMessage.replyTo?.rowTitle
            }
        // With a null replyTo, the title passed here is null.
        holder.setText3(R.id.reply_message_text, title)
    }

    fun bindReply(holder: ViewHolder, replyButtonMessage: ReplyMessage, uiMessage: UiMessage) {
        bindReplyTitle(holder, replyButtonMessage)
    }

    companion object

}
