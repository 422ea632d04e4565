/*
 * Reduces emoji-board and recording events into new ExtensionUiState values, logging each reduce
 * call. ClickEmojiIcon toggles the board and icon together. TextInputChange switches to slow text
 * entry with the keyboard. CancelRecording returns to normal mode with the board shown and the
 * keyboard hidden.
 */
package app.conversation.input

import app.choice.Mode
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState

/**
 *  表情面板的 Partial
 *
 */
sealed class EmojiChange : PartialChange {

    /**
     * Computed per instance from the sealed parent class, so every variant logs under the same
     * tag.
     */
    val tag = EmojiChange::class.java.simpleName

    /**
     *  是否显示表情面板图标
     */
    data class ClickEmojiIcon(val isShowEmojiIcon: Boolean) : EmojiChange()

    object TextInputChange : EmojiChange()

    object StartRecording : EmojiChange()

    object CancelRecording : EmojiChange()

    override fun reduce(oldState: ExtensionUiState): ExtensionUiState {
        var newState = oldState
        Logger.get().d(tag, "EmojiPartialChange reduce $this")
        when (this) {
            is ClickEmojiIcon -> {
                // isShowEmojiBoardChange keeps the previous visibility. For example, if the board
                // was shown (true), it becomes hidden and the change flag is true. The more board
                // is always closed.
                newState = oldState.copy(
                    isShowEmojiBoard = !oldState.isShowEmojiBoard,
                    isShowEmojiBoardChange = oldState.isShowEmojiBoard,
                    isShowMoreBoard = false,
                    textInputPanel = oldState.textInputPanel?.copy(
                        isShowEmojiIcon = !oldState.textInputPanel.isShowEmojiIcon
                    )
                )
            }

            is TextInputChange -> newState = oldState.copy(
                inputMode = Mode.Slow,
                isShowEmojiBoard = false,
                needShowKeyboard = true,
                needHideKeyboard = false,
                textInputPanel = oldState.textInputPanel?.run {
                    // The send button is enabled only when inputText is non-empty: "hi" gives true
                    // and null gives false. The record panel below shows only in the opposite
                    // case.
                    copy(
                        needFocus = true,
                        sendBtnStatus = !inputText.isNullOrEmpty(),
                    )
                },
                pressRecordInputPanel = oldState.pressRecordInputPanel?.copy(
                    showRecordInputPanel = oldState.textInputPanel?.inputText.isNullOrEmpty(),
                ),
            )

            is CancelRecording -> {
                newState = oldState.copy(
                    inputMode = Mode.Normal,
                    isShowEmojiBoard = true,
                    isShowMoreBoard = false,
                    isShowEmojiBoardChange = false,
                    needShowKeyboard = false,
                    needHideKeyboard = true,
                    textInputPanel = oldState.textInputPanel?.copy(
                        needFocus = false,
                        sendBtnStatus = false,
                    ),
                    pressRecordInputPanel = oldState.pressRecordInputPanel?.copy(
                        showRecordInputPanel = false,
                    )
                )
            }

            // Starting a recording changes nothing, so newState stays oldState.
            StartRecording -> {}
        }

        return newState
    }


}
