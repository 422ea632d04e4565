/*
 * Draws verification-code text messages from official-account conversations as a wide card with a
 * button that copies the code. The card has no bubble, portrait, warning or read state, and no
 * long-press menu. checkContentSupport claims a message only when all three conditions hold,
 * reading the code flag from the message's extra JSON. bindClusterContent reads the same extra
 * again to show the code, shows the full text below it, and wires the copy button to the code read
 * at bind time. The summary is the plain message text.
 */
package app.chat.provider

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.messgelist.provider.BaseMessageItemProvider
import com.qualatec.im.widget.LimitWidthLinearLayout
import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.widget.adapter.BaseAdapter
import com.qualatec.imkit.widget.adapter.ViewHolder
import com.qualatec.protocol.im.MessageExtraUtils

import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import io.rong.message.TextMessage

import app.util5.DensityUtils
import app.hook.SafeInvoker

class VerCodeMessageProvider : BaseMessageItemProvider<TextMessage>() {

    init {
        // Verification code cards are drawn without the usual message decorations
        bubbleConfig.showContentBubble = false
        bubbleConfig.showPortrait = false
        bubbleConfig.showWarning = false
        bubbleConfig.showReadState = false
    }
    override fun checkContentSupport(messageContent: MessageContent?): Boolean {
        // When fromJson gives null, or the flag is null, the message is not treated as a code.
        val isVerCode = MessageExtraUtils.fromJson(messageContent?.extra)?.isVerCode ?: false
        val isTextMessage = messageContent is TextMessage
        // This depends on the provider's current conversationType, not on the message. The same
        // message is rejected outside official-account chats.
        val verCodeUserMessage = conversationType == Conversation.ConversationType.OFFICIAL_ACCOUNT
        return isVerCode && isTextMessage && verCodeUserMessage
    }

    override fun createViewHolder2(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.rc_ver_code_message_item, parent, false)
        // The card takes 90% of the screen width, e.g. 1080 px becomes 972 px.
        val width = (DensityUtils.screenWidth() * 0.9f).toInt()
        // The parent's width cap is set to the same value, so its limit matches the card.
        if (parent is LimitWidthLinearLayout) {
            parent.setMaxWidth(width)
        }

        // The inflated params come from the parent. This cast therefore needs the parent to
        // produce LinearLayout.LayoutParams.
        val params = view.layoutParams as LinearLayout.LayoutParams
        params.width = width
        view.layoutParams = params
        return ViewHolder(parent.context, view)
    }

    override fun bindClusterContent(
        holder: ViewHolder?,
        parentView: View?,
        t: TextMessage?,
        uiMessage: UiMessage?,
        position: Int,
        adapter: BaseAdapter<UiMessage>?
    ) {
        val context = holder?.getContext()
        // The listener below captures this value, so copy uses the code shown at bind time.
        val verCode = MessageExtraUtils.fromJson(t?.extra)?.verCode
        holder?.setText3(R.id.tv_ver_code, verCode)
        holder?.setText3(R.id.tv_ver_code_content, t?.content)
        holder?.setOnClickListener(
            R.id.tv_copy_ver_code,
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    copyToClipboard(context, verCode, v)
                }
            }
        )
    }

    override fun buildSummary(
        context: Context?,
        t: TextMessage?,
        type: Conversation.ConversationType?,
        targetId: String?,
        channelId: String?
    ): Spannable {
        // The summary uses the whole message body, not just the extracted code.
        return SpannableStringBuilder(t?.content)
    }

    override fun canShowMenu(
        holder: ViewHolder?,
        t: TextMessage?,
        uiMessage: UiMessage?,
        position: Int,
        adapter: BaseAdapter<UiMessage>?
    ): Boolean {
        // Returning false turns off the long-press menu for these cards.
        return false
    }

    companion object {
        /**
         * Does nothing when context is null. Otherwise it sets the primary clip first, then shows
         * a short copied toast.
         */
        fun copyToClipboard(context: Context?, text: String?, view: View?) {
            if (context != null) {
                val clipboardData = ClipData.newPlainText("simple text copy", text)
                // The cast assumes the service lookup returns a ClipboardManager.
                val clipboardManager =
                    SafeInvoker.safeGetSystemService(context, Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(clipboardData)
                SafeInvoker.safeShowToast(
                    Toast.makeText(
                        context,
                        context.getString(R.string.copy_string),
                        Toast.LENGTH_SHORT
                    )
                )
            }
        }
    }
}
