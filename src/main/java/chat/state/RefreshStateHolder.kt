/*
 * Publishes the chat refresh state in a StateFlow that starts with an empty key and
 * RefreshType.INIT.
 */
package chat.state

import chat.state.model.RefreshInfo
import chat.state.model.RefreshState
import chat.state.model.RefreshType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class RefreshStateHolder {

    private val stateFlow = MutableStateFlow(
        RefreshState(
            key = "",
            info = RefreshInfo(RefreshType.INIT)
        )
    )

    val state: StateFlow<RefreshState> = stateFlow.asStateFlow()


    /**
     * Update Chat Refresh State
     */
    fun updateRefresh(key: String, refreshInfo: RefreshInfo) {
        // update applies withRefresh to the current value atomically. The StateFlow emits only
        // when the result is not equal to the previous state.
        stateFlow.update { it.withRefresh(key, refreshInfo) }
    }


}
