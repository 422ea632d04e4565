package app.conversation.input

import com.qualatec.im.conversation.extension.uistate.ExtensionUiState

/**
 * PartialChange 表示对 UI State 所做的一次局部修改操作。
 *
 * 每个 Change 只负责自己那一小块状态修改。
 */
interface PartialChange {

    /**
     * 将当前局部修改应用到 oldState 上，并返回更新后的新的 [ExtensionUiState]。
     *
     * @param oldState 当前的完整 UI 状态。
     * @return 更新后的完整 UI 状态。
     */
    fun reduce(oldState: ExtensionUiState): ExtensionUiState
}
