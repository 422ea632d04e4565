/*
 * Renders interactive reply-button messages (header, body, footer and action buttons) in a message
 * list, builds their text summaries, and sends a reply when a button is tapped. bindClusterContent
 * drives each bind in this order: time, header (through one of the three binders), body, footer,
 * buttons, then time icons and the translate view. Whether a message is forwarded, read from the
 * JSON extra of its content, decides both the bubble style in bindBubble and whether buttons
 * appear. A button tap goes through onReplySendClick, which checks the account asynchronously
 * before sendReplyMessage marks the tapped button in the original message's expansion map and
 * sends a new reply message.
 */
package app.chat.provider

import android.content.Context
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.broadcast2.ContactInfo
import app.model.OfficialAccountItemReq
import app.util5.ClickThrottle
import util.ToastUtils
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.messgelist.provider.BaseMessageItemProvider
import com.qualatec.im.conversation.messgelist.viewmodel.MessageListConfig
import com.qualatec.im.officialaccount.viewholder.MediaReplyBinder
import com.qualatec.im.officialaccount.viewholder.ReplyButtonBinder
import com.qualatec.im.officialaccount.viewholder.ReplyDocumentBinder
import com.qualatec.im.util.ConversationSummaryUtils
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.widget.adapter.BaseAdapter
import com.qualatec.imkit.widget.adapter.ViewHolder
import com.qualatec.multiplatform.support.future.FutureResult
import com.qualatec.multiplatform.support.future.ResultListener
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.model.ExtraModel
import imservice.ImManagerProvider
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.InteractiveBody
import io.rong.imlib.model.InteractiveFooter
import io.rong.imlib.model.InteractiveHeaderDocument
import io.rong.imlib.model.InteractiveHeaderImage
import io.rong.imlib.model.InteractiveHeaderText
import io.rong.imlib.model.InteractiveHeaderVideo
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.ReplyData
import io.rong.message.ReplyButtonMessage
import io.rong.message.ReplyMessage
import java.util.HashMap

class ReplyButtonItemProvider : BaseMessageItemProvider<ReplyButtonMessage>() {

    /**
     * The media binder handles both image and video headers, and the document binder handles
     * document headers; resetHeaderViews also uses both to hide their subviews.
     */
    private val mediaHeaderBinder = MediaReplyBinder()
    private val actionButtonBinder = ReplyButtonBinder()
    private val documentHeaderBinder = ReplyDocumentBinder()

    /**
     * These are only starting values, because bindBubble overwrites useBaseBubble on every bind.
     */
    init {
        bubbleConfig.useBaseBubble = false
        bubbleConfig.showContentBubble = true
    }

