/*
 * Reducer that hides the emoticon panel and marks the soft keyboard hidden, while copying all
 * other fields, including any text input panel, unchanged.
 */
package app.conversation.input

import com.qualatec.im.conversation.extension.uistate.ExtensionUiState

sealed class ResetUiAction : PartialChange {
    object ResetUiState : ResetUiAction()

    override fun reduce(oldState: ExtensionUiState): ExtensionUiState {
        return when (this) {

            is ResetUiState -> {
                oldState.copy(
                        showEmoticonPanel = false,
                        softKeyboardVisible = false
                )
            }
        }
    }
}
