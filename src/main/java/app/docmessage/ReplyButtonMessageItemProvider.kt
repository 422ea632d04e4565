/*
 * Renders a reply-button message as a full-width chat row from its own layout. On each bind it
 * fills a time label, picks one header by the header's runtime type, and adds optional body and
 * footer text from the message's interactive data. Every view it may show is hidden first, so a
 * recycled holder only displays what the current message has. Image, video and document headers
 * are drawn by two helper binders that are created once and reused for every row. Each bind also
 * copies the message's reference, uid, target and channel ids into public read-only properties.
 */
package app.docmessage

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualatec.im.conversation.R
import com.qualatec.im.officialaccount.viewholder.MediaReplyBinder
import com.qualatec.im.officialaccount.viewholder.ReplyDocumentBinder
import com.qualatec.im.veldator.provider.StarBaseMessageItemProvider
import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.widget.adapter.BaseAdapter
import com.qualatec.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.InteractiveBody
import io.rong.imlib.model.InteractiveFooter
import io.rong.imlib.model.InteractiveHeaderDocument
import io.rong.imlib.model.InteractiveHeaderImage
import io.rong.imlib.model.InteractiveHeaderText
import io.rong.imlib.model.InteractiveHeaderVideo
import io.rong.imlib.model.MessageContent
import io.rong.message.ReplyButtonMessage

class ReplyButtonMessageItemProvider : StarBaseMessageItemProvider<ReplyButtonMessage>() {

    /**
     * These are overwritten on every bindContent, so they hold the values of the last message
     * bound rather than of any particular row. Each falls back to an empty string when its source
     * is null.
     */
    var referMessage = ""
        private set
    var messageUid = ""
        private set
    var targetId = ""
        private set
    var channelId = ""
        private set

    private val mediaHeaderBinder = MediaReplyBinder()
    private val documentHeaderBinder = ReplyDocumentBinder()

    companion object {}

    /**
     * Sets the inherited style flags once, before any row is bound.
     */
    init {
        styleConfig.fullWidth = true
        styleConfig.showSenderName = true
    }

    override fun isSupportedContent(messageContent: MessageContent?): Boolean {
        return messageContent is ReplyButtonMessage
    }

    override fun createContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val v = inflater.inflate(R.layout.bw_reply_button_message_item, parent, false)
        return ViewHolder(v.context, v)
    }

    override fun bindContent(
        holder: ViewHolder,
        parentView: View?,
        replyButtonMessage: ReplyButtonMessage?,
        uiMessage: UiMessage,
        position: Int,
        adapter: BaseAdapter<UiMessage>
    ) {
        // A null content leaves the holder untouched, along with the stored ids and any views left
        // from the holder's previous use.
        if (replyButtonMessage == null) return

        referMessage = replyButtonMessage.referMsg ?: ""
        messageUid = uiMessage.message?.uId ?: ""
        targetId = uiMessage.message?.targetId ?: ""
        channelId = uiMessage.message?.channelId ?: ""

        bindTime(holder, uiMessage)

        bindHeader(holder, replyButtonMessage, uiMessage, adapter)

        val interactive = replyButtonMessage.interactive
        bindBody(holder, interactive?.body)
        bindFooter(holder, interactive?.footer)
    }

    override fun onContentClick(
        holder: ViewHolder?,
        t: ReplyButtonMessage?,
        uiMessage: UiMessage?,
        position: Int,
        adapter: BaseAdapter<UiMessage>?
    ): Boolean {
        return true
    }

    override fun buildSummary(
        context: Context,
        t: ReplyButtonMessage?,
        type: Conversation.ConversationType?,
        targetId: String?,
        channelId: String?
    ): Spannable {
        val name = t?.name
        // The format receives the message name, which is null when t is null, and a fixed second
        // argument. A fixed leading character is then put in front of the result.
        val format = context.getString(R.string.rc_conversation_summary_content_docs)
        val summary = String.format(format, name, "Talkwave")
        return SpannableString("\ud83d\udcc1" + summary)
    }

    /**
     * Hides the button area and all three header containers, then asks each helper binder to hide
     * its own inner views. bindHeader calls this first, so only the branch it picks becomes
     * visible.
     */
    fun resetViews(holder: ViewHolder) {
        holder.setVisibleOrGone(R.id.action_button_layout, false)
        holder.setVisibleOrGone(R.id.reply_text_header, false)
        holder.setVisibleOrGone(R.id.reply_media_header, false)
        holder.setVisibleOrGone(R.id.reply_doc_header, false)
        mediaHeaderBinder.hideReplyMediaViews(holder)
        documentHeaderBinder.hideCover(holder)
    }

    private fun bindHeader(
        holder: ViewHolder,
        replyButtonMessage: ReplyButtonMessage,
        uiMessage: UiMessage,
        adapter: BaseAdapter<UiMessage>
    ) {
        resetViews(holder)
        val header = replyButtonMessage.interactive?.header
        // At most one header container is shown per bind. A text header fills the text view, a
        // document header goes to the document binder, an image gets a cover and a video gets a
        // cover with its state. A null header, or any type not listed here, leaves every header
        // hidden.
        when (header) {
            is InteractiveHeaderText -> {
                holder.setVisibleOrGone(R.id.reply_text_header, true)
                holder.setText3(R.id.reply_text_header, header.text)
            }

            is InteractiveHeaderDocument -> {
                holder.setVisibleOrGone(R.id.reply_doc_header, true)
                if (header is InteractiveHeaderDocument) {
                    // The document binder takes an adapter typed for nullable items, hence the
                    // cast.
                    documentHeaderBinder.bindView(holder, replyButtonMessage, uiMessage, adapter as BaseAdapter<UiMessage?>)
                }
            }

            is InteractiveHeaderImage -> {
                holder.setVisibleOrGone(R.id.reply_media_header, true)
                if (header is InteractiveHeaderImage) {
                    mediaHeaderBinder.bindReplyMediaCover(holder, replyButtonMessage, uiMessage, adapter)
                }
            }

            is InteractiveHeaderVideo -> {
                holder.setVisibleOrGone(R.id.reply_media_header, true)
                if (header is InteractiveHeaderVideo) {
                    mediaHeaderBinder.bindReplyMediaWithState(holder, replyButtonMessage, uiMessage, adapter)
                }
            }

            null -> { /* Do nothing */
            }
        }
    }

    private fun bindBody(holder: ViewHolder, body: InteractiveBody?) {
        // The body is hidden first so a message without one does not keep a body from a recycled
        // holder. It is shown again whenever the body object exists, even if its text is null.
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
        // The time text goes into reply_text_time in this layout, while rc_content_time is hidden.
        holder.setVisibleOrGone(R.id.rc_content_time, false)
        holder.setText3(R.id.reply_text_time, uiMessage?.time)
    }
}
