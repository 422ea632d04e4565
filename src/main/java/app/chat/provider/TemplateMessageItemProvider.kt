/*
 * Renders a TemplateMessage (header, body, footer and buttons) as a chat item, builds its summary
 * text and sends the reply when a button is tapped. bindClusterContent drives each bind: time,
 * then the header through bindHeaderInternal, then body and footer, then buttons, time icons and
 * the translate view. bindHeaderInternal hides every header variant first and then shows only the
 * one matching the header type, so a recycled holder never shows a stale header. bindBubble and
 * setBubbleBackground switch between the base bubble and this item's own bubble depending on
 * whether the message was forwarded. Button taps flow through clickReplyButton, which checks the
 * account's status asynchronously before sendReplyMessage sends a ReplyMessage back to the
 * official account.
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
import util.ToastUtils
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.messgelist.provider.BaseMessageItemProvider
import com.qualatec.im.conversation.messgelist.viewmodel.MessageListConfig
import com.qualatec.im.officialaccount.viewholder.MediaReplyBinder
import com.qualatec.im.officialaccount.viewholder.ReplyButtonsBinder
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
import io.rong.message.ReplyMessage
import io.rong.message.TemplateMessage

class TemplateMessageItemProvider : BaseMessageItemProvider<TemplateMessage>() {
    /**
     * These are provider-wide defaults; bindBubble overwrites useBaseBubble on every bind, so the
     * field holds the value set for the most recently bound message.
     */
    init {
        bubbleConfig.useBaseBubble = false
        bubbleConfig.showPortrait = true
    }

    /**
     * One instance of each binder is shared by every holder this provider binds.
     */
    private val mediaHeaderHelper = MediaReplyBinder()
    private val buttonHelper = ReplyButtonsBinder()
    private val documentHeaderHelper = ReplyDocumentBinder()

    override fun checkContentSupport(messageContent: MessageContent?): Boolean = messageContent is TemplateMessage

    override fun createViewHolder2(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.bw_reply_button_message_item, parent, false)
        return ViewHolder(view.context, view)
    }

    override fun bindClusterContent(
        holder: ViewHolder,
        parentView: View?,
        replyButtonMessage: TemplateMessage?,
        uiMessage: UiMessage,
        position: Int,
        adapter: BaseAdapter<UiMessage>
    ) {
        // A null message leaves the holder exactly as it was.
        if (replyButtonMessage == null) return
        val isOfficial =
            uiMessage.message.conversationType == Conversation.ConversationType.OFFICIAL_ACCOUNT
        bindTime(holder, uiMessage)
        bindHeaderInternal(holder, replyButtonMessage, uiMessage, adapter)
        bindReplyTextBody(holder, replyButtonMessage.template?.body)
        bindReplyTextFooter(holder, replyButtonMessage.template?.footer)
        // Buttons appear only on official-account conversations whose messages were not forwarded;
        // otherwise the whole button row is hidden.
        if (!isForwardMessage(uiMessage.message) && isOfficial) {
            holder.setVisibleOrGone(R.id.action_button_layout, true)
            // clickReplyButton is passed as the callback, so a tap on any button starts the status
            // check and then the reply send.
            buttonHelper.bindButtons(holder, replyButtonMessage.template?.buttons, ::clickReplyButton, uiMessage)
        } else {
            holder.setVisibleOrGone(R.id.action_button_layout, false)
        }
        val timeView = holder.itemView.findViewById<TextView>(R.id.reply_text_time)
        bindTimeIcons(holder, uiMessage, timeView)
        // 翻译布局移动到内容容器
        moveTranslateViewToContent(holder)
    }

    private fun bindTime(holder: ViewHolder, uiMessage: UiMessage?) {
        // The base time view is hidden so the time is shown only once, inside this item's own
        // layout.
        holder.setVisibleOrGone(R.id.rc_content_time, false)
        holder.setText3(R.id.reply_text_time, uiMessage?.time)
    }

    private fun moveTranslateViewToContent(holder: ViewHolder) {
        // Items without a translate view are left alone.
        val translateView = holder.itemView.findViewById<View?>(R.id.cl_translate) ?: return
        val parent = translateView.parent as? ViewGroup
        // This check stops a recycled holder from moving the view a second time.
        if (parent?.id == R.id.main_content) return
        // A View can have only one parent, so it must be detached before it is added to
        // main_content.
        parent?.removeView(translateView)
        holder.itemView.findViewById<ViewGroup>(R.id.main_content)?.addView(translateView)
    }

    fun bindHeaderInternal(
        holder: ViewHolder,
        replyButtonMessage: TemplateMessage,
        uiMessage: UiMessage,
        adapter: BaseAdapter<UiMessage>
    ) {
        // Resetting first is what keeps a previous header type from staying visible on a reused
        // holder.
        resetReplyHeaders(holder)
        when (val header = replyButtonMessage.template?.header) {
            is InteractiveHeaderText -> {
                holder.setVisibleOrGone(R.id.reply_text_header, true)
                holder.setText3(R.id.reply_text_header, header.text)
            }
            is InteractiveHeaderDocument -> {
                holder.setVisibleOrGone(R.id.reply_doc_header, true)
                (replyButtonMessage.template?.header as? InteractiveHeaderDocument)?.let {
                    // The adapter is cast to the nullable-element type that the document binder
                    // expects.
                    documentHeaderHelper.bindView(holder, replyButtonMessage, uiMessage, adapter as BaseAdapter<UiMessage?>)
                }
            }
            is InteractiveHeaderImage -> {
                // Image and video headers share the reply_media_header container; only the binder
                // method differs.
                holder.setVisibleOrGone(R.id.reply_media_header, true)
                (replyButtonMessage.template?.header as? InteractiveHeaderImage)?.let {
                    mediaHeaderHelper.bindReplyMediaCover(holder, replyButtonMessage, uiMessage, adapter)
                }
            }
            is InteractiveHeaderVideo -> {
                holder.setVisibleOrGone(R.id.reply_media_header, true)
                (replyButtonMessage.template?.header as? InteractiveHeaderVideo)?.let {
                    mediaHeaderHelper.bindReplyMediaWithState(holder, replyButtonMessage, uiMessage, adapter)
                }
            }
            else -> Unit
        }
    }

    private fun resetReplyHeaders(holder: ViewHolder) {
        holder.setVisibleOrGone(R.id.reply_text_header, false)
        holder.setVisibleOrGone(R.id.reply_media_header, false)
        holder.setVisibleOrGone(R.id.reply_doc_header, false)
        mediaHeaderHelper.hideReplyMediaViews(holder)
        documentHeaderHelper.hideCover(holder)
    }

    private fun isForwardMessage(message: Message): Boolean {
        // A missing or unparsable extra is treated as not forwarded.
        val extra = MessageExtraUtils.fromJson(message.content.extra)
        return extra?.isForward() ?: false
    }

    private fun setBubbleBackground(holder: ViewHolder, uiMessage: UiMessage?, isForward: Boolean) {
        // Non-forwarded items pick the right or left bubble by message direction; forwarded items
        // clear the background of main_content.
        if (!isForward) {
            val isSender = uiMessage?.message?.messageDirection == Message.MessageDirection.SEND
            holder.setBackgroundResource2(R.id.main_content, if (isSender) R.drawable.kit_img_right_bubble else R.drawable.kit_img_left_bubble)
        } else {
            holder.getView<View>(R.id.main_content).background = null
        }
    }

    override fun bindBubble(
        viewHolder: ViewHolder,
        isSender: Boolean,
        uiMessage: UiMessage,
        textRightBubble: Int,
        textLeftBubble: Int,
        mediaRightBubble: Int,
        mediaLeftBubble: Int
    ) {
        // useBaseBubble has to be set before super.bindBubble runs so that the base class sees
        // this message's value.
        val isForward = isForwardMessage(uiMessage.message)
        bubbleConfig.useBaseBubble = isForward
        setBubbleBackground(viewHolder, uiMessage, isForward)
        super.bindBubble(viewHolder, isSender, uiMessage, textRightBubble, textLeftBubble, mediaRightBubble, mediaLeftBubble)
    }

    private fun bindReplyTextBody(holder: ViewHolder, body: InteractiveBody?) {
        val id = R.id.reply_text_body
        // Hiding the view first means null or empty text leaves it gone instead of showing stale
        // text.
        holder.setVisibleOrGone(id, false)
        if (body?.text.isNullOrEmpty()) return
        holder.setVisibleOrGone(id, true)
        holder.setText3(id, body?.text)
    }

    private fun bindReplyTextFooter(holder: ViewHolder, footer: InteractiveFooter?) {
        val id = R.id.reply_text_footer
        holder.setVisibleOrGone(id, false)
        // Same hide-then-show rule as the body, applied to the footer.
        if (footer?.text.isNullOrEmpty()) return
        holder.setVisibleOrGone(id, true)
        holder.setText3(id, footer?.text)
    }

    override fun bindHighlight(
        holder: ViewHolder,
        uiMessage: UiMessage,
        position: Int,
        baseAdapter: BaseAdapter<UiMessage>?,
        t: Message?,
        conversationViewModel: MessageListConfig?,
        isSender: Boolean
    ) {
        // The mask is touched only for highlighted items; otherwise it is left unchanged.
        if (uiMessage.isHighLight) {
            val highLightFrame: ImageView = holder.getView(R.id.rc_image_mask)
            highLightFrame.visibility = View.VISIBLE
            highLightFrame.scaleType = ImageView.ScaleType.CENTER_CROP
            val highLightResId: Int =
                if (isSender) R.drawable.kit_img_right_bubble_light_bg else R.drawable.kit_img_left_bubble_light_bg
            highLightFrame.setImageResource(highLightResId)
            // A single 1000 ms interval means onFinish fires about one second later; it clears the
            // flag so later binds do not highlight the item again.
            object : CountDownTimer(1000, 1000) {
                override fun onTick(l: Long) {}
                override fun onFinish() {
                    uiMessage.setHighLight(false)
                    highLightFrame.visibility = View.GONE
                }
            }.start()
        }
    }

    /**
     * buildSummary joins the footer with a newline, while getSummarySpannable joins it with a
     * space; this is the only difference between them.
     */
    override fun buildSummary(
        context: Context?,
        content: TemplateMessage?,
        conversationType: Conversation.ConversationType?,
        targetId: String?,
        channelId: String?
    ): Spannable =
        buildSummaryText(context, content, "\n")

    fun getSummarySpannable(
        context: Context?,
        content: TemplateMessage?,
        conversationType: Conversation.ConversationType?,
        targetId: String?,
        channelId: String?
    ): Spannable =
        buildSummaryText(context, content, " ")

    /**
     * Template items never offer the long-press menu.
     */
    override fun canShowMenu(
        holder: ViewHolder?,
        t: TemplateMessage?,
        uiMessage: UiMessage?,
        position: Int,
        adapter: BaseAdapter<UiMessage>?
    ): Boolean = false

    /**
     * Combines header, body and footer into one summary. With a text header "Hi", body "B", footer
     * "F" and sep "\n", the result is "Hi\nB\nF". With an image header and body "B", it is the
     * image label, then " B", wrapped as an emoji summary.
     */
    fun buildSummaryText(context: Context?, content: TemplateMessage?, sep: String): Spannable {
        var emojiType: ConversationSummaryUtils.EmojiType? = null
        var text: String? = null
        val bodyText = content?.template?.body?.text
        val footerText = content?.template?.footer?.text
        when (val header = content?.template?.header) {
            is InteractiveHeaderDocument -> {
                emojiType = ConversationSummaryUtils.EmojiType.EMOJI_FILE
                text = context?.getString(R.string.rc_reference_file)
            }
            is InteractiveHeaderImage -> {
                emojiType = ConversationSummaryUtils.EmojiType.EMOJI_PHOTO
                text = context?.getString(R.string.rc_conversation_summary_content_image)
            }
            is InteractiveHeaderVideo -> {
                emojiType = ConversationSummaryUtils.EmojiType.EMOJI_VIDEO
                text = context?.getString(R.string.rc_conversation_summary_content_sight)
            }
            else -> {
                // A text header supplies its own text; a null header or any other type leaves text
                // null.
                text = (header as? InteractiveHeaderText)?.text
            }
        }
        if (bodyText != null) {
            // A newline follows only non-empty plain-text headers; media labels get a space. An
            // empty text header "" with body "B" gives " B".
            val symbol = if (emojiType == null && text != null && text.isNotEmpty()) "\n" else " "
            text = if (text == null) bodyText else text + symbol + bodyText
        }
        if (footerText != null) {
            text = if (text == null) footerText else text + sep + footerText
        }
        return if (emojiType == null) {
            // No media header means a plain builder, and a null text becomes empty.
            SpannableStringBuilder(text.orEmpty())
        } else {
            ConversationSummaryUtils.buildEmojiSummary(context, emojiType, text)
        }
    }

    // 公众号已停用或未关注时只提示，不发送回复
    fun clickReplyButton(buttonTitle: String, uiMessage: UiMessage) {
        // The status lookup is asynchronous; if the result has no value, nothing is shown and
        // nothing is sent.
        val api = ImManagerProvider.getTopicManager()
        val channelId = uiMessage.message.channelId
        val targetId = uiMessage.message.targetId
        api.fetchBroadcastList(OfficialAccountItemReq(channelId, targetId))
            .addChangeListener(object : ResultListener<ContactInfo> {
                override fun onResult(result: FutureResult<ContactInfo>) {
                    val broadcast = result.getValue()
                    if (broadcast != null) {
                        // A status type of 2 shows the deactivated tip, and an account that is not
                        // enabled shows the follow tip; only otherwise is the reply sent.
                        if (broadcast.type == 2) {
                            ToastUtils.showToast(R.string.beem_official_account_tip_deactivated)
                            return
                        } else if (!broadcast.isEnabled) {
                            ToastUtils.showToast(R.string.beem_official_account_tip_follow)
                            return
                        }
                        sendReplyMessage(buttonTitle, uiMessage)
                    }
                }
            })
    }

    fun sendReplyMessage(buttonTitle: String, uiMessage: UiMessage) {
        // The replied-to message's sender becomes the reply's sender id, or an empty string if it
        // is null.
        val replySenderId = uiMessage.message.senderUserId.orEmpty()
        // Only the button title is filled in ReplyData, and "BW:Template" is used both here and as
        // the object name below.
        val m = ReplyMessage(
            ReplyData(null, buttonTitle, null, null, null),
            "BW:Template",
            replySenderId
        )
        val extraModel = ExtraModel()
        // The extra records the uId of the template message being answered.
        extraModel.setReferenceMessageId(uiMessage.message.uId)
        m.setExtra(MessageExtraUtils.serializeExtraModel(extraModel))
        m.setReferenceContent(uiMessage.message.content)
        m.setReferConversationType(Conversation.ConversationType.OFFICIAL_ACCOUNT)
        m.setReferMsgSenderId(replySenderId)
        m.setObjName("BW:Template")
        // The reply goes to the same target and channel as the template, always as an
        // OFFICIAL_ACCOUNT conversation.
        val message = Message.obtain(
            uiMessage.message.targetId, Conversation.ConversationType.OFFICIAL_ACCOUNT, uiMessage.message.channelId, m
        )
        // All callbacks are null, so a failed send gets no handling here.
        IMCenter.getInstance().sendMessage(message, null, null, null)
    }
}
