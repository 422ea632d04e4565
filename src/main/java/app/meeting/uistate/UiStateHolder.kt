package app.meeting.uistate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

object UiStateHolder {
    val stateFlow = MutableStateFlow(0)
    // States 1 and 3 count as being in a call
    val isInCallState get() = stateFlow.value == 1 || stateFlow.value == 3

    fun setState(state:Int){
        // The lambda ignores the previous value, so this simply overwrites it.
        stateFlow.update { state }
    }
}
