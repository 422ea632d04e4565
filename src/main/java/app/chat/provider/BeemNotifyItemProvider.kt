/*
 * Produces the notice text for a BeemNotifyMessage, used both for the chat-list item and for the
 * conversation summary; bindNotice and buildSummary both delegate to buildNotifyText. A Create
 * operation reports how many entries the payload's displayNames map holds. Add and Remove list the
 * affected users, preferring the name from NewUserInfoManager over the name carried in the
 * payload. Any other operation yields an empty string, which bindNotice skips.
 */
package app.chat.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import util.ResourceUtils
import com.qualatec.im.conversation.R
import com.qualatec.im.db.model.User
import com.qualatec.imkit.message.BeemNotifyMessage
import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.widget.adapter.BaseAdapter
import com.qualatec.imkit.widget.adapter.ViewHolder
import com.qualatec.protocol.userinfo.NewUserInfoManager
import clientholder.ServiceRegistry
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent

class BeemNotifyItemProvider : BaseNoticeProvider<BeemNotifyMessage>() {
    override fun isNoticeContent(messageContent: MessageContent?): Boolean = messageContent is BeemNotifyMessage

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // parent is force-unwrapped, so a null parent throws here instead of inflating.
        val view = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.rc_item_group_information_notification_message, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun bindNotice(
        holder: ViewHolder,
        content: BeemNotifyMessage,
        uiMessage: UiMessage?,
        position: Int,
        adapter: BaseAdapter<UiMessage>?
    ) {
        val text = buildNotifyText(content)
        // When the text is empty, rc_msg is not written, so the view keeps whatever text it
        // already had.
        if (!TextUtils.isEmpty(text)) {
            holder.setText3(R.id.rc_msg, text)
        }
    }

    override fun buildSummary(
        context: Context?,
        content: BeemNotifyMessage,
        type: Conversation.ConversationType?,
        targetId: String?,
        channelId: String?
    ): Spannable {
        // An empty notice still produces a summary, just an empty Spannable.
        val text = SpannableString.valueOf(buildNotifyText(content))
        return text
    }

    fun buildNotifyText(message: BeemNotifyMessage): String {
        val displayNames: Map<String, String>? = message.broadcastNotifyPayload?.displayNames
        var result = ""
        when (message.operation) {
            // A missing payload or map counts as 0 rather than failing.
            BeemNotifyMessage.Operation.Create -> result =
                ResourceUtils.getFormattedString(R.string.beem_broadcast_create_notification, message.broadcastNotifyPayload?.displayNames?.size ?: 0)
            BeemNotifyMessage.Operation.Add, BeemNotifyMessage.Operation.Remove -> {
                val userId = displayNames?.keys
                // No user ids means no names to list, so Add and Remove return an empty string.
                if (userId.isNullOrEmpty()) return result
                val stringBuffer = StringBuilder()
                for (id in userId) {
                    // The registry's manager is force-unwrapped and looked up on every iteration;
                    // a missing manager throws.
                    val newUserInfoManager: NewUserInfoManager = ServiceRegistry.userInfoManager!!
                    val userInfo: User? = newUserInfoManager.getUserInfo(id, null)
                    val nickname: String? = userInfo?.displayName
                    // Each name is followed by a space, so ids resolving to "A" and "B" give "A B
                    // " with a trailing space inside the formatted string.
                    if (TextUtils.isEmpty(nickname)) {
                        stringBuffer.append(displayNames?.get(id)).append(" ")
                    } else {
                        stringBuffer.append(nickname).append(" ")
                    }
                }
                if (message.operation == BeemNotifyMessage.Operation.Add) {
                    result =
                        ResourceUtils.getFormattedString(R.string.beem_broadcast_add_notification, stringBuffer.toString())
                }
                if (message.operation == BeemNotifyMessage.Operation.Remove) {
                    result =
                        ResourceUtils.getFormattedString(R.string.beem_broadcast_remove_notification, stringBuffer.toString())
                }
            }
            else -> return ""
        }
        return result
    }
}
