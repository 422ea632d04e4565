package chat.state

import app.conversation.state.CurrentConversation
import app.location.JumpType
import app.location.LocationEvent
import io.rong.imlib.model.Message
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MessageJumpState {

    /**
     * Starts with an empty key and no target.
     */
    private val jumpState = MutableStateFlow(LocationEvent(key = "", targetMessage = null))

    val jumpStateFlow: StateFlow<LocationEvent> = jumpState.asStateFlow()

    fun updateJump(message: Message, queryFromDB: Boolean, jumpToDetail: Boolean) {
        // targetMessageUid takes the local messageId and messageId takes uId. jumpByUId fills the
        // same fields with -1 and the uid.
        val key = CurrentConversation.getMessageKey(message)
        jumpState.update { locationEvent ->
            locationEvent.copy(
                key = key,
                targetMessage = message,
                targetMessageUid = message.messageId,
                messageId = message.uId,
                backDB = queryFromDB,
                jumpTarget = JumpType.TO_TOP,
                jumpToDetail = jumpToDetail,
                timestamp = System.currentTimeMillis()
            )
        }
    }

    //Message Jump
    fun jumpToMessage(message: Message, jumpToDetail: Boolean = false) {
        // Always asks for a database lookup.
        updateJump(message, true, jumpToDetail)
    }
    //Get Message Object by UID/Jump Message
    fun jumpToMessageUid(key: String, messageUId: String, jumpToDetail: Boolean) {
        jumpByUId(key, messageUId, true, jumpToDetail)
    }

    fun jumpByUId(
        key: String,
        messageUId: String,
        queryFromDB: Boolean,
        jumpToDetail: Boolean
    ) {
        // A null targetMessage with targetMessageUid -1 marks a jump known only by uid.
        jumpState.update {
            it.copy(
                key = key,
                targetMessage = null,
                targetMessageUid = -1,
                messageId = messageUId,
                backDB = queryFromDB,
                jumpTarget = JumpType.TO_TOP,
                jumpToDetail = jumpToDetail,
                timestamp = System.currentTimeMillis()
            )
        }
    }

}
