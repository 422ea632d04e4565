package chat.state.model

import io.rong.imlib.model.Message

/**
 * The last list request of the open conversation: the conversation key it is for, the action,
 * the filter text, the messages to redraw and when it was made (so equal requests still emit).
 */
data class ListState(
    val key: String = "",
    val action: ListAction = ListAction.INIT,
    val filter: String = "",
    val list: List<Message> = emptyList(),
    val timestamp: Long = 0L,
    val priorityRefresh: Boolean = false
)
