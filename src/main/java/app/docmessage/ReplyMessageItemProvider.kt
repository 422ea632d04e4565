/*
 * Renders a plain reply message as a full-width chat row. After filling the time label, it hands
 * the whole content to a single ReplyMessageBinder that is created once and reused for every row.
 * Clicks do nothing beyond returning true, and the conversation summary is a fixed character that
 * ignores the message.
 */
package app.docmessage

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualatec.im.conversation.R
import com.qualatec.im.officialaccount.viewholder.ReplyMessageBinder
import com.qualatec.im.veldator.provider.StarBaseMessageItemProvider
import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.widget.adapter.BaseAdapter
import com.qualatec.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import io.rong.message.ReplyMessage

class ReplyMessageItemProvider : StarBaseMessageItemProvider<ReplyMessage>() {

    init {
        styleConfig.fullWidth = true
    }

    /**
     * One instance serves every row this provider binds.
     */
    private val contentBinder = ReplyMessageBinder()

    override fun isSupportedContent(messageContent: MessageContent?): Boolean {
        return messageContent is ReplyMessage
    }

    override fun createContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val v = inflater.inflate(R.layout.bw_reply_message_item, parent, false)
        return ViewHolder(v.context, v)
    }

    override fun bindContent(
        holder: ViewHolder,
        parentView: View?,
        replyButtonMessage: ReplyMessage?,
        uiMessage: UiMessage,
        position: Int,
        adapter: BaseAdapter<UiMessage>?
    ) {
        // Unlike the other row types, nothing is stored here, and a null content just leaves the
        // holder as it was.
        if (replyButtonMessage == null) return

        bindTime(holder, uiMessage)
        contentBinder.bindReply(holder, replyButtonMessage, uiMessage)
    }

    override fun onContentClick(
        holder: ViewHolder?,
        t: ReplyMessage?,
        uiMessage: UiMessage?,
        position: Int,
        adapter: BaseAdapter<UiMessage>?
    ): Boolean {
        return true
    }

    override fun buildSummary(
        context: Context,
        t: ReplyMessage?,
        type: Conversation.ConversationType?,
        targetId: String?,
        channelId: String?
    ): Spannable {
        // The same value is returned for every message, whatever its type, target or channel, and
        // none of the parameters are read.
        return SpannableString("\ud83d\udc64")
    }

    private fun bindTime(holder: ViewHolder, uiMessage: UiMessage?) {
        // The time text goes into reply_text_time, while rc_content_time is hidden.
        holder.setVisibleOrGone(R.id.rc_content_time, false)
        holder.setText3(R.id.reply_text_time, uiMessage?.time)
    }
}
