/*
 * Reducers for the soft keyboard and the sticker panel: keyboard height and visibility, sticker
 * search and opening a sticker page. Each reduce call logs the action first. It then returns a
 * copy of the old state in which only the fields for that case are changed. Each case picks its
 * stickerPanelMode value from Mode.
 */
package app.conversation.input

import app.choice.Mode
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState

sealed class SoftKeyboardAction : PartialChange {

    /**
     * Built from the base class literal, so every subclass logs under the same tag,
     * "SoftKeyboardAction".
     */
    val tag: String = SoftKeyboardAction::class.java.simpleName

    /**
     * 软键盘高度
     */
    data class HeightChanged(val height: Int) : SoftKeyboardAction()

    /**
     * 软键盘显示/隐藏
     */
    data class IsShowSoftKeyBoard(val isShow: Boolean) : SoftKeyboardAction()


    object ResetStickerState : SoftKeyboardAction()

    /**
     * 搜索态
     */
    data class EnterGifOrStickerSearch(val isSearch: Boolean) : SoftKeyboardAction()

    /**
     * 添加表情bar页
     */
    data class AddStickerPage(val isOpen: Boolean) : SoftKeyboardAction()

    override fun reduce(oldState: ExtensionUiState): ExtensionUiState {
        Logger.get().d(tag, "SoftKeyBoardHeightPartialChange reduce $this")
        return when (this) {
            is HeightChanged -> {
                val partialState: ExtensionUiState
                val screenState = oldState.copy()
                // A height report also marks the keyboard visible. For example, HeightChanged(600)
                // yields softKeyboardHeight 600 and softKeyboardVisible true.
                partialState = screenState.copy(softKeyboardHeight = this.height, softKeyboardVisible = true)
                partialState
            }
            is ResetStickerState -> {
                val partialState: ExtensionUiState
                val screenState = oldState.copy()
                // Only visibility is cleared; softKeyboardHeight keeps its last value.
                partialState = screenState.copy(softKeyboardVisible = false)
                partialState
            }
            is EnterGifOrStickerSearch -> {
                val partialState: ExtensionUiState
                val screenState = oldState.copy()
                // Search on gives Mode.Fast, hides the input panel and clears text focus. Search
                // off gives Mode.Slow and restores both.
                val type = if (this.isSearch) Mode.Fast else Mode.Slow
                partialState = screenState.copy(
                    stickerPanelMode = type,
                    showInputPanel = !this.isSearch,
                    textInputPanel = oldState.textInputPanel?.copy(
                        focus = !this.isSearch
                    )
                )
                partialState
            }
            is AddStickerPage -> {
                val partialState: ExtensionUiState
                val screenState = oldState.copy()
                // Opening gives Mode.Slow and closing gives Mode.Normal, so leaving search and
                // closing the page end in different modes.
                val type = if (this.isOpen) Mode.Slow else Mode.Normal
                partialState = screenState.copy(stickerPanelMode = type)
                partialState
            }
            is IsShowSoftKeyBoard -> {
                val partialState: ExtensionUiState
                val screenState = oldState.copy()
                partialState = screenState.copy(softKeyboardVisible = this.isShow)
                partialState
            }
            else -> {
                oldState
            }
        }
    }
}
