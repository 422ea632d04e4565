/*
 * Publishes the latest request to jump to a message as a LocationEvent in a StateFlow. Both paths
 * copy the previous event, set every jump field and stamp the current time. Because of the new
 * timestamp, two jumps to the same message still differ, so the StateFlow emits each one.
 * updateJump takes a full Message, and jumpByUId takes only a key and a uid.
 */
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
     * Collectors receive this empty event, with a blank key and no message, before any jump is
     * made.
     */
    private val jumpState = MutableStateFlow(LocationEvent(key = "", message = null))

    val jumpStateFlow: StateFlow<LocationEvent> = jumpState.asStateFlow()

    /**
     * Every jump made here uses JumpType.TO_TOP. The key comes from
     * CurrentConversation.getMessageKey rather than from the caller.
     */
    fun updateJump(message: Message, queryFromDB: Boolean, jumpToDetail: Boolean) {
        // messageId takes the local messageId and messageUid takes uId. jumpByUId fills the
        // same fields with -1 and the uid.
        val key = CurrentConversation.getMessageKey(message)
        jumpState.update { locationEvent ->
            locationEvent.copy(
                key = key,
                message = message,
                messageId = message.messageId,
                messageUid = message.uId,
                queryFromDB = queryFromDB,
                locationType = JumpType.TO_TOP,
                jumpToDetail = jumpToDetail,
                timeStamp = System.currentTimeMillis()
            )
        }
    }

    //Message Jump
    fun jumpToMessage(message: Message, jumpToDetail: Boolean = false) {
        // This path always sets queryFromDB to true.
        updateJump(message, true, jumpToDetail)
    }
    //Get Message Object by UID/Jump Message
    fun jumpToMessageUid(key: String, messageUId: String, jumpToDetail: Boolean) {
        // Same as jumpByUId with queryFromDB fixed to true.
        jumpByUId(key, messageUId, true, jumpToDetail)
    }

    fun jumpByUId(
        key: String,
        messageUId: String,
        queryFromDB: Boolean,
        jumpToDetail: Boolean
    ) {
        // A null message with messageId -1 marks a jump known only by uid.
        jumpState.update {
            it.copy(
                key = key,
                message = null,
                messageId = -1,
                messageUid = messageUId,
                queryFromDB = queryFromDB,
                locationType = JumpType.TO_TOP,
                jumpToDetail = jumpToDetail,
                timeStamp = System.currentTimeMillis()
            )
        }
    }

}