    override fun createViewHolder2(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.bw_reply_button_message_item, parent, false)
        // The holder takes the context of the inflated view itself rather than reading it from
        // parent again.
        return ViewHolder(view.context, view)
    }

    override fun bindBubble(
        holder: ViewHolder,
        isSender: Boolean,
        uiMessage: UiMessage,
        textRightBubble: Int,
        textLeftBubble: Int,
        mediaRightBubble: Int,
        mediaLeftBubble: Int
    ) {
        val message = uiMessage.message
        // bubbleConfig is provider-level state, so it must be set here before super.bindBubble
        // reads it. A forwarded message uses the base bubble and has the custom background
        // cleared, while any other message gets the custom left or right bubble.
        bubbleConfig.useBaseBubble = isForwardMessage(message)
        applyBubbleBackground(holder, uiMessage, bubbleConfig.useBaseBubble)
        super.bindBubble(
            holder,
            isSender,
            uiMessage,
            textRightBubble,
            textLeftBubble,
            mediaRightBubble,
            mediaLeftBubble
        )
    }

    override fun bindHighlight(
        holder: ViewHolder,
        uiMessage: UiMessage,
        position: Int,
        adapter: BaseAdapter<UiMessage>?,
        message: Message?,
        messageListConfig: MessageListConfig?,
        isMeSend: Boolean
    ) {
        // The highlight mask shows a light bubble drawable that matches the send direction. With a
        // 1000 ms timeout and a 1000 ms tick, onFinish runs after about one second. onFinish
        // clears isHighLight so that a later rebind does not show the mask again, and it hides the
        // mask.
        if (uiMessage.isHighLight) {
            val view = holder.getView(R.id.rc_image_mask) as ImageView
            view.visibility = View.VISIBLE
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            val rcDefaultBg = if (isMeSend) {
                R.drawable.kit_img_right_bubble_light_bg
            } else {
                R.drawable.kit_img_left_bubble_light_bg
            }
            view.setImageResource(rcDefaultBg)
            object : CountDownTimer(DEFAULT_HIGHLIGHT_TIMEOUT, 1000L) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    uiMessage.isHighLight = false
                    view.visibility = View.GONE
                }
            }.start()
        }
    }

    override fun checkContentSupport(messageContent: MessageContent?): Boolean {
        return messageContent is ReplyButtonMessage
    }

    override fun bindClusterContent(
        holder: ViewHolder,
        parentView: View?,
        content: ReplyButtonMessage?,
        uiMessage: UiMessage,
        position: Int,
        adapter: BaseAdapter<UiMessage>
    ) {
        // A null content returns before anything is reset, so the holder keeps whatever it showed
        // before.
        if (content == null) return
        val isOfficialAccount: Boolean = uiMessage.message.conversationType == Conversation.ConversationType.OFFICIAL_ACCOUNT
        bindTimeText(holder, uiMessage)
        bindHeader(holder, content, uiMessage, adapter)
        bindBody(holder, content.interactive?.body)
        setFooterText(holder, content.interactive?.footer)
        val isForward: Boolean = isForwardMessage(uiMessage.message)
        // Buttons appear only for messages that are not forwarded and belong to an
        // official-account conversation. The else branch hides the layout so that a recycled
        // holder does not keep buttons from another row. Each tap is routed to onReplySendClick
        // with the button's callback id, its content and this message.
        if (!isForward && isOfficialAccount) {
            holder.setVisibleOrGone(R.id.action_button_layout, true)
            actionButtonBinder.bindButtons(uiMessage, holder, content.interactive?.action) { replyId, replyContent, replyUiMsg ->
                onReplySendClick(replyId, replyContent, replyUiMsg)
            }
        } else {
            holder.setVisibleOrGone(R.id.action_button_layout, false)
        }
        bindTimeIcons(holder, uiMessage, holder.itemView.findViewById<TextView>(R.id.reply_text_time))
        // This runs last, after all content views are bound, and moves the translate view into the
        // bubble.
        relocateTranslateView(holder)
    }

    /**
     * Joins the header text, body and footer into one summary. A media header adds a localized
     * label and an emoji type, a text header adds its own text, and a missing header adds "". For
     * example, a text header "Deal" with body "Hi" and footer "Tap" and a splitSymbol of " " gives
     * "Deal\nHi Tap". An image header with the same body gives the image label, then " Hi", then "
     * Tap".
     */
    fun buildSummarySpannable(context: Context?, message: ReplyButtonMessage?, splitSymbol: String): Spannable {
        var type: ConversationSummaryUtils.EmojiType? = null
        val bodySummary: String? = message?.interactive?.body?.text
        val footerSummary = message?.interactive?.footer?.text
        val content = message?.interactive?.header
        var summary: String?
        if (content is InteractiveHeaderDocument) {
            type = ConversationSummaryUtils.EmojiType.EMOJI_FILE
            summary = context?.getString(R.string.rc_reference_file)
        } else if (content is InteractiveHeaderImage) {
            type = ConversationSummaryUtils.EmojiType.EMOJI_PHOTO
            summary = context?.getString(R.string.rc_conversation_summary_content_image)
        } else if (content is InteractiveHeaderVideo) {
            type = ConversationSummaryUtils.EmojiType.EMOJI_VIDEO
            summary = context?.getString(R.string.rc_conversation_summary_content_sight)
        } else if (content is InteractiveHeaderText) {
            summary = content.text
        } else {
            summary = ""
        }
        if (bodySummary != null) {
            // A newline follows only a non-empty text header. Media labels and an empty header are
            // followed by a space, so an empty header with body "Hi" yields " Hi".
            val splitStr = if (type == null && summary != null && summary.isNotEmpty()) {
                "\n"
            } else {
                " "
            }
            summary = "$summary$splitStr$bodySummary"
        }
        if (footerSummary != null) {
            summary += splitSymbol + footerSummary
        }
        // A text-only summary becomes a plain spannable, while a media summary goes through
        // buildEmojiSummary with the matching emoji type.
        val spannable: Spannable = if (type == null) {
            SpannableStringBuilder(summary)
        } else {
            ConversationSummaryUtils.buildEmojiSummary(context, type, summary)
        }
        return spannable
    }


    fun buildPreview(
        context: Context?,
        content: ReplyButtonMessage?,
        type: Conversation.ConversationType?,
        targetId: String?,
        channelId: String?
    ): Spannable {
        // Differs from buildSummary only in joining the footer with a newline instead of a space.
        return buildSummarySpannable(context, content, "\n")
    }

    override fun buildSummary(
        context: Context?,
        message: ReplyButtonMessage?,
        type: Conversation.ConversationType?,
        targetId: String?,
        channelId: String?
    ): Spannable {
        return buildSummarySpannable(context, message, " ")
    }

    fun isForwardMessage(message: Message): Boolean {
        // The forward flag comes from the message content's extra JSON, and a null parsed model
        // counts as not forwarded.
        val extraModel = MessageExtraUtils.fromJson(message.content.extra)
        return extraModel?.isForward ?: false
    }

    fun relocateTranslateView(holder: ViewHolder) {
        // This does nothing when the row has no cl_translate view. If the view already sits under
        // main_content, the early return makes repeated binds of a recycled holder a no-op.
        val translateView = holder.itemView.findViewById<View>(R.id.cl_translate) ?: return
        val currentParent = translateView.parent as? ViewGroup
        if (currentParent != null && currentParent.id == R.id.main_content) {
            return
        }
        currentParent?.removeView(translateView)
        val mainContent = holder.itemView.findViewById<ViewGroup>(R.id.main_content) ?: return
        mainContent.addView(translateView)
    }

    override fun canShowMenu(
        holder: ViewHolder?,
        content: ReplyButtonMessage?,
        uiMessage: UiMessage?,
        position: Int,
        adapter: BaseAdapter<UiMessage>?
    ): Boolean {
        // The long-press menu is never offered for this message type.
        return false
    }

    fun onReplySendClick(
        replyCallbackId: String,
        replyCallbackContent: String,
        uiMessage: UiMessage
    ) {
        // Rapid repeat taps are dropped before any network request is made.
        if (ClickThrottle.isFastClick()) return
        val service = ImManagerProvider.getTopicManager()
        val channelId = uiMessage.message.channelId
        val targetId = uiMessage.message.targetId
        // Looks up the account for this channel and target. The reply is sent only when the lookup
        // returns a value whose type is not 2 and which is enabled. A null value aborts silently,
        // while the other two failures each show a toast.
        service.fetchBroadcastList(OfficialAccountItemReq(channelId, targetId)).addChangeListener(object : ResultListener<ContactInfo> {
            override fun onResult(result: FutureResult<ContactInfo>) {
                val broadcast = result.getValue() ?: return
                if (broadcast.type == 2) {
                    ToastUtils.show(R.string.beem_official_account_tip_deactivated)
                    return
                }
                if (!broadcast.isEnabled) {
                    ToastUtils.show(R.string.beem_official_account_tip_follow)
                    return
                }
                sendReplyMessage(replyCallbackId, replyCallbackContent, uiMessage)
            }
        })
    }

    fun resetHeaderViews(holder: ViewHolder) {
        // Hides all three header containers and the binders' own subviews, so a recycled holder
        // shows only the header that bindHeader turns on next.
        holder.setVisibleOrGone(R.id.reply_text_header, false)
        holder.setVisibleOrGone(R.id.reply_media_header, false)
        holder.setVisibleOrGone(R.id.reply_doc_header, false)
        mediaHeaderBinder.hideReplyMediaViews(holder)
        documentHeaderBinder.hideCover(holder)
    }

    fun sendReplyMessage(replyCallbackId: String, replyCallbackContent: String, uiMessage: UiMessage) {
        // A null sender id becomes "", and the same value is used for both the reply's sender
        // field and referMsgSenderId.
        val senderId = uiMessage.message.senderUserId ?: ""
        // The reply carries the tapped button's callback id and content under the "BW:ReplyBtn"
        // object name. Its extra records the uId of the original message, and its reference
        // content is the original content.
        val replyMessage = ReplyMessage(ReplyData(replyCallbackId, replyCallbackContent), OBJECT_NAME_REPLY, senderId)
        val model = ExtraModel()
        model.referenceMessageId = uiMessage.message.uId
        replyMessage.extra = MessageExtraUtils.serializeExtraModel(model)
        replyMessage.referenceContent = uiMessage.message.content
        replyMessage.referConversationType = Conversation.ConversationType.OFFICIAL_ACCOUNT
        replyMessage.referMsgSenderId = senderId
        replyMessage.objName = OBJECT_NAME_REPLY
        val msg = Message.obtain(uiMessage.message.targetId, Conversation.ConversationType.OFFICIAL_ACCOUNT, uiMessage.message.channelId, replyMessage)
        var expansion: HashMap<String, String>? = null
        // A non-empty existing expansion map of the original message is cast and reused, otherwise
        // a new map is created. The tapped button's id is then added, so an id "42" stores
        // "OIB_42" = "1".
        if (!uiMessage.message.expansion.isNullOrEmpty()) {
            expansion = uiMessage.message.expansion as HashMap<String, String>
        } else {
            expansion = HashMap()
        }
        expansion!![REPLY_EXPANSION_PREFIX + replyCallbackId] = REPLY_EXPANSION_VALUE
        // The remote expansion update ignores both success and error. The local expansion is
        // assigned right after this call, without waiting for the result. The new reply message is
        // then sent with no callbacks.
        RongIMClient.getInstance().updateMessageExpansion(expansion, uiMessage.message.uId, object : RongIMClient.OperationCallback() {
            override fun onSuccess() {}
            override fun onError(errorCode: RongIMClient.ErrorCode?) {}
        })
        uiMessage.message.expansion = expansion
        IMCenter.getInstance().sendMessage(msg, null, null, null)
    }

    companion object {
        /**
         * Highlight duration in milliseconds, plus the reply object name and the expansion key
         * prefix and value used by sendReplyMessage.
         */
        private const val DEFAULT_HIGHLIGHT_TIMEOUT: Long = 1000L
        private const val OBJECT_NAME_REPLY = "BW:ReplyBtn"
        private const val REPLY_EXPANSION_PREFIX = "OIB_"
        private const val REPLY_EXPANSION_VALUE = "1"
    }

    fun bindBody(holder: ViewHolder, body: InteractiveBody?) {
        // Body and footer are hidden first and shown only for non-empty text, so stale text from a
        // recycled holder never shows.
        holder.setVisibleOrGone(R.id.reply_text_body, false)
        if (body != null && !body.text.isNullOrEmpty()) {
            holder.setVisibleOrGone(R.id.reply_text_body, true)
            holder.setText3(R.id.reply_text_body, body.text)
        }
    }

    fun applyBubbleBackground(holder: ViewHolder, uiMessage: UiMessage?, userBaseBubble: Boolean) {
        // A true flag clears the custom background so that the base bubble from super.bindBubble
        // applies. A false flag picks the right bubble for sent messages and the left bubble
        // otherwise, including when uiMessage is null.
        if (userBaseBubble) {
            holder.getView<View>(R.id.main_content).background = null
        } else {
            val resId = if (uiMessage?.message?.messageDirection == Message.MessageDirection.SEND) {
                R.drawable.kit_img_right_bubble
            } else {
                R.drawable.kit_img_left_bubble
            }
            holder.setBackgroundResource2(R.id.main_content, resId)
        }
    }

    fun setFooterText(holder: ViewHolder, footer: InteractiveFooter?) {
        holder.setVisibleOrGone(R.id.reply_text_footer, false)
        if (footer != null && !footer.text.isNullOrEmpty()) {
            holder.setVisibleOrGone(R.id.reply_text_footer, true)
            holder.setText3(R.id.reply_text_footer, footer.text)
        }
    }

    fun bindHeader(
        holder: ViewHolder,
        content: ReplyButtonMessage,
        uiMessage: UiMessage,
        adapter: BaseAdapter<UiMessage>
    ) {
        resetHeaderViews(holder)
        val header = content.interactive?.header
        // The first header type that matches binds and returns. A null or unrecognized header
        // leaves every header view hidden by resetHeaderViews. An image header gets a static
        // cover, while a video header is bound with its playback state.
        if (header is InteractiveHeaderText) {
            holder.setVisibleOrGone(R.id.reply_text_header, true)
            holder.setText3(R.id.reply_text_header, header.text)
            return
        }
        if (header is InteractiveHeaderDocument) {
            holder.setVisibleOrGone(R.id.reply_doc_header, true)
            documentHeaderBinder.bindView(holder, content, uiMessage, adapter as BaseAdapter<UiMessage?>)
            return
        }
        if (header is InteractiveHeaderImage) {
            holder.setVisibleOrGone(R.id.reply_media_header, true)
            mediaHeaderBinder.bindReplyMediaCover(holder, content, uiMessage, adapter)
            return
        }
        if (header is InteractiveHeaderVideo) {
            holder.setVisibleOrGone(R.id.reply_media_header, true)
            mediaHeaderBinder.bindReplyMediaWithState(holder, content, uiMessage, adapter)
        }
    }

    fun bindTimeText(holder: ViewHolder, uiMessage: UiMessage?) {
        // The standard time view is hidden and the time is shown in the reply layout's own time
        // text instead.
        holder.setVisibleOrGone(R.id.rc_content_time, false)
        holder.setText3(R.id.reply_text_time, uiMessage?.time)
    }
}
