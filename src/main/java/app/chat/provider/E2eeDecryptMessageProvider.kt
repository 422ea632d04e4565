/*
 * Renders the placeholder row shown while an end-to-end encrypted message is still being
 * decrypted. It supplies that row's view and a summary string to the message list's provider
 * framework. The framework first uses checkContentSupport to route E2EEDecryptingMessage content
 * here. It then inflates a holder with createViewHolder2 and fills it with bindClusterContent,
 * which adds a clock icon to the layout's waiting text. buildSummary returns a fixed localized
 * string, and canShowMenu turns off the item menu.
 */
package app.chat.provider

import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.util.TextIconAppender
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.messgelist.provider.BaseMessageItemProvider
import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.widget.adapter.BaseAdapter
import com.qualatec.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import io.rong.message.E2EEDecryptingMessage

class E2eeDecryptMessageProvider: BaseMessageItemProvider<E2EEDecryptingMessage>() {
    override fun createViewHolder2(
        parent: ViewGroup?,
        viewType: Int
    ): ViewHolder {
        // The parent is force-unwrapped, so this provider requires a non-null parent and throws if
        // the framework passes none.
        val view = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.rc_item_e2ee_decrypt_message, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun checkContentSupport(messageContent: MessageContent?): Boolean {
        return messageContent is E2EEDecryptingMessage
    }

    override fun bindClusterContent(
        holder: ViewHolder,
        view: View?,
        t: E2EEDecryptingMessage?,
        message: UiMessage?,
        position: Int,
        adapter: BaseAdapter<UiMessage>?
    ) {
        // Update the message text view with custom clock icon
        val messageTextView = holder.getView<TextView>(R.id.tv_waiting_for_message)
        // The text is read back from the inflated view instead of the message, so the icon is
        // attached to whatever wording the layout supplies; trimming drops surrounding whitespace
        // before the icon is placed.
        val messageText = messageTextView.text.toString().trim()
        
        TextIconAppender.appendIcon(
            messageTextView,
            messageText,
            R.drawable.waiting_for_decrypt_clock_icon
        )
    }

    override fun buildSummary(
        context: Context?,
        t: E2EEDecryptingMessage?,
        type: Conversation.ConversationType?,
        targetId: String?,
        channelId: String?
    ): Spannable {
        val spannableFactory: Spannable.Factory = Spannable.Factory.getInstance()
        // The summary ignores the message, conversation type and ids: every decrypting message
        // yields the same string, and a null context throws.
        return spannableFactory.newSpannable(context!!.getString(R.string.beem_e2ee_waiting_for_decrypting))
    }

    override fun canShowMenu(
        holder: ViewHolder?,
        t: E2EEDecryptingMessage?,
        message: UiMessage?,
        position: Int,
        adapter: BaseAdapter<UiMessage>?
    ): Boolean {
        // Always false, whatever the arguments, so this provider never offers a menu for these
        // rows.
        return false
    }
}
