/*
 * Reducer that empties the typed text and hides the reply preview, and leaves all other UI state
 * unchanged.
 */
package app.conversation.input

import com.qualatec.im.conversation.extension.uistate.ExtensionUiState

sealed class ClearTextInputAction : PartialChange {
    object ClearInputText : ClearTextInputAction()

    /**
     * A null textInputPanel stays null, so then only the outer copy happens.
     */
    override fun reduce(oldState: ExtensionUiState): ExtensionUiState {
        return when (this) {
            is ClearInputText -> oldState.copy(
                    textInputPanel = oldState.textInputPanel?.copy(
                            inputText = "",
                            isShowReferenceView = false
                    )
            )
        }
    }
}
