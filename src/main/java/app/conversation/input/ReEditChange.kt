/*
 * Loads a message chosen for re-editing into the draft content of the text input panel.
 */
package app.conversation.input

import com.qualatec.im.conversation.extension.uistate.ExtensionUiState
import com.qualatec.im.feature.mention.MentionBlock

/**
 *  消息重新编辑的 Partial
 *
 */
sealed class ReEditChange : PartialChange {

    /**
     *  @property content 被重新编辑的文本
     *  @property mentionBlocks 被重新编辑的 @ 块
     */
    data class ReEdit(val content: String, val mentionBlocks: List<MentionBlock>) :
        ReEditChange()

    /**
     * Unlike ParseDraft, this does not set needReset, so only draftContent changes. A null
     * textInputPanel leaves the state as is.
     */
    override fun reduce(oldState: ExtensionUiState): ExtensionUiState = when (this) {
        is ReEdit -> oldState.copy(
            textInputPanel = oldState.textInputPanel?.copy(
                draftContent = content
            )
        )
    }

}
