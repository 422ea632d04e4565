/*
 * Returns the input area to slow text mode with both the emoji board and the more board closed.
 */
package app.conversation.input

import app.choice.Mode
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState

sealed class ResetInputChange : PartialChange {

    object ResetInput : ResetInputChange()

    override fun reduce(oldState: ExtensionUiState): ExtensionUiState = when (this) {
        /**
         * isShowEmojiBoardChange is set to true and the emoji icon is shown, even when the emoji
         * board was already closed.
         */
        ResetInput -> oldState.copy(
            inputMode = Mode.Slow,
            isShowEmojiBoard = false,
            isShowMoreBoard = false,
            isShowEmojiBoardChange = true,
            textInputPanel = oldState.textInputPanel?.copy(
                isShowEmojiIcon = true
            )
        )
    }

}
