/*
 * Renders a template message as a full-width chat row, reusing the reply-button layout, so the
 * same header, body, footer and button view ids apply. Each bind fills the time label, picks one
 * header by the runtime type of template.header, and shows the body and footer only when they are
 * present. Image, video and document headers are handed, along with the whole TemplateMessage, to
 * the same two helper binders the reply-button row uses, each created once per provider. No
 * message ids are stored, so binding changes nothing outside the holder.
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
import io.rong.message.TemplateMessage

class TemplateMessageItemProvider : StarBaseMessageItemProvider<TemplateMessage>() {

    private val mediaHeaderBinder = MediaReplyBinder()
    private val documentHeaderBinder = ReplyDocumentBinder()

    companion object {}

    init {
        styleConfig.fullWidth = true
    }

    override fun isSupportedContent(messageContent: MessageContent?): Boolean {
        return messageContent is TemplateMessage
    }

    override fun createContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        // This shares the reply-button layout, so any view id used below must exist there.
        val v = inflater.inflate(R.layout.bw_reply_button_message_item, parent, false)
        return ViewHolder(v.context, v)
    }

    override fun bindContent(
        holder: ViewHolder,
        parentView: View?,
        replyButtonMessage: TemplateMessage?,
        uiMessage: UiMessage,
        position: Int,
        adapter: BaseAdapter<UiMessage>
    ) {
        // A null template message leaves the holder exactly as its previous use left it.
        if (replyButtonMessage == null) return
        bindTime(holder, uiMessage)
        bindHeader(holder, replyButtonMessage, uiMessage, adapter)

        // A null template makes both body and footer null, so both stay hidden.
        val template  = replyButtonMessage.template
        bindBody(holder, template?.body)
        bindFooter(holder, template?.footer)
    }

    override fun onContentClick(
        holder: ViewHolder?,
        t: TemplateMessage?,
        uiMessage: UiMessage?,
        position: Int,
        adapter: BaseAdapter<UiMessage>?
    ): Boolean {
        return true
    }

    override fun buildSummary(
        context: Context,
        t: TemplateMessage?,
        type: Conversation.ConversationType?,
        targetId: String?,
        channelId: String?
    ): Spannable {
        val name = t?.name
        val format = context.getString(R.string.rc_conversation_summary_content_docs)
        val summary = String.format(format, name, "Talkwave")
        // The name comes from the message and is null when t is null. The second format argument
        // and the leading character are fixed.
        return SpannableString("\ud83d\udcc1" + summary)
    }

    /**
     * Hides the button area, every header container and the binders' inner views. bindHeader calls
     * this first, so only one header branch is visible afterward. Nothing in this provider shows
     * the button area again.
     */
    private fun resetViews(holder: ViewHolder) {
        holder.setVisibleOrGone(R.id.action_button_layout, false)
        holder.setVisibleOrGone(R.id.reply_text_header, false)
        holder.setVisibleOrGone(R.id.reply_media_header, false)
        holder.setVisibleOrGone(R.id.reply_doc_header, false)
        mediaHeaderBinder.hideReplyMediaViews(holder)
        documentHeaderBinder.hideCover(holder)
    }

    private fun bindHeader(
        holder: ViewHolder,
        templateMessage: TemplateMessage,
        uiMessage: UiMessage,
        adapter: BaseAdapter<UiMessage>
    ) {
        resetViews(holder)
        val header = templateMessage.template?.header
        // A text header sets its text directly, a document header goes to the document binder, an
        // image header gets a cover and a video header gets a cover with its state. A null header,
        // or any unlisted type, leaves every header hidden by resetViews.
        when (header) {
            is InteractiveHeaderText -> {
                holder.setVisibleOrGone(R.id.reply_text_header, true)
                holder.setText3(
                    R.id.reply_text_header,
                    (templateMessage.template?.header as InteractiveHeaderText).text
                )
            }

            is InteractiveHeaderDocument -> {
                holder.setVisibleOrGone(R.id.reply_doc_header, true)
                if (templateMessage.template?.header is InteractiveHeaderDocument) {
                    // The cast gives the document binder the nullable-item adapter type it takes.
                    documentHeaderBinder.bindView(holder, templateMessage, uiMessage, adapter as BaseAdapter<UiMessage?>)
                }
            }

            is InteractiveHeaderImage -> {
                holder.setVisibleOrGone(R.id.reply_media_header, true)
                if (templateMessage.template?.header is InteractiveHeaderImage) {
                    mediaHeaderBinder.bindReplyMediaCover(holder, templateMessage, uiMessage, adapter)
                }
            }

            is InteractiveHeaderVideo -> {
                holder.setVisibleOrGone(R.id.reply_media_header, true)
                if (templateMessage.template?.header is InteractiveHeaderVideo) {
                    mediaHeaderBinder.bindReplyMediaWithState(holder, templateMessage, uiMessage, adapter)
                }
            }

            null -> { /* Do nothing */
            }
        }
    }

    private fun bindBody(holder: ViewHolder, body: InteractiveBody?) {
        // The body is cleared before the null check so a recycled holder never shows a body from
        // another message.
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
        // The time goes to reply_text_time in this layout, and rc_content_time is hidden on every
        // bind.
        holder.setVisibleOrGone(R.id.rc_content_time, false)
        holder.setText3(R.id.reply_text_time, uiMessage?.time)
    }
}
