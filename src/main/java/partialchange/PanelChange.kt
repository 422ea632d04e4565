package partialchange

import app.conversation.input.PartialChange
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState

/**
 * Visibility and focus of the input panel.
 */
sealed class PanelChange : PartialChange {
    data class Focus(val focus: Boolean) : PanelChange()
    object Show : PanelChange()
    object Hide : PanelChange()

    /** Show/Hide toggle the whole input panel; Focus only moves the edit text's focus (an editor event). */
    override fun reduce(oldState: ExtensionUiState): ExtensionUiState = when (this) {
        is Focus -> oldState
        Show -> oldState.copy(isShowAllInputPanel = true)
        Hide -> oldState.copy(isShowAllInputPanel = false)
    }
}
