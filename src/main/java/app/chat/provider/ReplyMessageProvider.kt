/*
 * Renders reply messages by handing all content binding to a single ReplyMessageBinder instance.
 * The framework uses checkContentSupport to route ReplyMessage content here. It then inflates the
 * reply item layout and calls bindClusterContent, which forwards the holder, content and UI
 * message to the binder. The content bubble is switched off when the provider is built. Summaries
 * come from the message's own summary text.
 */
package app.chat.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.messgelist.provider.BaseMessageItemProvider
import com.qualatec.im.officialaccount.viewholder.ReplyMessageBinder
import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.widget.adapter.BaseAdapter
import com.qualatec.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import io.rong.message.ReplyMessage

class ReplyMessageProvider : BaseMessageItemProvider<ReplyMessage>() {


    /**
     * One binder serves every item this provider binds, so it is shared across all holders.
     */
    val replyHelper = ReplyMessageBinder()

    init {
        // Only the content bubble is disabled here; useBaseBubble is left as the base class sets
        // it.
        bubbleConfig.showContentBubble = false
    }


    override fun createViewHolder2(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent?.context)
            .inflate(R.layout.bw_reply_message_item, parent, false)
        return ViewHolder(view.context, view)
    }

    override fun checkContentSupport(messageContent: MessageContent?): Boolean {
        return messageContent is ReplyMessage
    }

    override fun bindClusterContent(
        holder: ViewHolder,
        view: View?,
        replyButtonMessage: ReplyMessage?,
        message: UiMessage,
        position: Int,
        adapter: BaseAdapter<UiMessage>?,
    ) {
        // Null content leaves the holder unchanged and the binder is not called.
        if (replyButtonMessage == null) return
        replyHelper.bindReply(holder, replyButtonMessage, message)
    }

    override fun buildSummary(
        context: Context?,
        replyMessage: ReplyMessage?,
        type: Conversation.ConversationType?,
        targetId: String?,
        channelId: String?
    ): Spannable? {
        val content = replyMessage?.summary
        // A null message or a null summary both yield an empty summary.
        return SpannableStringBuilder(content ?: "")
    }

    override fun canShowMenu(
        holder: ViewHolder?,
        replyMessage: ReplyMessage?,
        message: UiMessage?,
        position: Int,
        adapter: BaseAdapter<UiMessage?>?
    ): Boolean {
        // Returns false for every reply message, whatever the holder, position or adapter.
        return false
    }

}
