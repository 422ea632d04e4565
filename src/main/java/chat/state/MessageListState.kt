/*
 * Publishes list commands as a ListState in a StateFlow that starts with ListAction.INIT. Each
 * method copies the current state and sets an action and a fresh timestamp, so a repeated command
 * still emits. Fields a method does not set carry over from the previous state.
 */
package chat.state

import chat.state.model.ListAction
import chat.state.model.ListState
import io.rong.imlib.model.Message
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MessageListState {
    private val stateFlow = MutableStateFlow(
        ListState(
            action = ListAction.INIT
        )
    )
    val state: StateFlow<ListState> = stateFlow.asStateFlow()


    /**
     *Trigger List UI Update
     */
    fun refreshList(key: String) {
        // The list and filter from earlier updates are kept.
        stateFlow.update { state ->
            state.copy(
                key = key,
                action = ListAction.REFRESH_LIST,
                timestamp = System.currentTimeMillis()
            )
        }
    }

    /**
     * Filter Messages
     */
    fun setFilter(filter: String) {
        // The key and list are kept, so a filter applies to whatever list was last set.
        stateFlow.update { state ->
            state.copy(
                action = ListAction.SET_FILTER,
                filter = filter,
                timestamp = System.currentTimeMillis()
            )
        }
    }

    /**
     * Update Message List
     */
    fun updateMessages(list: List<Message>, priorityRefresh: Boolean = false) {
        // Uses REFRESH_LIST like refreshList, but sets the key to empty and replaces the list. The
        // filter carries over.
        stateFlow.update { state ->
            state.copy(
                key = "",
                action = ListAction.REFRESH_LIST,
                list = list,
                timestamp = System.currentTimeMillis(),
                priorityRefresh = priorityRefresh
            )
        }
    }

}
