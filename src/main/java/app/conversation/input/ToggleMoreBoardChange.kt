/*
 * Flips the more board open or closed, while closing the emoji board and showing the emoji icon.
 */
package app.conversation.input

import com.qualatec.im.conversation.extension.uistate.ExtensionUiState

sealed class ToggleMoreBoardChange : PartialChange {

    object ToggleMoreBoard : ToggleMoreBoardChange()

    override fun reduce(oldState: ExtensionUiState): ExtensionUiState = when (this) {
        /**
         * Only isShowMoreBoard depends on oldState, so true becomes false and false becomes true.
         * Every other field is set to a fixed value.
         */
        ToggleMoreBoard -> oldState.copy(
            isShowEmojiBoard = false,
            isShowMoreBoard = !oldState.isShowMoreBoard,
            isShowEmojiBoardChange = false,
            textInputPanel = oldState.textInputPanel?.copy(
                isShowEmojiIcon = true
            )
        )
    }

}
