package mapper

import com.qualatec.im.conversation.messgelist.viewmodel.MessageListConfig
import io.rong.imlib.model.Conversation

/**
 * The message-list display settings for a conversation type: sender names above received
 * messages only where several people write (groups); one-to-one chats leave them out.
 */
object ConversationTypeMapper {

    fun map(type: Conversation.ConversationType?): MessageListConfig {
        return MessageListConfig().apply {
            showNickname = type == Conversation.ConversationType.GROUP
        }
    }
}
