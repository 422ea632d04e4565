/*
 * Renders a list-reply message as a full-width chat row from its own layout. It fills a time label
 * and an optional text header, body and footer from the message's interactive data. Each bind
 * hides a view before deciding whether to show it, and always ends by hiding the list button area.
 * The message's uid, target and channel ids are copied into public read-only properties on every
 * bind.
 */
package app.docmessage

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualatec.im.conversation.R
import com.qualatec.im.veldator.provider.StarBaseMessageItemProvider
import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.widget.adapter.BaseAdapter
import com.qualatec.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.InteractiveBody
import io.rong.imlib.model.InteractiveFooter
import io.rong.imlib.model.InteractiveHeaderText
import io.rong.imlib.model.MessageContent
import io.rong.message.ReplyListMessage

class ReplyListMessageItemProvider : StarBaseMessageItemProvider<ReplyListMessage>() {

    /**
     * Each bindContent overwrites these, so they reflect the last message bound. Each is an empty
     * string when the message or the field is null.
     */
    var messageUid = ""
        private set
    var targetId = ""
        private set
    var channelId = ""
        private set

    init {
        styleConfig.fullWidth = true
    }

    override fun isSupportedContent(messageContent: MessageContent?): Boolean {
        return messageContent is ReplyListMessage
    }

    override fun createContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val v = inflater.inflate(R.layout.bw_reply_list_message_item, parent, false)
        return ViewHolder(v.context, v)
    }

    override fun bindContent(
        holder: ViewHolder,
        parentView: View?,
        replyButtonMessage: ReplyListMessage?,
        uiMessage: UiMessage,
        position: Int,
        adapter: BaseAdapter<UiMessage>
    ) {
        // Returning early also skips the id updates, so the properties keep the previous message's
        // values.
        if (replyButtonMessage == null) return

        messageUid = uiMessage.message?.uId ?: ""
        targetId = uiMessage.message?.targetId ?: ""
        channelId = uiMessage.message?.channelId ?: ""

        val interactive = replyButtonMessage.interactive
        bindTime(holder, uiMessage)

        // Only a text header is rendered. The safe cast turns any other header type into null,
        // which leaves the header view hidden.
        bindHeader(holder, interactive?.header as? InteractiveHeaderText)
        bindBody(holder, interactive?.body)
        bindFooter(holder, interactive?.footer)

        // Runs after the text views on every bind, so the button layout and its divider line stay
        // hidden whatever the message holds.
        resetButtons(holder)
    }

    override fun onContentClick(
        holder: ViewHolder?,
        t: ReplyListMessage?,
        uiMessage: UiMessage?,
        position: Int,
        adapter: BaseAdapter<UiMessage>?
    ): Boolean {
        return true
    }

    override fun buildSummary(
        context: Context,
        t: ReplyListMessage?,
        type: Conversation.ConversationType?,
        targetId: String?,
        channelId: String?
    ): Spannable {
        val name = t?.name
        val format = context.getString(R.string.rc_conversation_summary_content_docs)
        // This is the same summary as the reply-button row: the message name, possibly null, plus
        // a fixed second argument, behind a fixed leading character.
        val summary = String.format(format, name, "Talkwave")
        return SpannableString("\ud83d\udcc1" + summary)
    }

    fun resetButtons(holder: ViewHolder) {
        holder.setVisibleOrGone(R.id.reply_list_button_layout, false)
        holder.setVisibleOrGone(R.id.reply_list_button_line, false)
    }

    private fun bindHeader(holder: ViewHolder, header: InteractiveHeaderText?) {
        holder.setVisibleOrGone(R.id.reply_text_header, false)
        if (header != null) {
            holder.setVisibleOrGone(R.id.reply_text_header, true)
            holder.setText3(R.id.reply_text_header, header.text)
        }
    }

    private fun bindBody(holder: ViewHolder, body: InteractiveBody?) {
        // Hiding before showing keeps a recycled holder from displaying a previous message's body.
        // The view appears whenever the body object exists, even with null text.
        holder.setVisibleOrGone(R.id.reply_text_body, false)
        if (body != null) {
            holder.setVisibleOrGone(R.id.reply_text_body, true)
            holder.setText3(R.id.reply_text_body, body.text)
        }
    }

    private fun bindFooter(holder: ViewHolder, footer: InteractiveFooter?) {
        holder.setVisibleOrGone(R.id.reply_text_footer, false)
        if (footer != null) {
            holder.setVisibleOrGone(R.id.reply_text_footer, true)
            holder.setText3(R.id.reply_text_footer, footer.text)
        }
    }

    private fun bindTime(holder: ViewHolder, uiMessage: UiMessage?) {
        holder.setVisibleOrGone(R.id.rc_content_time, false)
        holder.setText3(R.id.reply_text_time, uiMessage?.time)
    }
}
