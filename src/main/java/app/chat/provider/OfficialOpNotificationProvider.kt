/*
 * Shows official-account follow and unfollow notices as one line of text, and gives the same text
 * as the conversation summary. The list picks this provider through isNoticeContent, inflates its
 * layout in createViewHolder and fills it in bindNotice. Both bindNotice and buildSummary choose
 * between the same two strings by comparing the message's operation with FOLLOW, so the chat row
 * and the summary always agree.
 */
package app.chat.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.qualatec.im.conversation.R
import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.widget.adapter.BaseAdapter
import com.qualatec.imkit.widget.adapter.ViewHolder

import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import io.rong.message.OfficialOpNotificationMessage

class OfficialOpNotificationProvider :
    BaseNoticeProvider<OfficialOpNotificationMessage>() {
    override fun createViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.rc_item_official_op_notification_message, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun isNoticeContent(messageContent: MessageContent?): Boolean {
        return messageContent is OfficialOpNotificationMessage
    }

    override fun bindNotice(
        holder: ViewHolder?,
        t: OfficialOpNotificationMessage?,
        uiMessage: UiMessage?,
        position: Int,
        adapter: BaseAdapter<UiMessage>?
    ) {
        // Only an exact match shows the followed text. Any other value, or a null message or
        // operation, falls to the unfollowed text.
        if (t?.operation == FOLLOW) {
            holder?.setText4(R.id.rc_msg, R.string.beem_official_account_have_followed)
        } else {
            holder?.setText4(R.id.rc_msg, R.string.beem_official_account_have_unfollowed)
        }
    }

    override fun buildSummary(
        context: Context?,
        t: OfficialOpNotificationMessage?,
        type: Conversation.ConversationType?,
        targetId: String?,
        channelId: String?
    ): Spannable? {
        // Same choice as bindNotice. A null context leaves des null.
        val des =
            if (t?.operation == FOLLOW) {
                context?.getString(R.string.beem_official_account_have_followed)
            } else {
                context?.getString(R.string.beem_official_account_have_unfollowed)
            }
        return SpannableString(des)
    }

    companion object {
        /**
         * The match is case-sensitive, so "follow" counts as an unfollow.
         */
        private const val FOLLOW = "Follow"
    }
}
