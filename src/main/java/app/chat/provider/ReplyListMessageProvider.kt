/*
 * Renders interactive reply-list messages, made of a header, body, footer, time and an optional
 * action button. The framework selects this provider through checkContentSupport, inflates the
 * item in createViewHolder2 and fills it in bindClusterContent. That method delegates to small
 * binders that each hide their view first, so a recycled holder never shows stale text. Bubble
 * handling depends on whether the message's extra JSON marks it as forwarded. Forwarded messages
 * lose the custom root background and use the base bubble instead. The shared bubbleConfig is
 * rewritten on every bind, just before the superclass reads it.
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
import androidx.appcompat.app.AppCompatActivity
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.messgelist.provider.BaseMessageItemProvider
import com.qualatec.im.conversation.messgelist.viewmodel.MessageListConfig
import com.qualatec.im.officialaccount.ReplyActionListDialog
import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.widget.adapter.BaseAdapter
import com.qualatec.imkit.widget.adapter.ViewHolder
import com.qualatec.protocol.im.MessageExtraUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.InteractiveBody
import io.rong.imlib.model.InteractiveFooter
import io.rong.imlib.model.InteractiveHeaderText
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.ReplyListMessage

class ReplyListMessageProvider : BaseMessageItemProvider<ReplyListMessage>() {

    /**
     * Provider-wide state: each call to bindClusterContent overwrites it with the sender of the
     * message just bound, or "" when the sender is null.
     */
    var senderId = ""

    /**
     * Both bubbles start off; bindBubble later switches useBaseBubble on per message for forwarded
     * content.
     */
    init {
        bubbleConfig.useBaseBubble = false
        bubbleConfig.showContentBubble = false
    }


    override fun createViewHolder2(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent?.context)
            .inflate(R.layout.bw_reply_list_message_item, parent, false)
        return ViewHolder(view.context, view)
    }

    /**
     * Check if this is a forwarded message
     */
    private fun isForwardMessage(message: Message): Boolean {
        // A missing or unparsable extra, or a null isForward flag, counts as not forwarded.
        val extra = MessageExtraUtils.fromJson(message.content.extra)
        return extra?.isForward ?: false
    }

    /**
     * Move the translate view into the translate layout parent
     */
    private fun moveTranslateView(holder: ViewHolder) {
        // Idempotent: it returns early when the holder has no translate view or it already sits
        // under translateLayoutParent, so repeated binds of a recycled holder don't move it again.
        val clTranslate = holder.itemView.findViewById<View>(R.id.cl_translate) ?: return
        if ((clTranslate.parent as? ViewGroup)?.id == R.id.translateLayoutParent) {
            return
        }
        (clTranslate.parent as? ViewGroup)?.removeView(clTranslate)
        val contentLayout = holder.itemView.findViewById<ViewGroup>(R.id.translateLayoutParent)
        contentLayout?.addView(clTranslate)
    }

    override fun bindBubble(
        holder: ViewHolder,
        isSender: Boolean,
        message: UiMessage,
        textRightBubble: Int,
        textLeftBubble: Int,
        mediaRightBubble: Int,
        mediaLeftBubble: Int,
    ) {
        // bubbleConfig is shared across all messages, so it is reset on every bind before
        // super.bindBubble reads it. A forwarded message gets true here, its root background is
        // cleared and the base bubble is drawn.
        bubbleConfig.useBaseBubble = isForwardMessage(message.message)
        bindBubble(holder, message, bubbleConfig.useBaseBubble)
        super.bindBubble(holder, isSender, message, textRightBubble, textLeftBubble, mediaRightBubble, mediaLeftBubble)
    }

    private fun bindBubble(holder: ViewHolder, uiMessage: UiMessage?, disableBubble: Boolean) {
        if (disableBubble) {
            holder.getView<View>(R.id.root_view).background = null
        } else {
            // A null message or a RECEIVE direction both give false, so they get the left-hand
            // bubble.
            val isSend = uiMessage?.message?.messageDirection == Message.MessageDirection.SEND
            val bubbleRes = if (isSend) R.drawable.kit_img_right_bubble else R.drawable.kit_img_left_bubble
            holder.setBackgroundResource2(R.id.root_view, bubbleRes)
        }
    }

    override fun bindHighlight(
        holder: ViewHolder,
        message: UiMessage,
        position: Int,
        adapter: BaseAdapter<UiMessage>?,
        messageContent: Message?,
        config: MessageListConfig?,
        isSender: Boolean,
    ) {
        // The mask uses the light variant of the sender's or receiver's bubble, drawn over the
        // item.
        if (message.isHighLight) {
            val highlightMask = holder.getView<ImageView>(R.id.rc_image_mask)
            highlightMask.visibility = View.VISIBLE
            highlightMask.scaleType = ImageView.ScaleType.CENTER_CROP
            highlightMask.setImageResource(
                if (isSender) R.drawable.kit_img_right_bubble_light_bg
                else R.drawable.kit_img_left_bubble_light_bg
            )
            // Total 1000 ms with a 1000 ms interval, so onTick is at most a no-op and onFinish
            // runs about one second later. It clears isHighLight so later rebinds don't flash the
            // mask again, then hides the mask.
            object : CountDownTimer(1000, 1000L) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    message.isHighLight = false
                    highlightMask.visibility = View.GONE
                }
            }.start()
        }
    }

    override fun checkContentSupport(messageContent: MessageContent?): Boolean {
        return messageContent is ReplyListMessage
    }

    override fun bindClusterContent(
        holder: ViewHolder,
        view: View?,
        replyListMessage: ReplyListMessage?,
        message: UiMessage, position: Int, adapter: BaseAdapter<UiMessage>?,
    ) {
        // With null content nothing on the holder is changed.
        if (replyListMessage == null) return

        val isOfficialAccount = message.message.conversationType == Conversation.ConversationType.OFFICIAL_ACCOUNT
        senderId = message.message.senderUserId ?: ""

        val interactive = replyListMessage.interactive

        bindTime(holder, message)
        bindHeaderText(holder, interactive?.header as? InteractiveHeaderText)
        bindBodyText(holder, interactive?.body)
        bindFooterText(holder, interactive?.footer)

        // The action button appears only for official-account conversations whose message isn't
        // forwarded. For example, a forwarded reply list in an official account shows no button.
        val shouldShowAction =
            !isForwardMessage(message.message) && isOfficialAccount
        if (shouldShowAction) {
            val content = message.message.content
            // The sender id is written into the content's userInfo before that content is handed
            // to the dialog below.
            content?.userInfo?.let {
                it.userId = message.message.senderUserId ?: ""
            }
            setButtonVisible(holder, true)
            holder.setText3(R.id.reply_list_button, interactive?.action?.button)
            holder.setOnClickListener(R.id.reply_list_button_layout) {
                val replyActionListDialog = ReplyActionListDialog(
                    interactive?.action,
                    message.message.targetId ?: "",
                    message.message.channelId ?: "",
                    message.message.senderUserId ?: "",
                    message.message.content,
                    message.message.uId ?: ""
                )
                // The holder's context must be an AppCompatActivity; any other context makes this
                // cast throw when the button is tapped.
                replyActionListDialog.show((holder.context as AppCompatActivity).supportFragmentManager, "replyActionListDialog")
            }
        } else {
            setButtonVisible(holder, false)
        }

        // The time icons go on the custom time view, since bindTime hides the default one.
        bindTimeIcons(holder, message, holder.itemView.findViewById<TextView>(R.id.reply_text_time))
        // Runs last so the translate view is in its final parent once all content is bound.
        moveTranslateView(holder)
    }

    override fun buildSummary(
        context: Context?,
        t: ReplyListMessage?,
        type: Conversation.ConversationType?,
        targetId: String?,
        channelId: String?
    ): Spannable? {
        // A missing interactive payload or a null spliced content gives an empty summary.
        return SpannableStringBuilder(t?.interactive?.getSpliceContent() ?: "")
    }

    fun setButtonVisible(holder: ViewHolder, visible: Boolean) {
        // The button layout and its separator line are always toggled together.
        holder.setVisibleOrGone(R.id.reply_list_button_layout, visible)
        holder.setVisibleOrGone(R.id.reply_list_button_line, visible)
    }

    override fun canShowMenu(
        holder: ViewHolder?, replyListMessage: ReplyListMessage?, message: UiMessage?, position: Int, adapter: BaseAdapter<UiMessage?>?
    ): Boolean {
        return false
    }


    fun bindHeaderText(holder: ViewHolder, headerText: InteractiveHeaderText?) {
        holder.setVisibleOrGone(R.id.reply_text_header, false)
        // Unlike body and footer, a header is shown whenever it is non-null, even with empty or
        // null text.
        headerText?.let {
            holder.setVisibleOrGone(R.id.reply_text_header, true)
            holder.setText3(R.id.reply_text_header, headerText.text)
        }
    }

    private fun bindBodyText(holder: ViewHolder, body: InteractiveBody?) {
        holder.setVisibleOrGone(R.id.reply_text_body, false)
        body?.let {
            // A body whose text is null or "" stays hidden; the footer below follows the same
            // rule.
            if (!body.text.isNullOrEmpty()) {
                holder.setVisibleOrGone(R.id.reply_text_body, true)
                holder.setText3(R.id.reply_text_body, body.text)
            }
        }
    }

    private fun bindFooterText(holder: ViewHolder, footer: InteractiveFooter?) {
        holder.setVisibleOrGone(R.id.reply_text_footer, false)
        footer?.let {
            if (!footer.text.isNullOrEmpty()) {
                holder.setVisibleOrGone(R.id.reply_text_footer, true)
                holder.setText3(R.id.reply_text_footer, footer.text)
            }
        }
    }

    /**
     * Moves the timestamp from the shared default time view into the layout's own time view.
     */
    private fun bindTime(holder: ViewHolder, message: UiMessage?) {
        // Hide the default time view
        holder.setVisibleOrGone(R.id.rc_content_time, false)
        // Display time in our custom TextView
        holder.setText3(R.id.reply_text_time, message?.time)
    }

}
